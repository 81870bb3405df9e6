/*
 * Lists the device's image folders from ImageBucketManager for the photo picker. It takes the
 * paths already chosen (SELECT_LIST_KEY) and the most images that may be added
 * (CAN_ADD_IMAGE_SIZE_KEY, 6 by default). A result for request code 1 replaces the selection, and
 * when "is_select_finish" is set the screen closes at once. On Back the current selection is
 * always returned to the caller.
 */
package com.norrano.news;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.norrano.news.adapter.BucketListAdapter;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.ImageBucket;
import com.norrano.news.utils.album.ImageBucketManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部图片
 */
public class AllPhotoActivity extends BaseActivity {

    public static final String SELECT_LIST_KEY = "selectList";
    public static final String IMAGE_LIST_KEY = "image_list";
    public static final String CAN_ADD_IMAGE_SIZE_KEY = "can_add_image_size";

    private final int initialCount = 1;

    ArrayList<String> selectedList; // 上一界面传来的用户已选择照片列表
    int maxImageCount;             // 最大可输入图片张数

    private ImageBucketManager imageBucketManager;
    /* ListView中的所有数据 */
    List<ImageBucket> imageBuckets = new ArrayList<ImageBucket>();
    /* 文件夹列表 */
    private ListView listView;
    private BucketListAdapter photoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allphoto);
        imageBucketManager = ImageBucketManager.getInstance(getApplicationContext());
        selectedList = getIntent().getStringArrayListExtra(SELECT_LIST_KEY);
        // A missing list becomes empty, so the first Back still returns a list.
        if (selectedList == null) {
            selectedList = new ArrayList<String>();
        }
        loadBucketsAndMaxCount();
        setUpBucketList();
    }

    private void loadBucketsAndMaxCount() {
        imageBuckets = imageBucketManager.getImagesBucketList(false);
        maxImageCount = getIntent().getIntExtra(CAN_ADD_IMAGE_SIZE_KEY, 6);//获取最大申请图片数
    }

    private void setUpBucketList() {
        listView = (ListView) findViewById(R.id.listView);
        // The adapter is built from imageBuckets, and selectBucket changes the selected flags on
        // those same bucket objects.
        photoAdapter = new BucketListAdapter(this, imageBuckets);
        listView.setAdapter(photoAdapter);
        listView.setOnItemClickListener(new AllPhotoItemClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        case 1:// 全部图片选取列表
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    selectedList = data.getStringArrayListExtra(SELECT_LIST_KEY);// 将用户已选择的照片传回来，防止用户再编辑。
                    // A finished selection goes through onBackPressed, so the selection is passed
                    // on to this screen's caller in the same step.
                    if (data.getBooleanExtra("is_select_finish", false)) {// 选中完成,直接返回
                        onBackPressed();
                    }
                }
            }
            break;
        }
    }

    /**
     * Single selection: only the bucket at position is marked. For example, with 3 buckets and
     * position 1 the flags become false, true, false. A position outside 0..size-1 clears them
     * all.
     */
    final void selectBucket(int position) {
        int size = imageBuckets.size();
        for (int index = 0; index != size; index++) {
            if (index == position) {
                imageBuckets.get(index).selected = true;
            } else {
                imageBuckets.get(index).selected = false;
            }
        }
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // setResult delivers to the caller, whatever class is named in the intent.
        Intent intent = new Intent(activity, SendArticleActivity.class);
        intent.putStringArrayListExtra(SELECT_LIST_KEY, selectedList); //将用户已选择的返回，防止用户再编辑
        // The result must be set before super.onBackPressed finishes the activity, or it would not
        // reach the caller.
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
