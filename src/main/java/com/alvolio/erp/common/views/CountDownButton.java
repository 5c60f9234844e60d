/*
 * Button that counts down from totalTime seconds (60), showing prefix, the remaining seconds and
 * suffix (for example "59s"), and stays disabled while counting. Ticks come from message 0 on a
 * main-looper Handler. Each handled message posts delayRunnable, which sends the next message
 * after 1000 ms. stopCountdown, pauseCountdown and detaching from the window remove both the
 * pending runnable and the pending message. The listener hears of start, stop, pause and restart,
 * but not of the count reaching zero on its own.
 */
package com.alvolio.erp.common.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.alvolio.erp.R;

public class CountDownButton extends AppCompatButton {
    // 页面context变量
    private Context mContext;

    // 操作监听器
    private OnOperationListener mOnOperationListener;

    // 总倒计时时间
    private int totalTime;

    // 当前剩余时间
    private int currTime;

    // 时间文本内容前缀
    private String prefix;

    // 时间文本内容后缀
    private String suffix;

    // 初始文本内容
    private String initText;

    // 暂停文本内容
    private String pauseText;

    public CountDownButton(Context context) {
        this(context, null);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * <p>初始化方法
     */
    private void init() {
        // Defaults: 60 seconds, no prefix, suffix "s"; the idle and paused labels come from string
        // resources.
        totalTime = 60;
        prefix = "";
        suffix = "s";
        initText = getResources().getString(R.string.get_yzm);
        pauseText = getResources().getString(R.string._continue);
    }

    /**
     * <p>开始倒计时方法
     */
    public void startCountdown() {
        // The first message is sent immediately, so "59s" shows at once. Then one tick follows
        // about every second until the 59th, about 59 seconds later, reaches zero.
        currTime = totalTime;
        // 开启UI控制线程
        mHandler.sendEmptyMessage(0);

        // 设置按钮不可点击
        setEnabled(false);

        if (mOnOperationListener != null) {
            mOnOperationListener.onStart();
        }
    }

    /**
     * 停止倒计时方法(完成倒计时之后)
     */
    public void stopCountdown() {
        currTime = 0;

        // 设置用户自定义内容
        setText(initText);

        // 设置按钮可点击
        setEnabled(true);

        // 清除任务列	
        mHandler.removeCallbacks(delayRunnable);
        // A tick may be pending as either the posted runnable or the delayed message, so both are
        // removed.
        mHandler.removeMessages(0);
        if (mOnOperationListener != null) {
            mOnOperationListener.onStop();
        }
    }

    /**
     * <p>暂停倒计时方法
     */
    public void pauseCountdown() {
        // 设置用户自定义内容
        setText(pauseText);

        // 设置按钮可点击
        setEnabled(true);

        // 清除任务列
        mHandler.removeCallbacks(delayRunnable);
        // currTime is left as is, but restartCountdown resets it to totalTime, so resuming starts
        // a full count.
        mHandler.removeMessages(0);
        if (mOnOperationListener != null) {
            mOnOperationListener.onPause();
        }
    }

    /**
     * <p>继续(重启)倒计时方法
     */
    public void restartCountdown() {
        // Same as startCountdown apart from the listener call: full count, immediate first tick.
        currTime = totalTime;
        // 设置按钮不可点击
        setEnabled(false);
        // 开启通知
        mHandler.sendEmptyMessage(0);

        if (mOnOperationListener != null) {
            mOnOperationListener.onRestart();
        }
    }


    /**
     * <p>每秒更新剩余时间的Handler
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        // Each message 0 decrements currTime. At zero the button is re-enabled with initText and
        // no further tick is scheduled; otherwise the text is updated and delayRunnable queues the
        // next tick.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    currTime--;

                    // Reaching zero here restores the button without calling the listener's
                    // onStop.
                    if (currTime == 0) {
                        // 设置按钮可点击
                        setEnabled(true);

                        // 设置用户自定义内容
                        setText(initText);

                        // 清除任务列
                        mHandler.removeCallbacks(delayRunnable);
                    } else {
                        setText(prefix + currTime + suffix);
                        mHandler.post(delayRunnable);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * <p>延迟一秒发送下一次倒计时消息
     */
    private Runnable delayRunnable = new Runnable() {
        @Override
        public void run() {
            // Queues the next tick one second later, continuing the chain that handleMessage
            // drives.
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    /**
     * <p>操作监听器接口
     */
    public interface OnOperationListener {
        /**
         * <p>开始时触发方法
         */
        public void onStart();

        /**
         * <p>停止(完成)时触发方法
         */
        public void onStop();

        /**
         * <p>暂停时触发方法
         */
        public void onPause();

        /**
         * <p>重启时触发方法
         */
        public void onRestart();
    }

    /**
     * <p>设置操作监听器方法
     */
    public void setOnOperationListener(OnOperationListener onOperationListener) {
        this.mOnOperationListener = onOperationListener;
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops pending ticks so the handler no longer updates the button after it leaves the
        // window.
        mHandler.removeCallbacks(delayRunnable);
        mHandler.removeMessages(0);
    }


}
