/*
 * Collects one comment and returns it to the calling screen as an activity result instead of
 * posting it here. The intent extras set the result type, a draft key and a hint. Drafts live in a
 * static map shared by all instances, stored on finish and removed by removeComt. Submitting
 * requires login; the circle and details types return the text with RESULT_COMMENT, and any other
 * type shows a retry toast.
 */
package com.norrano.news;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.mierviews.view.MierBiaoQin;
import com.norrano.news.app.AppApplication;
import com.norrano.news.app.AppManager;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.common.EmojiData;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 发表评论activity
 */
public class SendCommentActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private TextView submitButton;
	private EditText commentEdit;
	private ImageView emojiButton;
	private View bottomView;
	private MierBiaoQin emojiView;

	/**
	 * Result code set on submit; the comment text travels under commentMsgKey.
	 */
	public static final int RESULT_COMMENT = 1;
	public static final String comtTypeKey = "comtType";
	public static final String saveKeyName = "saveKey";
	public static final String commentMsgKey = "commentMsg";
	public static final String showMsgKey = "showMesg";
	public static final String TYPE_DETAILS = "1";
	public static final String TYPE_CIRCLE = "2";

	private String commentType;
	/** 记录输入内容的key */
	private static String saveKey;
	/**
	 * saveKey is static, so removeComt clears the draft of the most recently opened comment
	 * screen.
	 */
	private static Map<String, String> saveMaps = new HashMap<>();// 用来保持输入的评论框的内容

	/** 第一次进入时默认显示的提示 */
	private String hintMsg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Intent extras are read before the layout is built, because initViews needs saveKey and
		// hintMsg.
		readIntentExtras();
		setContentView(R.layout.activity_sendcomment);
		initViews();
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		/**
		 * 更改显示的标题
		 */
		TextView textView_apptitle = (TextView) findViewById(R.id.textView_apptitle);
		textView_apptitle.setText(AppApplication.getApp().getString(
				R.string.sendcommentactivity_isscontent));
		// 提交
		submitButton = (TextView) findViewById(R.id.page_head_function);
		submitButton
				.setText(AppApplication.getApp().getString(R.string.sendcommentactivity_iss));
		submitButton.setVisibility(View.VISIBLE);
		submitButton.setOnClickListener(this);
		// 表情
		emojiButton = (ImageView) findViewById(R.id.menu1);
		emojiButton.setImageResource(R.drawable.addbiaoqing);
		emojiButton.setOnClickListener(this);
		// 输入框
		commentEdit = (EditText) findViewById(R.id.comment_mesg);
		commentEdit.setOnClickListener(this);
		// 提示
		commentEdit.setHint(AppApplication.getApp().getString(R.string.sendcommentactivity_write));

		// A stored draft wins over the hint; the custom hint replaces the default one only when no
		// draft exists for this key.
		String commentDraftTemp = saveMaps.get(saveKey);
		if (!TextUtils.isEmpty(commentDraftTemp)){
			commentEdit.setText(commentDraftTemp);//填充以前没发送出去的内容
		}else if (!TextUtils.isEmpty(hintMsg)){
			commentEdit.setHint(hintMsg);
		}
		bottomView = findViewById(R.id.includeBottom_content);
		emojiView = (MierBiaoQin) this.findViewById(R.id.mierbiaoqing);

		emojiView.addList(EmojiData.BQGreenTxtList(),
				EmojiData.BQGreenPiclist());
		emojiView.addList(EmojiData.BQWhiteTxtList(),
				EmojiData.BQWhitePiclist());
		emojiView.configView(commentEdit, bottomView, 5, R.drawable.yuandian);
		// The emoji button is hidden after setup, though its click listener stays set.
		emojiButton.setVisibility(View.GONE);
	}

	@SuppressLint("NewApi")
	private void readIntentExtras() {
		Bundle bundle = getIntent().getExtras();
		// Defaults: type "0" matches neither known type, so submit shows the retry toast; screens
		// opened without a key all share the "undefine" draft.
		commentType = bundle.getString(comtTypeKey, "0");
		saveKey = bundle.getString(saveKeyName, "undefine");
		hintMsg = bundle.getString(showMsgKey, "");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.comment_mesg:
			emojiView.setVisibility(View.GONE);
			AppViewUtils.getSoftware(commentEdit);
			break;
		case R.id.page_head_function://发表
			submitComment();
			break;
		case R.id.menu1://表情
			emojiView.showOrHideView();
			break;
		default:
			break;
		}
	}

	/**
	 * 检测登录后提交评论
	 */
	private void submitComment() {
		if (!AppApplication.getApp().isLogin()) {//没有登录
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
		} else {
			// 登录了，
			String comment = commentEdit.getText().toString().trim();
			// Text is trimmed first, so a comment of only spaces counts as empty.
			if (TextUtils.isEmpty(comment)) {
				ToastUtils.makeText(getResources().getString(
						R.string.sendcommentactivity_contentnull));
			} else if (TYPE_CIRCLE.equals(commentType)) {
				// 返回圈子详情页面
				Intent intent = new Intent(this, CircleDetailActivity.class);
				intent.putExtra(commentMsgKey, comment);
				setResult(RESULT_COMMENT, intent);
				AppManager.getAppManager().finishActivity();
				overridePendingTransition(0, R.anim.translate_slide_out_bottom);
			} else if (TYPE_DETAILS.equals(commentType)) {
				// 显示在详情页面
				Intent intent = new Intent(this, DetailsActivity.class);
				intent.putExtra(commentMsgKey, comment);
				setResult(RESULT_COMMENT, intent);
				AppManager.getAppManager().finishActivity();
				overridePendingTransition(0, R.anim.translate_slide_out_bottom);
			} else {
				ToastUtils.showText(AppApplication.getApp().getString(
						R.string.sendcommentactivity_failagain));
			}
		}
	}

	@Override
	public void finish() {
		// 保存评论草稿，下次进来还有
		String commentContent = commentEdit.getText().toString();
		// Empty text never overwrites the map, so clearing the field and leaving keeps the older
		// draft for this key.
		if (!TextUtils.isEmpty(commentContent)) {
			saveMaps.put(saveKey, commentContent);
		}
			super.finish();
	}

	/**
	 * 保存的评论成功发出去后，去除草稿
	 */
	public static void removeComt(){
		 // Uses the static saveKey, so it removes the draft of whichever screen set that key last.
		 saveMaps.remove(saveKey);
	}

	@Override
	public void onBackPressed() {
		if (emojiView != null && emojiView.getVisibility() == View.VISIBLE) {
			emojiView.setVisibility(View.GONE);
		}else {
			AppManager.getAppManager().finishActivity();
			overridePendingTransition(0, R.anim.translate_slide_out_bottom);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only a clicked view carrying a tag adds text, and the tag's string form is appended at
		// the end of the comment.
		Object obj = view.getTag();
		if (obj != null) {
			commentEdit.append(obj.toString());
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The emoji panel is hidden on stop so it is closed when the screen returns.
		emojiView.setVisibility(View.GONE);
	}

}
