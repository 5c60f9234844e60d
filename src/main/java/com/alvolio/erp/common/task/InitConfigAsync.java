/*
 * Loads app configuration from an XML asset on AsyncTask's worker thread. Text from IndexPage and
 * ErrorNetPage elements is copied into a new Config. A checkUpdata element sets CheckUpdataURL to
 * the URLs.CHECK_UPDATE constant. A null result marks failure. On failure, initFailed is called
 * from the worker thread inside doInBackground; on success, initSuccess is called from
 * onPostExecute on the UI thread.
 */
package com.alvolio.erp.common.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.alvolio.erp.common.Config;
import com.alvolio.erp.common.net.URLs;
import com.alvolio.erp.interfaces.InitListen;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 初始化config
 */
public class InitConfigAsync extends  AsyncTask<String,Integer,Config>{
    /**
     * Optional; every callback use is null-checked, so the task also runs without a listener.
     */
    private InitListen callback = null;

    /**
     * Used only to open the asset named by the first execute argument.
     */
    private Context context = null;

    public InitConfigAsync(Context value) {
        super();
        context = value;
    }

    public void setInitListener(InitListen value) {
        callback = value;
    }

    @Override
    protected Config doInBackground(String... params) {

        // Stays or becomes null on any failure; onPostExecute skips initSuccess for null.
        Config config = null;
        InputStream is;
        try {
            is = context.getResources().getAssets().open(params[0]);
            try {
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                factory.setNamespaceAware(true);
                XmlPullParser xpp = factory.newPullParser();
                xpp.setInput(is, "UTF-8");
                int eventType = xpp.getEventType();
                // Created only after the parser is ready, so parser setup errors leave config
                // null.
                config = new Config();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlPullParser.START_TAG:
                            String name = xpp.getName();
                            if ("IndexPage".equals(name)) {
                                //解析标签内的文字
                                String IndexPageURL = xpp.nextText();
                                Log.d("webkit", "IndexPageURL::" + IndexPageURL);
                                config.IndexPageURL = IndexPageURL;
                            } else if ("checkUpdata".equals(name)) {
                                String CheckUpdataURL = xpp.nextText();
                                Log.d("webkit", "CheckUpdataURL::" + CheckUpdataURL);
                                // The element's text is only logged; the stored value is always
                                // the URLs.CHECK_UPDATE constant.
                                config.CheckUpdataURL = URLs.CHECK_UPDATE;
                            } else if ("ErrorNetPage".equals(name)) {
                                String ErrorNetPageURL = xpp.nextText();
                                Log.d("webkit", "NetErrorPage::" + ErrorNetPageURL);
                                config.NetErrorPage = ErrorNetPageURL;
                            }
                            break;
                            default:
                                break;
                    }
                    eventType = xpp.next();
                }
            } catch (Exception e) {
                // Any parse error discards the partly filled Config and reports a parse failure.
                e.printStackTrace();
                config = null;

                if (callback != null) {
                    callback.initFailed("配置文件解析错误");
                }

            } finally {
                // If close throws, the IOException reaches the outer catch below.
                is.close();
            }
        } catch (IOException e) {
            // Reached when the asset cannot be opened or closed; the result is null.
            e.printStackTrace();
            config = null;

            if (callback != null) {
                callback.initFailed("配置文件地址不存在");
            }
        }


        return config;
    }

    @Override
    protected void onPostExecute(Config result) {
        // Failures were already reported in doInBackground, so only success is signalled here.
        if(callback!=null && result != null)
        callback.initSuccess(result);

        super.onPostExecute(result);
    }

}
