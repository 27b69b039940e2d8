/*
 * Saves one object to a file with Java serialization and reads it back, creating missing parent
 * directories on save. Failures print a stack trace instead of throwing, so a failed load shows up
 * only as null and a failed save shows up not at all.
 */
package com.e.a.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjectStore {

    /**
     * Returns the deserialized object, or null when the file does not exist or reading fails, so
     * null cannot tell a missing file apart from a stored null.
     */
    public static Object load(String path) {
        java.io.ObjectInputStream ois = null;
        java.io.FileInputStream fis = null;
        Object obj = null;
        try {
            if (new File(path).exists()) {
                fis = new java.io.FileInputStream(path);
                ois = new java.io.ObjectInputStream(fis);
                obj = ois.readObject();
            }
        } catch (Exception ex) {
            obj = null;
            ex.printStackTrace(); 
        } finally {
            try {
                if (ois != null) {
                    ois.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (Exception ex) {
                // close errors are ignored
            }
        }
        return obj;
    }

    /**
     * The parent directory must exist before FileOutputStream opens the path, so ensureParentDir
     * runs first; an existing file is overwritten, not appended to.
     */
    public static void save(Object obj, String path) {
        FileOutputStream fo = null;
        java.io.ObjectOutputStream oo = null;
        try {
            ensureParentDir(path);
            fo = new FileOutputStream(path); 
            oo = new java.io.ObjectOutputStream(fo); 
            oo.writeObject(obj); 
            oo.flush();
        } catch (Exception ex) {
            ex.printStackTrace(); 
        } finally {
            try {
                if (fo!=null) {
                    fo.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Returns true whenever no exception is thrown, including when the file was absent; the
     * boolean from file.delete is not checked.
     */
    public static boolean delete(String path) {
        boolean result = false;
        try {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            result = true;
        } catch (Exception ex) {
            ex.printStackTrace(); 
            result = false;
        }
        return result;
    }
    
    /**
     * For "data/cache/obj.bin" this creates data/cache together with any missing ancestors.
     */
    private static void ensureParentDir(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (!parent.exists()) {
            parent.mkdirs();
        }
    }
}
