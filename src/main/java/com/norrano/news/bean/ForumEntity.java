/*
 * Serializable holder for one forum post's fields. A few getters normalise values: getLevel never
 * returns less than 1, getPicList never returns null, and getTid turns the stored string id into
 * an int.
 */
package com.norrano.news.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ForumEntity implements Serializable {

    /**
     * The comments on these fields give their meaning: title, post id and circle id.
     */
    private String title; // 标题
    private String tid; // 帖子id
    private String fid; // 圈子id
    private String replies;
    private String author;
    private String timeAgo; // 多久之前的, 类似x小时前,x天前的
    private boolean readStatus; // 是否已读
    private String authorHead;
    private String newsAbstract;
    private List<String> picList;
    /**
     * Starts at 1; getLevel also lifts any stored zero or negative value back to 1.
     */
    private int level = 1;
    private String circleName;

    public int getLevel() {
        // For example, setLevel(0) or setLevel(-3) makes the next getLevel return 1 and store 1 in
        // the field.
        if(level <= 0) {
            level = 1;
        }
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getAuthorHead() {
        return authorHead;
    }

    public void setAuthorHead(String authorHead) {
        this.authorHead = authorHead;
    }

    public String getNewsAbstract() {
        return newsAbstract;
    }

    public void setNewsAbstract(String newsAbstract) {
        this.newsAbstract = newsAbstract;
    }

    public List<String> getPicList() {
        // Creates and keeps an empty list when nothing was set, so adding to the returned list
        // changes this post's pictures.
        if(picList == null) {
            picList = new ArrayList<>();
        }
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public boolean isReadStatus() {
        return readStatus;
    }

    public void setReadStatus(boolean readStatus) {
        this.readStatus = readStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The id is kept as a string but returned as an int. "123" gives 123, while null, "" or "abc"
     * make parseInt throw NumberFormatException, which is printed and yields 0.
     */
    public int getTid() {
        int tidInt = 0;
        try {
            tidInt = Integer.parseInt(tid);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return tidInt;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getReplies() {
        return replies;
    }

    public void setReplies(String replies) {
        this.replies = replies;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getTimeAgo() {
        return timeAgo;
    }

    public void setTimeAgo(String timeAgo) {
        this.timeAgo = timeAgo;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }
}
