package net.cj.cjhv.gs.tving.view.scaleup.my.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import unnamed.PreferenceStore;
import h60.StatusBarStyler;

import m30.StringResolver;
import m30.RealNameChecker;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import com.ralromex.web.legacy.ScaleupWebActivity;
import net.cj.cjhv.gs.tving.view.scaleup.my.base.MyBaseActivity;

import h30.ScaleupUrls;

/**
 * Adult verification setting screen; it shows the verified name and birth date, or a prompt to
 * verify.
 */
public class MySettingAdultActivity extends MyBaseActivity
        implements View.OnClickListener {
    private PreferenceStore preferences;

    private TextView descriptionView;

    private TextView nameView;

    private TextView dateView;

    private TextView authView;

    public MySettingAdultActivity() {
        // This runs in the constructor, so the application component must already exist when the
        // activity is created.
        preferences = CNApplication.appComponent.getPreferenceStore();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.scaleup_activity_my_setting_adult;
    }

    @Override
    protected String getTitleText() {
        return StringResolver.getString(this, R.string.mysettingadult_title);
    }

    private boolean isRealNameConfirmed() {
        // Both the stored "Y" flag and the adult check must pass; a flag with any other value
        // counts as unverified.
        return preferences.getValue("REALNAME_CONFIRM").equals("Y") && RealNameChecker.isAdult();
    }

    private void startAdultAuth() {
        String url = ScaleupUrls.getAdultAuthUrl("tvingapp");
        Intent intent = new Intent(this, ScaleupWebActivity.class);
        intent.putExtra("setURL", url);
        intent.putExtra("setTitle", getResources().getString(R.string.setting_adult_auth));
        intent.putExtra("setPage", "adultComfirm");
        // CLEAR_TOP drops any web screen already above an existing instance, so repeated taps do
        // not stack copies.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code 10001 must match the one checked in onActivityResult.
        startActivityForResult(intent, 10001);
    }

    private void openAdultSuccess() {
        startActivity(new Intent(this, MySettingAdultSuccessActivity.class));
    }

    private void refreshView() {
        if (isRealNameConfirmed()) {
            descriptionView.setText(StringResolver.fromResource(this, Integer.valueOf(R.string.mysettingadult_desctextupdate)));
            nameView.setText(preferences.getValue("CUST_NM"));
            // The auth button is hidden once verified; its text is still updated here so it is
            // correct if the button is shown again.
            authView.setVisibility(View.GONE);
            authView.setText(StringResolver.fromResource(this, Integer.valueOf(R.string.mysettingadult_authbtnupdate)));

            String birthDay = preferences.getValue("LEGL_BIRTH_DY");
            dateView.setText(birthDay);
        } else {
            descriptionView.setText(StringResolver.fromResource(this, Integer.valueOf(R.string.mysettingadult_desctext)));
            nameView.setText(StringResolver.fromResource(this, Integer.valueOf(R.string.mysettingadult_nametext)));
            dateView.setText(StringResolver.fromResource(this, Integer.valueOf(R.string.mysettingadult_datetext)));
            authView.setVisibility(View.VISIBLE);
            authView.setText(StringResolver.fromResource(this, Integer.valueOf(R.string.mysettingadult_authtext)));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Adult verification page finished successfully.
        if (requestCode == 10001 && resultCode == -1) {
            openAdultSuccess();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.mySettingAdultAuth:
                startAdultAuth();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        descriptionView = findViewById(R.id.mySettingAdultDescription);
        nameView = findViewById(R.id.mySettingAdultName);
        dateView = findViewById(R.id.mySettingAdultDate);
        authView = findViewById(R.id.mySettingAdultAuth);
        authView.setOnClickListener(this);
        StatusBarStyler.setStatusBarColor(this, R.color.black);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view is refreshed on every resume rather than once in onCreate, so it picks up
        // stored values saved while the verification page was open.
        refreshView();
    }
}
