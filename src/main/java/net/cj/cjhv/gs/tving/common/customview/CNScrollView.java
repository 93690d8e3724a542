/*
 * Detects when vertical scrolling reaches the bottom of the content and tells a registered
 * Handler. On each draw, the bottom edge of the locally visible rectangle is compared with its
 * value from the previous draw. When the edge has moved and now equals the first child's measured
 * height, message code 1 is sent.
 */
package net.cj.cjhv.gs.tving.common.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import net.cj.cjhv.gs.tving.common.util.Logger;

/**
 * ScrollView를 상속 받고 스크롤 끝의 동작 처리를 가능하게 하는 커스텀 뷰
 */
public class CNScrollView extends ScrollView {

    /**
     * Receives the end-reached message. While it is null, reaching the bottom only writes a debug
     * log.
     */
    Handler handler = null;

    public CNScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        checkScrollEdge();
    }

    Rect visibleRect;

    private void checkScrollEdge() {

        // The first draw only records a baseline rectangle, so the edge check needs at least two
        // draws.
        if (visibleRect == null) {
            visibleRect = new Rect();
            getLocalVisibleRect(visibleRect);
            return;
        }

        int scrollY = visibleRect.bottom;
        getLocalVisibleRect(visibleRect);

        int clientHeight = getMeasuredHeight();
        View contentsView = getChildAt(0);

        // Requiring the bottom edge to have moved stops redraws without scrolling from sending the
        // message again.
        if (scrollY > 0 && clientHeight > 0 && scrollY != visibleRect.bottom) {
            if (visibleRect.bottom == contentsView.getMeasuredHeight()) {
                Logger.debug("끝에 왔을 때의 처리");

                if (handler != null) {
                    handler.sendEmptyMessage(1);
                }
            }
        }
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }
}
