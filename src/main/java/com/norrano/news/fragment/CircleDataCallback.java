/*
 * Handles the result of the circle request that CircleFragment sends through HttpUtils. Its
 * failure and success handlers are both empty, so a response leaves the fragment unchanged.
 */
package com.norrano.news.fragment;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class CircleDataCallback extends RequestCallBack<String>
{
    final CircleFragment fragment;

    CircleDataCallback(CircleFragment circlefragment)
    {
        super();
        fragment = circlefragment;
    }

    @Override
    public void onFailure(HttpException httpexception, String s)
    {
    }

    @Override
    public void onSuccess(ResponseInfo<String> info)
    {
    }
}
