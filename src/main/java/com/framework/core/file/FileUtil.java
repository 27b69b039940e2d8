package com.framework.core.file;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File helpers for the photo picker: a file with its folders made, a path's extension, a check,
 * and saving a bitmap.
 */
public class FileUtil {

	/** The file at path, its folders and the empty file made where missing; null if that fails. */
	public static File toFile(String path) {
		File file = new File(path);
		try {
			File parent = file.getParentFile();
			if (parent != null && !parent.exists()) parent.mkdirs();
			if (!file.exists()) file.createNewFile();
			return file;
		} catch (IOException e) {
			return null;
		}
	}

	/** The extension with its dot (".jpg"), or null when the name has none. */
	public static String getExtension(String path) {
		if (path == null) return null;
		int dot = path.lastIndexOf('.');
		if (dot < 0 || dot < path.lastIndexOf('/')) return null;
		return path.substring(dot);
	}

	public static boolean isExisting(String path) {
		return path != null && new File(path).exists();
	}

	/** Writes the bitmap into the file as a JPEG. */
	public static boolean saveBitmap(File file, Bitmap bitmap) {
		if (file == null || bitmap == null) return false;
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		} catch (IOException e) {
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
