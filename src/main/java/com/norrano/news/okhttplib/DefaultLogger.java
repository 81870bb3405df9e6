package com.norrano.news.okhttplib;

import com.norrano.news.okhttplib.callback.Logger;

/** The logger OkHttpConfig starts with. */
public class DefaultLogger implements Logger {
}
