/*
 * Model-layer download contract: fetch a URL to a save path, reporting progress and the
 * transaction result separately.
 */
package com.alvolio.erp.interfaces;

import cn.edu.zafu.coreprogress.listener.ProgressListener;

import com.alvolio.erp.common.net.TransactionListener;

/**
 * 文件下载接口
 */

public interface IDownloadModel {
    void download(String url, String saveUrl, ProgressListener downloadListener, TransactionListener listener);
}
