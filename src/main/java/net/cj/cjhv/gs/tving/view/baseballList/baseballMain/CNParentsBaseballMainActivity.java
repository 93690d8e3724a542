/*
 * Base activity for a baseball screen that puts an inflated player container inside a sliding-up
 * panel layout and drives two talk views: an inline list and input in the panel, and a full-screen
 * overlay with its own list, notice and input. Subclasses call initViews first, then
 * setContentInfo, which stores the content and wires both talk views; showing the overlay runs
 * startFullViewTalk to load its list before animating it in. Two AtomicBoolean flags are set when
 * each talk view is wired and cleared once it loads, so repeated calls do not reload. The
 * msgBoxDialog field holds the current message box, and every show*Dialog helper routes through
 * showMsgBoxWithView, which either reuses that box or replaces it, depending on the message box
 * id.
 */
package net.cj.cjhv.gs.tving.view.baseballList.baseballMain;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.common.GoogleApiAvailability;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.ralromex.player.MsgBoxCallback;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.util.PlayerLog;

import java.util.concurrent.atomic.AtomicBoolean;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.ActivityCallback;
import net.cj.cjhv.gs.tving.callback.DialogResultListener;
import net.cj.cjhv.gs.tving.common.components.CNMsgBoxBase;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.customview.CNTvingTalkInput;
import net.cj.cjhv.gs.tving.common.customview.ItemListAdapter;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.view.base.BaseDrawerActivity;
import net.cj.cjhv.gs.tving.view.commonview.tvingtalk.CNTalkInput;
import net.cj.cjhv.gs.tving.view.commonview.tvingtalk.CNTalkListView;
import net.cj.cjhv.gs.tving.view.customdialog.CNConfirmDialog;
import net.cj.cjhv.gs.tving.view.dialog.CoachMarkDialog;
import net.cj.cjhv.gs.tving.view.dialog.CommonDialog;
import net.cj.cjhv.gs.tving.view.player.full.CNFullPlayerTvingTalkListView;
import net.cj.cjhv.gs.tving.view.player.full.CNFullPlayerTvingTalkNotice;
import net.cj.cjhv.gs.tving.view.toast.CNToastDialog;

/**
 * Also acts as the message box host and activity callback that its dialogs report back to, since
 * every box is given this activity through setActivityCallback.
 */
public abstract class CNParentsBaseballMainActivity extends BaseDrawerActivity implements MsgBoxCallback, DialogResultListener, ActivityCallback
{

    protected final int invalidId = -1;
    protected final int accentColor = -54851;
    protected final int minTalkWidth = 600;
    protected final int maxTalkWidth = 800;

    /**
     * True between onStart and onStop; read through isActivityStarted.
     */
    protected boolean started = false;
    /**
     * Holds the position last passed to showDeleteTalkDialog, so the list item is known after the
     * dialog answers; starts at -1.
     */
    protected int deleteTargetPosition = -1;
    /**
     * Starts true and is only ever cleared by this class. Most dialog helpers set it to false
     * before showing their box; the login, settings, casting-error and delete dialogs leave it
     * unchanged.
     */
    protected boolean allowsDialogDismiss = true;
    protected CNTalkListView talkListView;
    protected CNTalkInput talkInput;
    protected RelativeLayout fullTalkContainer;
    protected CNFullPlayerTvingTalkListView fullTalkListView;
    protected CNFullPlayerTvingTalkNotice fullTalkNotice;
    protected CNTvingTalkInput fullTalkInput;

    protected ProgressBar progressBar;
    protected TvingPlayerLayout playerLayout;
    protected SlidingUpPanelLayout slidingLayout;
    protected RelativeLayout contentsContainer;

    /**
     * Created lazily by initFullTalkViews. It is true once the overlay views are wired and becomes
     * false after startFullViewTalk has loaded them.
     */
    private AtomicBoolean fullTalkReady;
    /**
     * Created lazily by initTalkViews. It is true once the inline talk views are wired and becomes
     * false after callTalkScreen has refreshed them.
     */
    private AtomicBoolean talkInitialized;
    /**
     * The single message box tracked by the activity; each new box replaces the reference to the
     * previous one.
     */
    private CNMsgBoxBase msgBoxDialog = null;
    private CNBaseContentInfo contentInfo;

