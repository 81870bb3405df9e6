/*
 * Reads and writes user data and simple flags in SharedPreferences. saveUserInfo stores each
 * profile field under its own key, with the password encrypted through LogUtils and the sign-in
 * dates joined by '-'. getUserInfo reverses both steps and rebuilds a UserInfo with a fresh
 * MyTask. getIsFirstByPamars keeps one day-of-month per key to spot the first call on a new day.
 * The remaining getters and savers use one lazily created private file named useInfo and commit
 * each write at once.
 */
package com.norrano.news.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.norrano.news.app.AppApplication;
import com.norrano.news.bean.MyTask;
import com.norrano.news.bean.UserInfo;
import com.norrano.news.common.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * sharedPref数据存取
 */
public class PreferenceUtils {

    /**
     * 读取UserInfo数据
     * @param sharedPref
     */
    public static UserInfo getUserInfo(SharedPreferences sharedPref){
        UserInfo userInfo = new UserInfo();
        String id = sharedPref.getString("id","");
        // A missing or empty id means no saved user, so null is returned and no other key is read.
        if(id == null||id.equals("")) return null;
        userInfo.setId(id);
        String password = sharedPref.getString("password","");
        // The stored password is decrypted with the same fixed key that saveUserInfo uses. A
        // decryption failure or an absent value leaves the password empty instead of throwing.
        if(!password.equals("")){
            try {
                userInfo.setPassword(LogUtils.decrypt(password.getBytes(),"userpaw0"));
            } catch (Exception e) {
                userInfo.setPassword("");
            }
        }else{
            userInfo.setPassword("");
        }
        userInfo.setMilitaryRank(sharedPref.getString("militaryRank", ""));
        userInfo.setMilitaryExploit(sharedPref.getString("militaryExploit", ""));
        userInfo.setIntegral(sharedPref.getString("integral", ""));
        userInfo.setUserImg(sharedPref.getString("userImg",""));
        userInfo.setFans(sharedPref.getString("fans",""));
        userInfo.setUserName(sharedPref.getString("userName", ""));
        userInfo.setNickname(sharedPref.getString("nickname", ""));
        userInfo.setOriginal(sharedPref.getString("original",""));
        userInfo.setGlamour(sharedPref.getString("glamour", ""));
        userInfo.setRespectability(sharedPref.getString("respectability", ""));
        userInfo.setGold(sharedPref.getString("gold",""));
        userInfo.setContribution(sharedPref.getString("contribution",""));
        userInfo.setKeepDays(sharedPref.getString("keepDays",""));
        userInfo.setSignIn(sharedPref.getString("signIn",""));
        userInfo.setAvatar(sharedPref.getString("avatar",""));
        // type is the only int field; if saveUserInfo skipped it, the default 0 is read.
        userInfo.setType(sharedPref.getInt("type", 0));
        userInfo.setOpenId(sharedPref.getString("openId", ""));
        userInfo.setPhone(sharedPref.getString("phone", ""));
        userInfo.setLevel(sharedPref.getString("level",""));
        //初始化签到列表
        String signDate = sharedPref.getString("signDate","");
        // Dates are stored as items each followed by '-'. split drops trailing empty strings, so
        // '3-7-' gives [3, 7], while an empty stored value gives one empty string. The round trip
        // holds only for items without '-'.
        String[] signDateArray = signDate.split("-");
        List<String> signDateList = new ArrayList<String>();
        if(signDateArray != null){
            for(int i=0;i<signDateArray.length;i++){
                signDateList.add(signDateArray[i]);
            }
        }
        userInfo.setSignDate(signDateList);
        //初始化任务中心
        MyTask myTask = new MyTask();
        userInfo.setMyTask(myTask);
        return userInfo;
    }

