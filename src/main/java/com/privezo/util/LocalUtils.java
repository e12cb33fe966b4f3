/*
 * File helpers for the app cache and for saving pictures. They create a cache subfolder, total the
 * size of a folder tree, delete a tree, and decode a base64 image into a PNG in the public
 * Pictures folder, then ask the media scanner to index it.
 */
package com.privezo.util;

import android.content.*;
import android.graphics.*;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import java.io.*;

public class LocalUtils {

	public static File createFileDir(Context context, String name) {
		File dir = new File(context.getCacheDir(), name);
		dir.mkdirs();
		return dir;
	}

	/**
	 * For a plain file listFiles returns null, so its own length is kept. For a folder that length
	 * is replaced by the recursive sum of its children, so a 1 MiB file and a 512 KiB file give
	 * 1572864.
	 */
	public static long getFileSize(File file) {
		long size = file.length();
		File[] children = file.listFiles();
		if (children != null) {
			size = 0;
			for (File child : children) size += getFileSize(child);
		}
		return size;
	}

	public static void delFile(File file, boolean deleteSelf) {
		File[] children = file.listFiles();
		if (children != null) {
			// Children are always removed; deleteSelf decides only whether the top folder itself
			// goes, so delFile(dir, false) empties a cache folder but keeps it.
			for (File child : children) delFile(child, true);
		}
		if (deleteSelf) file.delete();
	}

	public static boolean savePicture(Context context, String base64) {
		Bitmap bitmap;
		try {
			// Everything up to the first comma is dropped, which strips a data-URL prefix; with no
			// comma, indexOf gives -1 and the whole string is decoded. Malformed base64 throws
			// IllegalArgumentException, which returns false.
			byte[] bytes = Base64.decode(base64.substring(base64.indexOf(',') + 1), Base64.DEFAULT);
			bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} catch (IllegalArgumentException e) {
			return false;
		}
		// decodeByteArray returns null when the bytes do not form an image.
		if (bitmap == null) return false;
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		dir.mkdirs();
		// The file is named after the current time in milliseconds, with a .png suffix.
		File file = new File(dir, System.currentTimeMillis() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			return false;
		}
		// The scan broadcast is sent only after a successful write, so the picture shows up in
		// gallery apps.
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
		return true;
	}
}
