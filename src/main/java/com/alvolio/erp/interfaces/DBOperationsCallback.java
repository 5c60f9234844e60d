/*
 * Work run against an open SnappyDB handle, returning a typed result or throwing.
 */
package com.alvolio.erp.interfaces;

import com.snappydb.DB;
import com.snappydb.SnappydbException;

public interface DBOperationsCallback<T> {
    T doInSnappyDB(DB snappyDB) throws SnappydbException;
}
