/*
 * Pages over images like ImageShowActivity, but with one TabFragment per URL instead of prebuilt
 * views. URLs come from the "infos" extra, and each fragment gets its URL, its position and an
 * image type of 0 as arguments. With the "fromfeedback" extra set, the title and content areas are
 * hidden. Page changes and download clicks go to ImageShowPageListener1 and
 * DownloadClickListener1, and tapping the root layout closes the screen.
 */
package com.norrano.news;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrano.news.adapter.FragmentTabsAdapter;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.fragment.TabFragment;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.HackyViewPager;

public class ImageShowActivity1 extends BaseActivity implements View.OnClickListener{
	HackyViewPager viewPager;

	TextView pageNumberView;
	private ImageView downloadView;
	ArrayList<String> imageUrls;
	private FragmentTabsAdapter fragmentAdapter;
	private List<TabFragment> fragments;
	
	private String title;
	private boolean fromFeedback;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.details_imageshow1);
		setNeedBackGesture(true);
		// initViews must run before createImageFragments, because it creates the fragments list and finds
		// the views.
		initViews();
		createImageFragments();
	}

	private void createImageFragments() {
		this.imageUrls=this.getIntent().getStringArrayListExtra("infos");
		this.fromFeedback=getIntent().getBooleanExtra("fromfeedback", false);
		// This only hides the two areas; initViews still sets the title text from the "title"
		// extra.
		if(fromFeedback)
		{
			findViewById(R.id.re_title).setVisibility(View.GONE);
			findViewById(R.id.re_content).setVisibility(View.GONE);
		}
		if(this.imageUrls==null){
			imageUrls=new ArrayList<String>();
		}
		// Set as "1/" plus the count, so an empty or missing list reads "1/0".
		pageNumberView.setText("1/" + imageUrls.size());
		for (int i = 0; i < imageUrls.size(); i++) {
			TabFragment tabFragment=new TabFragment();
			Bundle bundle=new Bundle();
			bundle.putString("img_url", imageUrls.get(i));
			bundle.putInt("img_position", i);
			bundle.putInt("img_type", 0);
			tabFragment.setArguments(bundle);
			fragments.add(tabFragment);
		}
		// The first call builds the adapter over the fragments list and attaches it; a later call
		// would only refresh that adapter after new fragments were appended. Unlike
		// ImageShowActivity, the adapter is attached even when there are no URLs.
		if(fragmentAdapter==null){
		fragmentAdapter = new FragmentTabsAdapter(getSupportFragmentManager(),
				fragments);
		viewPager.setAdapter(fragmentAdapter);
		}
		else{
			fragmentAdapter.notifyDataSetChanged();
		}
	}

	private void initViews(){
		
		viewPager = (HackyViewPager) findViewById(R.id.image_pager);
		((RelativeLayout) findViewById(R.id.full_image_root))
				.setOnClickListener(this);
		pageNumberView = (TextView) findViewById(R.id.page_number);
		downloadView = (ImageView) findViewById(R.id.download);
		// Must exist before createImageFragments appends to it, since the adapter is built over
		// this list.
		fragments = new ArrayList<TabFragment>();
		viewPager.setOnPageChangeListener(new ImageShowPageListener1(this));
		downloadView.setOnClickListener(new DownloadClickListener1(this));
		title=getIntent().getStringExtra("title");
		((TextView)findViewById(R.id.textView1)).setText(title);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.full_image_root:
			onBackPressed();
			break;

		default:
			break;
		}
	}
}
