package com.norrano.news.bean;

import java.io.Serializable;

/**
 * 文章
 */
public class TopicArticles extends NewsEntity implements Serializable {

}
