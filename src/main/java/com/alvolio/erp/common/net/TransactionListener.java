/*
 * Callback type for BaseModel's calls; subclasses override the forms they need, and the tag forms
 * are called only when a tag was given.
 */
package com.alvolio.erp.common.net;

import com.alvolio.erp.base.IBaseView;
import com.alvolio.erp.common.exception.NetWorkException;

/**
 * Result of a network call, on the main thread. The base methods hide the view's progress.
 */
public class TransactionListener {
    /**
     * Null with the no-argument constructor; hiding the progress then does nothing.
     */
    private IBaseView view;

    public TransactionListener() {
    }

    public TransactionListener(IBaseView view) {
        this.view = view;
    }

    /**
     * An override that skips super leaves the view's progress showing.
     */
    public void onSuccess(String result) {
        hideProgress();
    }

    public void onSuccess(String result, Object tag) {
        hideProgress();
    }

    public void onFailure(NetWorkException e) {
        hideProgress();
    }

    public void onFailure(NetWorkException e, Object tag) {
        hideProgress();
    }

    private void hideProgress() {
        if (view != null) {
            view.hideProgress();
        }
    }
}
