/*
 * Model for file uploads: every upload goes to URLs.UPLOAD through BaseModel's inherited upload
 * methods, and cancellation goes through cancleSpecifiedRequestTag.
 */
package com.alvolio.erp.common.net.upload;

import cn.edu.zafu.coreprogress.listener.ProgressListener;

import com.alvolio.erp.base.BaseModel;
import com.alvolio.erp.common.net.OkHttpNetCenter;
import com.alvolio.erp.common.net.TransactionListener;
import com.alvolio.erp.common.net.URLs;
import com.alvolio.erp.interfaces.IUploadModel;

import java.io.File;

public class UploadModelImpl extends BaseModel implements IUploadModel {

    @Override
    public void upload(File file, ProgressListener progressListener, TransactionListener callback) {
        upload(file, URLs.UPLOAD, progressListener, callback);
    }

    @Override
    public void uploadWithTag(File file, ProgressListener progressListener, TransactionListener callback, Object tag) {
        // The tag travels with the request, so cancleTag called with the same tag can cancel it.
        upload(file, URLs.UPLOAD, progressListener, callback, tag);
    }

    @Override
    public void cancleTag(OkHttpNetCenter.OnTagCalcelListener onTagCalcelListener, Object tag) {
        // The listener hears the result of cancelling the requests that carry this tag.
        cancleSpecifiedRequestTag(onTagCalcelListener, tag);
    }

}