    /**
     * Both animations are loaded together by loadAnimations the first time either one is needed.
     */
    protected Animation hideAnimation;
    protected Animation showAnimation;

    /**
     * Starts at 1. showFullPlayerCoachMark shows its coach mark only when this is some other
     * value.
     */
    protected int pageMode = 1;

    protected LinearLayout playerBodyContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        int sdkInt = Build.VERSION.SDK_INT;

    }

    @Override
    protected void onStop()
    {
        super.onStop();

        started = false;
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        started = true;
    }

    /**
     * Must run before setContentInfo, because the talk-view setup dereferences the views looked up
     * here.
     */
    @Override
    protected void initViews()
    {
        contentsContainer = (RelativeLayout) findViewById(R.id.rl_contents_container);
        // Inflated without a parent so it can be attached to the contents container by hand below.
        ViewGroup playerContainer = (ViewGroup) getLayoutInflater().inflate(R.layout.layout_baseball_main_player, null);
        playerBodyContainer = (LinearLayout) playerContainer.findViewById(R.id.ll_player_body_container);
        slidingLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);

        // Clearing first leaves the player container as the only child, even if initViews runs
        // again.
        contentsContainer.removeAllViews();
        contentsContainer.addView(playerContainer);

        // Has to come after slidingLayout is found, since the listener is attached to it directly.
        initPanelSlideListener();
        // The overlay views are looked up on the activity's own layout, not inside the inflated
        // player container.
        fullTalkListView = (CNFullPlayerTvingTalkListView) findViewById(R.id.tving_talk_list_full);
        fullTalkInput = (CNTvingTalkInput) findViewById(R.id.tving_talk_input_full);
        fullTalkNotice = (CNFullPlayerTvingTalkNotice) findViewById(R.id.tving_talk_notice_full);
        fullTalkContainer = ((RelativeLayout) findViewById(R.id.tving_talk_full_container));
    }

    /**
     * Stores the content and then rewires both talk views, which re-arms their flags so the next
     * overlay show or panel toggle reloads against the new content.
     */
    protected void setContentInfo(CNBaseContentInfo baseContentInfo){
        try
        {
            // A null argument fails the instanceof test, so the previously stored content is kept.
            if (baseContentInfo instanceof CNBaseContentInfo) contentInfo = baseContentInfo;
        }
        catch (Exception e)
        {
            PlayerLog.error(e.getMessage());
        }
        initTalkViews();
        initFullTalkViews();
    }

    /**
     * The flag is held false while wiring and set true only at the end, so startFullViewTalk never
     * loads a half-wired overlay.
     */
    protected void initFullTalkViews(){
        Logger.debug(">> initTvingTalk()");
        if (fullTalkReady == null)
        {
            fullTalkReady = new AtomicBoolean(false);
        }
        else
        {
            fullTalkReady.set(false);
        }
        // The overlay input and list send their messages back to this activity.
        fullTalkInput.setViewMessageReceiver(this);
        fullTalkInput.setOrientation(0);
        fullTalkListView.setTvingTalkNotice(fullTalkNotice);
        fullTalkListView.setPlayerLayout(playerLayout);
        fullTalkListView.setViewMessageReceiver(this);
        fullTalkNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Only clicks whose view id is tving_talk_notice_full open the talk area.
                if (v.getId() == R.id.tving_talk_notice_full)
                {
                    showTvingTalkAreaWithAnimation();
                }
            }
        });
        fullTalkReady.set(true);
    }

    /**
     * Loads the overlay list for the stored content. It runs after each initFullTalkViews and is
     * skipped on later calls until the views are wired again.
     */
    protected void startFullViewTalk()
    {
        Logger.debug(">> startFullViewTalk()");
        // The ready check applies only when both the flag and the list exist; if either is null,
        // loading goes ahead.
        if (fullTalkReady != null && fullTalkListView != null)
        {
            if (!fullTalkReady.get()) return;
        }
        // Type 0 takes the channel's including content; any other type takes its program info.
        int type = CNBaseContentInfo.getContentTypeInteger(this.contentInfo);
        // Only channel content feeds the overlay list and turns on long polling; other content
        // still reaches the input below.
        if (contentInfo instanceof CNChannelInfo)
        {
            if (type == 0)
            {
                fullTalkListView.setContentInfo(((CNChannelInfo) contentInfo).getIncludingContent());
            }
            else
            {
                fullTalkListView.setContentInfo(((CNChannelInfo) contentInfo).getProgramInfo());
            }
            fullTalkListView.setDoLongPolling(true);
            fullTalkListView.refreshList();
        }
        if (fullTalkNotice != null)
        {
            boolean isTvingTalkNotificationEnabled = false;
            // The stored notification preference counts only for type 0; for any other type the
            // notice is deactivated.
            if (type == 0)
            {
                isTvingTalkNotificationEnabled = PrefUtil.getBoolean("PREF_TVING_TALK_NOTIFICATION_ENABLED", false);
            }
            Logger.debug("++ isTvingTalkNotificationEnabled : " + isTvingTalkNotificationEnabled);
            fullTalkNotice.setActivation(isTvingTalkNotificationEnabled);
        }
        fullTalkInput.setContentInfo(contentInfo);
        // Clearing the flag makes later overlay shows skip the reload until initFullTalkViews runs
        // again.
        fullTalkReady.set(false);
    }

    /**
     * Looks up the inline views again on every call and hands them the current content. The actual
     * list refresh is deferred to callTalkScreen.
     */
    protected void initTalkViews()
    {
        Logger.debug(">> initTvingTalk()");
        if (talkInitialized == null)
        {
            talkInitialized = new AtomicBoolean(false);
        }
        else
        {
            talkInitialized.set(false);
        }
        talkInput = (CNTalkInput) findViewById(R.id.tving_talk_input);
        talkInput.setViewMessageReceiver(this);
        talkInput.setContentInfo(contentInfo);
        talkInput.setOrientation(1);
        talkInput.setBackgroundResource(android.R.color.transparent);

        talkListView = (CNTalkListView) findViewById(R.id.tving_talk_list);
        talkListView.setContentInfo(contentInfo);
        talkListView.setViewMessageReceiver(this);
        TextView tvMessage = (TextView) findViewById(R.id.tv_message);
        // The message text view may be absent from the layout, so it is filled only when found.
        if (tvMessage != null)
        {
            tvMessage.setText(getString(R.string.write_the_first_talk));
        }

        talkInitialized.set(true);
    }

    /**
     * Flips the notification flag in the player data and mirrors the new value to the overlay
     * notice, the player toolbar and the stored preference. For example, a stored value of true
     * becomes false, so the next startFullViewTalk for type 0 content leaves the notice inactive.
     */
    protected void toggleTalkNotification()
    {
        // The player layout is dereferenced here, before the null check further down.
        PlayerData data = playerLayout.getPlayerData();
        boolean enabled = !data.isTalkNotificationEnabled();
        data.setTalkNotificationEnabled(enabled);

        if (fullTalkNotice != null)
        {
            fullTalkNotice.setActivation(enabled);
        }

        if (playerLayout != null)
        {
            playerLayout.getToolbarController().setTalkNotificationChecked(enabled);
        }

        PrefUtil.putBoolean("PREF_TVING_TALK_NOTIFICATION_ENABLED", enabled);
    }

    /**
     * Toggles the sliding panel. The first time it runs after initTalkViews, it also loads the
     * inline list.
     */
    public void callTalkScreen()
    {
        Logger.debug(">> callTalkScreen()");
        if (slidingLayout == null)
        {
            return;
        }
        // The flag is cleared before refreshing, so only the first call after wiring reloads the
        // list.
        if (talkInitialized != null && talkListView != null && talkInitialized.get())
        {
            talkInitialized.set(false);
            talkListView.refreshList();
            // Channel content additionally loads the channel's talk on top of the normal refresh.
            if (contentInfo != null && contentInfo instanceof CNChannelInfo)
            {
                talkListView.loadChannelTalk();
            }
        }

        // Expanded or anchored collapses the panel; any other state, such as collapsed or hidden,
        // expands it.
        if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)
        {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
        else
        {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
    }


    /**
     * Loads both animations at once, so whichever show or hide call comes first fills both fields.
     */
    private void loadAnimations()
    {
        hideAnimation = AnimationUtils.loadAnimation(CNParentsBaseballMainActivity.this, R.anim.anim_slide_in_up_2_down);
        showAnimation = AnimationUtils.loadAnimation(CNParentsBaseballMainActivity.this, R.anim.anim_slide_in_down_2_up);
    }

    /**
     * Calls startFullViewTalk before making the container visible, so the list has its content
     * info when it appears.
     */
    protected void showTvingTalkAreaWithAnimation()
    {
        Logger.debug(">> showTvingTalkAreaWithAnimation()");
        startFullViewTalk();
        if (showAnimation == null)
        {
            loadAnimations();
        }
        // The animation is started before the visibility change, so the slide plays as the
        // container appears.
        fullTalkContainer.startAnimation(showAnimation);
        fullTalkContainer.setVisibility(View.VISIBLE);
        // Clearing no-limits and adding a translucent status bar gives the overlay its window
        // layout; the hide method reverses both flags.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        fullTalkContainer.requestLayout();
        // Records in the player data that the talk area is showing.
        playerLayout.getPlayerData().setTalkAreaVisible(true);
    }


    /**
     * Reverses showTvingTalkAreaWithAnimation: it plays the hide animation, restores the no-limits
     * window flag and drops the translucent status bar.
     */
    protected void hideTvingTalkAreaWithAnimation()
    {
        if (hideAnimation == null)
        {
            loadAnimations();
        }
        fullTalkContainer.startAnimation(hideAnimation);
        fullTalkContainer.setVisibility(View.GONE);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        fullTalkContainer.requestLayout();
        // Closes the overlay input and records in the player data that the talk area is hidden.
        fullTalkInput.hideInput();
        playerLayout.getPlayerData().setTalkAreaVisible(false);
    }

    /**
     * The position is saved before the two-button box (id 31) opens, because the answer arrives
     * later through the callback.
     */
    protected void showDeleteTalkDialog(int position)
    {
        deleteTargetPosition = position;
        String message = getResources().getString(R.string.dialog_delete_tvingtalk);
        showMsgBox(this, 31, 1, message, "취소", "삭제");
    }


    /**
     * Removes the same position from both lists; a list that is null, for example after onDestroy,
     * is skipped.
     */
    protected void refreshTalkItem(int position)
    {
        if (talkListView != null) talkListView.deleteTalk(position);

        if (fullTalkListView != null) fullTalkListView.deleteTalk(position);
    }

    /**
     * Runs when the panel collapses or hides, so text left in the inline input is reset.
     */
    protected void resetTalkInput()
    {
        if (talkInput != null) talkInput.reset();
    }

    /**
     * Detaches this activity as message receiver and listener from the talk views and nulls their
     * fields, so the null checks in other methods skip them afterwards.
     */
    @Override
    public void onDestroy()
    {
        Logger.debug(">> onDestroy()");
        super.onDestroy();

        if (fullTalkInput != null)
        {
            fullTalkInput.setViewMessageReceiver(null);
            fullTalkInput = null;
        }

        if (talkListView != null)
        {
            talkListView.setViewMessageReceiver(null);
            talkListView = null;
        }

        if (fullTalkListView != null)
        {
            // The adapter is released before it is detached from the list.
            ItemListAdapter adapter = fullTalkListView.getAdapter();
            if (adapter != null)
            {
                adapter.release();
            }
            fullTalkListView.setPlayerLayout(null);
            fullTalkListView.setTvingTalkNotice(null);
            fullTalkListView.setAdapter(null);
            fullTalkListView.setViewMessageReceiver(null);
            fullTalkListView = null;
        }

        if (fullTalkNotice != null)
        {
            fullTalkNotice.setViewMessageReceiver(null);
            fullTalkNotice.setOnClickListener(null);
            fullTalkNotice = null;
        }

        fullTalkContainer = null;
    }

    /**
     * Only the collapsed and hidden events act, and both reset the inline input; sliding, anchored
     * and expanded are ignored.
     */
    private void initPanelSlideListener()
    {
        slidingLayout.setPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener()
        {
            @Override
            public void onPanelSlide(View panel, float slideOffset)
            {
            }

            @Override
            public void onPanelCollapsed(View panel)
            {
                resetTalkInput();
            }

            @Override
            public void onPanelAnchored(View panel)
            {
            }

            @Override
            public void onPanelExpanded(View panel)
            {
            }

            @Override
            public void onPanelHidden(View panel)
            {
                resetTalkInput();
            }
        });
    }

    /**
     * Shares message box id 3 with showLoginMessage, so calling either while the other's box is
     * showing just re-prepares the open box.
     */
    public void showAdultLoginDialog()
    {
        allowsDialogDismiss = false;
        String message = this.getString(R.string.dialog_description_need_adult_login);
        showMsgBox(this, 3, 1, message, "취소", "로그인");
    }


    /**
     * Shares id 18 with showConfirmDialog, so only one of the two can be open at a time.
     */
    protected void showRealnameDialog()
    {
        allowsDialogDismiss = false;
        String message = getResources().getString(R.string.dialog_description_confirm_realname);
        showMsgBox(this, 18, 1, message, "취소", "확인");
    }

    protected void showLoginDialog()
    {
        showLoginMessage(R.string.dialog_description_need_login);
    }

    protected void showLoginMessage(int resId)
    {
        String message = this.getString(resId);
        showMsgBox(this, 3, 1, message, "취소", "로그인");
    }

    protected void showUnlinkDialog(String description)
    {
        allowsDialogDismiss = false;
        showMsgBox(this, 56, 1, description, "취소", "연결해제");
    }

    /**
     * Shows a single-button box with id -1.
     */
    protected void showOkDialog(String description)
    {
        allowsDialogDismiss = false;
        showOkDialogWithId(-1, description);
    }

    /**
     * Shows the coach mark at most twice in total, counted in a preference. A count of 0 shows it
     * and stores 1, a count of 1 shows it and stores 2, and a count of 2 skips it; a page mode of
     * 1 also skips it.
     */
    protected void showFullPlayerCoachMark()
    {
        allowsDialogDismiss = false;
        Logger.debug(">> showFullPlayerCoachMarkIfNeed()");
        int nShowCount = PrefUtil.getInt("PREF_SHOW_COUNT_FULLPLAYER_COACH", 0);
        Logger.debug("-- nShowCount : " + nShowCount);
        if (getPageMode() != 1 && nShowCount < 2)
        {
            new CoachMarkDialog(CNParentsBaseballMainActivity.this).show();
            PrefUtil.putInt("PREF_SHOW_COUNT_FULLPLAYER_COACH", nShowCount + 1);
        }
    }

    /**
     * Type 0 gives a single confirm button, so the right button title is empty; id 16 is shared
     * with showUnder19Dialog.
     */
    protected void showAdultContentDialog()
    {
        allowsDialogDismiss = false;
        showMsgBox(this, 16, 0, getResources().getString(R.string.dialog_description_adult_contents), "확인", "");
    }

    protected void showConfirmDialog()
    {
        allowsDialogDismiss = false;
        String message = getResources().getString(R.string.dialog_description_confirm2);
        showMsgBox(this, 18, 1, message, "취소", "확인");
    }

    /**
     * An ageType of 14 picks the under-14 text; any other value picks the under-19 purchase text.
     */
    protected void showUnder19Dialog(int ageType)
    {
        allowsDialogDismiss = false;
        String message = ageType == 14 ?
              getResources().getString(R.string.dialog_description_udner_14age) :
              getResources().getString(R.string.dialog_description_udner_19age_for_purchase);
        showMsgBox(this, 16, 0, message, "확인", "");
    }

    /**
     * Uses the caller's id with no auto close, a close interval of 0 and force close on.
     */
    protected void showSettingsDialog(int nMsgBoxID, String message)
    {
        showMsgBox(this, nMsgBoxID, 1, message, "취소", "설정변경", false, 0, true, false);
    }


    protected void showSuggest1080pDialog()
    {
        allowsDialogDismiss = false;
        String message = getString(R.string.suggest_1080p_purchase);
        showMsgBox(this, 72, 1, message, "취소", "이용권 보기");
    }


    protected void showDeviceRegisterDialog()
    {
        allowsDialogDismiss = false;
        String message = getString(R.string.suggest_device_register);
        showMsgBox(this, 60, 1, message, "취소", "기기등록");
    }

    protected void showPurchaseDialog(String message)
    {
        allowsDialogDismiss = false;
        showMsgBox(this, 55, 1, message, "취소", "구매");
    }

    protected void showNoMetaDialog()
    {
        allowsDialogDismiss = false;
        String message = getString(R.string.dialog_description_no_meta);
        showMsgBox(this, 52, 0, message, "확인", "");
    }

    protected void showCastingErrorDialog()
    {
        String message = getString(R.string.cannot_casting);
        showMsgBox(this, 57, 1, message, "취소", "확인");
    }

    /**
     * Every single-button helper funnels through here with message type 0.
     */
    protected void showOkDialogWithId(int msgBoxId, String description)
    {
        allowsDialogDismiss = false;
        showMsgBox(this, msgBoxId, 0, description, "확인", "");
    }

    /**
     * Fills in the defaults: no auto close, interval 0, force close on, not a popup notice and no
     * custom view.
     */
    @Override
    public void showMsgBox(Context context, int nMsgBoxID, int nMsgType, String strMsg, String strLeftBtnTitle, String strRightBtnTitle)
    {
        showMsgBoxWithView(context, nMsgBoxID, nMsgType, strMsg, strLeftBtnTitle, strRightBtnTitle, false, 0, true, false, null);
    }

    /**
     * Builds and shows the message box. A box already showing with the same id is re-prepared and
     * left open; a box with a different id is closed and replaced.
     */
    public void showMsgBoxWithView(Context context, int nMsgBoxID, int nMsgType, String strMsg, String strLeftBtnTitle, String strRightBtnTitle, boolean isAutoClose, int nCloseInterval, boolean isForceClose, boolean isPopupNotice, View customView)
    {
        Logger.debug(">> CNActivity::showMsgBox()");
        Logger.debug("++ nMsgBoxID        = %d", nMsgBoxID);
        Logger.debug("++ nMsgType         = %d", nMsgType);
        Logger.debug("++ strMsg           = %s", strMsg);
        Logger.debug("++ strLeftBtnTitle  = %s", strLeftBtnTitle);
        Logger.debug("++ strRightBtnTitle = %s", strRightBtnTitle);
        Logger.debug("++ isAutoClose      = %s", isAutoClose);
        Logger.debug("++ nCloseInterval   = %d", nCloseInterval);
        Logger.debug("++ isForceClose     = %s", isForceClose);
        Logger.debug("++ isPopupNotice    = %s", isPopupNotice);
        Logger.debug("++ customView       = %s", customView);

        // Example: if box 3 is showing and another id-3 request arrives, prepare is called on it
        // and nothing new is built; an id-18 request instead closes box 3 with closeMsgBox(2) and
        // builds a new one.
        if (isMsgBoxShowing())
        {
            int nPrevMsgBoxId = msgBoxDialog.getMsgBoxId();
            Logger.debug("++ nPrevMsgBoxId = %d", nPrevMsgBoxId);
            if (nPrevMsgBoxId == nMsgBoxID)
            {
                msgBoxDialog.prepare();
                Logger.error("-- return ( don't try to show the msgbox in the same msgboxId");
                return;
            }
            else
            {
                closeMsgBox(2);
            }
        }

        // The type picks the dialog class and layout: 0, 24 and 25 use the confirm dialog with
        // three different layouts, 1 the two-button dialog, and 10 a toast dialog on a translucent
        // theme.
        if (nMsgType == 0)
        {
            Logger.debug("++ MSGBOX_TYPE_OK");
            msgBoxDialog = null;
            msgBoxDialog = new CNConfirmDialog(context, R.style.CNDialog);
            View view = View.inflate(this, R.layout.layout_dlg_confirm, null);
            ((CNMsgBoxBase) msgBoxDialog).setContentView(view);
        }
        else if (nMsgType == 24)
        {
            Logger.debug("++ MSGBOX_TYPE_OK_DYNAMIC_UI");
            msgBoxDialog = null;
            msgBoxDialog = new CNConfirmDialog(context, R.style.CNDialog);
            View view = View.inflate(this, R.layout.layout_dlg_confirm_dynamic, null);
            ((CNMsgBoxBase) msgBoxDialog).setContentView(view);
        }
        else if (nMsgType == 25)
        {
            Logger.debug("++ MSGBOX_TYPE_OK_CUSTOM_UI");
            msgBoxDialog = null;
            msgBoxDialog = new CNConfirmDialog(context, R.style.CNDialog);
            View view = View.inflate(this, R.layout.layout_dlg_confirm_custom, null);
            ((CNMsgBoxBase) msgBoxDialog).setContentView(view);
        }
        else if (nMsgType == 1)
        {
            Logger.debug("++ MSGBOX_TYPE_OK_CANCEL");
            msgBoxDialog = null;
            msgBoxDialog = new CommonDialog(context, R.style.CNDialog);
            View view = View.inflate(this, R.layout.layout_dlg_ok_cancel, null);
            ((CNMsgBoxBase) msgBoxDialog).setContentView(view);
        }
        else if (nMsgType == 10)
        {
            msgBoxDialog = null;
            msgBoxDialog = new CNToastDialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            View view = View.inflate(this, R.layout.layout_cynus_toast, null);
            ((CNMsgBoxBase) msgBoxDialog).setContentView(view);
        }

        ((CNMsgBoxBase) msgBoxDialog).setActivityCallback(this);
        ((CNMsgBoxBase) msgBoxDialog).setMsgBoxId(nMsgBoxID);
        ((CNMsgBoxBase) msgBoxDialog).setMsgType(nMsgType);
        ((CNMsgBoxBase) msgBoxDialog).setAutoClose(isAutoClose);
        ((CNMsgBoxBase) msgBoxDialog).setCloseInterval(nCloseInterval);
        ((CNMsgBoxBase) msgBoxDialog).setForceClose(isForceClose);
        // The casts below must match the class built above. Types 0 and 24 take the message and
        // one button title, 25 takes the custom view instead of a message, 1 takes the message and
        // both titles, and 10 takes only the message.
        if (nMsgType == 0 || nMsgType == 24)
        {
            ((CNConfirmDialog) msgBoxDialog).setMessage(strMsg);
            ((CNConfirmDialog) msgBoxDialog).setBtnTtitle(strLeftBtnTitle);
        }
        else if (nMsgType == 25)
        {
            ((CNConfirmDialog) msgBoxDialog).setCustomView(customView);
            ((CNConfirmDialog) msgBoxDialog).setBtnTtitle(strLeftBtnTitle);
        }
        else if (nMsgType == 1)
        {
            ((CommonDialog) msgBoxDialog).setMessage(strMsg);
            ((CommonDialog) msgBoxDialog).setLeftButtonTitle(strLeftBtnTitle);
            ((CommonDialog) msgBoxDialog).setRightButtonTitle(strRightBtnTitle);
        }
        else if (nMsgType == 10)
        {
            ((CNToastDialog) msgBoxDialog).setMessage(strMsg);
        }

        ((CNMsgBoxBase) msgBoxDialog).prepare();

        // The box is prepared before it is shown.
        showCurrentMsgBox();
    }

    @Override
    public void showMsgBox(Context context, int msgBoxId, int msgType, String infoMsg, String leftButtonTitle, String rightButtonTitle, boolean isAutoClose, int autoCloseTime, boolean isFinishWhenClose, boolean isPopupNotice)
    {
        showMsgBoxWithView(context, msgBoxId, msgType, infoMsg, leftButtonTitle, rightButtonTitle, isAutoClose, autoCloseTime, isFinishWhenClose, isPopupNotice, null);
    }

    /**
     * Returns false when no box has been created yet; otherwise it reports the current box's
     * showing state.
     */
    @Override
    public boolean isMsgBoxShowing()
    {
        Logger.debug(">> CNActivity::isShowMsgBox()");
        if (msgBoxDialog == null)
        {
            Logger.debug("-- return (false, m_compMsgBox is null)");
            return false;
        }
        boolean bShowing = msgBoxDialog.isShowing();
        Logger.debug("-- return (bShowing = %s)", bShowing);
        return bShowing;
    }

    /**
     * Closes only a showing box that reports itself closable. A non-null id goes to closeWithId
     * and null goes to the plain close.
     */
    @Override
    public void closeMsgBox(Integer nMsgBoxID)
    {
        Logger.debug(">> CNActivity::closeMsgBox()");
        if (msgBoxDialog == null)
        {
            Logger.debug("++ don't close this popup.");
            return;
        }

        if (msgBoxDialog.isShowing())
        {
            if (((CNMsgBoxBase) msgBoxDialog).isClosable())
            {
                Logger.debug("++ close this popup.");
                if (nMsgBoxID != null)
                {
                    msgBoxDialog.closeWithId(nMsgBoxID.intValue());
                }
                else
                {
                    msgBoxDialog.close();
                }
            }
            else
            {
                Logger.debug("++ don't close this popup.");
            }
        }
    }

    /**
     * Skipped while the activity is finishing. Any exception from showing is logged, not thrown.
     */
    @Override
    public void showCurrentMsgBox()
    {
        Logger.debug(">> CNActivity::showMsgBox()");
        try
        {
            if (!isFinishing())
            {
                msgBoxDialog.show();
                // Touching outside the box is disabled after it is shown, so the box closes only
                // through its buttons or the close logic.
                msgBoxDialog.setCanceledOnTouchOutside(false);
            }
        }
        catch (Exception e)
        {
            PlayerLog.error(e.getMessage());
        }
    }

    protected int getPageMode()
    {
        return pageMode;
    }

    /**
     * Returns true only when this call collapsed an expanded or anchored panel, so a caller can
     * tell whether anything changed.
     */
    protected boolean collapsePanelIfExpanded()
    {
        if (slidingLayout != null && (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED))
        {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            return true;
        }
        return false;
    }

    /**
     * Resets both AppConfig Google Play flags to false unless the services check returns 0, which
     * is ConnectionResult.SUCCESS, and that code is not user-resolvable.
     */
    protected void checkGooglePlayServices()
    {
        Logger.debug(">> checkGooglePlayServiceAvailabe()");
        try
        {
            try
            {
                int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
                // services usable as they are: leave the flags untouched
                if (resultCode == 0 && !GoogleApiAvailability.getInstance().isUserResolvableError(resultCode))
                {
                    return;
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        catch (Throwable e)
        {
            AppConfig.googlePlayChecked = false;
            AppConfig.googlePlayAvailable = false;
            throw e;
        }
        AppConfig.googlePlayChecked = false;
        AppConfig.googlePlayAvailable = false;
    }

    /**
     * Reflects the started field, which onStart sets and onStop clears.
     */
    protected boolean isActivityStarted()
    {
        return started;
    }

}
