/*
 * Shows a guide layout as a title-less Activity and closes it, with no exit animation, on the
 * first touch on its root view.
 */
package net.cj.cjhv.gs.tving.view.pickclip.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import net.cj.cjhv.gs.tving.R;

public class TagGuidePopupDialog extends Activity implements View.OnTouchListener {
    private RelativeLayout rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        getWindow().setAttributes(layoutParams);
        setContentView(R.layout.activity_pick_tag_guide_popup);

        rootView = (RelativeLayout)findViewById(R.id.root_view);
        rootView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        finish();
        // Zero for both animations turns off the default transition; it has to follow finish to
        // affect this close.
        overridePendingTransition(0, 0);
        // Returning false leaves the touch unconsumed, so the rest of the gesture is not sent to
        // this listener.
        return false;
    }
}
