/*
 * Shows whether the user's adult verification is done and starts verification when it is not. The
 * preference store is fetched in the constructor, and onResume calls refreshView each time, so the
 * labels follow the stored values whenever the screen returns to the front, including after the
 * verification page closes. Tapping the auth view opens ScaleupWebActivity for a result under
 * request code 10001. A RESULT_OK for that code opens MySettingAdultSuccessActivity.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import unnamed.AppConfigProvider;
import unnamed.AppPreference;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

import util.StringHelper;
import net.cj.cjhv.gs.tving.common.util.CNUtility;

import net.cj.cjhv.gs.tving.R;
import com.ralromex.web.legacy.ScaleupWebActivity;
import net.cj.cjhv.gs.tving.view.scaleup.my.base.MyBaseActivity;

import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;

public class MySettingAdultActivity extends MyBaseActivity
        implements View.OnClickListener {
    private AppPreference preferences;

    private TextView descriptionView;

    private TextView nameView;

    private TextView dateView;

    private TextView authView;

    public MySettingAdultActivity() {
        // Fetched at construction, before onCreate, so every later lifecycle method can read it.
        preferences = AppConfigProvider.INSTANCE.getDelegate().getPreference();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.scaleup_activity_my_setting_adult;
    }

    @Override
    protected String getTitleText() {
        return StringHelper.getString(this, R.string.mysettingadult_title);
    }

    private boolean isRealNameConfirmed() {
        // Both checks must pass: the stored REALNAME_CONFIRM value must equal exactly "Y"
        // (case-sensitive), and CNUtility.isAdult() must also be true.
        return preferences.getString("REALNAME_CONFIRM").equals("Y") && CNUtility.isAdult();
    }

    private void startAdultAuth() {
        String url = CNAPI.userAuthorize("tvingapp");
        Intent intent = new Intent(this, ScaleupWebActivity.class);
        intent.putExtra("setURL", url);
        intent.putExtra("setTitle", getResources().getString(R.string.setting_adult_auth));
        intent.putExtra("setPage", "adultComfirm");
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing ScaleupWebActivity in the task is brought
        // forward and the activities above it are cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code 10001 is matched in onActivityResult; change both together.
        startActivityForResult(intent, 10001);
    }

    private void openAdultSuccess() {
        startActivity(new Intent(this, MySettingAdultSuccessActivity.class));
    }

    private void refreshView() {
        if (isRealNameConfirmed()) {
            descriptionView.setText(StringHelper.resolveString(this, Integer.valueOf(R.string.mysettingadult_desctextupdate)));
            nameView.setText(preferences.getString("CUST_NM"));
            // In the confirmed state the auth view is hidden, and it still receives the update
            // label.
            authView.setVisibility(View.GONE);
            authView.setText(StringHelper.resolveString(this, Integer.valueOf(R.string.mysettingadult_authbtnupdate)));

            // The stored birth date is shown as stored, with no formatting.
            String birthDay = preferences.getString("LEGL_BIRTH_DY");
            dateView.setText(birthDay);
        } else {
            // Each of the four views is reset to its placeholder text, so a change from confirmed
            // back to unconfirmed shows on the next resume.
            descriptionView.setText(StringHelper.resolveString(this, Integer.valueOf(R.string.mysettingadult_desctext)));
            nameView.setText(StringHelper.resolveString(this, Integer.valueOf(R.string.mysettingadult_nametext)));
            dateView.setText(StringHelper.resolveString(this, Integer.valueOf(R.string.mysettingadult_datetext)));
            authView.setVisibility(View.VISIBLE);
            authView.setText(StringHelper.resolveString(this, Integer.valueOf(R.string.mysettingadult_authtext)));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Adult verification page finished successfully.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            // Any other result, such as a cancel, leaves this screen in place, and the onResume
            // that follows refreshes it.
            openAdultSuccess();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // Only the auth view is registered with this listener in onCreate.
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
        // The auth view is both the status label and the button that starts verification.
        authView.setOnClickListener(this);
        ViewUtils.setStatusBarColor(this, R.color.black);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android runs onCreate before onResume, so the views are bound before refreshView uses
        // them.
        refreshView();
    }
}
