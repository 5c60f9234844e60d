/*
 * Contract for asking an update URL and reporting through a TransactionListener.
 */
package com.alvolio.erp.utils;

import com.alvolio.erp.common.net.TransactionListener;

/**
 * 检测更新模型接口
 */
public interface ICheckUpdateModel {
    void checkUpdate(String url, TransactionListener transactionListener);
}
