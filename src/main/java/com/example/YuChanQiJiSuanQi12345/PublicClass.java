/*
 * Base ListActivity shared by the screens. It gives them string storage in one private "data"
 * preferences file, a top-centred toast, a check for whether any of three companion packages is
 * installed, and two-digit zero padding used to build date numbers.
 */
package com.example.YuChanQiJiSuanQi12345;

import android.Wei.ApkOper;
import android.app.ListActivity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.widget.Toast;

public class PublicClass extends ListActivity {
	
	public static final String DatabaseFileDirectory = "/YuChanQiJiSuanQi12345/";
	public static final String DatabaseFileName="yuchanqijisuanqi12345.db";
	
	
	public  void SetPreferences(String name, String Value) {         //写数据
	    // Both accessors open the same "data" file, so a value written here is what GetPreferences
	    // reads back; commit writes synchronously and its result is ignored.
	    SharedPreferences sharedata = getSharedPreferences("data", MODE_PRIVATE);    
	    SharedPreferences.Editor editor=sharedata.edit();
	    editor.putString(name, Value);            
	    editor.commit();             
	}  
	    
	public String GetPreferences(String name, String DefaultValue) {         //读数据
	    SharedPreferences sharedata = getSharedPreferences("data", MODE_PRIVATE);                        
	    return sharedata.getString(name, DefaultValue);            
	}  

	/* 信息提醒(参数:显示的内容,X坐标,Y坐标) */
	public void LocatableMessage(String MessageContent,int X,int Y) {
		Toast toast=Toast.makeText(getApplicationContext(),MessageContent, Toast.LENGTH_LONG);
		// Anchors the toast at the top centre, with X and Y as offsets from that point.
		toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, X, Y);
		toast.show();
	}
	
	/* 是否要发送通知（三个网址大全应用都未安装时才需要） */
	public static boolean IfNotification(Context context) {
		// Ends true only when none of the three packages is found; if a check throws, the result
		// stays false.
		boolean ifNotification=false;
		try {
        	if ( ApkOper.isAvilible(context, "com.src.sample.YiErSanLingLiuWangZhiDaQuan") ) {
        		ifNotification=false;
            } else if ( ApkOper.isAvilible(context, "com.src.sample.WangZhiDaQuan12345") ) {
        		ifNotification=false;
            } else if ( ApkOper.isAvilible(context, "com.src.sample.ShouJiWangZhiDaQuan007") ) {
        		ifNotification=false;
            } else {
        		ifNotification=true;
            }
		}catch ( Exception e) {			
		}
		return ifNotification;
	}
	
	public static String EnsureLength(int number) {
		String temp=String.valueOf(number);
		// Pads only one-character results: 7 gives "07", 12 stays "12", and -5 is already two
		// characters, so it stays "-5".
		if ( temp.length()<2 ) {
			temp="0"+number;
		} else {
			temp=String.valueOf(number);
		}
		return temp;
	}

}
