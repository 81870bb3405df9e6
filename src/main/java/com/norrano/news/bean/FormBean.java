/*
 * Holds the error, message, exchange id, FormIntegral data and a list of Exchange entries.
 * getExchange never hands back null, so callers can iterate it directly.
 */
package com.norrano.news.bean;

import java.util.ArrayList;

public class FormBean {

    private ArrayList<Exchange> exchange;
    private String msg;
    private String exchange_id;
    private String error;
    private FormIntegral integral;


    public ArrayList<Exchange> getExchange() {
        // When nothing has been set, an empty list is created and stored. Later reads and
        // additions therefore go to the same list, until setExchange replaces it.
        if (exchange==null){
            exchange=new ArrayList<>();
        }
        return exchange;
    }

    public void setExchange(ArrayList<Exchange> exchange) {
        this.exchange = exchange;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getExchange_id() {
        return exchange_id;
    }

    public void setExchange_id(String exchange_id) {
        this.exchange_id = exchange_id;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }


    public FormIntegral getIntegral() {
        return integral;
    }

    public void setIntegral(FormIntegral integral) {
        this.integral = integral;
    }
}
