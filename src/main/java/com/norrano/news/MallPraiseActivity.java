/*
 * Shows a prize goods item and runs its lottery. loadGoodsDetail fetches the item with a GET, and
 * showDetail fills the banner, the texts and the name list. The main button calls drawLottery
 * while awarded is false and opens the receiver dialog once it is true; showPrizeDialog picks
 * between that dialog and the retry dialog. The receiver dialog loads name, phone and address from
 * the useInfo preferences into fields that submitExchange checks and posts, with exchangeLocked
 * blocking repeat sends. Replies reach the activity through the MallPraise callback classes, which
 * can use its package-private methods such as showProgress and dismissProgress.
 */
package com.norrano.news;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.norrano.news.adapter.ImageListPagerAdapter;
import com.norrano.news.adapter.PeopleListAdapter;
import com.norrano.news.app.AppApplication;
import com.norrano.news.base.BaseActivity;
import com.norrano.news.bean.MallDetail;
import com.norrano.news.bean.MallDetailShow;
import com.norrano.news.bean.PraiseBean;
import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.AppViewUtils;
import com.norrano.news.utils.HttpManager2;
import com.norrano.news.utils.ScreenUtils2;
import com.norrano.news.utils.ToastUtils;
import com.norrano.news.view.MListView;
import com.norrano.news.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MallPraiseActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Plain banner with no padding pages, so page index and dot index are the same.
     */
    @ViewInject(R.id.viewPager1)
    private MyViewPager bannerViewPager;
    private List<ImageView> bannerImageViews = new ArrayList<ImageView>();
    private List<ImageView> dotImageViews = new ArrayList<ImageView>();
    @ViewInject(R.id.listView)
    private MListView nameListView;
    @ViewInject(R.id.layout_nodata)
    private RelativeLayout layout_nodata;
    /**
     * Main action button, which draws the lottery or opens the receiver dialog depending on
     * awarded.
     */
    @ViewInject(R.id.tv_ex_ok)
    TextView okTextView;
    private String goodsId;
    MallDetail mallDetail;
    /**
     * Lottery result; submitExchange reads its exchange id, so it must be set before the receiver
     * form is sent.
     */
    PraiseBean praiseBean;
    /**
     * Created on first use by showProgress and reused for both of its messages.
     */
    private ProgressDialog progressDialog;
    TextView page_head;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_praisemall_detail);
        setNeedBackGesture(true);
        initViews();
        loadGoodsDetail();
    }
    private void initViews() {
        initTitleBar();//初始化标题栏
        // debugLog is a static flag in AppConstants, so clearing it here affects all code that
        // reads it, not just this screen.
        AppConstants.debugLog=false;
        // Must come before the listener calls below, since it fills the injected fields they use.
        ViewUtils.inject(this);
        bannerViewPager.setOnPageChangeListener(this);
        okTextView.setOnClickListener(this);

    }

    /**
     * The header shows the gold balance with its suffix only for a logged-in user; otherwise the
     * header keeps its layout state.
     */
    private void initTitleBar() {
        TextView topTitle = (TextView) findViewById(R.id.textView_apptitle);
        topTitle.setText(getResources().getString(R.string.mallpraiseactivity_jfconvert));

        page_head =  (TextView) findViewById(R.id.page_head_function);
        if (AppApplication.getApp().isLogin()){
        	page_head.setText(AppApplication.getApp().getUserInfo().getGold()+AppApplication.getApp().getString(R.string.sign_jinbi));
        	page_head.setVisibility(View.VISIBLE);
        	page_head.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Builds one page and one dot per kept image, in the same order; null entries and the literal
     * text "null" are dropped. With no kept images the adapter gets an empty list and no dot is
     * highlighted.
     */
    private void showBanner(MallDetailShow cash){
        LinearLayout dotContainer = (LinearLayout) findViewById(R.id.lin_icons);
        ArrayList<String> imageUrls = new ArrayList<String>();
        for (int i = 0; i < cash.getImage().size(); i++) {
        	if(cash.getImage().get(i) != null && !cash.getImage().get(i).equals("null") )
        		imageUrls.add("http://forum.example/attachments/"+cash.getImage().get(i));
        }
        for (int i = 0; i < imageUrls.size(); i++) {
            ImageView iv = new ImageView(MallPraiseActivity.this);
            AppApplication.getBitmapUtils().display(iv,imageUrls.get(i));
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            bannerImageViews.add(iv);
            ImageView dotImageView = new ImageView(this);
            dotImageView.setImageResource(R.drawable.news_pic_normal);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 0, 0, 0);// 4个参数按顺序分别是左上右下
            dotImageView.setLayoutParams(params);
            dotImageViews.add(dotImageView);
            dotContainer.addView(dotImageView);
        }
        ImageListPagerAdapter bannerPageAdapter = new ImageListPagerAdapter(bannerImageViews);
        if (!dotImageViews.isEmpty())
            dotImageViews.get(0)
                    .setImageResource(R.drawable.news_pic_select);
        ScreenUtils2.changeH(bannerViewPager,300);
        bannerViewPager.setAdapter(bannerPageAdapter);
    }


    private void loadGoodsDetail() {
        goodsId = getIntent().getStringExtra("id");
        // Same request shape as the detail screen but with cat set to 2; the id extra is re-read
        // so the no-network retry asks for the same item.
        String url = "http://forum.example/api/2.0.3/app_goods_show.php?plat=android&proct=tiantiantansuo_app&apiCode=4&id="+goodsId+"&cat=2";
        HttpUtils httpUtils = HttpManager2.getHttputils();
        httpUtils.send(HttpRequest.HttpMethod.GET, url,new MallPraiseDetailCallback(this));

    }

    void showDetail(MallDetailShow cash){
        showBanner( cash);
        ((TextView) findViewById(R.id.tv_jifen)).setText(cash
                .getIntegral()
                + AppApplication.getApp().getString(R.string.mallpraiseactivity_count));
        ((TextView) findViewById(R.id.tv_title)).setText(cash.getTitle());
        TextView price = (TextView) findViewById(R.id.tv_jifen1);
        price.setText("\uFFE5"+cash.getPrice());
        TextView policy = (TextView) findViewById(R.id.tv_count);
        policy.setText(getResources().getString(R.string.mallcashdetailactivity_count));
        TextView time = (TextView) findViewById(R.id.tv_time);
        time.setText(cash.getTime()+AppApplication.getApp().getString(R.string.malldetailactivity_fh));
        ((TextView) findViewById(R.id.tv_rule)).setText(cash.getRule());
        ((TextView) findViewById(R.id.tv_notice1)).setText(cash.getNotice());
        TextView people = (TextView) findViewById(R.id.tv_people);
        people.setText(cash.getState()+AppApplication.getApp().getString(R.string.malldetailactivity_award)+cash.getCount()+AppApplication.getApp().getString(R.string.malldetailactivity_count));
        // Each name becomes one row behind the malldetailactivity_user prefix, so a list x, y
        // gives two rows.
        List<String> names = new ArrayList<String>();
        for(int i=0;i<cash.getName_list().size();i++){
        	names.add(AppApplication.getApp().getString(R.string.malldetailactivity_user)+cash.getName_list().get(i));
        }
        PeopleListAdapter adapter = new PeopleListAdapter(names, this);
        nameListView.setAdapter(adapter);
    }

    /**
     * true shows the spinner and loading text and hides the no-network text; false hides the first
     * two and shows the no-network text, whose click retries the load through onClick.
     */
    void showLoadingPanel(boolean on) {
        layout_nodata.setVisibility(View.VISIBLE);

        if (on) {
            ((ProgressBar) findViewById(R.id.loading_progress))
                    .setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.detail_loading))
                    .setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_nonet))
                    .setVisibility(View.INVISIBLE);
        } else {
            ((ProgressBar) findViewById(R.id.loading_progress))
                    .setVisibility(View.INVISIBLE);
            ((TextView) findViewById(R.id.detail_loading))
                    .setVisibility(View.INVISIBLE);

            TextView tv = (TextView) findViewById(R.id.tv_nonet);
            tv.setVisibility(View.VISIBLE);
            tv.setOnClickListener(this);

        }
    }


    final void hideNoData() {
        layout_nodata.setVisibility(View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Back-swipe is enabled only while the banner sits on its first page; on any later page a drag
     * leaves the flag false.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (bannerViewPager.getCurrentItem() == 0) {
            AppConstants.swipeBackEnabled = true;
        } else {
            AppConstants.swipeBackEnabled = false;
        }
    }

    /**
     * Re-enables back-swipe on each selection and leaves it to onPageScrolled to clear it on the
     * next scroll; the dot index equals the page index because there are no padding pages.
     */
    @Override
    public void onPageSelected(int position) {
        AppConstants.swipeBackEnabled = true;
        for (int i = 0; i < dotImageViews.size(); i++) {
            dotImageViews.get(i)
                    .setImageResource(R.drawable.news_pic_normal);
        }
        dotImageViews.get(position)
                .setImageResource(R.drawable.news_pic_select);
    }
    /**
     * true sends the main button to the receiver dialog and makes a back press ask for
     * confirmation first.
     */
    boolean awarded;
    /**
     * Receiver details, filled by showAddressDialog from preferences and read by submitExchange.
     */
    private String receivername;
    private String receiverphone;
    private String receiveraddress;
    /**
     * Set when an exchange post is sent; while true, submitExchange returns at once.
     */
    boolean exchangeLocked;
    /**
     * tv_hint, tv_try_again and tv_cancel1 come from the dialogs and close the current dialog
     * through AppViewUtils before acting.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ex_ok://中奖按钮
            	if(awarded)
            		showAddressDialog();//打开收件人信息对话框
            	else
            		drawLottery();//点击按钮抽奖
                break;
            case R.id.tv_hint:
                AppViewUtils.dismissDialog();
                // The receiver dialog is built again on its next opening, so details edited in
                // AddressActivity show up then.
                startActivity(new Intent(this, AddressActivity.class));
                break;
            case R.id.tv_try_again://点击按钮再抽一次
                AppViewUtils.dismissDialog();
                drawLottery();
                break;
            case R.id.tv_cancel1:
                AppViewUtils.dismissDialog();
                break;
            case R.id.tv_nonet:
                loadGoodsDetail();
                break;
            case R.id.tv_ok1:
            	submitExchange();//中奖对话框点击 
            	break;
            default:
                break;
        }

    }
    
    /**
     * Reads the three receiver values, with missing keys read as empty, into the fields
     * submitExchange will send, then shows them in the dialog. The hint uses add-address wording
     * when the phone is null or empty and update-address wording otherwise; both open
     * AddressActivity.
     */
    private void showAddressDialog(){
    	SharedPreferences addressInfo = getSharedPreferences("useInfo", MODE_PRIVATE);
    	receiverphone = addressInfo.getString("ex_good_phone", "");
    	receivername = addressInfo.getString("ex_good_name", "");
    	receiveraddress = addressInfo.getString("ex_good_address", "");
    	View view = getLayoutInflater().inflate(R.layout.dialog_praise_address, null);
    	((TextView) view.findViewById(R.id.tv_name)).setText(AppApplication.getApp().getString(R.string.cashexgoodsactivity_name)+receivername);
    	((TextView) view.findViewById(R.id.tv_phone)).setText(AppApplication.getApp().getString(R.string.cashexgoodsactivity_phone)+receiverphone);
    	((TextView) view.findViewById(R.id.tv_address)).setText(AppApplication.getApp().getString(R.string.cashexgoodsactivity_address)+receiveraddress);
    	((TextView) view.findViewById(R.id.tv_ok1)).setOnClickListener(this);
    	TextView tv_hint = ((TextView) view.findViewById(R.id.tv_hint));
    	if(null == receiverphone || "".equals(receiverphone))
    		tv_hint.setText(getResources().getString(R.string.malldetailactivity_addaddress));
    	else
    		tv_hint.setText(getResources().getString(R.string.malldetailactivity_updateaddress));
    	tv_hint.setOnClickListener(this);
    	AppViewUtils.creatDiaglog(MallPraiseActivity.this, view);
    }
    
    /**
     * Retry dialog; its try-again and cancel buttons route back into onClick.
     */
    private void showFailDialog() {
        View dialogView = getLayoutInflater().inflate(
                R.layout.dialog_pra_fail, null);
        ((TextView) dialogView.findViewById(R.id.tv_try_again))
                .setOnClickListener(this);
        ((TextView) dialogView.findViewById(R.id.tv_cancel1))
                .setOnClickListener(this);
        AppViewUtils.creatDiaglog(MallPraiseActivity.this, dialogView);

    }
    
    void showPrizeDialog(boolean state){
    	if(state){//中奖
    		showAddressDialog();
    	}
    	else{//未中奖
    		showFailDialog();
    	}
    }
    
    /**
     * Sends the receiver form once the user is logged in and the values pass the checks; a
     * logged-out user is sent to LoginActivity instead. exchangeLocked is set before the post goes
     * out, so later taps do nothing.
     */
    private void submitExchange() {
		if(exchangeLocked)
			return;
		if(AppApplication.getApp().isLogin()){
		    	 
			   	   // isPhone runs first and short-circuits: with a bad phone, checkInput is
			   	   // skipped and only the phone toast below shows; with a good phone, checkInput
			   	   // shows its own toast for a missing name or address.
			   	   if(isPhone(receiverphone)&&checkInput(receivername,receiveraddress))
			    	{
			    		exchangeLocked = true;
			    		HttpUtils http = new HttpUtils();
			    		// The server reply is decoded as GBK text.
			    		http.configResponseTextCharset("gbk");
			    		RequestParams params = new RequestParams();
			    		params.addBodyParameter("uid",AppApplication.getApp().getUserInfo().getId());
			    		params.addBodyParameter("exchange_id", praiseBean.getExchange_id());
			    		params.addBodyParameter("name", receivername);
			    		params.addBodyParameter("phone", receiverphone);
			    		params.addBodyParameter("address", receiveraddress);
			    		String url = "https://forum.example/api/2.0.3/lottery_exchange.php?plat=android&proct=tiantiantansuo_app&apiCode=4";
			    		 
			    		http.send(HttpRequest.HttpMethod.POST, url, params, new MallPraiseFormCallback(this));
			    	}
			    	else if(!isPhone(receiverphone)){ToastUtils.makeText(this.getResources().getString(R.string.addressactivity_phone));}
			    	
		   }else
		   {
			   startActivity(new Intent(MallPraiseActivity.this, LoginActivity.class));
		   }
	}
    
    /**
     * The phone must read as 1, a digit from 3 to 8, then nine more digits; the anchors make find
     * cover the whole string. "13812345678" passes, "12812345678" fails on its second digit, and
     * "1381234567" fails for having only ten digits.
     */
    public static Boolean isPhone(String phone)
    {
    	String regex = "^[1][3-8]\\d{9}$";
    	// The prefix test only gives an early false; the regex checks the leading 1 again.
    	if(phone.startsWith("1"))
    	{
	    	Pattern p = Pattern.compile(regex);
	    	Matcher m = p.matcher(phone);
	    	if(m.find())
	    		return true;
	    	else
	    		return false;
    	}else return false;
   }
    
    /**
     * Checks name before address and stops at the first gap, so at most one toast shows; with both
     * empty, only the name message appears.
     */
    private boolean checkInput(String name,String address){
    	if(name!=null && !"".equals(name)){
    		if(address!=null && !"".equals(address)){
    			return true;
    		}
    		else
    		ToastUtils.makeText(getResources().getString(R.string.addressactivity_address));
    	}
    	else
    		ToastUtils.makeText(getResources().getString(R.string.addressactivity_name));
		return false;
    	
    }

   /**
    * Creates the dialog once and reuses it; true sets the malldetailactivity_beginaward message,
    * false the malldetailactivity_givedata one, then shows it.
    */
   final void showProgress(boolean blotteryStatus) {
		if (progressDialog == null) {

			progressDialog = new ProgressDialog(MallPraiseActivity.this);
		}
		if (blotteryStatus) {
			progressDialog.setMessage(getResources().getString(R.string.malldetailactivity_beginaward));
		} else {
			progressDialog.setMessage(getResources().getString(R.string.malldetailactivity_givedata));
		}
		progressDialog.show();
	}
    
   /**
    * The positive button uses MallPraiseBackDialogListener, the same listener the back-press
    * dialog uses for confirm.
    */
   final void showSuccessDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(MallPraiseActivity.this);
		builder.setTitle(getResources().getString(R.string.cashexgoodsactivity_tsinfo));
		builder.setMessage(getResources().getString(R.string.cashexgoodsactivity_ok));
		builder.setPositiveButton(getResources().getString(R.string.drawerview_sure), new MallPraiseBackDialogListener(this));
		builder.create().show();
	}
    
    /**
     * The null check makes this harmless when showProgress was never called.
     */
    final void dismissProgress(){
    	if (progressDialog != null) {
    		progressDialog.dismiss();
    	}
    	
    }
    
    /**
     * Posts the goods id and user id to the lottery request, decodes the reply as GBK and hands it
     * to MallPraiseSubmitCallback; a logged-out user goes to LoginActivity instead.
     */
    private void drawLottery() {
		if(AppApplication.getApp().isLogin()){
			
			HttpUtils http = new HttpUtils();
			http.configResponseTextCharset("gbk");
			RequestParams params = new RequestParams();
			params.addBodyParameter("id", goodsId);
			params.addBodyParameter("uid",AppApplication.getApp().getUserInfo().getId());

			
			String url = "http://forum.example/api/2.0.3/lottery.php?plat=android&proct=tiantiantansuo_app&apiCode=4";
			http.send(HttpRequest.HttpMethod.POST,url, params, new MallPraiseSubmitCallback(this));
			
		}else
		{
			startActivity(new Intent(MallPraiseActivity.this, LoginActivity.class));
		}
		   
	}
    
    /**
     * While awarded is true, back asks for confirmation instead of leaving: confirm goes to
     * MallPraiseBackDialogListener and cancel to MallPraiseNoopDialogListener; otherwise the
     * normal back handling runs.
     */
    @Override
    public void onBackPressed(){
    	
    	if(awarded){
    		AlertDialog.Builder builder = new AlertDialog.Builder(MallPraiseActivity.this);
    		builder.setTitle(getResources().getString(R.string.cashexgoodsactivity_tsinfo));
    		builder.setMessage(getResources().getString(R.string.malldetailactivity_sure));
    		builder.setPositiveButton(getResources().getString(R.string.confrim), new MallPraiseBackDialogListener(this));
    		builder.setNegativeButton(getResources().getString(R.string.change_pass_cancel), new MallPraiseNoopDialogListener(this));
    		builder.create().show();
    	}else
    	{
    		super.onBackPressed();
    	}
    	
    }

}
