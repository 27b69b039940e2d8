/*
 * Appends error messages through the shared Logger into Error/ErrorData.log under a settable
 * directory, rotating that file once it reaches 512 KiB.
 */
package com.e.a.log;

public class ErrorLog {
    
    static {
        Logger.getInstance();
        Logger.getInstance().setMaxFileSize(512*1024);
    }
    
    public static String logDirectory = "";

    public static void setLogDirectory(String logDirectory) {
        ErrorLog.logDirectory = logDirectory;
    }

    public static synchronized void logError(String message) {
        Logger.setLogDir(logDirectory);
        Logger.getInstance().write("Error", "ErrorData", message+"\r\n", LogLevel.Error);
    }
}
