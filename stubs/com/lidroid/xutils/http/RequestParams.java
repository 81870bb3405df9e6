/*
 * Small working replacement of xUtils 2's RequestParams, written from this app's calls: the
 * body parameters of a request, text values and files (a file makes the body multipart).
 */
package com.lidroid.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {

    private final List<String[]> textParams = new ArrayList<String[]>();
    private final List<Object[]> fileParams = new ArrayList<Object[]>();

    public RequestParams() {
    }

    public void addBodyParameter(String name, String value) {
        textParams.add(new String[]{name, value});
    }

    public void addBodyParameter(String name, File file) {
        fileParams.add(new Object[]{name, file});
    }

    public List<String[]> getTextParams() {
        return textParams;
    }

    public List<Object[]> getFileParams() {
        return fileParams;
    }
}
