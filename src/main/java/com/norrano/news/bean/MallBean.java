/*
 * Holds an error string and a list of GoodsList entries. getGoodsList never returns null: it
 * creates and keeps an empty list when none was set.
 */
package com.norrano.news.bean;

import java.util.ArrayList;

public class MallBean {

    private ArrayList<GoodsList> goodsList;
    private String error;

    public ArrayList<GoodsList> getGoodsList() {
        if (goodsList==null) {
            goodsList = new ArrayList<>();
        }
        return goodsList;
    }

    public void setGoodsList(ArrayList<GoodsList> goodsList) {
        this.goodsList = goodsList;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
