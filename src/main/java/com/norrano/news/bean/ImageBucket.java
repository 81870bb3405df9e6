package com.norrano.news.bean;

import java.util.List;

/**
 * 相册实体类
 */
public class ImageBucket {
    //文件夹名称
    public String bucketName;
    //是否被选择
    public boolean selected = false;
    //文件夹下所属图片有多少张
    public int count = 0;
    //文件集合
    public List<ImageItem> imageList;

}
