/*
 * Draws red line segments and, when dragging is enabled, lets the user drag a touched line. A line
 * of type HORIZONTAL_SCROLL moves only along x, and one of type VERTICAL_SCROLL only along y. A
 * move is applied only if the whole segment stays strictly inside the min/max bounds. onDraw
 * stores each line's padded bounding box in its j fields, and judgeOnLine hit-tests against those
 * boxes, so a line becomes touchable only after it has been drawn once. The list given to
 * setRedLines is stored and its lines are changed in place while dragging.
 */
package com.alvolio.erp.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alvolio.erp.utils.DisplayUtil;

import java.util.ArrayList;

public class ClickLineView extends View {

    Paint paint;
    ArrayList<RedLine> redLines;
    /**
     * Replaced in init by 5dp; it is both the stroke width and the basis of the hit tolerance in
     * getMianji2.
     */
    float lineW = 10;
    int minXP;
    int minYP;
    /**
     * Drag bounds: init sets x to 0 through screen width and y to 0 through 300dp; the setters
     * change the maxima.
     */
    int maxXP;
    int maxYP;
    /**
     * Padding in pixels added beyond each end of a line's bounding box for hit testing.
     */
    float wucha = 100;   // 距离


    /**
     * 是否可拖动
     */
    boolean canDrag = false;
    /**
     * Last touch position; each move resets it, so each ACTION_MOVE applies only the delta since
     * the previous event.
     */
    float x_down = 0;
    float y_down = 0;
    boolean isOnLine = false;
    /**
     * The line grabbed on ACTION_DOWN; it is used in ACTION_MOVE only while isOnLine is true.
     */
    RedLine selectLine;

    static final int HORIZONTAL_SCROLL = 1;
    static final int VERTICAL_SCROLL = 2;

    public boolean isCanDrag() {
        return canDrag;
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    public ClickLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ClickLineView(Context context) {
        this(context, null);
    }

    public ClickLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void init(Context context) {
        lineW = DisplayUtil.dp2px(context, 5);
        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStrokeWidth(lineW);
        paint.setAntiAlias(true);

        minXP = 0;
        minYP = 0;
        maxXP = DisplayUtil.getWidthInPx(context);
        maxYP = DisplayUtil.dp2px(context, 300);


        redLines = new ArrayList<>();


    }

    public void setMaxYP(int maxYP) {
        this.maxYP = maxYP;
    }

    public void setMaxXP(int maxXP) {
        this.maxXP = maxXP;
    }

    public void setRedLines(ArrayList<RedLine> redLines) {
        this.redLines = redLines;
        // Redraw so the new lines appear and get their hit boxes computed.
        invalidate();
    }


    public ArrayList<RedLine> getRedLines() {
        return redLines;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        for (RedLine redLine : redLines) {

            // Pads each axis away from the segment. Example: startX 50 and stopX 200 give jStartX
            // −50 and jStopX 300; reversed, startX 200 and stopX 50 give 300 and −50.
            if (redLine.startX <= redLine.stopX) {
                redLine.jStartX = redLine.startX - wucha;
                redLine.jStopX = redLine.stopX + wucha;
            } else {
                redLine.jStartX = redLine.startX + wucha;
                redLine.jStopX = redLine.stopX - wucha;
            }


            if (redLine.startY <= redLine.stopY) {
                redLine.jStartY = redLine.startY - wucha;
                redLine.jStopY = redLine.stopY + wucha;
            } else {
                redLine.jStartY = redLine.startY + wucha;
                redLine.jStopY = redLine.stopY - wucha;
            }

            canvas.drawLine(redLine.startX, redLine.startY, redLine.stopX, redLine.stopY, paint);

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Returning false leaves the touch to other views when dragging is off.
        if (!canDrag) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                x_down = event.getX();
                y_down = event.getY();
                isOnLine = judgeOnLine();
                break;
            case MotionEvent.ACTION_MOVE:

                if (!isOnLine) {
                    break;
                }

                float x_move = event.getX();
                float y_move = event.getY();


                // Example: x_down 100 and a move to 130 give +30, and x_down becomes 130.
                float dis_x_move = x_move - x_down;
                float dis_y_move = y_move - y_down;

                x_down = x_move;
                y_down = y_move;


                if (selectLine.type == HORIZONTAL_SCROLL) {
                    // Both endpoints must stay strictly inside the bounds; if not, the move is
                    // skipped, but x_down has already advanced, so that delta is dropped rather
                    // than accumulated.
                    if (Math.min(selectLine.startX + dis_x_move, selectLine.stopX + dis_x_move) > minXP &&
                            Math.max(selectLine.startX + dis_x_move, selectLine.stopX + dis_x_move) < maxXP) {

                        selectLine.startX = selectLine.startX + dis_x_move;
                        selectLine.stopX = selectLine.stopX + dis_x_move;

                        invalidate();
                    }
                }

                // A line moves only along its own axis; a line of any other type never moves.
                if (selectLine.type == VERTICAL_SCROLL) {
                    if (Math.min(selectLine.startY + dis_y_move, selectLine.stopY + dis_y_move) > minYP &&
                            Math.max(selectLine.startY + dis_y_move, selectLine.stopY + dis_y_move) < maxYP) {

                        selectLine.stopY = selectLine.stopY + dis_y_move;
                        selectLine.startY = selectLine.startY + dis_y_move;

                        invalidate();
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
                x_down = 0;
                y_down = 0;

                break;
        }

        // Every event is consumed while dragging is on, including touches that miss all lines.
        return true;
    }

    /**
     * The first line in list order that passes both tests is selected.
     */
    boolean judgeOnLine() {

        for (RedLine redLine : redLines) {
            // The first test limits perpendicular distance; the second limits the touch to the
            // padded box along the line. For an axis-aligned line, getMianji is the distance times
            // the length and getMianji2 is 2·lineW times the length, so a hit means the distance
            // is under 2·lineW. Example: line (0,100)–(200,100) with lineW 10 and a touch at
            // (50,115) gives 3000 < 4000, so the line is hit.
            if (getMianji(redLine) < getMianji2(redLine)) {
                if (x_down >= Math.min(redLine.jStartX, redLine.jStopX) && x_down <= Math.max(redLine.jStartX, redLine.jStopX) &&
                        y_down >= Math.min(redLine.jStartY, redLine.jStopY) && y_down <= Math.max(redLine.jStartY, redLine.jStopY)) {

                    selectLine = redLine;

                    return true;
                }
            }
        }


        return false;

    }


    float getMianji(RedLine redLine) {

        // Each product is made absolute before subtracting; for horizontal or vertical lines one
        // term is zero, so the result is distance from the line times segment length.
        float mianji = Math.abs(Math.abs((x_down - redLine.startX) * (redLine.startY - redLine.stopY)) - Math.abs((redLine.startX - redLine.stopX) * (y_down - redLine.startY)));

        return mianji;
    }

    float getMianji2(RedLine redLine) {
        // The square root gives the segment length; multiplying by lineW and 2 gives the area
        // threshold.
        float mianji = (float) (lineW * Math.sqrt(Math.abs((redLine.stopX - redLine.startX) * (redLine.stopX - redLine.startX)) + Math.abs((redLine.stopY - redLine.startY) * (redLine.stopY - redLine.startY))) * 2);

        return mianji;
    }
}
