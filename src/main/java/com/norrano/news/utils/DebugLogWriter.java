/*
 * Appends one debug record, on its own thread, to a fixed file named app_debug1 inside the given
 * directory; FileUtils.writeDebugFile starts it. The record holds the url, class name, content and
 * a yyyy-MM-dd-HH-mm-ss time taken when run begins, each on lines prefixed with "----" and
 * separated by \n\r. The directory and file are created first if missing. IO errors are printed
 * and not rethrown, so the thread simply ends.
 */
package com.norrano.news.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

final class DebugLogWriter extends Thread {
    final String url;
    final String className;
    final String content;
    final String logDir;

    DebugLogWriter(String url, String className, String content, String saveDir) {
        this.url = url;
        this.className = className;
        this.content = content;
        this.logDir = saveDir;
    }

    @Override
    public void run() {
        FileWriter fw = null;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        String time = df.format(new Date(System.currentTimeMillis()));
        String log = new StringBuilder().append("\n\r ----  \n\r ---- \n\r ---- \n\r ---- debug: \n\r ---- url=").append(url)
                .append(" \n\r ---- className=").append(className).append("\n\r ---- time=")
                .append(time).append(" \n\r ---- content=").append(content).toString();
        // 创建目录
        File mFilePath = new File(logDir);

        // mkdirs also creates any missing parent directories of logDir.
        if (!mFilePath.exists()) {
            mFilePath.mkdirs();
        }


        File file = new File(mFilePath.getAbsolutePath() + File.separator
                + "app_debug1");
        if (file != null && !file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        PrintWriter pw = null;
        try {
            // The true flag opens the file in append mode, so each record is added after earlier
            // ones instead of replacing them.
            fw = new FileWriter(file, true);
            pw = new PrintWriter(fw);
            pw.flush();
            // 写入到文件
            pw.print(log);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fw != null) fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (pw != null) pw.close();
        }
    }
}
