/*
 * Common response fields kept as public fields. toJson serialises the whole object, including any
 * subclass fields, with fastjson.
 */
package com.norrano.news.bean;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class HttpBaseResponseData implements Serializable {

    private static final long serialVersionUID = -5799432164568597762L;

    public int is_login;

    public String code;
    public String code_desc;
    public int error;
    public String msg;

    public String toJson() {
        return JSON.toJSONString(this);
    }
}
