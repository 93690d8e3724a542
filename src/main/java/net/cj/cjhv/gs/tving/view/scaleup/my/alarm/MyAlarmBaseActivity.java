package net.cj.cjhv.gs.tving.view.scaleup.my.alarm;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.my.base.MyBaseParentActivity;

/**
 * The alarm screens' frame: the screen's own layout (getLayoutId) with a title bar whose back
 * button closes the screen; the screen hears when it comes into view and when it leaves.
 */
public abstract class MyAlarmBaseActivity extends MyBaseParentActivity {

    protected abstract int getLayoutId();

    protected String getTitleText() {
        return null;
    }

    protected void styleBackButton(ImageView backButton) {
    }

    /** The screen came into view (true) or left it (false). */
    protected void onVisibilityChanged(boolean visible) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        TextView title = findViewById(R.id.myTitle);
        if (title != null && getTitleText() != null) {
            title.setText(getTitleText());
        }
        ImageView back = findViewById(R.id.myBack);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        styleBackButton(back);
    }

    @Override
    protected void onStart() {
        super.onStart();
        onVisibilityChanged(true);
    }

    @Override
    protected void onStop() {
        onVisibilityChanged(false);
        super.onStop();
    }
}
