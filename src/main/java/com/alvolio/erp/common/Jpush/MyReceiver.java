/*
 * Handles broadcasts from the push service, choosing what to do from each action string.
 * Registration and connection events are only logged. Custom messages and incoming notifications
 * each become a local notification through NotifyUtil. A tapped notification opens
 * ERPWebviewActivity with the push extras. Both notification builders read the EXTRA JSON for a
 * "uri", attach it to a PendingIntent aimed at ERPWebviewActivity, and differ only in whether the
 * body text comes from MESSAGE or ALERT. printBundle formats every extra for the debug log before
 * any action is handled.
 */
package com.alvolio.erp.common.Jpush;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.alvolio.erp.ERPWebviewActivity;
import com.alvolio.erp.R;
import com.alvolio.erp.utils.NotifyUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception thrown while handling the broadcast is caught and logged here and ends
        // handling without a crash.
        try {
            // Extras are formatted for the log before the action is checked, so an exception
            // inside printBundle ends handling of that broadcast.
            Bundle bundle = intent.getExtras();
            Logger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                // MSG_ID becomes the NotifyUtil id; Bundle.getInt returns 0 when the key is
                // absent, so messages without an id all use id 0.
                int msgId = bundle.getInt("cn.jpush.android.MSG_ID");
                processCustomMessageShowNoti(context, msgId, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                // Unlike the custom-message branch, the notification body here comes from ALERT.
                showNoti(context, notifactionId, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");

                // 打开自定义的Activity
                Intent i = new Intent(context, ERPWebviewActivity.class);
                // All push extras are forwarded, so ERPWebviewActivity receives the same keys the
                // push carried.
                i.putExtras(bundle);
                // Android requires NEW_TASK when an activity is started from a non-Activity
                // Context such as this receiver's; CLEAR_TOP finishes any activities stacked above
                // an existing ERPWebviewActivity instance.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Logger.e(e, "[MyReceiver] onReceive failed - " + intent.getAction());
        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // NOTIFICATION_ID and CONNECTION_CHANGE are read with their typed getters; every other
            // key falls through to bundle.get and is printed through string concatenation.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing EXTRA appends nothing for that key.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        // Each top-level JSON key becomes its own line under the EXTRA key; e.g.
                        // EXTRA {"uri":"a"} appends "\nkey:cn.jpush.android.EXTRA, value: [uri -
                        // a]".
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed EXTRA JSON is only logged, and nothing is appended for that key.
                    Logger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    // 前台时以本地广播转发自定义消息
    private void processCustomMessage(Context context, Bundle bundle) {
        // While ERPWebviewActivity.isForeground is false, nothing is sent and the message is
        // dropped.
        if (ERPWebviewActivity.isForeground) {
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            Intent msgIntent = new Intent("com.alvolio.erp.MESSAGE_RECEIVED_ACTION");
            msgIntent.putExtra("message", message);
            if (!ExampleUtil.isEmpty(extras)) {
                try {
                    JSONObject extraJson = new JSONObject(extras);
                    // extras is attached only when it parses as a JSON object with at least one
                    // key; "{}" or invalid JSON leaves it off, and the message is still broadcast.
                    if (extraJson.length() > 0) {
                        msgIntent.putExtra("extras", extras);
                    }
                } catch (JSONException e) {

                }

            }
            // LocalBroadcastManager delivers only to receivers registered inside this app's
            // process for this action.
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }
    }

    // 将自定义消息显示为通知
    private void processCustomMessageShowNoti(Context context, int notId, Bundle bundle) {
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        // notId is the MSG_ID that onReceive read from the push.
        NotifyUtil notifyUtil = new NotifyUtil(context, notId);
        Intent intent = new Intent(context, ERPWebviewActivity.class);
        // SINGLE_TOP reuses ERPWebviewActivity when it is already at the top of its task instead
        // of stacking a new instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        try {
            // If EXTRA is missing, lacks "uri" or is not valid JSON, the notification is still shown
            // without a uri.
            JSONObject extrasObject = ExampleUtil.isEmpty(extras) ? null : new JSONObject(extras);
            if (extrasObject != null) {
                intent.putExtra("uri", extrasObject.getString("uri"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request code is the current uptime in milliseconds cast to int, so notifications
        // built at different moments get distinct PendingIntents, each keeping its own uri;
        // FLAG_UPDATE_CURRENT replaces extras only on a PendingIntent with the same request code
        // and intent.
        PendingIntent pIntent = PendingIntent
                .getActivity(context,
                        (int) SystemClock.uptimeMillis(),
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
        int smallIcon = R.drawable.ic_launcher;
        String ticker = "您有一条新通知";
        String title = "i 学苑";
        // Bundle.getString returns null when MESSAGE is absent, so the body can be null.
        String content = bundle.getString("cn.jpush.android.MESSAGE");
        notifyUtil.notify_normal_singline(pIntent, smallIcon, ticker, title, content, true,
                true, false);
    }

    /**
     * Builds the same notification as processCustomMessageShowNoti, with the ALERT text as body
     * and the NOTIFICATION_ID from onReceive as notId.
     */
    private void showNoti(Context context, int notId, Bundle bundle) {
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        NotifyUtil notifyUtil = new NotifyUtil(context, notId);
        Intent intent = new Intent(context, ERPWebviewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        try {
            JSONObject extrasObject = ExampleUtil.isEmpty(extras) ? null : new JSONObject(extras);
            if (extrasObject != null) {
                intent.putExtra("uri", extrasObject.getString("uri"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PendingIntent pIntent = PendingIntent
                .getActivity(context,
                        (int) SystemClock.uptimeMillis(),
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
        int smallIcon = R.drawable.ic_launcher;
        String ticker = "您有一条新通知";
        String title = "i 学苑";
        String content = bundle.getString("cn.jpush.android.ALERT");
        notifyUtil.notify_normal_singline(pIntent, smallIcon, ticker, title, content, true,
                true, false);
    }


}
