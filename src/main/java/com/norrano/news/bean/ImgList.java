/*
 * Holds one article entry for an image list. setArticle_thumb also chooses the display type from
 * the number of thumbnails. For three or more thumbnails, the choice alternates between types 2
 * and 3 using a static counter shared by every instance. getImageType never returns null or empty.
 */
package com.norrano.news.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImgList implements Serializable {
    private String article_id;
    private String article_title;
    private List<String> article_thumb;
    private String article_thumb_sum;
    private int type;
    private String app_nav_id;
    private String comment_sum;
    /**
     * Shared across all instances and never reset by this class, so the 2/3 alternation carries
     * over between lists. setTypeCount(0) restarts it.
     */
    private static int typeCount = 0;

    /**
     * Falls back to "0"; getImageType also returns "0" when null or "" was set.
     */
    private String imageType = "0";

    public String getImageType() {
        if (imageType == null||imageType.equals("")) {
            return "0";
        }
        return imageType;
    }
    public void setImageType(String imageType) {
        this.imageType = imageType;
    }
    public String getComment_sum() {
        return comment_sum;
    }
    public void setComment_sum(String comment_sum) {
        this.comment_sum = comment_sum;
    }
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }
    public String getArticle_title() {
        return article_title;
    }
    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }
    public String getArticle_id() {
        return article_id;
    }
    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }
    public List<String> getArticle_thumb() {
        if (article_thumb==null){
            article_thumb=new ArrayList<>();
        }
        return article_thumb;
    }

    /**
     * A null or empty list leaves type at its previous value. For example, one thumbnail gives 1,
     * two give 4, and three or more give 2 or 3.
     */
    public void setArticle_thumb(List<String> article_thumb) {//1表示一张图，4表示两张图，三张及以上时2/3交替
        if (article_thumb!=null){
            if (article_thumb.size()==1){
                this.type=1;
            }
            else if (article_thumb.size()==2){
                this.type=4;
            }
            else if (article_thumb.size()>=3){
                // With typeCount starting at 0, three successive items with three or more
                // thumbnails get types 2, 3, 2, and typeCount ends at 3.
                if (typeCount%2==0){
                    this.type=2;
                }else {
                    this.type=3;
                }
                typeCount++;
            }
        }
        this.article_thumb = article_thumb;
    }
    public String getArticle_thumb_sum() {
        return article_thumb_sum;
    }
    public void setArticle_thumb_sum(String article_thumb_sum) {
        this.article_thumb_sum = article_thumb_sum;
    }
    public String getApp_nav_id() {
        return app_nav_id;
    }
    public void setApp_nav_id(String app_nav_id) {
        this.app_nav_id = app_nav_id;
    }
    public static int getTypeCount() {
        return typeCount;
    }
    public static void setTypeCount(int typeCount) {
        ImgList.typeCount = typeCount;
    }

}
