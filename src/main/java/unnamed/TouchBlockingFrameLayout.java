package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Swallows all touch and generic motion events so the views underneath never receive them.
 */
public final class TouchBlockingFrameLayout extends FrameLayout {

    public TouchBlockingFrameLayout(Context context) {
        super(context);
    }

    @Override
    public final boolean onGenericMotionEvent(MotionEvent event) {
        // Consumes the event so it does not reach the views underneath.
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Consumes the event so it does not reach the views underneath.
        return true;
    }
}
