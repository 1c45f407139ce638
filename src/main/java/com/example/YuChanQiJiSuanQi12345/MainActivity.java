/*
 * Home screen that lists five calculators; each row carries an id string in ItemSZ, and a click
 * maps that id to the activity to open. Before it builds the list, onCreate runs the update check,
 * binds the ad view, shows a welcome message, adds a launcher shortcut and copies a bundled apk
 * out. It also hides ads while today's yyyyMMdd number falls inside a fixed range. Back opens a
 * custom dialog instead of leaving, offering continue, exit, a web page or another app, and the
 * last two buttons are hidden in the same range. Update stamps and flags are kept through
 * PublicClass preferences.
 */
package com.example.YuChanQiJiSuanQi12345;

import android.Wei.ApkOper;
import android.Wei.FileOper;
import android.Wei.MessageOper;
import android.Wei.NetworkOper;
import android.Wei.StringOper;
import android.app.AlertDialog;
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
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.baidu.mobads.AdView;
import com.baidu.mobstat.StatService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends PublicClass implements OnItemClickListener {

	private AdView adView;

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this); // 统计使用时长
		// Resets the shared "PhoneSoundRecordingService" flag to "false" each time this screen
		// comes back to the front.
		SetPreferences("PhoneSoundRecordingService", "false");
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this); // 统计使用时长
	}

	@Override
	public void onBackPressed() {
		// Back never closes the screen directly; leaving goes through the dialog's exit button.
		ShowAlertDialog();
	}

	int ig = 0;
	/**
	 * Holds the row ids "1" to "5" by list position; there is no header row here, so onItemClick
	 * uses position as the index directly.
	 */
	private String[] ItemSZ = new String[600];

	private ListView listView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);

		/* 检测版本更新 */
		UpdateVersion();

		/* 加载组件 */
		BindingLayout();

		/* 显示欢迎语 */
		MessageOper.LocatableMessage(this, MessageOper.WelcomeSpeech(), 0, 200,
				1);

		/* 为软件添加快捷方式 */
		FileOper.CreateShortcut(MainActivity.this, R.string.app_name,
				R.drawable.ic_launcher, MainActivity.class);

		// Copies the bundled raw apk out through FileOper.MemoryFileToSD with an empty folder
		// argument, not the "db" folder that ToClassList3 uses.
		FileOper.MemoryFileToSD(MainActivity.this, "", "网址大全.apk",
				R.raw.yesllwzdq);

		Time t = new Time();
		t.setToNow(); // 取得系统时间。
		int year = t.year;
		int monthly = t.month + 1;
		int Day = t.monthDay;
		// Zero-padded parts joined into one yyyyMMdd integer (day 9 becomes "09"), compared
		// against the fixed range below.
		int NowDate = StringOper.ToInt(EnsureLength(year)
				+ EnsureLength(monthly) + EnsureLength(Day));
		if (NowDate >= 20160322 && NowDate <= 20160325) {
			adView.setVisibility(View.INVISIBLE);
		}

		// IdSZ, NameSZ, DescriptionSZ and resId are parallel; index i becomes one row, and the id
		// at i picks the activity on click.
		String[] IdSZ = { "1", "2", "3", "4", "5" };

		String[] NameSZ = { "预产期计算器", "生男生女计算器", "孕妇体重计算器", "血型遗传表",
				"体质指数计算器" };

		String[] DescriptionSZ = { "根据您的月经周期计算预产期。。。", "根据孕妇受孕时的虚岁等等来计算",
				"依据您的身高和孕前的体重计算。。。", "通过科学论证的结果。。。。", "即身体质量指数，称简体质指数又称体重。" };

		int[] resId = new int[] { R.drawable.yunfu, R.drawable.sex,
				R.drawable.yftz, R.drawable.xxyc,R.drawable.taiji }; // 各项图标的Drawable id

		// 生成动态数组，并且转载数据
		List<Map<String, Object>> lists = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < NameSZ.length; i++) {
			ItemSZ[i] = IdSZ[i];
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("TextView01", NameSZ[i]);
			map.put("TextView02", DescriptionSZ[i]);
			// The image column holds a drawable resource id, which SimpleAdapter sets on the
			// ImageView01 view.
			map.put("ImageView01", resId[i]);
			lists.add(map);
		}

		// 生成适配器的项和图像对应的数组
		SimpleAdapter adapter = new SimpleAdapter(this, lists,
				R.layout.list_row2, new String[] { "ImageView01", "TextView02",
						"TextView01" }, new int[] { R.id.ImageView01,
						R.id.TextView02, R.id.TextView01 });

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
	 * closes the activities above it.
	 */
	public void ToClassList(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(MainActivity.this, cls);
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
		intent.setClass(MainActivity.this, cls);
		intent.putExtra("id", "6");
		startActivity(intent);
	}

	public void ToClassList3() {
		String PackageName = "com.src.sample.YiErSanLingLiuWangZhiDaQuan";
		String LaunchName = "com.src.sample.YiErSanLingLiuWangZhiDaQuan.MainActivity";
		// Launches the installed app by explicit component; the negative request code means no
		// result is returned.
		if (ApkOper.isAvilible(MainActivity.this, PackageName)) {
			Intent i = new Intent();
			ComponentName cn = new ComponentName(PackageName, LaunchName);
			i.setComponent(cn);
			startActivityForResult(i, -1);
		} else {
			// When the app is missing, any old copy in the SD "db" folder is deleted before the
			// raw apk is copied there again and installed.
			String Path = FileOper.GetSDDirectory() + "db";
			String FilePath = Path + "/yesllwzdq.apk";
			File file = new File(FilePath);
			FileOper fo = new FileOper();
			fo.deleteFile(file);
			FileOper.MemoryFileToSD(MainActivity.this, "db", "yesllwzdq.apk",
					R.raw.yesllwzdq);
			ApkOper.installApk(MainActivity.this,
					FileOper.CreateDirectory("/db/"), "yesllwzdq.apk");
		}
	}

	public void ToClassList3b() {
		Uri uri = Uri.parse("http://www.apps.example/tuijian.html");
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(it);
	}

	protected void UpdateVersion() {
		try {
			if (NetworkOper.NetworkTest(MainActivity.this) != 0) {
				Time t = new Time();
				t.setToNow(); // 取得系统时间。
				int Hour = t.hour; // 0-23
				// The date digits followed by an unpadded hour (0 to 23) form a stamp that changes
				// every hour.
				String DownloadTime = t.format("%Y%m%d") + Hour; // 日期加小时
				/* 读取上次下载更新信息的时间 */
				String LastDownloadTime = GetPreferences(
						"YuChanQiJiSuanQi12345LastDownloadTime", "0");
				UpdateManager mUpdateManager = new UpdateManager(
						MainActivity.this);
				// The download runs at most once per stamp, and the stamp is saved only after
				// downloadTxt returns.
				if (StringOper.ToInt(LastDownloadTime) != StringOper
						.ToInt(DownloadTime)) {
					mUpdateManager.downloadTxt();
					/* 写入这次下载更新信息的时间 */
					SetPreferences(
							"YuChanQiJiSuanQi12345LastDownloadTime",
							DownloadTime);
				}
				String dealFile = FileOper.dealFile(FileOper
						.GetSDDirectory()
						+ "YuChanQiJiSuanQi12345/versionCode.txt");
				double vcode = StringOper.ToDouble(dealFile);
				// A zero value skips the check; otherwise the prompt appears only when the saved
				// code is greater than UpdateManager.versionCode.
				if (vcode != 0) {
					if (vcode > UpdateManager.versionCode) {
						mUpdateManager.checkUpdateInfo();
					}
				}
			}
		} catch (Exception e) {

		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		for (int j = 0; j < 20; j++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("嗖嗖嗖", "某某某");
			data.add(map);
		}
		Intent intent = new Intent();
		// Matches the row's id string rather than its position, so each name stays tied to its
		// activity; e.g. position 3 holds "4" and opens BloodType.
		if (StringOper.equals(ItemSZ[position], "1")) {
			intent.setClass(MainActivity.this, YuChanQiCount.class);
		} else if (StringOper.equals(ItemSZ[position], "2")) {
			intent.setClass(MainActivity.this, ShengNanShengNvCount.class);
		} else if (StringOper.equals(ItemSZ[position], "3")) {
			intent.setClass(MainActivity.this, YunFuTiZhongCount.class);
		} else if (StringOper.equals(ItemSZ[position], "4")) {
			intent.setClass(MainActivity.this, BloodType.class);
		} else if (StringOper.equals(ItemSZ[position], "5")) {
			intent.setClass(MainActivity.this, TiZhiZhiShuCount.class);
		}

		startActivity(intent);
	}

	/**
	 * Shows the exit dialog built from the custom alert_dialog layout and wires its four buttons.
	 */
	private void ShowAlertDialog() {
		// 显示Dialog并在其中查找对应的View
		AlertDialog AlertDialog1 = new AlertDialog.Builder(this)
				.create();
		// show() comes first because the dialog installs its own layout when shown; content set on
		// the window afterwards replaces that layout.
		AlertDialog1.show();
		// 关键在下面的两行,使用window.setContentView,替换整个对话框窗口的布局
		Window window1 = AlertDialog1.getWindow();
		window1.setContentView(R.layout.alert_dialog);

		// The buttons are looked up on the dialog's window, since they belong to alert_dialog and
		// not to the activity layout.
		Button Continue = window1.findViewById(R.id.Button01);
		Continue.setOnClickListener(new View.OnClickListener() {// 关闭提示框
					public void onClick(View v) {
						AlertDialog1.cancel();
					}
				});

		Button exit = window1.findViewById(R.id.Button02);
		exit.setOnClickListener(new View.OnClickListener() {// 退出程序
					public void onClick(View v) {
						// Exit finishes the activity and then ends the process.
						finish();
						System.exit(0);
					}
				});

		Button Button03 = window1.findViewById(R.id.Button03);
		Button03.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						ToClassList3b();
					}
				});

		Button Button04 = window1.findViewById(R.id.Button04);
		Button04.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						ToClassList3();
					}
				});

		Time t = new Time();
		t.setToNow(); // 取得系统时间。
		int year = t.year;
		int monthly = t.month + 1;
		int Day = t.monthDay;
		int NowDate = StringOper.ToInt(EnsureLength(year)
				+ EnsureLength(monthly) + EnsureLength(Day));
		// GONE hides the web-page and app buttons so they also take no space in the dialog during
		// the range.
		if (NowDate >= 20160322 && NowDate <= 20160325) {
			Button03.setVisibility(View.GONE);
			Button04.setVisibility(View.GONE);
		}
	}

}
