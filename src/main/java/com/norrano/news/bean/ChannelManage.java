/*
 * Process-wide singleton that keeps channel choices in the "channel" table through
 * ChannelCacheDao. Rows with selected 1 are the user's channels and rows with 0 are the others;
 * each read turns row maps into ChannelItem objects. When the table is empty, a read resets it to
 * the static defaults and returns them. The save methods set orderId from list position and force
 * the selected flag. updateServicesChannel replaces all rows with a server list as given.
 * userExist links the reads: getOtherChannel falls back to defaults only if no earlier read found
 * rows.
 */
package com.norrano.news.bean;

import android.database.SQLException;

import com.norrano.news.cache.ChannelCacheDao;
import com.norrano.news.cache2.CacheDbHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 频道管理类,负责维护 手机的连接数据库同服务器端的数据一致
 *
 */
public class ChannelManage {
	public static ChannelManage channelManage;
	private ChannelCacheDao channelDao;
	/**
	 * Both default lists are static, public and shared. The static block adds only to
	 * defaultUserChannels, so defaultOtherChannels starts empty.
	 */
	public static List<ChannelItem> defaultUserChannels = new ArrayList<ChannelItem>();
	public static List<ChannelItem> defaultOtherChannels = new ArrayList<ChannelItem>();
	/** 判断数据库中是否存在用户数据 **/
	private boolean userExist = false;

	static {
		defaultUserChannels.add(new ChannelItem(108, "推荐", 1,1, "0"));
		defaultUserChannels.add(new ChannelItem(26, "奇闻", 3,1, "0"));
		defaultUserChannels.add(new ChannelItem(25, "探索", 2,1, "0"));
		defaultUserChannels.add(new ChannelItem(27, "社会", 4,1, "0"));
		defaultUserChannels.add(new ChannelItem(94, "搞笑", 5,1, "0"));
		defaultUserChannels.add(new ChannelItem(97, "图集",5,1, "1"));
	}
	private ChannelManage(CacheDbHelper dbHelper)throws SQLException {
		// A new instance has no dao yet, so this check always passes in the constructor.
		if(channelDao == null){
			channelDao = new ChannelCacheDao(dbHelper.getContext());
		}
	}
	
	/**
	 * dbHelper is used only on the first call; later calls return the existing instance and ignore
	 * the argument.
	 */
	public static ChannelManage getManage(CacheDbHelper dbHelper)throws SQLException {
		if(channelManage == null){
			channelManage = new ChannelManage(dbHelper);
		}
		return channelManage;
	}
	/**
	 * 清空数据表
	 */
	public void deleteAllChannel() {
		channelDao.clearFeedTable("channel");
	}
	/**
	 * 从缓存数据库获取用户的频道
	 * @return
	 */
	public List<ChannelItem> getUserChannel() {
		List<Map<String, String>> cacheList = channelDao.listCache("selected= ?",new String[]{"1"},"channel");
		// An empty table is reset to the defaults, and the static defaultUserChannels list itself
		// is returned, not a copy.
		if(null == cacheList || cacheList.isEmpty()){
			initDefaultChannel();
			return defaultUserChannels;
		}
		// Marks that stored rows exist, which getOtherChannel checks before it falls back to
		// defaults.
		userExist = true;
		int size = cacheList.size();
		List<ChannelItem> channList = new ArrayList<ChannelItem>();
		for (int i = 0; i < size; i++) {
			ChannelItem channelItem = new ChannelItem();
			// id, orderId and selected are parsed with Integer.valueOf, so a missing or
			// non-numeric value throws NumberFormatException.
			channelItem.setId(Integer.valueOf(cacheList.get(i).get("id")));
			channelItem.setNav_name(cacheList.get(i).get("name"));
			channelItem.setOrderId(Integer.valueOf(cacheList.get(i).get("orderId")));
			channelItem.setSelected(Integer.valueOf(cacheList.get(i).get("selected")));
			channelItem.setChannel_type(cacheList.get(i).get("type"));
			channList.add(channelItem);
		}
		return channList;
	}
	/**
	 * 从缓存数据库中获取非用户的频道列表
	 * @return
	 */
	public List<ChannelItem> getOtherChannel() {
		List<Map<String, String>> cacheList = channelDao.listCache("selected= ?", new String[]{"0"},"channel");
		List<ChannelItem> channList = new ArrayList<ChannelItem>();
		if(null == cacheList || cacheList.isEmpty()){
			// With no unselected rows, the defaults come back only if no earlier read found rows.
			// After getUserChannel has returned stored rows, this gives an empty list.
			if(!userExist){
				channList = defaultOtherChannels;
			}
		}else {
			int size = cacheList.size();
			for (int i = 0; i < size; i++) {
				ChannelItem channelItem = new ChannelItem();
				channelItem.setId(Integer.valueOf(cacheList.get(i).get("id")));
				channelItem.setNav_name(cacheList.get(i).get("name"));
				channelItem.setOrderId(Integer.valueOf(cacheList.get(i).get("orderId")));
				channelItem.setSelected(Integer.valueOf(cacheList.get(i).get("selected")));
				channelItem.setChannel_type(cacheList.get(i).get("type"));
				channList.add(channelItem);
			}
		}
		return channList;
	}

