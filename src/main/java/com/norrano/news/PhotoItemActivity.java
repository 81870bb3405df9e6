/*
 * Image picker grid: it receives a list of images, the maximum count and the paths already chosen,
 * marks matching items as selected, and shows them through ImageGridAdapter. Clicks on the grid
 * and the finish button go to listeners built with this activity, which share selectedList and
 * imageItems. Back returns the current selected paths as RESULT_OK.
 */
package com.norrano.news;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.GridView;

import com.norrano.news.adapter.ImageGridAdapter;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class PhotoItemActivity extends BaseActivity
{
    public static final String EXTRA_IS_SELECT_FINISH = "is_select_finish";

    private GridView gridView;
    ImageGridAdapter adapter;
    public ArrayList<String> selectedList;
    List<ImageItem> imageItems;
    Button finishButton;
    /**
     * Read from "can_add_image_size" and defaults to 6 when the extra is missing.
     */
    int maxSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoitem);

        readImageSelection();
        initGridView();
        bindClickListeners();
    }

    private void readImageSelection() {
        // The image list extra is cast without a check; a missing list, or a missing "selectList",
        // becomes an empty list so the loops below and the finish label never see null.
        Intent intent = getIntent();
        //获取传递过来的图片,渲染是否选择
        imageItems = (List<ImageItem>) intent.getSerializableExtra(
                "image_list");
        if(imageItems == null) {
            imageItems = new ArrayList<ImageItem>();
        }
        maxSize = intent.getIntExtra("can_add_image_size", 6);//最多可以添加的图片数

        selectedList = intent.getStringArrayListExtra("selectList");
        if(selectedList == null) {
            selectedList = new ArrayList<String>();
        }
        // An item is marked when its thumbnailPath equals any non-empty selected path. For
        // example, selectList ["/a.jpg"] marks the item whose thumbnailPath is "/a.jpg"; items
        // already marked are left as they are.
        for (ImageItem item : imageItems) {
            if(item != null && !item.isSelected) {
                //根据图片路径,渲染是否选择
                for (String selectedPath : selectedList) {
                    if(!TextUtils.isEmpty(selectedPath) && selectedPath.equals(item.thumbnailPath)) {
                        item.isSelected = true;
                    }
                }
            }
        }
    }

    private void initGridView() {
        gridView = (GridView)findViewById(R.id.gridview);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        adapter = new ImageGridAdapter(this,imageItems);
        gridView.setAdapter(adapter);

        finishButton = (Button)findViewById(R.id.finish_btn);
        // Shows the selected count against the limit, for example two paths with the default 6
        // give "完成(2/6)".
        finishButton.setText("完成(" + selectedList.size() + "/" + maxSize + ")");

        adapter.notifyDataSetChanged();
    }

    private void bindClickListeners() {
        finishButton.setOnClickListener(new PhotoSelectFinishListener(this));
        gridView.setOnItemClickListener(new PhotoItemClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // The result carries the current selectList, so selections made here reach the caller even
        // when the user leaves with back.
        Intent data = new Intent(this, AllPhotoActivity.class);
        data.putStringArrayListExtra("selectList", selectedList);
        setResult(Activity.RESULT_OK, data);
        super.onBackPressed();
    }
}
