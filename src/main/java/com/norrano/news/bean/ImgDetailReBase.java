/*
 * Serializable wrapper around a list of ImgDetaileRe entries. getData returns whatever was set,
 * null included.
 */
package com.norrano.news.bean;

import java.io.Serializable;
import java.util.List;

public class ImgDetailReBase implements Serializable {
    private List<ImgDetaileRe> data;

    public List<ImgDetaileRe> getData() {
        return data;
    }

    public void setData(List<ImgDetaileRe> data) {
        this.data = data;
    }
}
