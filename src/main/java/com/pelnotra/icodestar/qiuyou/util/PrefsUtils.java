/*
 * Stores Serializable objects in SharedPreferences as strings. putObject serializes with
 * ObjectOutputStream, maps each byte to one ISO-8859-1 char and URL-encodes the result; getObject
 * undoes the same steps in reverse order. Both sides must use the same two charsets, or the bytes
 * will not round-trip.
 */
package com.pelnotra.icodestar.qiuyou.util;

import android.content.SharedPreferences;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * SharedPreferences存储读取序列化对象
 */
public class PrefsUtils {
	/**
	 * 读取byte对象
	 * 
	 * @param prefs  SharedPreferences 文件对象
	 * @param key
	 * @return Object
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	public static Object getObject(SharedPreferences prefs, String key)
			throws IOException, ClassNotFoundException {
		Object object = null;
		// A missing key yields null without opening any stream.
		String serialized = prefs.getString(key, null);
		if (serialized != null) {
		 	//读取字节
		    serialized =  URLDecoder.decode(serialized, "UTF-8"); 
			// ISO-8859-1 maps each char back to exactly one byte, restoring the serialized stream.
			byte[] bytes = serialized.getBytes("ISO-8859-1");
			// 封装到字节流
			ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
					bytes);
			// 再次封装
			ObjectInputStream serializableInputStream = new ObjectInputStream(
					byteArrayInputStream);
			// Throws ClassNotFoundException if the stored class cannot be loaded, and IOException
			// when the bytes are not a valid serialization stream.
			object = serializableInputStream.readObject();

			serializableInputStream.close();
			byteArrayInputStream.close();
		}
		return object;
	}

	/**
	 * 清空SharedPreferences文件
	 * 
	 * @param prefs
	 */
	public static void clearAll(SharedPreferences prefs) {
		SharedPreferences.Editor prefsPrivateEditor = prefs.edit();
		prefsPrivateEditor.clear();
		// commit writes synchronously; its boolean result is ignored here.
		prefsPrivateEditor.commit();
	}

	/**
	 * 写byte对象到SharedPreferences文件
	 * 
	 * @param prefs  SharedPreferences 文件对象
	 * @param key
	 * @param object
	 * @throws IOException
	 */
	public static void putObject(SharedPreferences prefs, String key,
			Object object) throws IOException {
		// 实例化一个ByteArrayOutputStream对象，用来装载序列化后的字节
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		// 然后将得到的字符数据装载到ObjectOutputStream
		ObjectOutputStream objectOutputStream = new ObjectOutputStream(
				byteArrayOutputStream);
		// writeObject 方法负责写入特定类的对象的状态，以便相应的 readObject 方法可以还原它
		objectOutputStream.writeObject(object);
		// 将字节按ISO-8859-1转换为String
		String serialized = new String(byteArrayOutputStream
				.toString("ISO-8859-1"));
		//URL编码
		String encode = URLEncoder.encode(serialized, "UTF-8");
		// 关闭objectOutputStream
		objectOutputStream.close();
		byteArrayOutputStream.close();

		// writeObject above throws NotSerializableException for an object that is not
		// Serializable, before anything is stored.
		SharedPreferences.Editor prefsPrivateEditor = prefs.edit();
		// Round-trip example: byte 0xE9 becomes char U+00E9, which URL-encodes to "%C3%A9";
		// getObject decodes that back to U+00E9 and then to byte 0xE9.
		prefsPrivateEditor.putString(key, encode);
		prefsPrivateEditor.commit();
	}
	
	

	/**
	 * 删除键值
	 * 
	 * @param prefs
	 */
	public static void removeKey(SharedPreferences prefs, String key) {
		SharedPreferences.Editor prefsPrivateEditor = prefs.edit();
		// Removes only this key; commit persists the change synchronously.
		prefsPrivateEditor.remove(key);
		prefsPrivateEditor.commit();
	}

}
