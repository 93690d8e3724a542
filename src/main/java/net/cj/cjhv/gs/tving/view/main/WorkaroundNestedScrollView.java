/*
 * A NestedScrollView that scrolls only on mostly vertical drags and leaves horizontal ones to its
 * children. onInterceptTouchEvent adds up the absolute movement since the last ACTION_DOWN and
 * declines to intercept once the horizontal total is larger than the vertical. onTouchEvent passes
 * a move to the scroll view only when it is more vertical than horizontal, measured from the
 * oldest batched sample; otherwise it consumes the move. lastX/lastY and the totals are reset on
 * each ACTION_DOWN.
 */
package net.cj.cjhv.gs.tving.view.main;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class WorkaroundNestedScrollView extends NestedScrollView
{
    private float lastX;
    private float lastY;

    public WorkaroundNestedScrollView(Context context)
    {
        super(context);
    }

    public WorkaroundNestedScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    /**
     * 수직 이동이 수평 이동보다 클 때만 스크롤 처리
     */
    @Override
    public boolean onTouchEvent(MotionEvent e){
        // A press always goes to the base class so it records where the gesture starts.
        if(e.getAction() == MotionEvent.ACTION_DOWN){
            return super.onTouchEvent(e);
        }
        // Compares the current point with the oldest batched sample. dx 3 and dy 10 scrolls, while
        // dx 10 and dy 3 is consumed without scrolling. Events with no history pass straight
        // through.
        if(e.getHistorySize() > 0){
            float distanceX = e.getX() - e.getHistoricalX(0);
            float distanceY = e.getY() - e.getHistoricalY(0);
            if(Math.abs(distanceY) > Math.abs(distanceX)){
                return super.onTouchEvent(e);
            } else {
                return true;
            }
        }
        return super.onTouchEvent(e);
    }

    private float totalDeltaX;
    private float totalDeltaY;
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        float currentX = ev.getX();
        float currentY = ev.getY();

        switch (ev.getAction())
        {
        case MotionEvent.ACTION_DOWN:
            lastX = currentX;
            lastY = currentY;
            totalDeltaX = 0;
            totalDeltaY = 0;
            computeScroll();
            break;
        case MotionEvent.ACTION_MOVE:
            // Step distances add up over the gesture. Moves of (4,1) then (3,2) give totals of 7
            // and 3, so interception is refused and the child keeps the drag.
            float deltaX = Math.abs(currentX - lastX);
            float deltaY = Math.abs(currentY - lastY);
            lastX = currentX;
            lastY = currentY;

            totalDeltaX += deltaX;
            totalDeltaY += deltaY;

            if (totalDeltaX > totalDeltaY)
            {
                return false;
            }
        }

        return super.onInterceptTouchEvent(ev);
    }
}
