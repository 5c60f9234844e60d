/*
 * Presenter-layer download contract; unlike the model, it takes only a progress listener.
 */
package com.alvolio.erp.interfaces;

import cn.edu.zafu.coreprogress.listener.ProgressListener;

/**
 * 接口简述：
 * 文件下载presenter接口
 */

public interface IDownloadPersenter {
    void download(String url, String saveUrl, ProgressListener downloadListener);
}
