/*
 * Keeps the forum channel lists in the "channel_second" table through ChannelCacheDao, with one
 * shared instance handed out by getManage. Rows with selected 1 form the user's channel list and
 * rows with selected 0 form the other list. getUserChannel reads the user rows; if the table has
 * none, it writes both static default lists and returns the user defaults. getUserChannel also
 * sets userExist, which decides what getOtherChannel returns when no other rows exist, so
 * getUserChannel should be called first.
 */
package com.norrano.news.bean;

import android.database.SQLException;

import com.norrano.news.cache.ChannelCacheDao;
import com.norrano.news.cache2.CacheDbHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ForumChannelManage {

    /**
     * Created by the first getManage call and reused afterwards; the helper passed to later calls
     * is ignored.
     */
    public static ForumChannelManage channelManage;

	/* 默认的用户选择频道列表 */
    public static List<ChannelItem> defaultUserChannels = new ArrayList<>();

	/* 默认的其他频道列表 */
    public static List<ChannelItem> defaultOtherChannels = new ArrayList<>();

    /* 是否从数据库查询到用户配置的频道 */
    private boolean userExist;

    private ChannelCacheDao channelDao;

    static {
        // These items are later written through saveUserChannel and saveOtherChannel. Those
        // methods overwrite each item's orderId with its list index and its selected flag with 1
        // or 0, changing these shared objects in place.
        defaultUserChannels.add(new ChannelItem(1, "今日热门", 1, 1, "0"));
        defaultUserChannels.add(new ChannelItem(2, "最新发帖", 2, 1, "0"));
        defaultUserChannels.add(new ChannelItem(3, "最新回复", 3, 1, "0"));
        defaultUserChannels.add(new ChannelItem(682, "海军军团", 2, 1, "0"));
        defaultUserChannels.add(new ChannelItem(681, "陆军军团", 3, 1, "0"));
        defaultUserChannels.add(new ChannelItem(680, "空军军团", 4, 1, "0"));
        defaultUserChannels.add(new ChannelItem(5, "军事茶馆", 5, 1, "0"));
        defaultUserChannels.add(new ChannelItem(12, "军事贴图", 6, 1, "0"));
        defaultUserChannels.add(new ChannelItem(683, "军事原创", 7, 1, "0"));
        defaultUserChannels.add(new ChannelItem(671, "天下聊吧", 8, 1, "0"));
        defaultUserChannels.add(new ChannelItem(700, "灌水乐园", 9, 1, "0"));
        defaultUserChannels.add(new ChannelItem(333, "历史风云", 10, 1, "0"));
        defaultUserChannels.add(new ChannelItem(696, "每日签到", 11, 1, "0"));
        defaultOtherChannels.add(new ChannelItem(763, "军旅岁月", 1, 0, "0"));
        defaultOtherChannels.add(new ChannelItem(762, "文学原创", 2, 0, "0"));
        defaultOtherChannels.add(new ChannelItem(753, "原创摄影", 3, 0, "0"));
        defaultOtherChannels.add(new ChannelItem(675, "文学专区", 4, 0, "0"));
        defaultOtherChannels.add(new ChannelItem(35, "唯美贴图", 5, 0, "0"));
        defaultOtherChannels.add(new ChannelItem(754, "搞笑贴图", 6, 0, "0"));
        defaultOtherChannels.add(new ChannelItem(746, "军事学院", 7, 0, "0"));
        defaultOtherChannels.add(new ChannelItem(703, "新兵连", 8, 0, "0"));
    }

    private ForumChannelManage(CacheDbHelper channelDBHelper) throws SQLException {
        if (channelDao == null) {
            channelDao = new ChannelCacheDao(channelDBHelper.getContext());
        }
    }

    /**
     * 初始化频道管理类
     */
    public static ForumChannelManage getManage(CacheDbHelper channelDBHelper) throws SQLException {
        // Lazy creation without locking. The first caller's CacheDbHelper supplies the context for
        // the DAO used for the rest of the process.
        if (channelManage == null) {
            channelManage = new ForumChannelManage(channelDBHelper);
        }
        return channelManage;
    }

    /**
     * 清除所有的频道
     */
    public void deleteAllChannel() {
        channelDao.clearFeedTable("channel_second");
    }

    /**
     * 获取用户频道列表
     */
    public List<ChannelItem> getUserChannel() {
        List<ChannelItem> mList = null;
        // Each row comes back as a map of column name to string. id, orderId and selected are
        // parsed with Integer.valueOf, so a missing or non-numeric value throws
        // NumberFormatException.
        List<Map<String, String>> myUserList = channelDao.listCache("selected= ?", new String[]{"1"}, "channel_second");
        if (myUserList != null && !myUserList.isEmpty()) {
            // Records that stored user channels exist. getOtherChannel then returns an empty list,
            // rather than the defaults, when no other rows are stored.
            userExist = true;
            mList = new ArrayList<>();
            for (int i = 0; i < myUserList.size(); i++) {
                ChannelItem mChannelItem = new ChannelItem();
                mChannelItem.setId(Integer.valueOf(myUserList.get(i).get("id")));
                mChannelItem.setNav_name(myUserList.get(i).get("name"));
                mChannelItem.setOrderId(Integer.valueOf(myUserList.get(i).get("orderId")));
                mChannelItem.setSelected(Integer.valueOf(myUserList.get(i).get("selected")));
                mList.add(mChannelItem);
            }
        } else {
            // No stored user rows: the table is reset to the defaults. The static list itself is
            // returned, not a copy, so changes made by the caller alter the defaults.
            initDefaultChannel();
            return defaultUserChannels;
        }
        return mList;
    }

    /**
     * 获取其他的频道
     */
    public List<ChannelItem> getOtherChannel() {
        List<ChannelItem> mList = null;
        List<Map<String, String>> myOtherList = channelDao.listCache("selected= ?", new String[]{"0"}, "channel_second");
        mList = new ArrayList<>();
        // An empty result here covers two cases. After stored user rows were found, an empty list
        // is returned; otherwise the static default other list is returned.
        if (myOtherList != null && !myOtherList.isEmpty()) {
            for (int i = 0; i < myOtherList.size(); i++) {
                ChannelItem mChannelItem = new ChannelItem();
                mChannelItem.setId(Integer.valueOf(myOtherList.get(i).get("id")));
                mChannelItem.setNav_name(myOtherList.get(i).get("name"));
                mChannelItem.setOrderId(Integer.valueOf(myOtherList.get(i).get("orderId")));
                mChannelItem.setSelected(Integer.valueOf(myOtherList.get(i).get("selected")));
                mList.add(mChannelItem);
            }
        } else {
            if (userExist) {
                return mList;
            }
            return defaultOtherChannels;
        }
        return mList;
    }

    /**
     * 保存用户频道到数据库
     */
    public void saveUserChannel(List<ChannelItem> userList) {
        // The list position becomes the stored order, for example the third item gets orderId 2.
        // This method does not clear the table; callers such as initDefaultChannel empty it first.
        for (int i = 0; i < userList.size(); i++) {
            ChannelItem channelItem = userList.get(i);
            channelItem.setOrderId(i);
            channelItem.setSelected(1);
            this.channelDao.addCache(channelItem, "channel_second");
        }
    }

    /**
     * 保存其他频道到数据库
     */
    public void saveOtherChannel(List<ChannelItem> otherList) {
        // Same as saveUserChannel, but marks every item with selected 0 so getOtherChannel picks
        // the rows up.
        for (int i = 0; i < otherList.size(); i++) {
            ChannelItem channelItem = otherList.get(i);
            channelItem.setOrderId(i);
            channelItem.setSelected(0);
            this.channelDao.addCache(channelItem, "channel_second");
        }
    }

    /**
     * 初始化数据库内的频道数据
     */
    private void initDefaultChannel() {
        // Emptying first leaves the table holding only the two default lists, in their list order.
        deleteAllChannel();
        saveUserChannel(defaultUserChannels);
        saveOtherChannel(defaultOtherChannels);
    }

    /**
     * Replaces the table contents with the given items. Unlike the save methods, it keeps each
     * item's own orderId and selected values unchanged.
     */
    public void updateServicesChannel(List<ChannelItem> channels) {
        deleteAllChannel();
        for (int i = 0; i < channels.size(); i++) {
            ChannelItem channelItem = channels.get(i);
            this.channelDao.addCache(channelItem, "channel_second");
        }
    }
}
