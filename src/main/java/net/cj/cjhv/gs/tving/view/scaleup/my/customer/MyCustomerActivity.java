/*
 * Customer-center menu screen that routes each tapped entry to a screen. onCreate registers this
 * activity as the click listener on eight views, and onClick maps each view id to an opener,
 * logging a click event first for five of them. FAQ and terms open directly, while the Q&A list,
 * Q&A write and refund openers pass through isLoggedIn, which either allows the navigation or
 * calls requestLogin and blocks it. The mid-way termination and subscription retraction entries
 * open ScaleupWebActivity on a URL taken from CNApplication. Layout and title reach MyBaseActivity
 * through the two overrides.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralromex.account.customercenter.faq.MyCustomerFaqActivity;
import com.ralromex.account.customercenter.inquiry.MyCustomerQnaWriteActivity;
import com.ralromex.account.customercenter.qna.MyCustomerQnaActivity;
import com.ralromex.account.customercenter.terms.MyCustomerTermsActivity;
import com.ralromex.core.domain.config.type.WebViewUrlType;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.my.base.MyBaseActivity;
import com.ralromex.web.legacy.ScaleupWebActivity;

import to.ClickLogCodes;

import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import unnamed.PreferenceStore;
import net.cj.cjhv.gs.tving.network.account.LoginManager;

import h60.LoginNavigator;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

import util.StringHelper;

public class MyCustomerActivity extends MyBaseActivity
        implements View.OnClickListener {

    /**
     * Only analyticsTracker and loginChecker are read in this class, through their static members
     * (trackClick, isLoggedIn); neither is assigned here.
     */
    AnalyticsTracker analyticsTracker;
    PreferenceStore preferences;
    LoginManager loginChecker;

    @Override
    protected int getContentLayoutId() {
        return R.layout.scaleup_activity_my_customer;
    }

    @Override
    protected String getTitleText() {
        return StringHelper.getString(this, R.string.mycustomer_title);
    }

    // Asks the user to log in when no session is active.
    private boolean isLoggedIn() {
        // A true result lets the caller start its screen; on false, login has already been
        // requested, so the caller must not navigate.
        if (loginChecker.isLoggedIn()) {
            return true;
        } else {
            requestLogin();
            return false;
        }
    }

    /**
     * Passes the URL, title and page tag to ScaleupWebActivity as string extras under the keys
     * setURL, setTitle and setPage.
     */
    private void openMiddleWayTermination() {
        Intent intent = new Intent(this, ScaleupWebActivity.class);
        intent.putExtra("setURL", CNApplication.getInstance().getWebViewUrl(WebViewUrlType.MiddleWayTermination.MIDDLE_WAY_TERMINATION));
        intent.putExtra("setTitle", getString(R.string.my_customer_center_middle_way_termination));
        intent.putExtra("setPage", "purchase");
        startActivity(intent);
    }

    /**
     * Same extras as openMiddleWayTermination; only the URL type and the title string differ, and
     * both use the "purchase" page tag.
     */
    private void openSubscriptionRetraction() {
        Intent intent = new Intent(this, ScaleupWebActivity.class);
        intent.putExtra("setURL", CNApplication.getInstance().getWebViewUrl(WebViewUrlType.SubscriptionRetraction.SUBSCRIPTION_RETRACTION));
        intent.putExtra("setTitle", getString(R.string.my_customer_center_subscription_retraction));
        intent.putExtra("setPage", "purchase");
        startActivity(intent);
    }

    private void openFaq() {
        startActivity(new Intent(this, MyCustomerFaqActivity.class));
    }

    private void openQna() {
        // No screen opens and nothing is queued when the user is not logged in; the user must tap
        // again after logging in.
        if (isLoggedIn()) {
            startActivity(new Intent(this, MyCustomerQnaActivity.class));
        }
    }

    private void openQnaWrite() {
        if (isLoggedIn()) {
            startActivity(new Intent(this, MyCustomerQnaWriteActivity.class));
        }
    }

    private void openRefundWrite() {
        // Refund goes through LoginNavigator instead of an Intent built here, with false as its
        // flag argument.
        if (isLoggedIn()) {
            LoginNavigator.openRefundPage(this, false);
        }
    }

    private void openTerms() {
        startActivity(new Intent(this, MyCustomerTermsActivity.class));
    }

    @Override
    public void onClick(View view) {
        // MyBaseActivity sees every click before the routing below.
        super.onClick(view);

        // Ids not listed below fall through with no action.
        switch (view.getId()) {
            // This button reaches the same Q&A write screen as myCustomerQnaWriteButton but
            // records no click event.
            case R.id.myCustomerCenterQnaWriteButton:
                openQnaWrite();
                break;
            case R.id.myCustomerFaqButton:
                analyticsTracker.trackClick(ClickLogCodes.MyCustomerEvents.FaqEvent.INSTANCE);
                openFaq();
                break;
            case R.id.myCustomerQnaButton:
                // The event is logged before the login check, so a tap is counted even when
                // openQna only requests login and opens nothing.
                analyticsTracker.trackClick(ClickLogCodes.QnaEvents.QnaListEvent.INSTANCE);
                openQna();
                break;
            case R.id.myCustomerQnaWriteButton:
                analyticsTracker.trackClick(ClickLogCodes.MyCustomerEvents.QnaWriteEvent.INSTANCE);
                openQnaWrite();
                break;
            case R.id.myCustomerRefundWriteButton:
                analyticsTracker.trackClick(ClickLogCodes.MyCustomerEvents.RefundWriteEvent.INSTANCE);
                openRefundWrite();
                break;
            case R.id.myCustomerTermsButton:
                analyticsTracker.trackClick(ClickLogCodes.MyCustomerEvents.TermsEvent.INSTANCE);
                openTerms();
                break;
            case R.id.text_middle_way_termination:
                openMiddleWayTermination();
                break;
            case R.id.text_subscription_retraction:
                openSubscriptionRetraction();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id handled in onClick must be registered here, or its clicks never reach this
        // activity.
        findViewById(R.id.myCustomerFaqButton).setOnClickListener(this);
        findViewById(R.id.myCustomerQnaButton).setOnClickListener(this);
        findViewById(R.id.myCustomerQnaWriteButton).setOnClickListener(this);
        findViewById(R.id.myCustomerRefundWriteButton).setOnClickListener(this);
        findViewById(R.id.myCustomerTermsButton).setOnClickListener(this);
        findViewById(R.id.myCustomerCenterQnaWriteButton).setOnClickListener(this);

        findViewById(R.id.text_middle_way_termination).setOnClickListener(this);
        findViewById(R.id.text_subscription_retraction).setOnClickListener(this);

        ViewUtils.setStatusBarColor(this, R.color.black);
    }
}
