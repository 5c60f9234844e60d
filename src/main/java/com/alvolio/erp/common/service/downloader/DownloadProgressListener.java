/*
 * Callback interface through which a downloader reports each change in downloaded size.
 */
package com.alvolio.erp.common.service.downloader;

/**
 *  当下载文件大小发生变化时，用于告知 Activity 文件大小变化的接口
 */
public interface DownloadProgressListener {
	public void onDownloadSize(int size);
}
