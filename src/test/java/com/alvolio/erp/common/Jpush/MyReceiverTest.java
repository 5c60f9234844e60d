/*
 * Robolectric tests that drive the push receiver by sending the push service's broadcasts into the
 * app, then checking what it produced: a notification in the shadow NotificationManager with its
 * pending intent, or a started activity. send delivers a broadcast and drains the main looper so
 * the receiver has finished before any assertion. push builds the extras bundle. opened finds a
 * posted notification by id, checks its text and that it opens ERPWebviewActivity, and returns
 * that intent so tests can read its uri extra.
 */
package com.alvolio.erp.common.Jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.alvolio.erp.ERPWebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sends the broadcast as the push service does, to the receiver that the manifest declares.
     */
    private void send(String action, Bundle extras) {
        // The action is the push prefix plus the given suffix, so "NOTIFICATION_RECEIVED" becomes
        // "cn.jpush.android.intent.NOTIFICATION_RECEIVED".
        app.sendBroadcast(new Intent("cn.jpush.android.intent." + action).addCategory("com.alvolio.erp")
                .setPackage(app.getPackageName()).putExtras(extras));
        // Robolectric queues broadcast delivery on the main looper, so without idling it the
        // receiver would not yet have run when the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * idKey is NOTIFICATION_ID for notifications and MSG_ID for custom messages, which decides the
     * id the post is checked under; extra may be null to test a push with no extras.
     */
    private static Bundle push(String idKey, int id, String extra) {
        Bundle bundle = new Bundle();
        bundle.putInt(idKey, id);
        bundle.putString("cn.jpush.android.ALERT", "新消息");
        bundle.putString("cn.jpush.android.EXTRA", extra);
        return bundle;
    }

    private Intent opened(int id, String text) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(id);
        assertEquals(text, shadowOf(notification).getContentText());
        // The saved intent is the one the PendingIntent was built from, so its component and
        // extras show what a tap would open.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ERPWebviewActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void receivedNotificationIsPostedUnderItsIdAndOpensItsUri() {
        send("NOTIFICATION_RECEIVED", push("cn.jpush.android.NOTIFICATION_ID", 7, "{\"uri\":\"http://localhost/n\"}"));
        assertEquals("http://localhost/n", opened(7, "新消息").getStringExtra("uri"));
    }

    @Test
    public void customMessageIsPostedUnderItsMessageIdWithItsText() {
        Bundle message = push("cn.jpush.android.MSG_ID", 9, "{\"uri\":\"http://localhost/m\"}");
        // With ALERT removed, the asserted text can only have come from MESSAGE.
        message.remove("cn.jpush.android.ALERT");
        message.putString("cn.jpush.android.MESSAGE", "自定义消息");
        send("MESSAGE_RECEIVED", message);
        assertEquals("http://localhost/m", opened(9, "自定义消息").getStringExtra("uri"));
    }

    @Test
    public void extraThatIsNotJsonStillPostsTheNotificationWithoutUri() {
        send("NOTIFICATION_RECEIVED", push("cn.jpush.android.NOTIFICATION_ID", 3, "not json"));
        // A non-JSON extra is tolerated: the notification is still posted, just without a uri
        // extra.
        assertFalse(opened(3, "新消息").hasExtra("uri"));
    }

    @Test
    public void pushWithoutExtraStillPostsItsNotification() {
        send("NOTIFICATION_RECEIVED", push("cn.jpush.android.NOTIFICATION_ID", 4, null));
        assertFalse(opened(4, "新消息").hasExtra("uri"));
        Bundle message = push("cn.jpush.android.MSG_ID", 6, null);
        // ALERT is kept here alongside MESSAGE, yet the text asserted is MESSAGE's, so a custom
        // message shows MESSAGE rather than the alert.
        message.putString("cn.jpush.android.MESSAGE", "自定义消息");
        send("MESSAGE_RECEIVED", message);
        assertFalse(opened(6, "自定义消息").hasExtra("uri"));
    }

    @Test
    public void openedNotificationStartsTheActivityWithThePushExtras() {
        send("NOTIFICATION_OPENED", push("cn.jpush.android.NOTIFICATION_ID", 5, "{}"));
        // An opened push posts nothing; it starts the activity with the push's own extras, shown
        // by the id 5 and the alert arriving unchanged.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ERPWebviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(5, started.getIntExtra("cn.jpush.android.NOTIFICATION_ID", 0));
        assertEquals("新消息", started.getStringExtra("cn.jpush.android.ALERT"));
    }
}
