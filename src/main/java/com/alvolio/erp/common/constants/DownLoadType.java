/*
 * Three distinct int states for a download: in progress 0, success 1, failure 2.
 */
package com.alvolio.erp.common.constants;

public class DownLoadType {
    /**
     * 下载中
     */
    public static final int DOWNLOADING = 0;

    /**
     * 下载成功
     */
    public static final int DOWNLOADSUCCESS = 1;

    /**
     * 下载失败
     */
    public static final int DOWNLOADFAILURE = 2;
}
