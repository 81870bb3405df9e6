/*
 * Writes one page's content, on a background thread, into the offline file for its url;
 * FileUtils.saveData starts it.
 */
package com.norrano.news.utils;

import java.io.File;

final class OfflineSaveThread extends Thread {
    final String url;
    final String content;

    OfflineSaveThread(String url, String content) {
        this.url = url;
        this.content = content;
    }

    @Override
    public void run() {
        File file = FileUtils.getOffFileByUrl(url);
        FileUtils.string2File(content, file);
    }
}
