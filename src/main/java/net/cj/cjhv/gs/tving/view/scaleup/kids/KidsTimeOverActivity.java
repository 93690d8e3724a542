/*
 * Shown when the kids viewing time is over, with a colored window background and no title bar.
 * "Setting" opens KidsConfirmActivity with the timeOver extra under request 10003; a confirmed
 * result closes this screen and passes RESULT_OK to its caller, while any other result opens
 * MainActivity. "Exit" ends any current cast session and then opens MainActivity. Back is ignored,
 * so the user can only leave through these two buttons.
 */
package net.cj.cjhv.gs.tving.view.scaleup.kids;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.google.android.gms.cast.framework.CastContext;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity;
import net.cj.cjhv.gs.tving.presentation.root.MainActivity;

import net.cj.cjhv.gs.tving.common.util.ViewUtils;

public class KidsTimeOverActivity extends BaseScaleupActivity {
    // 설정으로 이동하려면 컨펌 취소로 이동
    private void startConfirmForTimeOver() {
        Intent confirmIntent = new Intent(this, KidsConfirmActivity.class);
        confirmIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        confirmIntent.putExtra("timeOver", true);
        startActivityForResult(confirmIntent, 10003);
    }

    public void endCastSession() {
        // The cast context that the app has already set up (null where none could be, as without
        // Play services); each link in the chain is null-checked because there may be no current
        // session at all.
        CastContext mCastContext = CastContext.getSharedInstance();
        if (mCastContext != null &&
                mCastContext.getSessionManager() != null &&
                mCastContext.getSessionManager().getCurrentCastSession() != null) {
            // Passing true asks the receiver to stop casting as well, rather than only
            // disconnecting this sender.
            mCastContext.getSessionManager().endCurrentSession(true);
        }
    }

    @Override
    public void onMessageReceived(String message) {
        //no implementation
    }

    @Override
    protected void onLayoutChanged(boolean isPortrait) {
        ViewUtils.applyScale(findViewById(R.id.layout_root));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // RESULT_OK is acted on only for request 10003, and it is forwarded unchanged to
            // whoever started this screen.
            if (requestCode == 10003) {
                setResult(resultCode);
                finish();
            }
        } else {
            // A non-OK result from any request opens MainActivity, and this activity is not
            // finished on this path.
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.scaleup_bg_F2212121)));

        setContentView(R.layout.scaleup_activity_kids_setting_timeover);

        findViewById(R.id.kidsSettingTimeOverSetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 설정으로 이동하려면 컨펌 취소로 이동
                startConfirmForTimeOver();
            }
        });

        findViewById(R.id.kidsSettingTimeOverExit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                endCastSession();

                // MainActivity is started with no intent flags, and this screen is not finished
                // here.
                startActivity(new Intent(KidsTimeOverActivity.this, MainActivity.class));
            }
        });

        ViewUtils.applyScale(findViewById(R.id.layout_root));
    }


    @Override
    public void onResume() {
        super.onResume();
        refreshScreenState();
    }

    @Override
    public void onBackPressed() {
        //do nothing
    }
}
