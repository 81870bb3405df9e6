/*
 * Serializable user profile holding account, rank, points, wallet and sign-in data. Several
 * getters replace a null or empty value with a default and write it back into the field. keepDays,
 * integral, gold and walletMoney become "0", level becomes "1", and signDate and myTask become
 * empty objects. militaryRank is derived from level. Reading a value can therefore change what
 * toString prints later. setNickname masks phone-style nicknames and re-encodes them before
 * storing.
 */
package com.norrano.news.bean;

import android.text.TextUtils;

import com.norrano.news.common.AppConstants;
import com.norrano.news.utils.LogUtils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class UserInfo implements Serializable {

	/**
	 * Starts at "1", so an instance that was never filled from a response does not look
	 * successful.
	 */
	private String error = "1";
	private String id;// 用户的uid
	private String militaryRank;// 军衔级别
	private String militaryExploit;// 军功
	private String integral;// 积分
	private String userImg;// 用户头像
	private String fans;// 粉丝数
	private String userName;// 用户名称
	private String nickname;// 用户昵称

	private String password;// 密码
	private String original;// 原创
	private String glamour;// 魅力
	private String respectability;// 威望
	private String gold;// 虚拟币 RMB 机制
	private String contribution;// 个人贡献值

	private String keepDays; // "keepDays":17,
	private String signIn;// "signIn":1,//0表示没有签到今天 1表示今天已经签到
	private String avatar;// 头像
	private List<String> signDate;// "signDate":[1,1,1,1,1,0]，
	private MyTask myTask;
	private int type;
	private String openId;// 用户微信id
	private String phone;// 用户电话号码,
	/**
	 * Defaults to "1", so getMilitaryRank can derive a rank even before setLevel is called.
	 */
	private String level = "1";// 用户等级,
	private String is_upgrade;// 是否可提升级别,
	private boolean isFlush;
	private String msg;
	private String walletMoney;// 钱包金额
	private String account_binde;// 是否已经绑定开户行，银行卡号
	private String military_time;

	public boolean isFlush() {
		return isFlush;
	}

	public void setFlush(boolean isFlush) {
		this.isFlush = isFlush;
	}

	public String getFans() {
		return fans;
	}

	public void setFans(String fans) {
		this.fans = fans;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * A null or empty value is replaced by "0" and kept, so later reads and toString see "0".
	 */
	public String getKeepDays() {

		if (this.keepDays == null || "".equals(this.keepDays)) {
			this.keepDays = "0";
		}
		return keepDays;
	}

	public void setKeepDays(String keepDays) {
		this.keepDays = keepDays;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getSignIn() {
		return signIn;
	}

	public void setSignIn(String signIn) {
		this.signIn = signIn;
	}

	/**
	 * Creates and keeps an empty list on first read, so callers can iterate without a null check.
	 */
	public List<String> getSignDate() {
		if (signDate == null) {
			signDate = new ArrayList<String>();
		}
		return signDate;
	}

	public void setSignDate(List<String> signDate) {
		this.signDate = signDate;
	}

	public String getContribution() {
		return contribution;
	}

	public void setContribution(String contribution) {
		this.contribution = contribution;
	}

	public String getOriginal() {
		return original;
	}

	public void setOriginal(String original) {
		this.original = original;
	}

	public String getGlamour() {
		return glamour;
	}

	public void setGlamour(String glamour) {
		this.glamour = glamour;
	}

	public String getRespectability() {
		return respectability;
	}

	public void setRespectability(String respectability) {
		this.respectability = respectability;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * If no rank is set and level is non-empty, level is used as a 1-based index into
	 * MILITARY_RANKS: level "3" reads element 2. The derived rank is cached, so a later setLevel
	 * does not change it. A level of "0" or above the array length throws
	 * ArrayIndexOutOfBoundsException, and a non-numeric level throws NumberFormatException. This
	 * reads the level field directly, so a null or empty level leaves the rank unset instead of
	 * falling back to getLevel's "1".
	 */
	public String getMilitaryRank() {
		if (("".equals(militaryRank) || militaryRank == null)
				&& (!"".equals(level) && level != null)) {
			militaryRank = AppConstants.MILITARY_RANKS[Integer.valueOf(level) - 1];
		}
		return militaryRank;
	}

	public void setMilitaryRank(String militaryRank) {
		this.militaryRank = militaryRank;
	}

	public String getMilitaryExploit() {
		return militaryExploit;
	}

	public void setMilitaryExploit(String militaryExploit) {
		this.militaryExploit = militaryExploit;
	}

	/**
	 * A null or empty value becomes "0" and is stored back.
	 */
	public String getIntegral() {
		if ("".equals(integral) || integral == null) {
			integral = "0";
		}
		return integral;
	}

	public void setIntegral(String integral) {
		this.integral = integral;
	}

	public String getUserImg() {
		return userImg;
	}

	public void setUserImg(String userImg) {
		this.userImg = userImg;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * Lazily creates and caches an empty MyTask, so this getter never returns null.
	 */
	public MyTask getMyTask() {
		if (this.myTask == null) {
			myTask = new MyTask();
		}
		return myTask;
	}

	public void setMyTask(MyTask myTask) {
		this.myTask = myTask;
	}

	public String getGold() {
		// 若为空则默认为0
		if ("".equals(gold) || gold == null) {
			gold = "0";
		}
		return gold;
	}

	public void setGold(String gold) {
		this.gold = gold;
	}

	/**
	 * Restores "1" when level has been set to null or empty, and stores it back.
	 */
	public String getLevel() {
		if ("".equals(level) || level == null) {
			level = "1";
		}
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getIs_upgrade() {
		return is_upgrade;
	}

	public void setIs_upgrade(String is_upgrade) {
		this.is_upgrade = is_upgrade;
	}

	public String getNickname() {
		return nickname;
	}

	/**
	 * A phone-number nickname has the characters at indexes 3 to 6 replaced by '*': "12345678901"
	 * becomes "123****8901". A string shorter than seven characters would throw
	 * ArrayIndexOutOfBoundsException at these writes.
	 */
	public void setNickname(String nickname) {
		// 若手机号，隐藏中间四位
		if (LogUtils.isPhone(nickname)) {
			char[] nicknames = nickname.toCharArray();
			nicknames[3] = "*".charAt(0);
			nicknames[4] = "*".charAt(0);
			nicknames[5] = "*".charAt(0);
			nicknames[6] = "*".charAt(0);
			nickname = new String(nicknames);
		}

		// 解决Nickname中的乱码问题
		try {
			// Round-trips through GBK only when GBK can encode every character, so none come back
			// as '?'. A null nickname that passes isPhone would fail here with NullPointerException.
			if (Charset.forName("GBK").newEncoder().canEncode(nickname)) {
				byte keyb[] = nickname.getBytes(Charset.forName("GBK"));
				nickname = new String(keyb, "GBK");
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		this.nickname = nickname;
	}

	/**
	 * TextUtils.isEmpty covers both null and "", and the "0" default is stored back like the other
	 * numeric fields.
	 */
	public String getWalletMoney() {
		if (TextUtils.isEmpty(walletMoney)) {
			walletMoney = "0";
		}
		return walletMoney;
	}

	public void setWalletMoney(String walletMoney) {
		this.walletMoney = walletMoney;
	}

	public String getAccount_binde() {
		return account_binde;
	}

	public void setAccount_binde(String account_binde) {
		this.account_binde = account_binde;
	}

	public String getMilitary_time() {
		return military_time;
	}

	public void setMilitary_time(String military_time) {
		this.military_time = military_time;
	}

	/**
	 * Reads the fields directly, so defaults such as "0" or a derived rank appear only after their
	 * getters have run. walletMoney, account_binde, military_time and isFlush are not included.
	 */
	@Override
	public String toString() {
		return "UserInfo [error=" + error + ", id=" + id + ", militaryRank="
				+ militaryRank + ", militaryExploit=" + militaryExploit
				+ ", integral=" + integral + ", userImg=" + userImg + ", fans="
				+ fans + ", userName=" + userName + ", nickname=" + nickname
				+ ", msg=" + msg + ", password=" + password + ", original="
				+ original + ", glamour=" + glamour + ", respectability="
				+ respectability + ", gold=" + gold + ", contribution="
				+ contribution + ", keepDays=" + keepDays + ", signIn="
				+ signIn + ", avatar=" + avatar + ", signDate=" + signDate
				+ ", myTask=" + myTask + ", type=" + type + ", openId="
				+ openId + ", phone=" + phone + ", level=" + level
				+ ", is_upgrade=" + is_upgrade + "]";
	}

	
}
