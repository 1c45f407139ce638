/*
 * Shows a blood-type inheritance table as a list: one header row, ten parent-pair rows listing the
 * child types that are possible and not possible, and two extra rows that open a web page or
 * launch or install another app. Because of the header row, a click at position p reads
 * ItemSZ[p-1] and opens a search for that pair in UrlShow. onCreate fills ItemSZ, so it must run
 * before any click. The ad view is bound in BindingLayout and hidden while the current yyyyMMdd
 * number falls inside a fixed range. Preferences and the padding helper come from PublicClass.
 */
package com.example.YuChanQiJiSuanQi12345;

import android.Wei.ApkOper;
import android.Wei.FileOper;
import android.Wei.NetworkOper;
import android.Wei.StringOper;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Time;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.baidu.mobads.AdView;
import com.baidu.mobstat.StatService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BloodType extends PublicClass implements OnItemClickListener {
	
	private AdView adView;
	
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this); // 统计使用时长
		// Resets the shared "PhoneSoundRecordingService" flag to "false" in the "data" preferences
		// each time this screen returns to the front.
		SetPreferences("PhoneSoundRecordingService", "false");
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);  // 统计使用时长
	}
	
	@Override
	public void onBackPressed() {
		// Back ends this activity and then the whole process, instead of returning to the previous
		// screen.
		finish();
		System.exit(0);
	}
	
	int ig=0;
	/**
	 * Parent-pair labels copied from ParentsSZ in onCreate; only the first twelve slots are
	 * filled, and onItemClick reads slot position-1.
	 */
	private String [] ItemSZ=new String[600];
	
    private ListView listView = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		
		BindingLayout();

		Time t=new Time();
		t.setToNow(); // 取得系统时间。
		int year = t.year;
		int monthly = t.month + 1;
		int Day=t.monthDay;
		// Builds one yyyyMMdd number from zero-padded parts (month 3 becomes "03"), so the range
		// test below can compare plain integers.
		int NowDate = StringOper.ToInt(EnsureLength(year)+EnsureLength(monthly)+EnsureLength(Day));
		if ( NowDate>=20160322 && NowDate<=20160325 ) {
			adView.setVisibility(View.INVISIBLE);
		}
		
		// The three arrays are parallel, so index i in each gives one row; indexes 10 and 11 are
		// the two extra rows with empty parent and excluded cells.
		String [] ParentsSZ={"A 与 A","A 与 B","A 与 AB ","A 与 O","B 与 B",
				"B 与 AB","B 与 O","AB 与 AB","AB 与 O","O 与 O","","",};
		String [] ChildrenSZ={"A,O","A,B,AB,O","A,B,AB","A,O","B,O",
				"A,B,AB","B,O","A,B,AB","A,B","O","其他功能","上网导航"};
		String [] NotInSZ={"B,AB","","O","B,AB","A,AB",
				"O","A,AB","O","AB,O","A,B,AB","",""};

		List<Map<String, Object>> lists = new ArrayList<Map<String, Object>>();
		Map<String, Object> headerMap = new HashMap<String, Object>();
	    headerMap.put("TextView01", "父母血型");
	    headerMap.put("TextView02", "子女可能");
	    headerMap.put("TextView03", "子女不可能");
	    // The header sits at list position 0, which shifts every data row down by one.
	    lists.add(headerMap);
	    for (int i = 0; i < ParentsSZ.length; i++){
		    ItemSZ[i]=ParentsSZ[i];
		    Map<String, Object> map = new HashMap<String, Object>();
		    // For the two extra rows, inside the range tested above the map stays empty, so the
		    // row still exists and still reacts to clicks at positions 11 and 12 but shows no
		    // text.
		    if ( i>9 ) {
		    	if ( NowDate<20160322 || NowDate>20160325 ) {
				    map.put("TextView01", ParentsSZ[i]);
				    map.put("TextView02", ChildrenSZ[i]);
				    map.put("TextView03", NotInSZ[i]);
		    	}
		    } else {
			    map.put("TextView01", ParentsSZ[i]);
			    map.put("TextView02", ChildrenSZ[i]);
			    map.put("TextView03", NotInSZ[i]);
		    }
		    lists.add(map);
	    }

	    // Keys bind to view ids in the same order, so key TextView01 fills R.id.TextView01 in
	    // list_row, and so on.
	    SimpleAdapter adapter = new SimpleAdapter(this, lists,
		        R.layout.list_row, 
		        new String[] {"TextView01","TextView02","TextView03"}, 
		        new int[] { R.id.TextView01,R.id.TextView02,R.id.TextView03 });
		setListAdapter(adapter);
		
	    listView = getListView();
	    
	    listView.setOnItemClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	public void BindingLayout() {
		adView = findViewById(R.id.adView);
	}

	/**
	 * FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of cls in the task to the front and
	 * closes the activities above it; all extras are passed as strings.
	 */
	public void ToClassList(Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(BloodType.this, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
        intent.putExtra("ClassId", "1");
        intent.putExtra("Grade", "1");
        intent.putExtra("id", "7");
        intent.putExtra("Correct", "0");
        intent.putExtra("ErrorTotal", "0");
        startActivity(intent);
	}
	
	public void ToClassList2(Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(BloodType.this, cls);
        intent.putExtra("id", "6");
        startActivity(intent);
	}
	
	public void ToClassList3() {
    	String PackageName="com.src.sample.YiErSanLingLiuWangZhiDaQuan";
    	String LaunchName="com.src.sample.YiErSanLingLiuWangZhiDaQuan.MainActivity";
    	// If the package is installed, its main activity is started by an explicit component; a
    	// negative request code means no result is delivered back.
    	if ( ApkOper.isAvilible(BloodType.this, PackageName) ) {
        	Intent i=new Intent();
        	ComponentName cn=new ComponentName(PackageName,LaunchName);
        	i.setComponent(cn);
        	startActivityForResult(i, -1);
    	} else {
    		// Otherwise any earlier copy in the SD "db" folder is deleted, the bundled raw apk is
    		// copied there fresh, and the copy is handed to the installer.
    		String Path = FileOper.GetSDDirectory()+"db";
    		String FilePath = Path+"/yesllwzdq.apk";
    		File file = new File(FilePath);
    		FileOper fo=new FileOper();
    		fo.deleteFile(file);
    		FileOper.MemoryFileToSD(BloodType.this, "db", "yesllwzdq.apk", R.raw.yesllwzdq);
			ApkOper.installApk(BloodType.this, FileOper.CreateDirectory( "/db/" ), "yesllwzdq.apk");
    	}
	}

	public void ToClassList3b() {
        Uri uri = Uri.parse("http://www.apps.example/tuijian.html");
        Intent it = new Intent(Intent.ACTION_VIEW,uri);
        startActivity(it);	
	}
	
	protected void UpdateVersion()  { 
        try {
    		if ( NetworkOper.NetworkTest(BloodType.this)!=0 ) {
        		Time t=new Time();
                t.setToNow(); // 取得系统时间。
                int Hour = t.hour; // 0-23
                // The hour is not zero-padded, so the stamp is the date digits followed by one or
                // two hour digits, and it changes every hour.
                String DownloadTime=t.format("%Y%m%d")+Hour; // 日期加小时
                /* 读取上次下载更新信息的时间 */
                String LastDownloadTime=GetPreferences("YuChanQiJiSuanQi12345LastDownloadTime", "0");
                UpdateManager mUpdateManager=new UpdateManager(BloodType.this);
                // The update text is downloaded at most once per stamp value, and the new stamp is
                // stored only after downloadTxt returns.
                if ( StringOper.ToInt(LastDownloadTime)!=StringOper.ToInt(DownloadTime) ) {
                	mUpdateManager.downloadTxt();
                	/* 写入这次下载更新信息的时间 */
                	SetPreferences("YuChanQiJiSuanQi12345LastDownloadTime", DownloadTime);
                }
                String dealFile = FileOper.dealFile( FileOper.GetSDDirectory()+"YuChanQiJiSuanQi12345/versionCode.txt" );
                double vcode = StringOper.ToDouble(dealFile);
                // A zero value skips the prompt; otherwise checkUpdateInfo runs only when the
                // saved code is greater than UpdateManager.versionCode.
                if ( vcode!=0 ) {
                    if ( vcode > UpdateManager.versionCode ) {
                        mUpdateManager.checkUpdateInfo();		
                    }
                }
    		}
        } catch ( Exception e ) {
        	
        }
    }

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
	    for (int j = 0; j < 20; j++){
	    	Map<String, Object> map = new HashMap<String, Object>();
		    map.put("嗖嗖嗖", "某某某");
		    data.add(map);
	    }
        // Position 0 is the header and does nothing, and 11 and 12 are the extra rows; any other
        // position searches for its pair, e.g. position 1 uses ItemSZ[0], "A 与 A".
        if ( position==11 ) {
    		ToClassList3b();
        } else if ( position==12 ) {
        	ToClassList3();
        } else if ( position>0 ){
            Intent intent = new Intent();
	        intent.setClass(BloodType.this, UrlShow.class);
	        intent.putExtra("Url", "http://m.baidu.com/s?word=父母血型"+ItemSZ[position-1]);
	        startActivity(intent);	
        }
	}

}