	public List<ChannelItem> getAllChannel() {
		// A null selection reads every row, selected or not, in the order listCache returns them.
		List<Map<String, String>> cacheList = channelDao.listCache(null, null,"channel");
		if (null == cacheList || cacheList.isEmpty()) {
			initDefaultChannel();
			return defaultUserChannels;
		}
		userExist = true;
		int size = cacheList.size();
		ArrayList<ChannelItem> allChannels = new ArrayList<ChannelItem>();
		for (int i = 0; i < size; i++) {
			ChannelItem channelItem = new ChannelItem();
			channelItem.setId(Integer.valueOf(cacheList.get(i).get("id")));
			channelItem.setNav_name(cacheList.get(i).get("name"));
			channelItem.setOrderId(Integer.valueOf(cacheList.get(i).get("orderId")));
			channelItem.setSelected(Integer.valueOf(cacheList.get(i).get("selected")));
			channelItem.setChannel_type(cacheList.get(i).get("type"));
			allChannels.add(channelItem);
		}
		return allChannels;
	}

	/**
	 * 保存用户频道到数据库
	 * @param list
	 */
	public void saveUserChannel(List<ChannelItem> list) {
		// Each item's orderId becomes its index and selected becomes 1, changing the caller's
		// objects: [A, B, C] is stored with orderIds 0, 1, 2. initDefaultChannel passes the static
		// defaults, so those shared items are modified too.
		for (int i = 0; i < list.size(); i++) {
			ChannelItem channelItem = (ChannelItem) list.get(i);
			channelItem.setOrderId(i);
			channelItem.setSelected(1);
			channelDao.addCache(channelItem, "channel");
		}
	}
	/**
	 * 保存其他频道到数据库
	 * @param list
	 */
	public void saveOtherChannel(List<ChannelItem> list) {
		for (int i = 0; i < list.size(); i++) {
			ChannelItem channelItem = (ChannelItem) list.get(i);
			channelItem.setOrderId(i);
			channelItem.setSelected(0);
			channelDao.addCache(channelItem,"channel");
		}
	}
	
	private void initDefaultChannel() {
		// The table is cleared first, so afterwards it holds only the default rows.
		deleteAllChannel();
		saveUserChannel(defaultUserChannels);
		saveOtherChannel(defaultOtherChannels);
	}
	/**
	 * 返回的是服务器的json字符串转化成的频道列表
	 * @param list
	 */
	public void updateServicesChannel(List<ChannelItem> list){
		// Rows are replaced, and each item keeps its orderId and selected values as received,
		// unlike the save methods.
		deleteAllChannel();
		for (int i = 0; i < list.size(); i++) {
			ChannelItem channelItem = (ChannelItem) list.get(i);
			channelDao.addCache(channelItem,"channel");
		}
	}
}
