package com.norrano.news.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrano.news.R;
import com.norrano.news.app.AppApplication;

import uk.co.senab.photoview.PhotoView;

/**
 * One page of ImageShowActivity1: shows the image named by the "img_url" argument in a zoomable
 * PhotoView.
 */
public class TabFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_image_detail_item, container, false);
		PhotoView photoView = (PhotoView) view.findViewById(R.id.image);
		Bundle args = getArguments();
		if (args != null && args.getString("img_url") != null) {
			AppApplication.getBitmapBig().display(photoView, args.getString("img_url"));
		}
		return view;
	}
}
