/*
 * What a view must provide: hideProgress, which TransactionListener calls when a call ends.
 */
package com.alvolio.erp.base;

public interface IBaseView {
    void hideProgress();
}
