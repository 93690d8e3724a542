/*
 * Shows a dimmed choice screen when kids mode is entered, clearing the first-entrance preference
 * and broadcasting KidsModeActivity.ENTRY_ACTION as it opens. One button opens KidsModeActivity
 * (request 10007), the other opens profile settings (request 10004). When either returns
 * RESULT_OK, that result is passed to this screen's caller; any other result closes the screen
 * without setting one.
 */
package net.cj.cjhv.gs.tving.view.scaleup.kids;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity;

import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

public class KidsConfirmProfileActivity extends BaseScaleupActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.scaleup_activity_kids_confirm_profile);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.scaleup_bg_A5000000)));
        // Stored as false on every open, so the first-entrance flag is cleared as soon as this
        // screen is shown.
        PrefUtil.putBoolean("KIDS_MODE_FIRST_ENTRANCE_YN", false);
        this.findViewById(R.id.txt_profile_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(KidsConfirmProfileActivity.this, KidsModeActivity.class);
                intent.putExtra("KIDS_HISTORY", "키즈 홈");
                // Both buttons pass the same history label, which the next screen can use for
                // tracking.
                startActivityForResult(intent, 10007);
            }
        });
        this.findViewById(R.id.txt_profile_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = KidsSettingProfileActivity.newIntent(KidsConfirmProfileActivity.this, null);
                intent.putExtra("KIDS_HISTORY", "키즈 홈");
                // FLAG_ACTIVITY_CLEAR_TOP makes the system remove activities above an existing
                // instance of the profile settings screen rather than stacking a second one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 10004);
            }
        });
        ViewUtils.applyScale(findViewById(R.id.layout_root));
        // Sent through the local broadcast manager, so only receivers registered inside this app
        // get it.
        Intent intent = new Intent(KidsModeActivity.ENTRY_ACTION);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        ViewUtils.setNavigationBarColor(this, R.color.intro_navigation_bg_color);
    }

    @Override
    protected void onLayoutChanged(boolean isPortrait) {
        View rootView = findViewById(R.id.layout_root);
        ViewUtils.applyScale(rootView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Suppresses the transition animation when this overlay is paused or leaves the screen.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both cases behave the same way: RESULT_OK is forwarded, and otherwise the screen closes
        // with the activity's default result.
        switch (requestCode){
            case 10004: {
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    finish();
                }
            }
            break;
            case 10007: {
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    finish();
                }
            }
            break;
        }
    }

    @Override
    public void onScreenTitle(String screenTitle) {
    }
}
