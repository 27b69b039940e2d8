/*
 * Reads face images and a face list from the app's assets. The list file holds one entry per line,
 * where the part before the first colon is an image file name under FACE_DIR and the part after it
 * is the face name. loadFaceMap turns this into a name-to-path map, loadFacePaths and
 * loadFaceNames return each column in file order, and loadFaceBitmap decodes an asset path into a
 * Bitmap that is scaled on low-density screens.
 */
package com.pelnotra.icodestar.common.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pelnotra.icodestar.qiuyou.util.DisplayUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.util.EncodingUtils;

public class FaceLoader {
	public static String FACE_DIR = "view/default/images/faces/";

	public static String FACE_LIST_FILE = "view/default/images/facename.txt";

	/**
	 * Returns null when the asset cannot be opened.
	 */
	public static Bitmap loadFaceBitmap(Context context, String pathId) {
		Bitmap bitmap = null;
		try {
			InputStream is = context.getAssets().open(pathId);
			try {
				bitmap = BitmapFactory.decodeStream(is);
			} finally {
				// Closing in finally releases the stream even when decoding throws.
				is.close();
			}
			// The density is truncated as in FaceGridAdapter, so a density of 1.5 also gets the
			// 32dp scaling.
			int ppi = (int) context.getResources().getDisplayMetrics().density;
			// low density screens get the face scaled to 32dp
			if (ppi <= 1) {
				bitmap = Bitmap.createScaledBitmap(bitmap, DisplayUtil.dipToPx(context, 32.0F), DisplayUtil.dipToPx(context, 32.0F),
						true);
			}

			return bitmap;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * The whole face list file, closed after reading; "" when it cannot be read.
	 */
	private static String readFaceList(Context context) {
		StringBuilder res = new StringBuilder();
		try {
			InputStream is = context.getAssets().open(FACE_LIST_FILE);
			try {
				byte[] buffer = new byte[is.available()];
				is.read(buffer);
				res.append(EncodingUtils.getString(buffer, "uft-8"));
			} finally {
				is.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return res.toString();
	}

	// each line of the list file reads "fileName:faceName"
	public static HashMap loadFaceMap(Context context) {
		String res = readFaceList(context);
		HashMap map = new HashMap();
		// Each line must contain a colon, because t[1] is read unconditionally.
		String[] reses = res.split("\n");
		for (String r : reses) {
			String[] t = r.split(":");
			// trim drops spaces and the trailing \r of CRLF lines, so "a.png : smile\r" maps
			// "smile" to FACE_DIR + "a.png"; a repeated name keeps the later line's path.
			map.put(t[1].trim(), FACE_DIR + t[0].trim());
		}
		return map;
	}

	public static List loadFacePaths(Context context) {
		String res = readFaceList(context);
		List faces = new ArrayList();
		if (faces != null && faces.size() > 0) {
			faces.clear();
		}
		String[] reses = res.split("\n");
		for (String r : reses) {
			String[] t = r.split(":");
			// Built in file order, so index i here pairs with index i from loadFaceNames.
			faces.add(FACE_DIR + t[0].trim());
		}

		return faces;
	}

	public static List loadFaceNames(Context context) {
		String res = readFaceList(context);
		List faces = new ArrayList();
		if (faces != null && faces.size() > 0) {
			faces.clear();
		}
		String[] reses = res.split("\n");
		for (String r : reses) {
			String[] t = r.split(":");
			faces.add(t[1].trim());
		}

		return faces;
	}
}
