/* Replacement for the author's android.Wei utility library (not served by any registry): only the members this app calls. */
package android.Wei;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Scanner;

public class FileOper {

	/* SD卡根目录，以"/"结尾 */
	public static String GetSDDirectory() {
		return Environment.getExternalStorageDirectory().getPath() + "/";
	}

	/* 在SD卡上建立目录，返回其路径 */
	public static String CreateDirectory(String Directory) {
		String Path = GetSDDirectory() + Directory;
		new File(Path).mkdirs();
		return Path;
	}

	/* 把raw资源复制到SD卡的Directory目录下 */
	public static void MemoryFileToSD(Context context, String Directory,
			String FileName, int ResourceId) {
		try (InputStream in = context.getResources().openRawResource(ResourceId);
				OutputStream out = new FileOutputStream(new File(
						CreateDirectory(Directory), FileName))) {
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
		} catch (Exception e) {
		}
	}

	/* 读取文本文件，无文件时为"" */
	public static String dealFile(String FilePath) {
		try (Scanner scanner = new Scanner(new File(FilePath), "UTF-8")) {
			return scanner.useDelimiter("\\A").next().trim();
		} catch (Exception e) {
			return "";
		}
	}

	public void deleteFile(File file) {
		file.delete();
	}

	/* 为软件添加桌面快捷方式 */
	public static void CreateShortcut(Context context, int NameId, int IconId,
			Class<?> cls) {
		Intent launch = new Intent(Intent.ACTION_MAIN);
		launch.addCategory(Intent.CATEGORY_LAUNCHER);
		launch.setClass(context, cls);
		Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(NameId));
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
				Intent.ShortcutIconResource.fromContext(context, IconId));
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch);
		shortcut.putExtra("duplicate", false);
		context.sendBroadcast(shortcut);
	}
}
