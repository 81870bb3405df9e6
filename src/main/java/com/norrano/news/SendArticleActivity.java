/*
 * Lets a signed-in user compose a forum thread with a title, body text, up to six pictures and a
 * chosen circle, then posts it as a multipart form. The picture grid is driven by imageList, whose
 * last entry is the shared addImageItem placeholder while fewer than six pictures are attached.
 * imageFiles holds the saved files that are uploaded, in the same order as the pictures in the
 * grid, so a grid position also indexes imageFiles. Camera and gallery results arrive in
 * onActivityResult, are downscaled into a new file and pass through addImage. The emoji panel,
 * circle panel and soft keyboard share menuLayout, so opening one hides the others. The draft
 * title and text are prefilled from SharedPreferences, and finish starts a thread that either
 * saves or clears the draft depending on sendOnExit.
 */
package com.norrano.news;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.mierviews.view.MierBiaoQin;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.norrano.news.adapter.ForumChannelSelectAdapter;
import com.norrano.news.adapter.SendImageAdapter;
import com.norrano.news.app.AppApplication;
import com.norrano.news.app.AppManager;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.ForumChanmelItem;
import com.norrano.news.bean.SendImageBean;
import com.norrano.news.bean.UserInfo;
import com.norrano.news.common.ApiUrls;
import com.norrano.news.common.AppConstants;
import com.norrano.news.common.EmojiData;
import com.norrano.news.fragment.CircleListFragment;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.BitmapUtils;
import com.norrano.news.utils.FileUtils;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.utils.ScreenUtils2;
import com.norrano.news.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SendArticleActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener, AdapterView.OnItemClickListener {
    /**
     * Request codes matched in onActivityResult to tell camera results apart from gallery picks.
     */
    private static final int REQUEST_CAMERA = 101;
    private static final int REQUEST_PICK = 100;
    public static final String SEND_ARTICLE_KEY = "sendArticl";
    EditText titleEdit;
    EditText contentEdit;
    View bottomView;
    private GridView imageGrid;
    View menuLayout;
    GridView circleGrid;
    private MierBiaoQin emojiView;
    /**
     * 显示到gridview中的 item
     */
    private List<SendImageBean> imageList = new ArrayList<SendImageBean>();
    /**显示的 加号 因为在list中添加后 会把集合最后一个作为 加号图片的item*/
    private SendImageBean addImageItem;
    private SendImageAdapter imageAdapter;
    /**
     * Target passed to the camera as EXTRA_OUTPUT; handleCameraResult reads it only when external
     * storage is mounted and the file exists, and otherwise falls back to the thumbnail in the
     * result extras.
     */
    private File cameraFile;
    private ForumChannelSelectAdapter circleAdapter;
    /**
     * 版块id
     */
    private String forumId;//记录版块id
    /**
     * After the circle panel is built, this is the same list object as
     * CircleListFragment.circleItems, so selection flags set on its items are seen through both
     * references.
     */
    private List<ForumChanmelItem> circleList;
    private SharedPreferences prefs;
    /**
     * 要上传到网络上的图片
     */
    List<File> imageFiles = new ArrayList<File>();
    /**
     * When true, finish starts ClearDraftThread instead of SaveDraftThread; it starts false, so a
     * plain exit keeps the draft.
     */
    boolean sendOnExit;

    {
        // The placeholder is created in an instance initializer so it already exists when
        // initViews marks it and adds it to imageList.
        addImageItem = new SendImageBean();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendarticle);
        // prefs must be loaded before initViews, which reads the saved draft title and content
        // from it.
        prefs = getSharedPreferences(AppConstants.CONFIG_FILE_NAME, MODE_PRIVATE);

        readForumId();
        initViews();
        // contentEdit is assigned in initViews, so this focus request must stay after that
        // call.
        if (null != contentEdit) {
            contentEdit.requestFocus();
        }
    }

    /**
     * Reads the forum id from the "fid" extra; it must run before
     * initViews, which checks forumId to decide whether to default it.
     */
    private void readForumId() {
        Intent intent = getIntent();
        forumId = intent.getStringExtra("fid");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 调节布局
        if (null != bottomView && null != menuLayout && bottomView.getTag() == null) {
            Handler handler = new Handler();
            handler.postDelayed(new SendArticleLayoutAdjuster(this), 1000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The menu panel is closed on stop so it is not left open when the screen comes back.
        if (null != menuLayout && menuLayout.getVisibility() == View.VISIBLE) {
            menuLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 初始化控件
     */
    private void initViews() {
        TextView textView_apptitle = (TextView) findViewById(R.id.textView_apptitle);
        textView_apptitle.setText(AppApplication.getApp().getString(R.string.sendarticleactivity_isscard));

        TextView pageHeadView = (TextView) findViewById(R.id.page_head_function);
        pageHeadView.setText(AppApplication.getApp().getString(R.string.sendcommentactivity_iss));
        pageHeadView.setVisibility(View.VISIBLE);
        pageHeadView.setOnClickListener(this);

        titleEdit = (EditText) this.findViewById(R.id.title);
        contentEdit = (EditText) this.findViewById(R.id.content);

        /**
         * 设置本地SharedPreferences 中保存的数据
         */
        String title = prefs.getString(AppConstants.SEND_ARTICLE_TITLE_KEY, "");
        titleEdit.setText(title);
        String content = prefs.getString(AppConstants.SEND_ARTICLE_CONTENT_KEY, "");
        contentEdit.setText(content);

        titleEdit.setOnClickListener(this);
        titleEdit.setOnFocusChangeListener(this);
        contentEdit.setOnClickListener(this);
        contentEdit.setOnFocusChangeListener(this);

        bottomView = (View) this.findViewById(R.id.includeBottom);
        menuLayout = (View) this.findViewById(R.id.menushowLayout);
        // 照片，图片
        View menu1 = (View) this.findViewById(R.id.menu1);
        menu1.setOnClickListener(this);
        // 表情
        View menu2 = (View) this.findViewById(R.id.menu2);
        menu2.setVisibility(View.VISIBLE);
        menu2.setOnClickListener(this);
        // 表情
        emojiView = (MierBiaoQin) this.findViewById(R.id.mierbiaoqing);
        // Both emoji sets are registered before configView binds the panel to contentEdit and
        // bottomView; onFocusChange later retargets it to whichever field gains focus.
        emojiView.addList(EmojiData.BQGreenTxtList(), EmojiData.BQGreenPiclist());
        emojiView.addList(EmojiData.BQWhiteTxtList(), EmojiData.BQWhitePiclist());
        emojiView.configView(contentEdit, bottomView, 5, R.drawable.yuandian);
        // 添加到圈子
        ImageView menu3 = (ImageView) this.findViewById(R.id.menu3);
        menu3.setImageResource(R.drawable.addcircle);
        // Without an fid extra the circle button is made visible and the forum id defaults to the
        // first circle the community page loaded, if any; with an fid the button keeps the
        // visibility set by the layout.
        if (TextUtils.isEmpty(forumId)) {
            menu3.setVisibility(View.VISIBLE);
            if (CircleListFragment.circleItems != null && CircleListFragment.circleItems.size() > 0) {
                forumId = CircleListFragment.circleItems.get(0).getId();
            }
        }
        menu3.setOnClickListener(this);
        imageGrid = (GridView) findViewById(R.id.gridView);
        // 这里是 添加按钮的 初始化
        imageGrid.setVisibility(View.VISIBLE);
        // showDel marks the placeholder: the grid click and the menu1 check treat a showDel item
        // as the add button rather than a picture.
        addImageItem.setShowDel(true);
        Bitmap defaultBp = BitmapFactory.decodeResource(getResources(), R.drawable.jiahao);
        addImageItem.setImage(defaultBp);
        // The grid starts with only the placeholder, so position 0 opens the photo dialog until a
        // picture is added.
        imageList.add(addImageItem);
        imageAdapter = new SendImageAdapter(imageList, this);
        imageGrid.setAdapter(imageAdapter);
        imageGrid.setOnItemClickListener(this);
    }

    /**
     * 控件的点击事件的处理
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title:
            case R.id.content:
                showKeyboard();
                break;
            case R.id.page_head_function:
                submitArticle();
                break;
            // iv_photo, iv_images and tv_cancel belong to the dialog built in showPhotoDialog,
            // which registers this activity as their listener.
            case R.id.iv_photo://相机
                hidePanels();
                takePhoto();
                AppViewUtils.dismissDialog();
                break;
            case R.id.iv_images://相册
                hidePanels();
                Intent getofpic = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(getofpic, REQUEST_PICK);
                AppViewUtils.dismissDialog();
                break;
            case R.id.tv_cancel:
                AppViewUtils.dismissDialog();
                break;
            case R.id.menu1: {//照片
                // Six entries with a non-placeholder last item means six pictures; e.g. five
                // pictures plus the placeholder is also six entries but the last one has showDel
                // set, so the dialog still opens.
                if (null != imageList && imageList.size() >= 6) {
                    if (!imageList.get(imageList.size() - 1).isShowDel()) {//已满，最后一位不是加号
                        ToastUtils.showText(AppApplication.getApp().getString(R.string.sendarticleactivity_more));
                        return;
                    }
                }
                showPhotoDialog();
            }

            break;
            case R.id.menu2://表情
                toggleEmojiPanel();
                break;
            case R.id.menu3://修改圈子
                toggleCirclePanel();
                break;
            default:
                break;
        }
    }

    /**
     * 调用相机拍照
     */
    private void takePhoto() {
        // With storage mounted the camera writes into cameraFile; otherwise no output uri is given
        // and only the small bitmap under the "data" extra comes back.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                cameraFile = FileUtils.getImageFile();
                Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri uri = Uri.fromFile(cameraFile);
                intentFromCapture.putExtra("orientation", 0);
                intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intentFromCapture, REQUEST_CAMERA);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intentFromCapture, REQUEST_CAMERA);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 隐藏输入法,其他的面板全部消失
     */
    private void hidePanels() {
        // 隐藏输入法
        AppViewUtils.closeInputSoft(activity, contentEdit);
        if (null != menuLayout) {
            menuLayout.setVisibility(View.GONE);
        }
        if (null != emojiView) {
            emojiView.setVisibility(View.GONE);
        }
        if (circleGrid != null) {
            circleGrid.setVisibility(View.GONE);
        }
    }

    /**
     * 打开软键盘
     */
    private void showKeyboard() {
        if (null != menuLayout) {
            menuLayout.setVisibility(View.GONE);
        }
        if (null != emojiView) {
            emojiView.setVisibility(View.GONE);
        }
        if (circleGrid != null) {
            circleGrid.setVisibility(View.GONE);
        }
        AppViewUtils.getSoftware(contentEdit);
    }

    /**
     * 切换表情面板，隐藏其他面板
     */
    private void toggleEmojiPanel() {
        if (null != menuLayout && null != emojiView) {
            if (circleGrid != null)
                circleGrid.setVisibility(View.GONE);
            // A tap while both the menu and the emoji panel are visible closes them; any other
            // state shows the emoji panel and posts ShowEditorRunnable 100 ms later.
            if (menuLayout.getVisibility() == View.VISIBLE && emojiView.getVisibility() == View.VISIBLE) {
                // 隐藏表情和菜单面板
                emojiView.hideView();
                menuLayout.setVisibility(View.GONE);
            } else {
                // 显示表情面板
                emojiView.showView();
                Handler handler = new Handler();
                handler.postDelayed(new ShowEditorRunnable(this), 100);
            }
        }
    }

    /**
     * 切换添加到圈子面板
     */
    private void toggleCirclePanel() {
        if (null != menuLayout) {
            if (null != emojiView)
                emojiView.setVisibility(View.GONE);
            // The circle grid and its adapter are built on first open, reusing the circle list
            // that the community page stored in the static field.
            if (circleAdapter == null || circleGrid == null) {
                circleGrid = (GridView) findViewById(R.id.circle_list_gridView);
                circleList = CircleListFragment.circleItems;
                circleAdapter = new ForumChannelSelectAdapter(circleList, activity);
                circleGrid.setAdapter(circleAdapter);
                circleGrid.setOnItemClickListener(this);
                if (circleList == null || circleList.isEmpty()) {
                    // 社区页没有加载过圈子时,用同一个圈子列表请求填充面板
                    HttpManager2.getHttputils().send(HttpRequest.HttpMethod.POST, "http://bbs.forum.example/api/quanzi/boardCount.php?plat=android&proct=tiantiantansuo_app&apiCode=4", new SendArticleCircleCallback(this));
                }
            }
            // Closing restores the keyboard; opening hides the keyboard first and shows the panel
            // 100 ms later through ShowContentRunnable.
            if (menuLayout.getVisibility() == View.VISIBLE && circleGrid.getVisibility() == View.VISIBLE) {
                // 显示输入法，隐藏其他
                AppViewUtils.getSoftware(contentEdit);
                circleGrid.setVisibility(View.GONE);
                menuLayout.setVisibility(View.GONE);
            } else {
                // 隐藏输入法，显示菜单
                AppViewUtils.closeInputSoft(activity, contentEdit);

                Handler handler = new Handler();
                handler.postDelayed(new ShowContentRunnable(this), 100);
            }
        }
    }

    /** Shows the loaded circles in the panel; the first one is selected as the adapter does. */
    void showCircles(List<ForumChanmelItem> items) {
        // The loaded list is written back to the static field, so a later panel build or a default
        // in initViews can reuse it. When forumId is still empty, items must hold at least one
        // entry because get(0) is read.
        CircleListFragment.circleItems = circleList = items;
        circleAdapter = new ForumChannelSelectAdapter(circleList, activity);
        circleGrid.setAdapter(circleAdapter);
        if (TextUtils.isEmpty(forumId)) {
            forumId = circleList.get(0).getId();
        }
    }

    /**
     * 点击右上角的提交后的程序
     */
    private void submitArticle() {
        AppApplication app = AppApplication.getApp();
        final UserInfo userInfo = app.getUserInfo();
        // Without a user the login screen opens and nothing is posted; the typed text stays in the
        // fields.
        if (userInfo == null) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        String subject;
        String message;
        subject = titleEdit.getText().toString().trim();
        message = contentEdit.getText().toString().trim();
        // Posting is refused only when both trimmed title and trimmed message are empty; either
        // one alone is enough.
        if (TextUtils.isEmpty(subject) && TextUtils.isEmpty(message)) {
            ToastUtils.showText(AppApplication.getApp().getString(R.string.sendarticleactivity_null));
            return;
        }

        // The dialog is created here but not shown; it is passed with this activity to
        // SendArticleCallback.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(AppApplication.getApp().getString(R.string.sendarticleactivity_submitwait));

        RequestParams params = new RequestParams();
        // With no id from the intent, the shared circles or a panel tap, a fixed forum id is used
        // and kept in forumId.
        if (TextUtils.isEmpty(forumId))
            forumId = "779";
        params.addBodyParameter("fid", forumId);
        params.addBodyParameter("subject", subject);
        params.addBodyParameter("message", message);
        params.addBodyParameter("uid", userInfo.getId());
        params.addBodyParameter("username", userInfo.getNickname());
        ApiUrls.addPublicParams(params);
        // Pictures are sent as numbered parts with a count; e.g. three files give filesCount "3"
        // and parts pic1, pic2, pic3 in grid order.
        if (imageFiles != null && imageFiles.size() > 0) {
            params.addBodyParameter("filesCount", "" + imageFiles.size());
            for (int i = 0; i < imageFiles.size(); i++) {
                params.addBodyParameter("pic" + (i + 1), imageFiles.get(i));
            }
        }

        HttpManager2.getHttpUtilsNoCache().send(
                HttpRequest.HttpMethod.POST,
                "http://bbs.forum-site.example/api/quanzi/post_thread.php",
                params, new SendArticleCallback(this, progressDialog));
    }

    /**
     * 显示选择拍照或相册的对话框
     */
    private void showPhotoDialog() {
        View view = getLayoutInflater().inflate(R.layout.head_edit, null);
        LinearLayout backLayout = (LinearLayout) view.findViewById(R.id.background);
        // The panel width is four fifths of the screen, divided first in integers: 1080 gives
        // 1080/5*4 = 864, and 1082 also gives 216*4 = 864.
        backLayout.getLayoutParams().width = ScreenUtils2.getWidthPixels() / 5 * 4;
        ImageView camera = (ImageView) view.findViewById(R.id.iv_photo);
        camera.setOnClickListener(this);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(this);
        ImageView gallery = (ImageView) view.findViewById(R.id.iv_images);
        gallery.setOnClickListener(this);
        AppViewUtils.creatDiaglog(this, view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A gallery result needs non-null data to read its uri, while a camera result is handled
        // even when data is null, because an EXTRA_OUTPUT capture returns its image in cameraFile.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            //从相册选择照片后
            handlePickResult(data);
        } else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            //调用相机后
            handleCameraResult(data);
        }
    }

    private void handlePickResult(Intent data) {
        File imageFile = null;
        Uri uri = data.getData();
        // The picked content uri is resolved to a file path through the MediaStore DATA column.
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, proj, null,
                null, null);
        if (cursor == null) {
            ToastUtils.showText("找不到图片,请检查图片是否存在");
            return;
        }
        // The path column is read from the first row only; a pick result with no rows or no
        // path column is reported as a missing image.
        int column = cursor.getColumnIndex(proj[0]);
        if (!cursor.moveToFirst() || column < 0) {
            cursor.close();
            ToastUtils.showText("找不到图片,请检查图片是否存在");
            return;
        }
        String path = cursor.getString(column);
        cursor.close();
        try {
            // The downscaled copy is written to a new file rather than the picked path; if
            // creating that file fails, the pick is dropped with no message.
            imageFile = FileUtils.getImageFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (imageFile != null) {
            Bitmap bitmap = BitmapUtils.sampBitmap4(path);
            if (bitmap != null) {
                if (BitmapUtils.saveBitmap2file(bitmap, imageFile)) {
                    addImage(imageFile, bitmap);
                } else {
                    ToastUtils.showText(AppApplication.getApp().getString(R.string.sendarticleactivity_fail));
                }
            } else {
                // When decoding fails the newly created file is deleted before the toast.
                if (imageFile.exists())
                    imageFile.delete();
                ToastUtils.showText("找不到图片,请检查图片是否存在");
            }
        }
    }

    private void handleCameraResult(Intent data) {
        // file is the source image: the full-size cameraFile when it exists on mounted storage,
        // otherwise the returned thumbnail written out as a JPEG at quality 100.
        File file = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                && cameraFile != null && cameraFile.exists()) {
            file = cameraFile;
        } else {
            if (data == null) {
                ToastUtils.showText("获取图片失败，请重新选择");
                return;
            }
            Bundle extras = data.getExtras();
            Bitmap bmp = extras == null ? null : (Bitmap) extras.get("data");
            if (bmp == null) {
                ToastUtils.showText("获取图片失败,请重新选择");
                return;
            }
            FileOutputStream fos = null;
            try {
                file = FileUtils.getImageFile();
                fos = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Either source is then downscaled and saved into a second new file, and that file is the
        // one added for upload.
        File imageFile = null;
        try {
            imageFile = FileUtils.getImageFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (imageFile != null) {
            Bitmap bitmap = BitmapUtils.sampBitmap4(file.getAbsolutePath());
            if (bitmap != null) {
                if (BitmapUtils.saveBitmap2file(bitmap, imageFile)) {
                    addImage(imageFile, bitmap);
                } else {
                    ToastUtils.showText(AppApplication.getApp().getString(R.string.sendarticleactivity_addfail));
                }
            } else {
                ToastUtils.showText("找不到图片,请检查图片是否存在");
            }
        }

    }

    /**
     * 向griview中添加一个图片
     *
     * @param image
     * @param bitemp
     */
    private void addImage(File image, Bitmap bitemp) {
        // The trailing placeholder is removed before the picture is appended; the dialog that
        // leads here opens only while the placeholder is last.
        if (imageList == null) {
            imageList = new ArrayList<>();
        } else {//这里主要是 调整添加的那个加号 始终在队列的末位
            imageList.remove(imageList.size() - 1);
        }

        SendImageBean bean = new SendImageBean();
        bean.setImage(bitemp);
        imageList.add(bean);

        // 控制图片最大个数 所以判断了 最多6个
        if (imageList.size() < 6) {
            if (null == addImageItem) {
                addImageItem = new SendImageBean();
                addImageItem.setShowDel(true);
                Bitmap defaultBp = BitmapFactory.decodeResource(getResources(),
                        R.drawable.jiahao);
                addImageItem.setImage(defaultBp);
            }
            imageList.add(addImageItem);
        }

        if (imageFiles == null)
            imageFiles = new ArrayList<>();
        else
            imageFiles.add(image);
        if (imageAdapter == null) {
            imageAdapter = new SendImageAdapter(imageList, this);
            imageGrid.setAdapter(imageAdapter);
        } else {
            imageAdapter.notifyDataSetChanged();
        }
        return;
    }

    @Override
    public void finish() {
        //保存下帖子草稿，下次进来的时候还有
        if (sendOnExit) {
            // The draft work runs on its own thread started before super.finish, so finish does
            // not wait for it.
            new ClearDraftThread(this).start();
        } else {
            new SaveDraftThread(this).start();
        }

        super.finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        switch (parent.getId()) {
            case R.id.gridView:
                //判断该点击项是不是  最后的加号在显示
                if (imageList.get(position).isShowDel()) {
                    showPhotoDialog();
                } else {
                    try {
                        // Removing the same position from both lists keeps them aligned, because
                        // pictures come first in the grid and the placeholder is only ever last.
                        imageList.remove(position);
                        imageFiles.remove(position);
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Deleting from a full grid leaves no placeholder, so it is appended again;
                    // e.g. six pictures minus one leaves five with a picture last, and the
                    // placeholder is added.
                    if (!imageList.get(imageList.size() - 1).isShowDel()) {
                        imageList.add(addImageItem);
                    }
                    imageAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.circle_list_gridView:
                ForumChanmelItem item = null;
                if (circleAdapter != null) {
                    item = (ForumChanmelItem) circleAdapter
                            .getItem(position);
                }

                if (item != null) {
                    if (circleList != null) {
                        // Only one circle stays selected: every flag is cleared before the tapped
                        // item is set.
                        for (ForumChanmelItem item1 : circleList)
                            item1.setSelect(false);
                        item.setSelect(true);
                    }
                    forumId = item.getId();
                    circleAdapter.notifyDataSetChanged();
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The emoji panel inserts into whichever field last changed focus, whether it gained or
        // lost it.
        if (v.getId() == R.id.title && emojiView != null)
            emojiView.setMsgEditView(titleEdit);
        else if (v.getId() == R.id.content && emojiView != null)
            emojiView.setMsgEditView(contentEdit);
        if (hasFocus) {
            showKeyboard();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the open menu panel; only a back press with the panel hidden leaves
        // the screen, with the slide-out animation.
        if (null != menuLayout && menuLayout.getVisibility() == View.VISIBLE) {
            menuLayout.setVisibility(View.GONE);
        } else {
            AppManager.getAppManager().finishActivity();
            this.overridePendingTransition(0,
                    R.anim.translate_slide_out_bottom);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
