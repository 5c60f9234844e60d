/*
 * Delegates file downloads to the progress-reporting asynchronous download inherited from
 * BaseModel, forwarding URL, target directory, progress listener and completion callback
 * unchanged.
 */
package com.alvolio.erp.common.net.download;

import cn.edu.zafu.coreprogress.listener.ProgressListener;

import com.alvolio.erp.base.BaseModel;
import com.alvolio.erp.common.net.TransactionListener;
import com.alvolio.erp.interfaces.IDownloadModel;

public class DownloadModelImpl extends BaseModel implements IDownloadModel {

    @Override
    public void download(String url, String destFileDir, ProgressListener listener, TransactionListener callback) {
        downloadAsycProgress(url, destFileDir, listener, callback);
    }
}
