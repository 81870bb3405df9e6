/*
 * Serializable detail holder with an error string and a list of MallDetailShow entries.
 * getGoodsShow always returns at least one item when nothing was set.
 */
package com.norrano.news.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MallDetail implements Serializable {

    private String error;
    private ArrayList<MallDetailShow> goodsShow;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public ArrayList<MallDetailShow> getGoodsShow() {
        // A null list is replaced with a one-element list holding a fresh MallDetailShow. An empty
        // list set through setGoodsShow is still returned empty.
        if(goodsShow == null) {
            goodsShow = new ArrayList<>();
            MallDetailShow mallDetailShow = new MallDetailShow();
            goodsShow.add(mallDetailShow);
        }
        return goodsShow;
    }

    public void setGoodsShow(ArrayList<MallDetailShow> goodsShow) {
        this.goodsShow = goodsShow;
    }
}
