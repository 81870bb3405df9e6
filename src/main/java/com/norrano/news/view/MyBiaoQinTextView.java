/*
 * A BiaoQinTextView that registers two emoji sets from EmojiData when it is built, each set passed
 * as a text list paired with a picture list.
 */
package com.norrano.news.view;

import android.content.Context;
import android.util.AttributeSet;

import com.library.mierviews.view.BiaoQinTextView;
import com.norrano.news.common.EmojiData;

/**
 * 添加表情包，重写BiaoQinTextView
 * 
 */
public class MyBiaoQinTextView extends BiaoQinTextView {

	public MyBiaoQinTextView(Context context) {
		super(context);
		addEmojiLists();
	}

	public MyBiaoQinTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		addEmojiLists();
	}

	private void addEmojiLists() {
		addList(EmojiData.BQGreenTxtList(), EmojiData.BQGreenPiclist());
		addList(EmojiData.BQWhiteTxtList(), EmojiData.BQWhitePiclist());
	}

}
