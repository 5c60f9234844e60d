/*
 * Presenter-side upload contract that mirrors the model but takes no transaction listeners; tagged
 * uploads and cancleUploadTag both take an Object tag.
 */
package com.alvolio.erp.interfaces;

import cn.edu.zafu.coreprogress.listener.ProgressListener;

import com.alvolio.erp.common.net.OkHttpNetCenter;

import java.io.File;

public interface IUploadPresenter {
    void upload(File file, ProgressListener uploadListener);

    void uploadWithTag(File file, ProgressListener uploadListener, Object o);

    void cancleUploadTag(OkHttpNetCenter.OnTagCalcelListener listener, Object o);
}
