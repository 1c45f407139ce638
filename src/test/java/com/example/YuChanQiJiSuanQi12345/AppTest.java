/*
 * Robolectric tests of the start list, the blood-type list, the exit dialog and the update check.
 * They work through list clicks and the shadows' records of started activities, broadcasts, toasts
 * and dialogs. click and install are shared helpers. startTwiceWithServedVersion serves a version
 * file from a local HTTP server, waits until the background download lands on external storage,
 * then starts the main screen again so it can act on that file. External storage and the "data"
 * preferences are where the app and the tests meet.
 */
package com.example.YuChanQiJiSuanQi12345;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Wei.FileOper;
import android.Wei.MessageOper;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * The test Application, whose shadow records sent broadcasts and holds the fake
	 * installed-package list.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * External storage root in the test environment, where copied apks and the downloaded version
	 * file are checked.
	 */
	private final File sd = Environment.getExternalStorageDirectory();

	/**
	 * Clicks a row and returns the next intent the activity started, as the shadow recorded it, or
	 * null if there was none.
	 */
	private static Intent click(PublicClass activity, int position) {
		ListView list = activity.getListView();
		list.performItemClick(null, position, 0);
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Registers a fake package so that package-manager lookups by this name succeed.
	 */
	private void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(app.getPackageManager()).installPackage(info);
	}

	@Test
	public void startListsCalculatorsGreetsAddsShortcutAndCopiesApk() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Five rows, matching the five screens checked in eachRowOpensItsScreen.
		assertEquals(5, main.getListView().getCount());
		// The greeting depends on the hour, so the expected text is computed by the same call
		// rather than fixed.
		assertEquals(MessageOper.WelcomeSpeech(), ShadowToast.getTextOfLatestToast());
		// Index 0 expects the shortcut to be the first broadcast sent by the start.
		Intent shortcut = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
		assertEquals("预产期计算器", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		// The default of true makes the check fail when the extra is absent.
		assertFalse(shortcut.getBooleanExtra("duplicate", true));
		Intent launch = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		// The start is expected to copy an apk onto external storage, and a non-zero length shows
		// that bytes were written.
		assertTrue(new File(sd, "网址大全.apk").length() > 0);
	}

	@Test
	public void eachRowOpensItsScreen() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// The order must match the rows: entry i is compared with the screen opened by clicking
		// row i.
		Class<?>[] screens = { YuChanQiCount.class, ShengNanShengNvCount.class,
				YunFuTiZhongCount.class, BloodType.class, TiZhiZhiShuCount.class };
		for (int i = 0; i < screens.length; i++) {
			assertEquals(screens[i].getName(), click(main, i).getComponent().getClassName());
		}
	}

	@Test
	public void bloodTypeRowsOpenSearchRecommendationAndInstaller() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Row 3 opens the blood-type screen, which is built from the captured intent so it keeps
		// any extras.
		BloodType blood = Robolectric.buildActivity(BloodType.class, click(main, 3)).setup().get();
		// Thirteen rows. Rows 11 and 12 are the recommendation and installer rows clicked below.
		assertEquals(13, blood.getListView().getCount());
		// Adapter items are maps keyed by the row's text view names.
		assertEquals("A,O", ((java.util.Map<?, ?>) blood.getListAdapter().getItem(1)).get("TextView02"));

		Intent search = click(blood, 2);
		// Row 2 is expected to start UrlShow with a Baidu mobile search URL in the "Url" extra,
		// compared unencoded.
		assertEquals("http://m.baidu.com/s?word=父母血型A 与 B", search.getStringExtra("Url"));
		UrlShow page = Robolectric.buildActivity(UrlShow.class, search).setup().get();
		// UrlShow sets the WebView itself as content, so it is the first child of the content
		// frame.
		WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		// The shadow keeps the last URL given to loadUrl, which confirms the extra reached the
		// WebView.
		assertEquals(search.getStringExtra("Url"), shadowOf(web).getLastLoadedUrl());

		// The data URI is checked, so this row is expected to open the page by URL rather than
		// through UrlShow.
		assertEquals("http://www.apps.example/tuijian.html", click(blood, 11).getDataString());
		Intent installer = click(blood, 12);
		assertEquals("application/vnd.android.package-archive", installer.getType());
		// The path must name a non-empty file, so the apk copy has to happen before this row is
		// clicked.
		assertTrue(new File(installer.getData().getPath()).length() > 0);
	}

	@Test
	public void exitDialogButtons() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Back is expected to show the exit dialog, whose custom buttons are found by id.
		main.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.findViewById(R.id.Button03).performClick();
		assertEquals("http://www.apps.example/tuijian.html",
				shadowOf(main).getNextStartedActivity().getDataString());
		// The package is installed before Button04 is clicked, because that button is expected to
		// launch that package's activity.
		install("com.src.sample.YiErSanLingLiuWangZhiDaQuan");
		dialog.findViewById(R.id.Button04).performClick();
		assertEquals("com.src.sample.YiErSanLingLiuWangZhiDaQuan.MainActivity",
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// Button01 is expected to dismiss the dialog.
		dialog.findViewById(R.id.Button01).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void notificationOnlyWhenNoNavigationAppIsInstalled() {
		// With no extra packages installed the result is true. Installing just this one package
		// turns it false.
		assertTrue(PublicClass.IfNotification(app));
		install("com.src.sample.ShouJiWangZhiDaQuan007");
		assertFalse(PublicClass.IfNotification(app));
	}

	/**
	 * Starts the main screen once to trigger the download, and polls up to 100 × 50 ms = 5 s for
	 * the file to hold the served text. It then stops the server and starts the screen again so
	 * that the second start sees the stored version.
	 */
	private MainActivity startTwiceWithServedVersion(String version) throws Exception {
		// Port 0 lets the system choose a free port, which is read back below to build the
		// preference URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/versionCode.txt", exchange -> {
			// The version strings are ASCII digits, so the char count equals the byte count sent.
			exchange.sendResponseHeaders(200, version.length());
			exchange.getResponseBody().write(version.getBytes());
			exchange.close();
		});
		server.start();
		// UpdateManager reads UpdateUrl only in its constructor, so the preference must be
		// committed before the activity starts.
		app.getSharedPreferences("data", Application.MODE_PRIVATE).edit()
				.putString("UpdateUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
		Robolectric.setupActivity(MainActivity.class);
		String txt = sd + "/YuChanQiJiSuanQi12345/versionCode.txt";
		for (int i = 0; i < 100 && !version.equals(FileOper.dealFile(txt)); i++) {
			Thread.sleep(50);
		}
		server.stop(0);
		// Fails if the download never finished within the polling window.
		assertEquals(version, FileOper.dealFile(txt));
		// The second start is the one expected to compare the stored version with versionCode.
		return Robolectric.setupActivity(MainActivity.class);
	}

	@Test
	public void higherServedVersionOffersTheNewApk() throws Exception {
		MainActivity main = startTwiceWithServedVersion("2");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Dialog button clicks are dispatched through the main looper, so it is idled before the
		// started activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		// The URL is the update base plus the apk name, as checkUpdateInfo builds it.
		assertTrue(shadowOf(main).getNextStartedActivity().getDataString()
				.endsWith("/YuChanQiJiSuanQi12345.apk"));
	}

	@Test
	public void sameServedVersionOffersNothing() throws Exception {
		// With the served version equal to versionCode, no update dialog is expected after either
		// start.
		startTwiceWithServedVersion(String.valueOf(UpdateManager.versionCode));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void updateInfoIsFetchedAgainNextDayAtTheSameHour() throws Exception {
		// After the clock moves a day ahead, the helper's assertion fails unless a fresh download
		// replaces "1" with "3".
		startTwiceWithServedVersion("1");
		ShadowSystemClock.advanceBy(Duration.ofDays(1));
		startTwiceWithServedVersion("3");
	}
}
