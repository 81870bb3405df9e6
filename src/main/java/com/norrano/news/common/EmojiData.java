package com.norrano.news.common;

import com.norrano.news.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The two emoji groups of the comment and post editors: the keyword that stands for an emoji in a text,
 * and its picture (R.drawable.cmbq_green_1..12, cmbq_white_1..12).
 */
public class EmojiData {

	private static List<String> names(String group) {
		List<String> list = new ArrayList<String>();
		for (int i = 1; i <= 12; i++) {
			list.add("[" + group + "_" + i + "]");
		}
		return list;
	}

	public static List<String> BQGreenTxtList() {
		return names("green");
	}

	public static List<Integer> BQGreenPiclist() {
		return Arrays.asList(R.drawable.cmbq_green_1, R.drawable.cmbq_green_2, R.drawable.cmbq_green_3,
				R.drawable.cmbq_green_4, R.drawable.cmbq_green_5, R.drawable.cmbq_green_6, R.drawable.cmbq_green_7,
				R.drawable.cmbq_green_8, R.drawable.cmbq_green_9, R.drawable.cmbq_green_10, R.drawable.cmbq_green_11,
				R.drawable.cmbq_green_12);
	}

	public static List<String> BQWhiteTxtList() {
		return names("white");
	}

	public static List<Integer> BQWhitePiclist() {
		return Arrays.asList(R.drawable.cmbq_white_1, R.drawable.cmbq_white_2, R.drawable.cmbq_white_3,
				R.drawable.cmbq_white_4, R.drawable.cmbq_white_5, R.drawable.cmbq_white_6, R.drawable.cmbq_white_7,
				R.drawable.cmbq_white_8, R.drawable.cmbq_white_9, R.drawable.cmbq_white_10, R.drawable.cmbq_white_11,
				R.drawable.cmbq_white_12);
	}
}
