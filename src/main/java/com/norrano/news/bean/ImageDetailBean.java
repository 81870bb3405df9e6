/*
 * Holds one image set's title, share link, comment count, descriptions and images. parseJsonObject
 * builds it from a JsonResult: fastjson fills the fields from the data string, and the result's
 * error code is copied over. getImgurls turns the img_url items into a plain list of image
 * addresses, so callers can read either form.
 */
package com.norrano.news.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.norrano.news.base.JsonResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageDetailBean implements Serializable {
    /**
     * Defaults to "1" for instances built without a copied error code, such as the empty-data case
     * in parseJsonObject.
     */
    private String error = "1";
    private String title;
    private String share_url;
    private String comment_sum;
    private List<String> desc;
    private List<String> imgurls;
    private List<ImageDetailItem> img_url;

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public List<String> getImgurls() {
        // The plain list is built once from img_url and then kept. Null items are skipped, so its
        // size can be smaller than img_url's. After that, changes to img_url are not reflected
        // unless setImgurls(null) is called first.
        if (imgurls == null && img_url != null) {
            // 本地数据转化一下
            imgurls = new ArrayList<>();
            for(int i=0; i<img_url.size(); i++) {
                ImageDetailItem item = img_url.get(i);
                if(item != null) {
                    imgurls.add(item.getImage_url());
                }
            }
        }
        return imgurls;
    }

    public void setImgurls(List<String> imgurls) {
        this.imgurls = imgurls;
    }

    public List<ImageDetailItem> getImg_url() {
        return img_url;
    }

    public void setImg_url(List<ImageDetailItem> imgurls) {
        // A null argument is stored as an empty list, so getImg_url returns non-null once this
        // setter has run.
        if(imgurls == null) {
            imgurls = new ArrayList<>();
        }
        this.img_url = imgurls;
    }

    public List<String> getDesc() {
        if (desc == null) {
            desc = new ArrayList<>();
        }
        return desc;
    }

    public void setDesc(List<String> desc) {
        this.desc = desc;
    }

    /**
     * Null input returns null. A JsonResult that reports an error returns an empty bean carrying
     * that error code.
     */
    public static ImageDetailBean parseJsonObject(JsonResult jsonData) {
        ImageDetailBean result = null;
        if (jsonData != null) {
            if (jsonData.noError()) {
                String data = jsonData.getData();
                // Success with no data yields an empty bean whose error stays at the default "1";
                // the JsonResult's own code is not copied in this case.
                if (TextUtils.isEmpty(data)) {
                    result = new ImageDetailBean();
                } else {
                    // A parse failure is only printed, so result stays null and the method returns
                    // null.
                    try {
                        result = JSONObject.parseObject(data, ImageDetailBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The error code in the data, if any, is overwritten by the JsonResult's code.
                    if (result != null) {
                        result.setError(jsonData.getError());
                    }
                }
            } else {
                result = new ImageDetailBean();
                result.setError(jsonData.getError());
            }
        }
        return result;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getComment_sum() {
        return comment_sum;
    }

    public void setComment_sum(String comment_sum) {
        this.comment_sum = comment_sum;
    }
}
