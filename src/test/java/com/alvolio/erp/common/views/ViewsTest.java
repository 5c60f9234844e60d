/*
 * Robolectric tests of three custom views built straight from the application context: a countdown
 * button, a time text view that counts down every second, and a view whose red lines can be
 * dragged by touch.
 */
package com.alvolio.erp.common.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;

import com.alvolio.erp.Idle;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void countDownButtonCountsWhileDisabledAndStopsBackToItsText() {
        CountDownButton button = new CountDownButton(context);
        button.startCountdown();
        // Once the posted work runs, the button reads 59s and stays disabled until stopCountdown
        // restores its text and enables it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("59s", button.getText().toString());
        assertFalse(button.isEnabled());
        button.stopCountdown();
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    @Test
    public void countDownTimeTextViewTicksEverySecond() throws Exception {
        final CountDownTimeTextView view = new CountDownTimeTextView(context);
        view.initTimer(125);
        // 125 seconds is 2 minutes 5 seconds, shown at once as 00:02:05. The next tick gives
        // 00:02:04, and onDestroy resets the text to 00:00:00.
        assertEquals("00:02:05", view.getText().toString());
        Idle.until(() -> view.getText().toString().equals("00:02:04"));
        view.onDestroy();
        assertEquals("00:00:00", view.getText().toString());
    }

    @Test
    public void horizontalLineIsDraggedAlongXWithinItsBounds() {
        ClickLineView view = new ClickLineView(context);
        RedLine line = new RedLine();
        line.startX = 100;
        line.stopX = 300;
        line.startY = line.stopY = 50;
        line.type = ClickLineView.HORIZONTAL_SCROLL;
        ArrayList<RedLine> lines = new ArrayList<>();
        lines.add(line);
        view.setRedLines(lines);
        view.setMaxXP(400);
        view.setCanDrag(true);
        view.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));

        // Down at 200 then move to 250 shifts the line by 50: startX 100 to 150, stopX 300 to 350.
        // A further 50 would bring stopX to 400, which is maxXP, and the line stays at 350; startY
        // stays 50 because a horizontal line moves only along X.
        touch(view, MotionEvent.ACTION_DOWN, 200);
        touch(view, MotionEvent.ACTION_MOVE, 250);
        assertEquals(150, line.startX, 0);
        assertEquals(350, line.stopX, 0);
        touch(view, MotionEvent.ACTION_MOVE, 300);
        assertEquals(350, line.stopX, 0);
        assertEquals(50, line.startY, 0);
    }

    private static void touch(ClickLineView view, int action, float x) {
        // Every event is at y 52, two pixels below the line at 50; only x and the action vary.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 52, 0));
    }
}
