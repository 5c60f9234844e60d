/*
 * Initialization result listener: success yields a Config and failure yields an error string.
 */
package com.alvolio.erp.interfaces;

import com.alvolio.erp.common.Config;

public interface InitListen {

    void initSuccess(Config config);

    void initFailed(String error);

}