    /**
     * 保存UserInfo数据
     * @param sharedPref
     * @param userInfo
     */
    public static void saveUserInfo(SharedPreferences sharedPref,UserInfo userInfo,String password,boolean isSave){

        SharedPreferences.Editor editor = sharedPref.edit();

        //处理password
        if(password != null&&!password.equals("")) {
            userInfo.setPassword(password);
            String desPws = LogUtils.desCrypto(password.getBytes(),"userpaw0");
            editor.putString("password",desPws);
        }else{
            //读取存储的password
            String password1 = sharedPref.getString("password","");
            if(!password1.equals("")){
                try {
                    String realPassword = LogUtils.decrypt(password1.getBytes(),"userpaw0");
                    userInfo.setPassword(realPassword);
                } catch (Exception e) {
                    userInfo.setPassword("");
                }
            }else{
                userInfo.setPassword("");
            }
        }
        // The application-wide user is set before any field is written, so it reflects userInfo
        // whatever the commit returns.
        AppApplication.getApp().setUserInfo(userInfo);
        editor.putString("id", userInfo.getId());

        editor.putString("militaryRank", userInfo.getMilitaryRank());
        editor.putString("militaryExploit", userInfo.getMilitaryExploit());
        editor.putString("integral", userInfo.getIntegral());

        editor.putString("userImg", userInfo.getUserImg());
        editor.putString("fans",userInfo.getFans());
        editor.putString("userName", userInfo.getUserName());
        editor.putString("nickname", userInfo.getNickname());
        editor.putString("original", userInfo.getOriginal());
        editor.putString("glamour", userInfo.getGlamour());
        editor.putString("respectability", userInfo.getRespectability());
        editor.putString("gold", userInfo.getGold());
        editor.putString("contribution", userInfo.getContribution());
        editor.putString("keepDays", userInfo.getKeepDays());
        editor.putString("signIn",userInfo.getSignIn());
        editor.putString("avatar",userInfo.getAvatar());
        // type is written only when isSave is true; otherwise the previously stored type stays.
        if(isSave){
            editor.putInt("type", userInfo.getType());
        }
        editor.putString("openId", userInfo.getOpenId());
        editor.putString("phone",userInfo.getPhone());
        editor.putString("level",userInfo.getLevel());

        //保存签到信息
        Object[] date = userInfo.getSignDate().toArray();
        String signDate = "";
        for(int i=0;i<date.length;i++){
            signDate += date[i] + "-";
        }
        editor.putString("signDate",signDate);

        // commit writes synchronously on the calling thread, and all the keys above land together.
        editor.commit();
    }
	
	public static boolean getIsFirstByPamars(SharedPreferences prefs, String params,
			boolean needModified) {
		boolean isFirst = false;
		// Only the day of the month is compared, read through TimeUtils with the pattern dd.
		int dayCurrent = Integer.valueOf(TimeUtils.getCurrentTime("dd"));
		// With no stored value the default is dayCurrent - 1, which always differs, so the first
		// call ever returns true. Example: today is 15 and 14 is stored, so the result is true;
		// with needModified, 15 is stored and a second call that day returns false.
		int dayBefore = prefs.getInt(params, dayCurrent - 1);
		// 日期变化即视为新的一天（含跨月）
		if (dayCurrent != dayBefore) {
			isFirst = true;
			// Without needModified nothing is written, so every call on the new day keeps
			// returning true until some caller records the day.
			if (needModified) {
				SharedPreferences.Editor edit = prefs.edit();
				edit.putInt(params, dayCurrent);
				edit.commit();
			}
		}
		return isFirst;
	}

    /**
     * Created on first use from the application context and never reset afterwards.
     */
    private static SharedPreferences sharedPrefs;

    public static SharedPreferences getSharePf(){
        if(sharedPrefs==null){
            sharedPrefs = AppApplication.getApp().getSharedPreferences("useInfo",Context.MODE_PRIVATE);
        }
        return sharedPrefs;
    }

    /**
     * These overloads differ only in the default's type, which picks the typed getter. Reading a
     * key stored with another type makes SharedPreferences throw ClassCastException.
     */
    public static String getSharePf(String key,String DefValue){
        return getSharePf().getString(key,DefValue);
    }

    public static int getSharePf(String key,int DefValue){
        return getSharePf().getInt(key,DefValue);
    }

    public static boolean getSharePf(String key,boolean DefValue){
        return getSharePf().getBoolean(key,DefValue);
    }

    /**
     * Each save opens its own editor and commits at once, so saving several keys costs one
     * synchronous write apiece.
     */
    public static void saveSharePf(String key,String Value){
        SharedPreferences.Editor editor = getSharePf().edit();
        editor.putString(key,Value);
        editor.commit();
    }

    public static void saveSharePf(String key,int Value){
        SharedPreferences.Editor editor = getSharePf().edit();
        editor.putInt(key,Value);
        editor.commit();
    }

    public static void saveSharePf(String key,boolean Value){
        SharedPreferences.Editor editor = getSharePf().edit();
        editor.putBoolean(key,Value);
        editor.commit();
    }


}
