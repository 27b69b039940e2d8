/*
 * Appends timestamped lines tagged with a level to log files in a shared directory, and one lazily
 * created instance serves every caller. write builds the folder and file path, creates them when
 * absent and hands off to writeLog, which appends the line and then renames the file to a
 * timestamped backup once it reaches maxFileSize. The base directory is a static field, so
 * setLogDir affects every later write.
 */
package com.e.a.log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Logger {

    private static String logDir = "/mnt/sdcard/SampleApp/log/";// 日志存储目录
    /**
     * Size limit in bytes, checked after each append; the default is 1,048,576.
     */
    private long maxFileSize = 1 * 1024 * 1024;// 每个文件的最大大小
    
    SimpleDateFormat timeFormat = new SimpleDateFormat("[yyyy-MM-dd HH:mm:ss,SSS]");
    
    static Logger instance = null;

    public static Logger getInstance() {
        if (instance == null) {
            instance = new Logger();
        }
        return instance;
    }

    private String formatLevel(LogLevel level) {
        return "[" + level + "]";
    }

    /**
     * 备份文件
     */
    private void backupFile(File file) {
        // 生成一句当前时间的文件名
        StringBuilder sb = new StringBuilder();
        // Builds the backup name next to the original: ErrorData.log becomes ErrorData_ followed
        // by a yyyyMMddHHmmss stamp and .log.bak, so the next write starts a fresh file.
        sb.append(file.getParent())
                .append("/")
                .append(file.getName().replaceAll(".log", "_"))
                .append(backupTimestamp())
                .append(".log.bak");
        File newFile = new File(sb.toString());
        file.renameTo(newFile);
        file.delete();
    }

    /**
     * 写日志内容
     */
    private void writeLog(File file, String content, LogLevel level) {
        try {
            FileWriter fw = new FileWriter(file, true);// true表示追加写
            BufferedWriter bw = new BufferedWriter(fw);// 字符写入流
            try {
                file.length();
                bw.append(currentTime() + " " + formatLevel(level) + " - " + content);
                fw.flush();
            } finally {
                try {
                    bw.close();
                } finally {
                    fw.close();
                }
            }
            // The size is checked only after the streams are closed, so the line that crosses the
            // limit stays in the old file before it is rotated.
            if (file.length() >= maxFileSize) {// 超过限定大小的文件备份
                backupFile(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 要将日志存入哪个目录,请调用这个法方进行设置
     */
    public static void setLogDir(String dir) {
        if (dir == null || dir.equals(""))
            return;
        // Adds a trailing slash when missing, so "logs" becomes "logs/".
        if (dir.lastIndexOf("/") != dir.length() - 1) {
            dir += "/";
        }
        logDir = dir;
    }

    private String currentTime() {
        return timeFormat.format(new Date().getTime());
    }

    private String backupTimestamp() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date().getTime());
    }

    /**
     * 设置每一个日志文件的大小 <b>默认值是1M</b>
     */
    public void setMaxFileSize(long size) {
        maxFileSize = size;
    }
    
    /**
     * 将日志写入文件
     */
    public void write(String logDir, String filename, String content, LogLevel level) {
        try {
            // Here logDir is the subfolder argument, placed beneath the static base directory of
            // the same name.
            File fDir = new File(Logger.logDir + "/" + logDir);// 日志文件夹
            if (!fDir.exists()) {
                fDir.mkdirs();
            }
            String filePath = fDir.getPath() + "/" + filename + ".log";
            File file = new File(filePath);
            if (!file.exists()) {// 如果日志文件不存在
                file.createNewFile();// 创建日志文件
            }
            writeLog(file, content, level);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
