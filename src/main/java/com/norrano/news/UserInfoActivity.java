package com.norrano.news;

import android.content.Context;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.UserInfo;
import com.norrano.news.utils.DisplayOptions;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.utils.PreferenceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 个人资料：头像（拍照或相册，上传）、昵称、收货地址
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

	private static final int REQUEST_CAMERA = 1;
	private static final int REQUEST_ALBUM = 2;

	UserInfo userInfo;
	SharedPreferences prefs;
	ImageView avatarImage;
	TextView nicknameText;
	TextView addressText;
	String receiverName;
	String receiverPhone;
	String receiverAddress;
	int uploadCount;
	private ProgressDialog progressDialog;
	private AlertDialog headDialog;
	private File localFile;
	private File albumFile;
	private File tempFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userinfo);
		setNeedBackGesture(true);
		((TextView) findViewById(R.id.page_head_title)).setText(R.string.userinfoactivity_title);
		prefs = getSharedPreferences("useInfo", Context.MODE_PRIVATE);
		userInfo = AppApplication.getApp().getUserInfo();
		if (userInfo == null) {
			userInfo = PreferenceUtils.getUserInfo(prefs);
		}
		if (userInfo == null) {
			finish();
			return;
		}
		localFile = new File(getCacheDir(), "head_local.jpg");
		albumFile = new File(getCacheDir(), "head_album.jpg");
		tempFile = new File(getCacheDir(), "head_temp.jpg");
		avatarImage = (ImageView) findViewById(R.id.userinfo_avatar);
		nicknameText = (TextView) findViewById(R.id.userinfo_nickname);
		addressText = (TextView) findViewById(R.id.userinfo_address);
		nicknameText.setText(userInfo.getNickname());
		ImageLoader.getInstance().displayImage(userInfo.getUserImg(), avatarImage, DisplayOptions.getCirCleOptions());
		findViewById(R.id.userinfo_avatar_row).setOnClickListener(this);
		findViewById(R.id.userinfo_nickname_row).setOnClickListener(this);
		findViewById(R.id.userinfo_address_row).setOnClickListener(this);
		loadAddress();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		loadSavedAddress();
	}

	private void loadAddress() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("uid", userInfo.getId());
		params.addBodyParameter("act", "get");
		HttpManager2.getHttpUtilsNoCache().send(HttpRequest.HttpMethod.POST,
				"https://api.news.example/api/app/userinfo.php?", params, new UserAddressCallback(this));
	}

	/**
	 * 读取本地保存的收货地址
	 */
	final void loadSavedAddress() {
		receiverName = prefs.getString("ex_good_name", "");
		receiverPhone = prefs.getString("ex_good_phone", "");
		receiverAddress = prefs.getString("ex_good_address", "");
		addressText.setText(receiverAddress);
	}

	final void saveAddress(String name, String phone, String address) {
		prefs.edit().putString("ex_good_name", name).putString("ex_good_phone", phone)
				.putString("ex_good_address", address).putString("ex_good_uid", userInfo.getId()).commit();
	}

	/**
	 * 上传头像等待框
	 */
	final void showUploadProgress() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(getString(R.string.userinfoactivity_uploading));
		}
		progressDialog.show();
	}

	final void hideProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	final void uploadAvatars(File local_temp_file, File album_local_temp_file, File temp_file) {
		uploadCount++;
		RequestParams params = new RequestParams();
		params.addBodyParameter("uid", userInfo.getId());
		params.addBodyParameter("file", local_temp_file);
		HttpManager2.getHttpUtilsNoCache().send(HttpRequest.HttpMethod.POST,
				"https://api.news.example/api/app/upload_avatar.php?", params,
				new AvatarUploadCallback(this, local_temp_file, album_local_temp_file, temp_file));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.userinfo_avatar_row:
			View view = getLayoutInflater().inflate(R.layout.head_edit, null);
			view.findViewById(R.id.head_edit_camera).setOnClickListener(this);
			view.findViewById(R.id.head_edit_photo).setOnClickListener(this);
			headDialog = new AlertDialog.Builder(this).setView(view).show();
			break;
		case R.id.head_edit_camera:
			headDialog.dismiss();
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
					.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile)), REQUEST_CAMERA);
			break;
		case R.id.head_edit_photo:
			headDialog.dismiss();
			startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_ALBUM);
			break;
		case R.id.userinfo_nickname_row:
			View nickView = getLayoutInflater().inflate(R.layout.update_nickname, null);
			EditText nickEdit = (EditText) nickView.findViewById(R.id.nickname_edit);
			nickEdit.setText(userInfo.getNickname());
			nickView.findViewById(R.id.nickname_clear).setOnClickListener(new ClearTextListener(this, nickEdit));
			new AlertDialog.Builder(this).setTitle(R.string.userinfoactivity_nickname).setView(nickView)
					.setPositiveButton(android.R.string.ok, new NicknameSaveListener(this, nickEdit))
					.setNegativeButton(android.R.string.cancel, new DismissDialogListener(this)).show();
			break;
		case R.id.userinfo_address_row:
			startActivity(new Intent(this, AddressActivity.class).putExtra("intent_key_name", receiverName)
					.putExtra("intent_key_phone", receiverPhone).putExtra("intent_key_address", receiverAddress));
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		File source = tempFile;
		if (requestCode == REQUEST_ALBUM) {
			if (data == null || data.getData() == null || !copy(data.getData(), albumFile)) {
				return;
			}
			source = albumFile;
		}
		// 缩小后保存为上传的头像
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(source.getAbsolutePath(), options);
		options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 300);
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
		if (bitmap == null) {
			return;
		}
		try {
			OutputStream out = new FileOutputStream(localFile);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		uploadCount = 0;
		uploadAvatars(localFile, albumFile, tempFile);
	}

	private boolean copy(Uri uri, File target) {
		try {
			InputStream in = getContentResolver().openInputStream(uri);
			OutputStream out = new FileOutputStream(target);
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			out.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
