/*
 * Fetches update info from a URL, parses it and tells a CheckVersionCallback whether a newer
 * version exists. Context, check target and callback must be set before getInfo, because docheck
 * reads all three. The "html" target compares against a stored html_version and also requires a
 * local index.html; any other target compares against the installed version code.
 */
package com.alvolio.erp.utils;

import android.content.Context;
import android.util.Log;

import com.alvolio.erp.common.constants.G;
import com.alvolio.erp.common.net.TransactionListener;

import java.io.File;
import java.util.StringTokenizer;

/**
 * 简述：
 * 检测更新工具类
 */

public final class CheckUpdateUtil {
    private String checkLocal;
    private Context context;

    public void setCheckLocal(String local) {
        this.checkLocal = local;
    }

    public void setContext(Context value) {
        this.context = value;
    }

    private CheckVersionCallback callback = null;

    public void setCheckVersionListen(CheckVersionCallback value) {
        this.callback = value;
    }


    /**
     * Only url[0] is used; a call with no arguments throws ArrayIndexOutOfBoundsException.
     */
    public void getInfo(String... url) {
        ICheckUpdateModel iCheckUpdateModel = new CheckUpdateModelImpl();
        iCheckUpdateModel.checkUpdate(url[0], new TransactionListener() {
            // docheck runs only from this success path, since no other listener method is
            // overridden here.
            @Override
            public void onSuccess(String t) {

                super.onSuccess(t);
                Log.d("check", t);
                UpdateInfo info = MainJsonUtils.readUpdateInfo(t);
                docheck(info);
            }
        });
    }

    public interface CheckVersionCallback {
        void newversion(UpdateInfo info);

        void noversion();
    }

    public void docheck(UpdateInfo info) {

        if (null == info) {
            callback.noversion();
        } else {
            // Only the text before the first ':' becomes the version code, so "12:beta" gives 12;
            // non-numeric text throws NumberFormatException.
            StringTokenizer st = new StringTokenizer(info.number, ":");
            int versioncode = Integer.parseInt(st.nextElement().toString());
            int htmlVersioncode = (int) SharedPreferencesUtils.getParam(context, "html_version", 1);

            if (checkLocal.equals("html")) {
                File file = new File(G.APP_ASSETS + "index.html");
                // For example, remote 3 and stored 3 with index.html present gives no new version,
                // but if the file is missing a new version is reported.
                if (versioncode <= htmlVersioncode && file.exists()) {
                    callback.noversion();
                } else {
                    callback.newversion(info);
                }
            } else {
                if (versioncode > TDevice.getVersionCode()) {
                    callback.newversion(info);
                } else {
                    callback.noversion();
                }
            }

        }
    }

    /**
     * Configures a fresh CheckUpdateUtil, so this instance's own fields stay unchanged.
     */
    public void doCheckNetVersion(Context context, String checkURL, CheckVersionCallback callback, String checkLocal) {
        CheckUpdateUtil versionutil = new CheckUpdateUtil();
        versionutil.setContext(context);
        versionutil.setCheckLocal(checkLocal);
        versionutil.setCheckVersionListen(callback);
        versionutil.getInfo(checkURL);

    }
}
