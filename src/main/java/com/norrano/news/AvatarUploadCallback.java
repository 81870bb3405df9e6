package com.norrano.news;

import android.graphics.BitmapFactory;

import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norrano.news.bean.ChangeImageBean;
import com.norrano.news.utils.PreferenceUtils;
import com.norrano.news.utils.ToastUtils;

import java.io.File;

class AvatarUploadCallback extends RequestCallBack<String> {
	
	final UserInfoActivity activity;
	
	final File local_temp_file;
	final File album_local_temp_file;
	final File temp_file;
	
	AvatarUploadCallback(UserInfoActivity activity, File local_temp_file, File album_local_temp_file, File temp_file){
		this.activity = activity;
		this.local_temp_file = local_temp_file;
		this.temp_file = temp_file;
		this.album_local_temp_file = album_local_temp_file;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		if (activity.uploadCount < 3) {
			activity.uploadAvatars(local_temp_file, album_local_temp_file, temp_file);
		}else {
			activity.hideProgress();
			ToastUtils.showText(activity.getResources().getString(R.string.advertorialdetailsactivity_network));
			activity.uploadCount = 0;
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		activity.showUploadProgress();
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		activity.hideProgress();

		ChangeImageBean changImage = null;
		try {
			changImage = JSONObject.parseObject(arg0.result,
					ChangeImageBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (changImage != null && changImage.getError().equals("0")) {
			activity.avatarImage.setImageBitmap(BitmapFactory
					.decodeFile(local_temp_file.getAbsolutePath()));
			// 删除原图形缓存
		    File oldImageFile = ImageLoader.getInstance().getDiscCache().get(activity.userInfo.getUserImg());
			activity.userInfo.setUserImg(changImage.getImg());
			if (oldImageFile!=null && oldImageFile.exists()) {
				oldImageFile.delete();
			}
			ImageLoader.getInstance().clearMemoryCache();
			ToastUtils.makeText("修改成功");
			PreferenceUtils.saveUserInfo(activity.prefs, activity.userInfo, null, false);
		} else {
			ToastUtils.makeText("修改失败");
		}

	
	}

}
