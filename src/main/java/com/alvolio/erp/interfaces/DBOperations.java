/*
 * Generic persistence contract over SnappyDB for BaseBean subclasses. It covers insert, delete,
 * update, single and condition-based queries, storing a list under a string key, and closing.
 * Every operation declares SnappydbException, so callers must handle storage failures.
 */
package com.alvolio.erp.interfaces;

import com.snappydb.SnappydbException;
import com.alvolio.erp.base.BaseBean;

import java.util.List;

public interface DBOperations {
    public <T extends BaseBean> void insert(T t) throws SnappydbException;

    public <T extends BaseBean> void delete(T t) throws SnappydbException;

    public <T extends BaseBean> void update(T t) throws SnappydbException;

    public <T extends BaseBean> T query(T t, Class<T> clazz) throws SnappydbException;

    public <T extends BaseBean> List<T> queryListByCondition(T t, Class<T> clazz) throws SnappydbException;

    public  <T extends BaseBean> void close() throws SnappydbException;

    public <T extends BaseBean> void insertArray(String key, List<T> t) throws SnappydbException;
}
