/*
 * Plain data holder whose string and int fields are read and written through getter and setter
 * pairs. The error and level fields start at "1" rather than null. getLevel also falls back to "1"
 * whenever the stored level is empty.
 */
package com.norrano.news.bean;

import android.text.TextUtils;

import com.norrano.news.common.AppConstants;

public class CommentResult {
    private String gold_count;
    private String score_count;
    private int gold_status;
    private String is_upgrade;
    /**
     * Stays "1" until setError replaces it, so a freshly built instance never reports a null
     * error.
     */
    private String error = "1";
    /**
     * Default level used until setLevel is called; getLevel also restores this value later if an
     * empty or null level is set.
     */
    private String level = "1";
    private String militaryRank;
    private int score_status;
    private String data;
    private String commentId;
    private String loushu;
    private String score;
    private String gold;
    private String nowTime;

    public String getGold_count() {
        return gold_count;
    }

    public void setGold_count(String gold_count) {
        this.gold_count = gold_count;
    }

    public String getScore_count() {
        return score_count;
    }

    public void setScore_count(String score_count) {
        this.score_count = score_count;
    }

    public int getGold_status() {
        return gold_status;
    }

    public void setGold_status(int gold_status) {
        this.gold_status = gold_status;
    }

    public String getIs_upgrade() {
        return is_upgrade;
    }

    public void setIs_upgrade(String is_upgrade) {
        this.is_upgrade = is_upgrade;
    }

    public String getLevel() {
        // TextUtils.isEmpty is true for both null and "". The fallback is written back into the
        // field, so after setLevel("") the first read stores "1" and every later read returns "1"
        // as well.
        if(TextUtils.isEmpty(level)) {
            this.level = "1";
        }
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMilitaryRank() {
        if(("".equals(militaryRank) || militaryRank == null) && !TextUtils.isEmpty(level) && Integer.valueOf(level) > 0) {
            this.militaryRank = AppConstants.MILITARY_RANKS[(Integer.valueOf(level) - 1)];
        }
        return militaryRank;
    }

    public void setMilitaryRank(String militaryRank) {
        this.militaryRank = militaryRank;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public int getScore_status() {
        return score_status;
    }

    public void setScore_status(int score_status) {
        this.score_status = score_status;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getLoushu() {
        return loushu;
    }

    public void setLoushu(String loushu) {
        this.loushu = loushu;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getNowTime() {
        return nowTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }
}
