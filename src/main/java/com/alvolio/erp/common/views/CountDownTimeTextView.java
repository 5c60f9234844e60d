/*
 * Text view that counts down a number of seconds as hours:minutes:seconds. A java.util.Timer fires
 * every second on its own thread and sends message 1 to han. han decrements totle_time and
 * rebuilds the text from minutes and seconds. hours is always 0 here, so minutes can exceed 59
 * (3700 seconds shows 61 minutes, 40 seconds). isRun keeps initTimer and restart from starting a
 * second timer. pause keeps the remaining time, and clearTimer resets it.
 */
package com.alvolio.erp.common.views;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alvolio.erp.base.BaseApplication;
import com.alvolio.erp.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class CountDownTimeTextView extends TextView {


    private int hours;
    private int minutes;
    private int seconds;
    private static final String INITIALTIME = "00:00:00";
    /**
     * Remaining seconds; han decrements it once per tick.
     */
    private int totle_time;
    /**
     * Guards the timer lifecycle: start and restart act only when it is false, pause and clear
     * only when it is true.
     */
    private boolean isRun = false;
    private Timer t;
    private TimerTask tt;
    private Context mContext;
    Map<String, Long> map = new HashMap<>();

    public CountDownTimeTextView(Context context) {
        super(context);
    }

    public CountDownTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CountDownTimeTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void initTimer(int time) {
        // Assigned before the isRun check, so calling while running changes the remaining time
        // without restarting the timer or redrawing.
        totle_time = time;

        if (!isRun) {
            isRun = true;


            t = new Timer();
            tt = new TimerTask() {
                @Override
                public void run() {
                    han.sendEmptyMessage(1);
                }
            };

            CountDownTimeTextView.this.setText(INITIALTIME);
            hours = 0;
            // Example: 125 seconds gives minutes 2 and seconds 5.
            minutes = time / 60;
            seconds = time % 60;
            setText(StringUtils.friendlyStr(hours) + ":" + StringUtils.friendlyStr(minutes) + ":" + StringUtils.friendlyStr(seconds));

            // First tick after one second, then one tick every second.
            t.schedule(tt, 1000, 1000);
        }
    }

    /**
     * Cancels the timer but keeps totle_time, so restart continues from the remaining time.
     */
    public void pause() {
        if (isRun) {
            isRun = false;

            if (tt != null) {
                tt.cancel();
                tt = null;
            }
            if (t != null) {
                t.cancel();
            }
            t = null;
        }
    }

    public void restart() {
        if (!isRun) {
            isRun = true;

            // A cancelled Timer cannot be scheduled again, so a new Timer and task are created.
            t = new Timer();
            tt = new TimerTask() {
                @Override
                public void run() {
                    han.sendEmptyMessage(1);
                }
            };

            setText(StringUtils.friendlyStr(hours) + ":" + StringUtils.friendlyStr(minutes) + ":" + StringUtils.friendlyStr(seconds));
            // Resumes from the current totle_time; like initTimer, the first tick comes one second
            // later.
            t.schedule(tt, 1000, 1000);
        }
    }

    public void clearTimer() {
        // Always zeroed, but the timer is stopped and the text reset only while running.
        totle_time = 0;
        if (isRun) {
            isRun = false;

            if (tt != null) {
                tt.cancel();
                tt = null;
            }
            if (t != null) {
                t.cancel();
            }
            t = null;
            CountDownTimeTextView.this.setText(INITIALTIME);
            hours = 0;
            minutes = 0;
            seconds = 0;
        }
    }

    @SuppressLint("HandlerLeak")
    Handler han = new Handler() {
        public void handleMessage(Message msg) {
            totle_time--;

            // Below zero the text stays as it is, while the timer keeps ticking until pause or
            // clearTimer.
            if (totle_time < 0) {

            } else {

                minutes = totle_time / 60;
                seconds = totle_time % 60;

                setText(StringUtils.friendlyStr(hours) + ":" + StringUtils.friendlyStr(minutes) + ":" + StringUtils.friendlyStr(seconds));
            }
        }
    };

    public void onDestroy() {
        Map<String, Long> map = BaseApplication.getInstance().getMap();
        if (map == null)
            map = new HashMap<String, Long>();
        // Stops the timer and resets the display; the map looked up above is held only in a local
        // variable.
        clearTimer();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }


    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    public void onCreate(Bundle bundle) {
    }

    public void setTime(int v) {
        // Changes only the displayed minutes and seconds; the next tick recomputes them from
        // totle_time.
        minutes = v / 60;
        seconds = v % 60;
        setText(StringUtils.friendlyStr(hours) + ":" + StringUtils.friendlyStr(minutes) + ":" + StringUtils.friendlyStr(seconds));
    }
}
