/*
 * Model-layer upload contract in which plain and tagged uploads report progress and a transaction
 * result. uploadWithTag and cancleTag both take an Object tag, which links an upload to its
 * cancellation.
 */
package com.alvolio.erp.interfaces;

import cn.edu.zafu.coreprogress.listener.ProgressListener;

import com.alvolio.erp.common.net.OkHttpNetCenter;
import com.alvolio.erp.common.net.TransactionListener;

import java.io.File;

public interface IUploadModel {
    void upload(File file, ProgressListener uploadListener, TransactionListener listener);

    void uploadWithTag(File file, ProgressListener uploadListener, TransactionListener listener, Object o);

    void cancleTag(OkHttpNetCenter.OnTagCalcelListener listener, Object o);
}
