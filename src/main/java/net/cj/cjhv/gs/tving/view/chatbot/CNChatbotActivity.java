/*
 * Hosts a chatbot view filled with the application's chatbot menu and message lists, and decides
 * where back navigation leads. Back is first offered to the view. If the view does not consume it,
 * the screen either closes normally or, when a redirect target is set or no other activity
 * remains, opens the main screen first. The view's back callback asks the user to log in, and a
 * matching dialog answer starts the login flow.
 */
package net.cj.cjhv.gs.tving.view.chatbot;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ContentLauncher;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import net.cj.cjhv.gs.tving.view.main.CNMainActivity;

public class CNChatbotActivity extends CNActivity {
    private LinearLayout chatContainer;
    private ChatBotView chatBotView;

    /**
     * Empty means no redirect; it is set from the "RedirectActivity" extra.
     */
    private String redirectActivity = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        chatContainer = (LinearLayout) findViewById(R.id.ll_chatbot_container);

        chatBotView = new ChatBotView(this);
        chatBotView.setData((ArrayList) getCNApplication().getChatbotMenuList(), (ArrayList) getCNApplication().getChatbotMessageList());
        chatBotView.setActivity(this);
        chatBotView.setChatBotViewListener(backPressListener);

        chatContainer.addView(chatBotView);

        readRedirectExtra();
    }

    @Override public void onBackPressed() {
        if (!chatBotView.handleBackPress()) {
            // Normal back applies only when there is no redirect target and more than one activity
            // is counted; with any redirect value, the main screen is started even if other
            // activities exist.
            if ((redirectActivity == null || redirectActivity
                .isEmpty()) && ((CNApplication) getApplication()).getActivityCount() > 1) {
                super.onBackPressed();
            } else {
                goToMain();
                super.onBackPressed();
            }
        }
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readRedirectExtra();
    }

    private void readRedirectExtra() {
        String activity = getIntent().getStringExtra("RedirectActivity");
        // A missing extra keeps the previous value rather than clearing it.
        if (activity != null) {
            redirectActivity = activity;
        }
    }

    @Override protected int getLayoutResId() {
        return R.layout.layout_chatbot_activity;
    }

    @Override protected void initViews() {

    }

    @Override protected void refreshData() {

    }

    @Override protected void initTitle() {

    }

    @Override public void onMessage(String message) {

    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Turns off the view's progress indicator when the screen is destroyed.
        chatBotView.setChatBotProgress(false);
        PrefUtil.putBoolean("PREF_FIRSTACCESS_CHATBOT", false);
    }

    private ChatBotView.ChatBotViewListener backPressListener = new ChatBotView.ChatBotViewListener() {
        @Override public void onBackPress() {
            showLoginDialog();
        }
    };

    public void showLoginDialog() {
        // Dialog id 3; onDialogResult matches the same id.
        showMsgBoxWithText(this, 3, 1, getString(R.string.dialog_description_need_login), "취소", "로그인");
    }

    private void goToMain() {
        Intent intent = new Intent(this, CNMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override public void onDialogResult(int nID, int nResult) {
        Logger.info(">> onDialogResult() id : " + nID + ",  result code : " + nResult);

        super.onDialogResult(nID, nResult);

        // Only dialog 3 with result 3 starts login; every other id and result is handled only by
        // the base class call above.
        if (nID == 3 && nResult == 3) {
            // 로그인
            ContentLauncher.startLogin(this);
        }
    }
}
