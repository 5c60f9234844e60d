/*
 * Observer adapter: any Observable update is reduced to a parameterless ontifyDownloadDataChange
 * call.
 */
package com.alvolio.erp.common.net.download;

import java.util.Observable;
import java.util.Observer;

public abstract class Watcher implements Observer {

    @Override
    public void update(Observable observable, Object o) {
        ontifyDownloadDataChange();
    }

    public abstract void ontifyDownloadDataChange();
}
