package com.alvolio.erp.event;

import com.squareup.otto.Bus;

/**
 * describe: otto总线实例提供器  需要确定数据数据传递方式
 */

public class BusProvider {
    //  使用单例方式传输数据流  volatile
    //  Using the singleton pattern transfer data stream  volatile
    private static volatile Bus instance;

    private BusProvider() {
        instance = new Bus();
    }

    /**
     * Creates the shared Otto bus on first request; later calls return the stored instance.
     */
    public static Bus getBusInstance() {
        if (instance == null) {
            instance = new Bus();
        }
        return instance;
    }
}
