package com.norrano.news.bean;

/**
 * An entry of AppAllImgControl.firstChannelList.
 */
public class FirstPublishBean {

}
