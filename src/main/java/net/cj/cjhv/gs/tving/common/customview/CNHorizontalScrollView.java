/*
 * Detects when horizontal scrolling reaches the right end of the content and tells a registered
 * Handler. On each draw pass, the right edge of the locally visible rectangle is compared with its
 * value from the previous pass. When the edge has moved and now equals the first child's measured
 * width, message code 1 is sent.
 */
package net.cj.cjhv.gs.tving.common.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import net.cj.cjhv.gs.tving.common.util.Logger;

/**
 * HorizontalScrollVIew를 상속 받고 스크롤 끝의 동작 처리를 가능하게 하는 커스텀 뷰
 */
public class CNHorizontalScrollView extends HorizontalScrollView {

    /**
     * Receives the end-reached message. While it is null, reaching the end only writes a debug
     * log.
     */
    Handler    handler      = null;

    public CNHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        checkScrollEdge();
    }

    Rect       visibleRect;

    private void checkScrollEdge() {

        // The first draw only records a baseline rectangle, so no edge check can fire before a
        // previous position exists.
        if (visibleRect == null) {
            visibleRect = new Rect();
            this.getLocalVisibleRect(visibleRect);
            return;
        }

        int scrollX = visibleRect.right;
        this.getLocalVisibleRect(visibleRect);

        int clientHeight = this.getMeasuredWidth();
        View contentsView = this.getChildAt(0);

        // clientHeight actually holds the measured width here. Requiring the right edge to have
        // moved stops redraws without scrolling from sending the message again.
        if (scrollX > 0 && clientHeight > 0 && scrollX != visibleRect.right) {
            if (visibleRect.right == contentsView.getMeasuredWidth()) {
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
