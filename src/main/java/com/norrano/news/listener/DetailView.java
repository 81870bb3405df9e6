package com.norrano.news.listener;

import com.norrano.news.bean.NewsContent;
import com.norrano.news.cache.UiCallback;

/**
 * A news detail screen: its fragments hand it the loaded content.
 */
public interface DetailView extends UiCallback {
	void sendResult(NewsContent newsContent);
}
