/*
 * Serializable record describing one picture through public fields: its id, source and thumbnail
 * paths, and a selection flag that starts false.
 */
package com.norrano.news.bean;

import java.io.Serializable;

/**
 * 图片信息
 */
public class ImageItem implements Serializable {

    public static final long serialVersionUID = -7188270558443739436L;

    /**图片id*/
    public String imageId;
    /**原图路径*/
    public String sourcePath;
    /**缩略图路径*/
    public String thumbnailPath;
    /**是否被选中*/
    public boolean isSelected = false;

}
