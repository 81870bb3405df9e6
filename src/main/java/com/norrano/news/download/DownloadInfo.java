/*
 * Download record that the xUtils database layer maps to the table "download". It holds the source
 * url, the save path, the state (STOPPED until set), progress, the file length, the resume and
 * rename flags, and the display fields describe and logo. equals and hashCode depend only on id.
 */
package com.norrano.news.download;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * onCreated runs after the table is created, and the unique index rejects a second row with the
 * same label and fileSavePath together.
 */
@Table(name = "download",
        onCreated = "CREATE UNIQUE INDEX index_name ON download(label,fileSavePath)")
public class DownloadInfo {

    /**
     * Only this field decides equality, so two records that both still hold the default id 0
     * compare equal.
     */
    @Column(name = "id" , isId = true)// 主键ID
    private long id;

    @Column(name = "state")// 下载状态
    private DownloadState state = DownloadState.STOPPED;

    @Column(name = "url") // 下载地址
    private String url;

    @Column(name = "label") //下载显示的文件名称
    private String label;

    @Column(name = "fileSavePath") // 下载文件存储的路径
    private String fileSavePath;

    @Column(name = "progress") // 下载进度
    private int progress;

    @Column(name = "fileLength") //文件大小
    private long fileLength;

    @Column(name = "autoResume") //是否自动拼接文件
    private boolean autoResume;

    @Column(name = "autoRename") //是否自动根据文件头命名文件
    private boolean autoRename;

    @Column(name = "describe") //描述
    private String describe;

    @Column(name = "logo") //图标地址
    private String logo;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public DownloadState getState() {
        return state;
    }

    public void setState(DownloadState state) {
        this.state = state;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getFileSavePath() {
        return fileSavePath;
    }

    public void setFileSavePath(String fileSavePath) {
        this.fileSavePath = fileSavePath;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getFileLength() {
        return fileLength;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public boolean isAutoResume() {
        return autoResume;
    }

    public void setAutoResume(boolean autoResume) {
        this.autoResume = autoResume;
    }

    public boolean isAutoRename() {
        return autoRename;
    }

    public void setAutoRename(boolean autoRename) {
        this.autoRename = autoRename;
    }

    @Override // 重写equals
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof DownloadInfo))
            return false;
        DownloadInfo other = (DownloadInfo) obj;
        if (id != other.id)
            return false;
        return true;
    }

    @Override // 重写hashCode
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing its high half into its low half; e.g. id 5
        // gives 5, and id 2^32 gives 1.
        return (int) (id ^ (id >>> 32));
    }
}
