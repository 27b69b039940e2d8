/*
 * Computes an MD5 digest and encodes it as lowercase hexadecimal.
 */
package com.pelnotra.icodestar.qiuyou.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static String md5(final String msgStr) {

        MessageDigest mdInst;
        String md5Str = "";
        try {
            mdInst = MessageDigest.getInstance("MD5");
            // Hashes the string's bytes in the platform default charset.
            mdInst.update(msgStr.getBytes());

            byte[] md = mdInst.digest();
            for (int i = 0; i < md.length; i++) {
                // Masking turns a negative byte into 0–255. Byte -1 becomes 255 and prints as
                // "ff", not "ffffffff".
                int tmp = md[i] & 0xFF;
                String tmpStr = Integer.toHexString(tmp);
                // Single-digit values get a leading zero, so 0x0A becomes "0a", and 16 bytes
                // always yield 32 characters.
                if (tmpStr.length() == 1) {
                    md5Str += "0" + tmpStr;
                }
                else {
                    md5Str += tmpStr;
                }
            }
            if (Logger.isDebugEnabled())
                Logger.logInfo("32位的加密= " + md5Str);
        }
        catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Returns "" if MD5 is unavailable.
        return md5Str;
    }
}
