/*
 * The screen shown after sign-up finishes. It offers a subscribe button and an exit link.
 * Subscribing opens the purchase web page when real-name confirmation is already done; otherwise a
 * dialog offers the self-certification web page. Back, exit, and a successful purchase result all
 * open the main activity through Navigator and finish this one.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.member;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.WindowInsetsControllerCompat;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity;
import com.ralromex.web.legacy.ScaleupWebActivity;

import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.callback.DialogResultListener;
import net.cj.cjhv.gs.tving.config.url.UrlBuilder;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;

import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import unnamed.Navigator;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

public class JoinCompleteActivity extends BaseScaleupActivity {
    @Override
    public void onScreenTitle(String screenTitle) {
    }

    @Override
    protected void onLayoutChanged(boolean isPortrait) {
        // Re-applies scaling to the root layout whenever orientation changes the layout.
        ViewUtils.applyScale(findViewById(R.id.layout_root));
    }

    @Override
    public void onBackPressed() {
        // Back does not return to the previous screen; it goes to the main activity and passes the
        // intent this screen was started with.
        new Navigator(0).startMainActivity(this, getIntent());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 1001 is the request code used by openPurchase, and -1 is RESULT_OK, so only a completed
        // purchase leaves this screen; a cancelled one stays here.
        if (requestCode == 1001 && resultCode == -1) {
            new Navigator(0).startMainActivity(this, getIntent());
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.scaleup_activity_join_complete);
        if (!DeviceUtils.isTablet(CNApplication.getAppContext())) {
            // Tablets keep free rotation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        initViews();
        // Reports this screen view to analytics once per creation.
        GaTracker.sendScreen("회원가입완료");
    }

    private void initViews() {
        ViewUtils.applyScale(findViewById(R.id.layout_root));
        ((ImageView) findViewById(R.id.btn_subscribe)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JoinCompleteActivity.this.requestSubscribe();
            }
        });
        TextView textView = (TextView) findViewById(R.id.btn_exit);
        // Underline the exit text.
        textView.setPaintFlags(textView.getPaintFlags() | 8);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Navigator(0).startMainActivity(JoinCompleteActivity.this, JoinCompleteActivity.this.getIntent());
                JoinCompleteActivity.this.finish();
            }
        });
        // false asks for light-coloured status bar icons.
        new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(false);
    }

    private void requestSubscribe() {
        // Purchase is only reachable after real-name confirmation.
        if (CNLoginProcessor.isConfirmRealName()) {
            openPurchase();
        } else {
            // 18 is passed as the dialog code and checked again in the listener, so only that
            // result opens certification and any other choice just closes the dialog.
            showCallbackDialog(18, 1, getString(R.string.dialog_description_confirm2), getString(R.string.scaleup_common_cancel), getString(R.string.scaleup_common_ok), false, 0, false, new DialogResultListener() {
                @Override
                public void onDialogResult(int i, int i2) {
                    if (i2 == 18) {
                        JoinCompleteActivity.this.openSelfCertification();
                    }
                }
            });
        }
    }

    private void openSelfCertification() {
        String url = UrlBuilder.getSelfConfirmUrl("tvingapp");
        Intent intent = new Intent(this, ScaleupWebActivity.class);
        intent.putExtra("setURL", url);
        // The web screen gets the URL, a title and a page tag as extras.
        intent.putExtra("setTitle", "사용자 인증");
        intent.putExtra("setPage", "selfComfirm");
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing web activity in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void openPurchase() {
        Intent intent = new Intent(this, ScaleupWebActivity.class);
        intent.putExtra("setURL", UrlBuilder.getPurchaseUrl());
        intent.putExtra("setTitle", getString(R.string.renew_purchase));
        intent.putExtra("setPage", "purchase");
        // Started for a result so that onActivityResult can match code 1001 and move on after a
        // successful purchase.
        startActivityForResult(intent, 1001);
    }
}
