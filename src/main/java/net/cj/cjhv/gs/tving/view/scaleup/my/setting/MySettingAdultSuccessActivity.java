/*
 * Shows the adult-verification success screen under settings. The base activity gets its layout
 * and title from the two overrides, and a tap on the success view closes the screen.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.setting;

import android.os.Bundle;
import android.view.View;

import util.StringHelper;

import net.cj.cjhv.gs.tving.common.util.ViewUtils;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.my.base.MyBaseActivity;

/**
 * MySettingAdultSuccessActivity Class
 * [마이>설정] > 성인인증 성공 화면
 */
public class MySettingAdultSuccessActivity extends MyBaseActivity implements View.OnClickListener {
    @Override
    protected int getContentLayoutId() {
        return R.layout.scaleup_activity_my_setting_adult_success;
    }

    @Override
    protected String getTitleText() {
        return StringHelper.getString(this, R.string.mysettingadultsuccess_title);
    }

    @Override
    public void onClick(View v) {
        // The base click handling runs first for every click; only a click on the success view
        // then finishes this activity.
        super.onClick(v);

        if (v.getId() == R.id.mySettingAdultInfoSuccess) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Routes taps on the success view to onClick above; without this listener nothing on the
        // screen calls finish.
        findViewById(R.id.mySettingAdultInfoSuccess).setOnClickListener(this);

        //StatusBar color setting
        ViewUtils.setStatusBarColor(this, R.color.black);
    }
}
