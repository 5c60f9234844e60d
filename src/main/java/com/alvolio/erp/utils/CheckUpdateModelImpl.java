/*
 * Update-check model that passes the URL and listener to the inherited get request, leaving all
 * response handling to the listener.
 */
package com.alvolio.erp.utils;

import com.alvolio.erp.base.BaseModel;
import com.alvolio.erp.common.net.TransactionListener;

/**
 * 检测更新模型接口实现
 * <p>
 * 任务简述：
 * 更新模型实现类实现接口 检测更新模型接口实现
 */

public class CheckUpdateModelImpl extends BaseModel implements ICheckUpdateModel {
    @Override
    public void checkUpdate(String url, TransactionListener transactionListener) {
        get(url, transactionListener);
    }
}
