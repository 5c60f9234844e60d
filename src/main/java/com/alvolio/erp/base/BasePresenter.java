/*
 * Keeps the view for its subclasses. initModel runs inside this constructor, before any subclass
 * field initializer.
 */
package com.alvolio.erp.base;

/**
 * Holds the view; the model is set by initModel() when the presenter is constructed.
 */
public abstract class BasePresenter<V extends IBaseView> {
    protected final String TAG = getClass().getSimpleName();

    protected V mView;

    public BasePresenter(V view) {
        mView = view;
        initModel();
    }

    public abstract void initModel();
}
