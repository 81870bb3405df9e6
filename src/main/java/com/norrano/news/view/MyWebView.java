package com.norrano.news.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.norrano.news.common.AppConstants;
import com.norrano.news.listener.ViewSizeListener;
import com.norrano.news.utils.AppUtils;
import com.norrano.news.utils.LogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyWebView extends WebView {

    private ViewSizeListener viewSizeChangedListener;

    /**
     * 是否还能继续惯性滑动
     */
    private boolean canFling = true;

    private ScrollListener scrollListener;

    /**
     * Instantiates a new My web view.
     *
     * @param context the context
     */
    public MyWebView(Context context) {
        super(context);
    }

    /**
     * Instantiates a new My web view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Instantiates a new My web view.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public MyWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Gets on my scroll listener.
     *
     * @return the on my scroll listener
     */
    public ScrollListener getOnMyScrollListener() {
        return scrollListener;
    }

    /**
     * Set on my scroll listener.
     *
     * @param scrollListener the scroll listener
     */
    public void setOnMyScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Gets m on view size changed listener.
     *
     * @return the m on view size changed listener
     */
    public ViewSizeListener getmOnViewSizeChangedListener() {
        return viewSizeChangedListener;
    }

    /**
     * Sets m on view size changed listener.
     *
     * @param onViewSizeChangedListener the on view size changed listener
     */
    public void setmOnViewSizeChangedListener(
            ViewSizeListener onViewSizeChangedListener) {
        this.viewSizeChangedListener = onViewSizeChangedListener;
    }

	@Override
	public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        String fontSize = "* {font-size:"+(17+AppConstants.currentMode*2)+"px;line-height:"+(30+AppConstants.currentMode*2)+"px;color:#464646;} ";
		String head = "<html><head>" +
				"<meta http-equiv=\"content-type\" content=\"text/html;charset=utf-8\">";
		String style ;

		if(AppConstants.summaryMode) {
			style = String.format("<style>%sp {color:#464646;margin-bottom:20px;" +
					"text-indent: 2em;} ",fontSize)
					+ "img{margin:0px 0px 0px 0px;padding:2px;width:100%;} " +
                     "p img{display:block;}" +
                    "p img:before{content:' ';display:table;}"
                    + "</style>";

            String js = "  <script src=\"file:///android_asset/js/zepto.min.js\"></script>\n" +
                    "<script src=\"file:///android_asset/js/jquery.lazyload.min.js\"></script>";

			String bodyStyle = "<body style='margin:0px;padding:13px;background:#f8f8f8;'>";

			data = head + style + js + "</head>" + bodyStyle + data;
			if(!AppUtils.isLoadImage()) {
				data = data.replaceAll("<\\s*img\\s+([^>]*)\\s*>","");
			}
		}else {
			style = String.format("<style>%sp {color:#707070;margin-bottom:20px;" +
					"text-indent: 2em;} ",fontSize)
					+ "img{margin:0px 0px 0px 0px;padding:2px;width:100%;} " +
                    "p img{display:block;}" +
                    "p img:before{content:' ';display:table;}"
                    + "</style>";


            String js = "  <script src=\"file:///android_asset/js/zepto.min.js\"></script>\n" +
                    "<script src=\"file:///android_asset/js/jquery.lazyload.min.js\"></script>";

			String bodyStyle = "<body style='margin:0px;padding:13px;background:#252525;'>";

			data = head + style + js +"</head>" + bodyStyle + data;
			if(!AppUtils.isLoadImage()) {
				data = data.replaceAll("<\\s*img\\s+([^>]*)\\s*>","");
			}
		}

        String last  = "<script type=\"text/javascript\" charset=\"utf-8\">" +
                "$(function() {$(\"img.lazy\").lazyload({effect: \"show\", threshold : 200});});" +
                "</script></body></html>";


        data = data + last;


		super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
	}

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);

        if (viewSizeChangedListener != null)
            viewSizeChangedListener.onViewSizeChanged(w, h, ow, oh);
    }

    /**
     * Sets on view size changed listener.
     *
     * @param onViewSizeChangedListener the on view size changed listener
     */
    public void setOnViewSizeChangedListener(
            ViewSizeListener onViewSizeChangedListener) {
        this.viewSizeChangedListener = onViewSizeChangedListener;
    }

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		if (oldt - t < -4) {
			if (scrollListener != null) {
				scrollListener.onScrollUp();
			}
		} else if (oldt - t > 5) {
			if (scrollListener != null) {
				scrollListener.onScrollDown();
			}
		}
		super.onScrollChanged(l, t, oldl, oldt);
	}

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        if(scrollY + deltaY >= scrollRangeY + maxOverScrollY)
        {// reached the bottom
            if(canFling){ // fling the parent only once until re-armed
                canFling = false;
                ChildScrollView child = (ChildScrollView) this.getParent();
                if(child!=null)
                    child.fling(500);
            }
        }
        else if(scrollY + deltaY <= scrollRangeY + maxOverScrollY - 200)
        {// more than 200px above the bottom
            canFling = false;
        }
        else
        {// within 200px of the bottom: allow the next fling
            canFling = true;
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    private ScrollBottomListener scrollBottomListener;

    /**
     * The type Scroll listener.
     */
    public interface ScrollListener{
        /**
         * On scroll up.
         */
        public void onScrollUp();

        /**
         * On scroll down.
         */
        public void onScrollDown();

        /**
         * On scroll half.
         */
        public void onScrollHalf();
    }

    /**
     * The type Scroll bottom listener.
     */
    public interface ScrollBottomListener{
        /**
         * On scroll bottom.
         */
        public void onScrollBottom();
    }

    /**
     * Gets scroll bottom listener.
     *
     * @return the scroll bottom listener
     */
    public ScrollBottomListener getScrollBottomListener() {
        return scrollBottomListener;
    }

    /**
     * Sets scroll bottom listener.
     *
     * @param scrollBottomListener the scroll bottom listener
     */
    public void setScrollBottomListener(
            ScrollBottomListener scrollBottomListener) {
        this.scrollBottomListener = scrollBottomListener;
    }

    /**
     * 加入图片懒加载
     * @param html
     * @return String
     */
    public String replaceImg(String html) {
        if (!TextUtils.isEmpty(html)) {
            Matcher matcher = Pattern.compile("<img\\s[^>]+>").matcher(html);
            String loadImg = AppConstants.summaryMode ? "src=\"file:///android_asset/loadpic_mier.png\"" :
                    "src=\"file:///android_asset/loadpic_mier_night.png\"";

            Pattern SRC_IN_IMG = Pattern.compile("(src|SRC)=(\"|')(.*?)(\"|')");
            String source;
            while (matcher.find()) {
                Matcher m = SRC_IN_IMG.matcher(matcher.group());
                source = "";
                if (m.find()) {
                    try {
                        source = m.group(3);
                    } catch (ArrayIndexOutOfBoundsException e) {
                        continue;
                    }
                }
                if (!TextUtils.isEmpty(source)) {
                    String replacePart = "<img class=\"lazy\" "+loadImg+" data-original=" + source + " />";
                    html = html.replace(matcher.group(), replacePart);
                }
            }
            LogUtils.log("content = " + html);
        }
        return html;
    }

}
