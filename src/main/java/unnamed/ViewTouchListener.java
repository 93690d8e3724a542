/*
 * One touch listener for three behaviours chosen by kind. Kind 0 decides which touches a popup
 * controller consumes, and kind 1 schedules a ListPopupWindow resize while a press is held inside
 * it. Any other value forwards events to a GestureDetector only while the view is checked. The
 * target's type depends on kind and is cast without checks.
 */
package unnamed;

import android.graphics.Point;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;

public final class ViewTouchListener implements View.OnTouchListener {

    public final int kind;
    public final Object target;

    public ViewTouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean consumed = true;
        switch (this.kind) {
            case 0:
                v.getClass();
                event.getClass();
                int action = event.getAction();
                PopupController popupController = (PopupController) this.target;
                Timer2 timer2 = popupController.timer;
                PopupConfig popupConfig = popupController.config;
                // ACTION_OUTSIDE is always consumed; an ACTION_UP is consumed only left or right of the container
                if (action != 4) {
                    // Example: with the container at screen x 100 and width 200, a raw x of 50 or
                    // 350 is consumed, while 150 falls through to false.
                    if (popupConfig.showArrow && event.getAction() == 1) {
                        FrameLayout frameLayout = (FrameLayout) timer2.container;
                        int[] location = {0, 0};
                        frameLayout.getLocationOnScreen(location);
                        Point point = new Point(location[0], location[1]);
                        if (point.x > event.getRawX()) {
                            return consumed;
                        }
                        FrameLayout frameLayout2 = (FrameLayout) timer2.container;
                        int[] location2 = {0, 0};
                        frameLayout2.getLocationOnScreen(location2);
                        Point point2 = new Point(location2[0], location2[1]);
                        if (((FrameLayout) timer2.container).getMeasuredWidth() + point2.x < event.getRawX()) {
                            return consumed;
                        }
                    }
                    // Reached for other actions, when no arrow is shown, or for releases inside
                    // the span, so the view's own touch handling runs.
                    consumed = false;
                }
                return consumed;
            case 1:
                ListPopupWindow listPopupWindow = (ListPopupWindow) this.target;
                ResizeRunnable resizeRunnable = listPopupWindow.mResizePopupRunnable;
                Handler handler = listPopupWindow.mHandler;
                PopupWindow popupWindow = listPopupWindow.mPopup;
                int action2 = event.getAction();
                // These coordinates are relative to the touched view and are compared against the
                // popup's size below.
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Only a press inside the showing popup schedules the resize 250 ms later; for a
                // width of 300, x must be from 0 to 299.
                if (action2 == 0 && popupWindow != null && popupWindow.isShowing() && x >= 0 && x < popupWindow.getWidth() && y >= 0 && y < popupWindow.getHeight()) {
                    handler.postDelayed(resizeRunnable, 250L);
                } else if (action2 == 1) {
                    // A release before 250 ms removes the pending resize, so it never runs.
                    handler.removeCallbacks(resizeRunnable);
                }
                // Never consumes the event, so the list keeps receiving touches.
                return false;
            default:
                // Throws ClassCastException if the view is not Checkable; an unchecked view passes
                // nothing to the detector.
                if (((Checkable) v).isChecked()) {
                    return ((GestureDetector) this.target).onTouchEvent(event);
                }
                return false;
        }
    }
}
