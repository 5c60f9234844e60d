/*
 * View contract that extends the base view with one download-completion callback.
 */
package com.alvolio.erp.interfaces;

import com.alvolio.erp.base.IBaseView;

/**
 * 接口简述：
 * 文件下载view接口
 */

public interface IDownloadView extends IBaseView{
    void downlaodCallback();
}
