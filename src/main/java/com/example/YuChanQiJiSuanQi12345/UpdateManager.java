/*
 * Fetches versionCode.txt from the update server on a background thread and writes it into a
 * folder on external storage. When asked, it shows a dialog that opens the server's apk URL. The
 * base URL is read from the "data" preferences only in the constructor, so a changed preference
 * affects only instances created afterwards. No comparison with versionCode happens here.
 */
package com.example.YuChanQiJiSuanQi12345;

import android.Wei.FileOper;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Scanner;

public class UpdateManager {

	/* 本版本的版本号，与AndroidManifest.xml中的versionCode相同 */
	public static int versionCode = 1;

	private Context mContext;

	/* 更新地址，可在"data"配置的"UpdateUrl"中修改 */
	private String UpdateUrl;

	public UpdateManager(Context context) {
		mContext = context;
		// File names are appended directly to this value for both the text file and the apk, so a
		// stored URL must end with "/".
		UpdateUrl = context.getSharedPreferences("data",
				Context.MODE_PRIVATE).getString(
				"UpdateUrl", "http://www.apps.example/YuChanQiJiSuanQi12345/");
	}

	/* 在后台下载版本信息，下载失败时保留原文件 */
	public void downloadTxt() {
		new Thread() {
			public void run() {
				try (Scanner scanner = new Scanner(new URL(UpdateUrl
						+ "versionCode.txt").openStream(), "UTF-8")) {
					// The \\A delimiter makes next() return the whole body as one token, and an
					// empty body throws. Because the body is read before the output file is
					// opened, any failure leaves the earlier file untouched.
					String text = scanner.useDelimiter("\\A").next();
					// The directory name ends with "/" because the file name is appended straight
					// onto the returned path.
					try (OutputStream out = new FileOutputStream(FileOper
							.CreateDirectory("YuChanQiJiSuanQi12345/")
							+ "versionCode.txt")) {
						out.write(text.getBytes("UTF-8"));
					}
				} catch (Exception e) {
				}
			}
		}.start();
	}

	/* 提示有新版本 */
	public void checkUpdateInfo() {
		new AlertDialog.Builder(mContext).setTitle("软件版本更新")
				.setMessage("有新版本了，是否下载？")
				.setPositiveButton("下载", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The http URL is handed to whichever app handles ACTION_VIEW for it, so
						// nothing is downloaded in this class.
						mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse(UpdateUrl + "YuChanQiJiSuanQi12345.apk")));
					}
				}).setNegativeButton("以后再说", null).show();
	}
}
