/*
 * Presenter that starts a download through DownloadModelImpl and tells the view when it completes.
 * initModel creates the model, which download needs. The progress listener goes straight through
 * to the model. Completion arrives on an anonymous TransactionListener that logs and calls the
 * view.
 */
package com.alvolio.erp.common.net.download;

import cn.edu.zafu.coreprogress.listener.ProgressListener;

import com.alvolio.erp.base.BasePresenter;
import com.alvolio.erp.common.net.TransactionListener;
import com.alvolio.erp.interfaces.IDownloadModel;
import com.alvolio.erp.interfaces.IDownloadPersenter;
import com.alvolio.erp.interfaces.IDownloadView;
import com.zdj.utils.MyLogUtil;

public class DownloadPresenterImpl extends BasePresenter<IDownloadView> implements IDownloadPersenter {

    public DownloadPresenterImpl(IDownloadView view) {
        super(view);
    }

    /**
     * Set only in initModel; download dereferences it, so initModel must have run first.
     */
    private IDownloadModel iDownloadModel;


    @Override
    public void download(String url, String destFileDir, ProgressListener listener) {

        // Only success is handled here: it is logged and the view is told. onFailure is not
        // overridden.
        iDownloadModel.download(
                url,
                destFileDir,
                listener,
                new TransactionListener() {
                    @Override
                    public void onSuccess(String result) {
                        // Runs TransactionListener's default success handling before the view is
                        // notified.
                        super.onSuccess(result);
                        MyLogUtil.e(TAG,"onSuccess: 下载完成");
                        mView.downlaodCallback();
                    }
                }
        );

    }

    @Override
    public void initModel() {
        iDownloadModel = new DownloadModelImpl();
    }
}
