/*
 * Holds three public URL or page strings, each starting empty, for callers to set and read.
 */
package com.alvolio.erp.common;

public class Config {
    /**
     * 首页网址
     */
    public String IndexPageURL = "";

    /**
     * 更新网址
     */
    public String CheckUpdataURL = "";
    /**
     * 网络出错页面
     */
    public String NetErrorPage = "";
}
