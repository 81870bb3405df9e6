package com.norrano.news.view.download;

public interface GameDownloadInfo {
    //图标
    public String getIAppIcon();
    //标题
    public String getITitle();
    //描述
    public String getIGameSummary();

    public String getISize();

    //下载地址
    public String getIUrl();

    //下载任务的 tag
    public String getITag();

    //安装包文件名
    public String getIPath();

    //包名
    public String getIPackageName();

    //用于下载统计的游戏 id
    public String getIGameId();
}
