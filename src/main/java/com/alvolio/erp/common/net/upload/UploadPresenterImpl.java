/*
 * Presenter that uploads files through UploadModelImpl and hands the parsed server reply to the
 * view. initModel creates the model, and it must run before any upload. The plain upload reports
 * to uploadCallback or uploadCallbackError. The tagged variant gives the caller's tag back with
 * each result, so the view can tell concurrent uploads apart. Cancelling by tag is passed straight
 * to the model.
 */
package com.alvolio.erp.common.net.upload;

import cn.edu.zafu.coreprogress.listener.ProgressListener;

import com.alvolio.erp.base.BasePresenter;
import com.alvolio.erp.common.exception.NetWorkException;
import com.alvolio.erp.common.net.OkHttpNetCenter;
import com.alvolio.erp.common.net.TransactionListener;
import com.alvolio.erp.interfaces.IUploadModel;
import com.alvolio.erp.interfaces.IUploadPresenter;
import com.alvolio.erp.interfaces.IUploadView;
import com.alvolio.erp.utils.JsonUtils;
import com.zdj.utils.MyLogUtil;

import java.io.File;

public class UploadPresenterImpl extends BasePresenter<IUploadView> implements IUploadPresenter {
    /**
     * Assigned in initModel; the upload methods dereference it.
     */
    private IUploadModel iUploadModel;

    public UploadPresenterImpl(IUploadView view) {
        super(view);
    }

    @Override
    public void initModel() {
        iUploadModel = new UploadModelImpl();
    }

    @Override
    public void upload(File file, ProgressListener progressListener) {
        iUploadModel.upload(file, progressListener, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                MyLogUtil.e(result);
                // The raw JSON reply is logged, then deserialized into UploadPhotoResponse for the
                // view.
                mView.uploadCallback(JsonUtils.deserialize(result, UploadPhotoResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                // On failure the progress indicator is hidden before the view gets the error
                // callback.
                mView.hideProgress();
                mView.uploadCallbackError();
            }
        });
    }

    @Override
    public void uploadWithTag(File file, ProgressListener progressListener, Object tag) {

        // The same tag is sent with the request and received again in both callbacks, which
        // forward it to the view.
        iUploadModel.uploadWithTag(file, progressListener, new TransactionListener() {
            @Override
            public void onSuccess(String result, Object tag) {
                super.onSuccess(result, tag);
                mView.uploadWithTagCallback(JsonUtils.deserialize(result, UploadPhotoResponse.class), tag);
            }

            @Override
            public void onFailure(NetWorkException e, Object tag) {
                // Default failure handling runs first, then the view is told which tagged upload
                // failed.
                super.onFailure(e, tag);
                mView.uploadWithTagCallbackError(tag);
            }
        }, tag);
    }

    @Override
    public void cancleUploadTag(OkHttpNetCenter.OnTagCalcelListener onTagCalcelListener, Object tag) {
        iUploadModel.cancleTag(onTagCalcelListener, tag);

    }
}
