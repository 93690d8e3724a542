/*
 * A LinearLayout that shows the live chat for one channel. setChannelInfo clears the list and
 * requests a talk server descriptor through CmsContentPresenter; the callback connects TalkManager
 * to a room named from the app id and channel id, passing talkListener. That listener feeds the
 * shared chats list: received and accepted sent messages are appended, loaded batches are sorted,
 * cut to the last five hours and put ahead of existing rows, and deletions remove the row with a
 * matching epid. Scrolling to the top asks for older history, gated by canLoadMore and
 * hasExpiredMessages. Dialogs share the dialog and dialogShowing fields. onDetachedFromWindow
 * nulls context, which posted runnables and callbacks check before touching the UI.
 */
package net.cj.cjhv.gs.tving.view.scaleup.live.view.player;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.common.components.CNDialog;

import net.cj.cjhv.gs.tving.view.scaleup.common.DialogFactory;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralromex.logger.TvingLog;

import dagger.hilt.android.internal.managers.g_2;

import login.LoginChecker;

import java.sql.Timestamp;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;


import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.BannerView;
import net.cj.cjhv.gs.tving.view.scaleup.my.member.MyLoginActivity;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ChatNoticeVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ChatVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.TvingTalkServerVo;

import net.cj.cjhv.gs.tving.callback.DialogResultListener;


import preference.Preference;

import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import util.StringHelper;

import unnamed.LivePlayerFragment;
import player.LivePlayerTabletFragment;

import talk.TalkManager;

public class TvingTalkView extends LinearLayout implements BannerView
{
        private RecyclerView talkList;
        private ChatAdapter adapter;
        private LinearLayoutManager layoutManager;
        private TextView sendButton;
        private EditText inputField;
        /**
         * Backing list for ChatAdapter, oldest rows first. Loaded history is inserted at index 0
         * and new messages go to the end. It is changed directly inside TalkManager callbacks,
         * while appends and loaded batches post their adapter notifications with runOnUiThread.
         */
        private ArrayList<ChatVo> chats = new ArrayList<>();
        private RelativeLayout talkLayout;

        /**
         * Read again inside the fetch callback, so a later setChannelInfo call decides which room
         * a pending fetch connects to.
         */
        private String channelId;
        /**
         * These two fragments and context are package-visible so MessageDialogListener can reach
         * onTalkFailed and the device check; all three are nulled on detach.
         */
        LivePlayerFragment livePlayerFragment;
        LivePlayerTabletFragment livePlayerTabletFragment;
        Context context;
        private View rootView;

        /**
         * Package-visible so MessageDialogTask and MessageDialogListener can set and clear them.
         * dialogShowing is set right after show() and cleared by the result listeners, and
         * confirmDelete, showMessage and showLoginDialog all return early while it is true.
         */
        CNDialog dialog = null;
        boolean dialogShowing = false;
        /**
         * Last status delivered to onStatusChanged, null until the first report; sendTalk shows a
         * notice for null and for FAIL.
         */
        private TalkManager.TalkStatus status = null;
        /**
         * The first scroll event that meets the top-of-list test only clears this flag instead of
         * requesting history; reset sets it back to true.
         */
        private boolean skipFirstScroll = true;
        /**
         * Cleared just before a history request and set back to true on every return path of
         * onMessagesLoaded; while it is false, further top scrolls request nothing.
         */
        private boolean canLoadMore = true;
        /**
         * Set by filterRecentChats when any loaded message is older than five hours; from then on
         * top scrolls request no history until reset.
         */
        private boolean hasExpiredMessages = false;
        /**
         * Source of PROFILE_NO, which is compared with each message's pid to find the user's own
         * messages for the delete button and the removal notice.
         */
        private Preference preferences = CNApplication.instance.getPreference();
        /**
         * State for keyboardLayoutListener: padded records whether bottom padding is applied, and
         * baseHeight holds the resting gap below the visible frame, which is subtracted from the
         * padding.
         */
        boolean padded = false;
        int baseHeight = 0;
        private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

        public TvingTalkView(Context context)
        {
            this(context, null);
        }

        public TvingTalkView(Context context, AttributeSet attrs)
        {
            super(context, attrs);
            this.context = context;
            this.rootView = this;
            initViews();
        }



        @Override
        public void release()
        {

        }

        /**
         * Detaching and reattaching the same adapter makes the RecyclerView drop its item views
         * and bind them again; r1 is then called with the last index when there are items.
         */
        @Override
        public void refresh(boolean isLazyLoader)
        {
            if(null == talkList || null == adapter)
            {
                return;
            }

            talkList.setAdapter(null);
            talkList.setAdapter(adapter);
            int cnt = adapter.getItemCount();
            if(cnt > 0)
            {
                talkList.r1(cnt - 1);
            }
        }

        private void initViews()
        {
            // Inflates with this view as root and attaches the layout to it, so the ids below are
            // looked up inside this TvingTalkView.
            final View layout = inflate(context, R.layout.scaleup_layout_vertical_tving_talk, this);

            this.talkLayout = (RelativeLayout) layout.findViewById(R.id.layout_tving_talk);

            this.inputField = (EditText) layout.findViewById(R.id.edt_talk);
            this.inputField.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    // Input is capped at 100 characters. Pasting 120 characters shows the toast,
                    // keeps the first 100 and moves the cursor to the end. setText fires this
                    // watcher again, but at length 100 it does nothing.
                    if (s.length() > 100)
                    {
                        Toast.makeText(context, StringHelper.getString(context, R.string.tvingtalk_toastedttalk), Toast.LENGTH_SHORT).show();
                        inputField.setText(inputField.getText().toString().substring(0, 100));
                        inputField.setSelection(inputField.length());
                    }
                }

                @Override
                public void afterTextChanged(Editable s)
                {

                }
            });

            this.sendButton = (TextView) layout.findViewById(R.id.txt_send);
            this.sendButton.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    sendTalk();
                }
            });

            this.layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

            this.adapter = new ChatAdapter();
            this.talkList = (RecyclerView) layout.findViewById(R.id.recycler_talk);
            this.talkList.setLayoutManager(layoutManager);
            this.talkList.setAdapter(adapter);
            // Requests older history when a scroll event has dy not positive and
            // layoutManager.j2() returns 0. The timestamp of the oldest loaded chat, chats.get(0),
            // is used as the anchor.
            this.talkList.o(new RecyclerView.OnScrollListener()
            {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy)
                {
                    super.onScrolled(recyclerView, dx, dy);

                    if(dy <= 0 && 0 == layoutManager.j2()) {
                        if (skipFirstScroll) {
                            skipFirstScroll = false;
                        } else {
                            // Anything before the oldest loaded chat is older still, so once a
                            // loaded message fell outside five hours, a further request could only
                            // bring messages the filter drops.
                            if (hasExpiredMessages) {
                                return;
                            }

                            if (canLoadMore) {
                                canLoadMore = false;

                                if (!TextUtils.isEmpty(chats.get(0).param.timeStamp)) {
                                    // Logs the anchor message before asking TalkManager for the
                                    // messages that precede its timestamp.
                                    logLastTalk(chats.get(0));
                                    TalkManager.getInstance().loadPreviousMessages(chats.get(0).param.timeStamp);
                                }
                            }
                        }
                    }
                }
            });

            this.talkList.addOnLayoutChangeListener(new OnLayoutChangeListener()
            {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
                {
                    // When the list's bottom edge moves up, r1 is called with the last index 100
                    // ms later, if chats is non-empty and the view is still attached.
                    if(bottom < oldBottom) {
                        talkList.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (chats.size() > 0 && null != context) {
                                    talkList.r1(chats.size() - 1);
                                }
                            }
                        }, 100);
                    }
                }
            });


            // Detects the soft keyboard from the gap between the root view's height and the bottom
            // of the visible window frame. Example: a root height of 2000 gives a threshold of
            // 300. A first gap of 100 becomes baseHeight. A gap of 900 then gives 800 px of bottom
            // padding, and the padding is removed once the gap drops back to 300 or less.
            keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    Rect r = new Rect();
                    talkLayout.getRootView().getWindowVisibleDisplayFrame(r);

                    int height = talkLayout.getRootView().getHeight();
                    int diff = height - r.bottom;

                    // Because 0 means unset, baseHeight is taken again while small gaps measure 0
                    // and is fixed by the first non-zero gap at or under 15%.
                    if (0 == baseHeight && diff <= height * 0.15) {
                        baseHeight = diff;
                    }

                    //키보드 on
                    if (diff > height * 0.15){
                        // Padding is set once when the keyboard appears; a gap that changes while
                        // padded does not update it.
                        if (!padded){
                            padded = true;
                            int padding = diff - baseHeight;
                            talkLayout.setPadding(0, 0, 0, padding);
                        }
                    }
                    else {
                        if (padded){
                            padded = false;
                            talkLayout.setPadding(0, 0, 0, 0);
                        }
                    }

                }
            };
        }

        /**
         * Adds one message to the end of chats straight away, then, on the UI thread, notifies the
         * adapter and calls r1 with the last index 200 ms later.
         */
        private void appendChat(final ChatVo chatVo, boolean isMine)
        {
            if(null == chatVo)
            {
                return;
            }

            if(null == chats)
            {
                chats = new ArrayList<>();
            }

            // The size is captured before the add, so it decides between a full refresh for short
            // lists (up to 10 earlier items) and announcing only the added row, at that index.
            final int chatSize = chats.size();
            chats.add(chatVo);

            // When detached, the message still lands in chats, but no notification or scroll is
            // posted.
            if(null != context)
            {
                ((Activity)g_2.d(context)).runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Example: 10 earlier chats give a full refresh, while 11 earlier chats
                        // announce one insert at index 11, the new last row.
                        if(chatSize <= 10)
                        {
                            adapter.notifyDataSetChanged();
                        }
                        else
                        {
                            adapter.notifyItemInserted(chatSize);
                        }

                        // The no-argument Handler binds to the looper of the thread running this
                        // code, here the UI thread, so the delayed call also runs there.
                        new Handler().postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // Failures in the delayed call are only logged, so a detached or
                                // changed list cannot throw out of the posted runnable.
                                try
                                {
                                    if (context != null)
                                    {
                                        if (chats.size() > 0)
                                        {
                                            talkList.r1(chats.size() - 1);
                                        }
                                    }
                                }
                                catch (Exception e)
                                {
                                    TvingLog.e(e.getMessage());
                                }
                            }
                        }, 200);
                    }
                });
            }
        }

        /**
         * Only asks TalkManager to delete; chats changes only when onMessageDeleted reports the
         * message back.
         */
        private void deleteChat(ChatVo chatVo)
        {
            TalkManager.getInstance().deleteMessage(chatVo);
        }

        /**
         * Two-button confirmation built with dialog id 31. The listener acts only on result 31: it
         * clears dialogShowing and deletes only when the button code is 30.
         */
        private void confirmDelete(final ChatVo chat)
        {
            if (dialogShowing) return;

            CNDialog confirmDialog = DialogFactory.create(context,
                    31,
                    1,
                    StringHelper.getString(null, R.string.tvingtalk_msgconfirmdelete),
                    getResources().getString(R.string.scaleup_common_cancel),
                    getResources().getString(R.string.scaleup_common_ok),
                    false, 0, true);

            if (confirmDialog == null) return;

            dialog = confirmDialog;
            dialog.setOnDialogResultListener(new DialogResultListener()
            {
                @Override
                public void onDialogResult(int r, int c)
                {
                    if(r == 31)
                    {
                        dialogShowing = false;
                        if(c == 30){
                            deleteChat(chat);
                        }
                    }
                }
            });
            dialog.uiDrawMsgBox();
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialogShowing = true;
        }

        /**
         * Disconnects and releases TalkManager, hides the keyboard, empties the input and the
         * list, and restores the paging flags, so a later setChannelInfo starts from the initial
         * state.
         */
        public void reset()
        {
            TalkManager.getInstance().disconnect();
            TalkManager.getInstance().release();
             if(context != null)
             {
                 InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                 // hideSoftInputFromWindow needs a window token, so the method is active, the
                 // focused view and its token are all checked first.
                 if(imm.isActive() && ((Activity) g_2.d(context)).getCurrentFocus() != null && ((Activity) g_2.d(context)).getCurrentFocus().getWindowToken() != null)
                 {
                     imm.hideSoftInputFromWindow(((Activity) g_2.d(context)).getCurrentFocus().getWindowToken(), 0);
                 }
             }
            this.inputField.setText("");
            chats.clear();
            adapter.notifyDataSetChanged();
            skipFirstScroll = true;
            canLoadMore = true;
            hasExpiredMessages = false;
        }

        /**
         * isCheckLog becomes MessageDialogTask's notifyPlayer: when true, closing the dialog with
         * result 0 calls onTalkFailed on the player fragment. The dialog is built on the UI
         * thread, and nothing is posted once the view is detached.
         */
        private void showMessage(String message, boolean isCheckLog)
        {
            if(dialogShowing) return;


            if(context != null) ((Activity) g_2.d(context)).runOnUiThread(new MessageDialogTask(this, message, isCheckLog));
        }

        /**
         * Dialog id 3 with Cancel and OK. Result 3 clears dialogShowing, and button code 3 opens
         * MyLoginActivity. It is also used by the row delete button for logged-out users.
         */
        public void showLoginDialog()
        {
            if (dialogShowing) return;

            CNDialog loginDialog = DialogFactory.create(context,
                    3,
                    1,
                    getResources().getString(R.string.scaleup_common_need_login_try),
                    getResources().getString(R.string.scaleup_common_cancel),
                    getResources().getString(R.string.scaleup_common_ok),
                    false, 0, true);

            if (loginDialog == null) return;

            dialog = loginDialog;
            dialog.setOnDialogResultListener(new DialogResultListener()
            {
                @Override
                public void onDialogResult(int r, int c)
                {
                    if(r == 3)
                    {
                        dialogShowing = false;
                        if(c == 3)
                        {
                            Intent intent = new Intent(getContext(), MyLoginActivity.class);
                            // FLAG_ACTIVITY_CLEAR_TOP finishes activities above an existing
                            // MyLoginActivity in the task instead of stacking another one.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                        }
                    }
                }
            });
            dialog.uiDrawMsgBox();
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialogShowing = true;
        }



        /**
         * A logged-out user only gets the login dialog. For a logged-in user, a FAIL status shows
         * a notice with notifyPlayer set and a null status shows one without it. In every
         * logged-in case, non-blank trimmed text is then passed to sendMessage. The input is
         * cleared only in onMessageSent.
         */
        private void sendTalk()
        {
            if (!LoginChecker.isLoggedIn())
            {
                showLoginDialog();
                return;
            }

            if (this.status == TalkManager.TalkStatus.FAIL)
            {
                showMessage(getResources().getString(R.string.tvingtalk_fail_msg), true);
            }

            else if (this.status == null)
            {
                showMessage(StringHelper.getString(context, R.string.tvingtalk_msgtvingtalkstatusfail), false);
            }

            // Whitespace-only input is not sent; for example, "  hi " is sent as "hi".
            if (!TextUtils.isEmpty(inputField.getText().toString().trim())) {
                TalkManager.getInstance().sendMessage(inputField.getText().toString().trim());
            }
        }

    /**
     * Stores the id even when it is null or empty, since the fetch callback reads it, but starts a
     * fetch only for a non-empty id.
     */
    public void setChannelInfo(String channelId)
    {
            this.channelId = channelId;
            if(channelId == null) return;
            if(channelId.equals("")) return;

            fetchTalks();
    }

    public void setLivePlayerFragment(LivePlayerFragment livePlayerFragment)
    {
            this.livePlayerFragment = livePlayerFragment;
    }

    public void setLivePlayerTabletFragment(LivePlayerTabletFragment livePlayerTabletFragment)
    {
            this.livePlayerTabletFragment = livePlayerTabletFragment;
    }

        /**
         * Clears the shown list, then asks CmsContentPresenter for the talk server descriptor. The
         * callback parses it with CNJsonParser and connects TalkManager with talkListener.
         */
        private void fetchTalks()
        {
            if(chats != null)
            {
                chats.clear();
                adapter.notifyDataSetChanged();
            }

            CmsContentPresenter request = new CmsContentPresenter(context, new ResultCallback<String>()
            {
                @Override
                public void onResult(int responseCode, String response)
                {
                    CNJsonParser movieApi = new CNJsonParser();
                    TvingTalkServerVo serverVo = movieApi.parseTvingTalkServer(response);

                    // channelId may have changed since the request went out. An empty or null id
                    // at callback time skips connecting.
                    if(channelId == null || channelId.equals(""))
                    {
                        return;
                    }
                    // The room name is the channel id with a prefix chosen by app id: the three QA
                    // ids use TVINGQA-, the three dev ids use TVINGDEV-, and any other id uses
                    // TVING-. Example: app id dev and channel C01 connect to TVINGDEV-C01.
                    switch(CNApplication.getAppId())
                    {
                        case "tstore_qa":
                        case "qa":
                        case "sapps_qa":
                            TalkManager.getInstance().connect(serverVo, "TVINGQA-" + channelId, talkListener);
                            break;

                        case "sapps_dev":
                        case "dev":
                        case "tstore_dev":
                            TalkManager.getInstance().connect(serverVo, "TVINGDEV-" + channelId, talkListener);
                            break;

                        default:
                            TalkManager.getInstance().connect(serverVo, "TVING-" + channelId, talkListener);
                            break;
                    }
                }
            });

            request.execute();
        }

        /**
         * Null until TalkManager reports a status through talkListener.
         */
        public TalkManager.TalkStatus getStatus()
        {
            return this.status;
        }

        @Override
        protected void onConfigurationChanged(Configuration newConfig)
        {
            super.onConfigurationChanged(newConfig);

            int orientation = newConfig.orientation;
        }



        @Override
        protected void onAttachedToWindow()
        {
            super.onAttachedToWindow();
            // Paired with the removal in onDetachedFromWindow, so the keyboard listener runs only
            // while the view is in a window.
            talkLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        }

        @Override
        protected void onDetachedFromWindow()
        {
            // The listener is removed before context is nulled; context null then serves as the
            // detached marker that posted runnables and callbacks check.
            talkLayout.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
            super.onDetachedFromWindow();
            context = null;
            rootView = null;
            livePlayerFragment = null;
            livePlayerTabletFragment = null;
        }

        /**
         * Receives all TalkManager events for this view; fetchTalks hands it to connect.
         */
        private TalkManager.TalkListener talkListener = new TalkManager.TalkListener()
        {
            @Override
            public void onMessageDeleted(ChatVo chatVo)
            {
                try
                {
                    if (chats.size() <= 0) return;

                    String myProfileNo = preferences.getString("PROFILE_NO");
                    for (int i = 0; i < chats.size(); i++)
                    {
                        ChatVo v = chats.get(i);
                        // Matches by epid and removes only the first match. If the removed message
                        // carries this profile's pid, a removal notice is shown.
                        if (TextUtils.equals(v.param.epid, chatVo.param.epid))
                        {
                            boolean isMine = TextUtils.equals(v.param.pid, myProfileNo);

                            int position = i;
                            chats.remove(i);
                            // When detached, the row still leaves chats but the adapter is not
                            // told.
                            if (context != null) {
                                adapter.notifyItemRemoved(position);

                                if (isMine) {
                                    showMessage(StringHelper.getString(context, R.string.tvingtalk_msgremove), false);
                                }
                            }

                            break;
                        }
                    }

                }
                catch (Exception e)
                {
                    TvingLog.e(e.getMessage());
                }
            }

            @Override
            public void onMessageSent(ChatVo chatVo)
            {

                // A message flagged bad or block shows the matching notice and keeps the typed
                // text. Otherwise the input is cleared, the keyboard is hidden and the message is
                // appended like a received one.
                if (chatVo.param.bad)
                    showMessage(getResources().getString(R.string.scaleup_live_player_talk_bad_msg), false);
                else if (chatVo.param.block)
                    showMessage(getResources().getString(R.string.scaleup_live_player_talk_block), false);
                else
                {
                    inputField.setText("");
                    // The keyboard is hidden only while the view is still attached.
                    InputMethodManager imm = context == null ? null : (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if(imm != null && imm.isActive() && ((Activity) g_2.d(context)).getCurrentFocus() != null && ((Activity) g_2.d(context)).getCurrentFocus().getWindowToken() != null)
                    {
                        imm.hideSoftInputFromWindow(((Activity) g_2.d(context)).getCurrentFocus().getWindowToken(), 0);
                    }
                    appendChat(chatVo, true);
                }
            }

            @Override
            public void onMessageReceived(ChatVo chatVo)
            {
                appendChat(chatVo, false);
            }

            // Serves both a fresh load (removePrevious clears the list first) and older history. A
            // null, empty or fully filtered batch only re-enables loading.
            @Override
            public void onMessagesLoaded(List<ChatVo> listMoreChats, boolean removePrevious)
            {
                if (removePrevious && chats != null) {
                    chats.clear();
                    adapter.notifyDataSetChanged();
                }

                if (listMoreChats == null)
                {
                    canLoadMore = true;
                    return;
                }

                if (listMoreChats.size() <= 0)
                {
                    canLoadMore = true;
                    return;
                }

                // Orders the batch ascending by comparing the timeStamp strings.
                Collections.sort(listMoreChats,
                        new Comparator<ChatVo>()
                        {
                            @Override
                            public int compare(ChatVo o1, ChatVo o2)
                            {
                                return o1.param.timeStamp.compareTo(o2.param.timeStamp);
                            }
                        }
                );

                if (chats == null) chats = new ArrayList<>();

                // oldSize chooses the notification. For a first batch, the whole list is refreshed
                // and r1 is called with the last index 200 ms later. Otherwise the history is
                // announced above the existing rows. Example: with 30 rows shown and 20 of 25
                // loaded messages kept, the 20 go to indices 0 to 19 as 20 inserts at 0.
                int oldSize = chats.size();

                ArrayList<ChatVo> listFiltered = filterRecentChats(listMoreChats);
                int addedCount = listFiltered.size();
                if(listFiltered.size() == 0)
                {
                    canLoadMore = true;
                    return;
                }

                if(oldSize == 0)
                {
                    chats.addAll(listFiltered);
                }
                else
                {
                    chats.addAll(0, listFiltered);
                }

                if (context != null)
                {
                    ((Activity)g_2.d(context)).runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if(oldSize == 0)
                            {
                                adapter.notifyDataSetChanged();
                                new Handler().postDelayed(new Runnable()
                                {
                                    @Override
                                    public void run() {
                                        if(context != null)
                                        {
                                            if(chats.size() > 0)
                                            {
                                                talkList.r1(chats.size() - 1);
                                            }
                                        }
                                    }
                                }, 200);
                            }
                            else
                            {
                                adapter.notifyItemRangeInserted(0, addedCount);
                            }
                        }
                    });
                }
                // Reset here as well as at the early returns, so the next scroll to the top can
                // request again.
                canLoadMore = true;

            }

            // Stores every reported status for sendTalk and getStatus; only a null status shows
            // the failure notice here, without notifyPlayer.
            @Override
            public void onStatusChanged(TalkManager.TalkStatus talkStatus)
            {
                status = talkStatus;

                if(talkStatus == null)
                {
                    showMessage(getResources().getString(R.string.tvingtalk_fail_msg), false);
                }
                else
                {
                    switch (talkStatus)
                    {
                        case SUCCESS:
                            break;

                        case FAIL:
                            break;
                    }
                }
            }
        };

  /**
   * Renders chats with two view types: 0 for subOrder 3 (notice rows) and 1 for every other value.
   * Rows are filled only when subOrder is 3 or 1.
   */
  private class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {
        private class ChatViewHolder extends RecyclerView.ViewHolder
        {
            TextView idView;
            TextView timeView;
            TextView deleteButton;
            TextView reportButton;
            TextView contentView;

            ChatViewHolder(View itemView)
            {
                super(itemView);

                idView = (TextView) itemView.findViewById(R.id.txt_id);
                timeView = (TextView) itemView.findViewById(R.id.txt_time);
                deleteButton = (TextView) itemView.findViewById(R.id.txt_delete);
                reportButton = (TextView) itemView.findViewById(R.id.txt_report);
                contentView = (TextView) itemView.findViewById(R.id.txt_content);

                // Checks login first, then resolves the chat from getAdapterPosition at click
                // time, because rows shift when history is inserted above them.
                this.deleteButton.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if(!LoginChecker.isLoggedIn()){
                            showLoginDialog();
                            return;
                        }

                        // getAdapterPosition can be NO_POSITION (-1) while a layout is pending,
                        // and the tap is then ignored.
                        int position = getAdapterPosition();
                        if(position == RecyclerView.NO_POSITION) return;
                        ChatVo chat = chats.get(position);
                        confirmDelete(chat);
                    }
                });

                this.reportButton.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        int position = getAdapterPosition();
                        if(position == RecyclerView.NO_POSITION) return;
                        ChatVo chat = chats.get(position);
                    }
                });
            }
        }

        private class NoticeViewHolder extends RecyclerView.ViewHolder
        {
            TextView noticeView;
            TextView timeView;

            NoticeViewHolder(View view)
            {
                super(view);
                this.noticeView = (TextView) view.findViewById(R.id.txt_notice);
                timeView = (TextView) view.findViewById(R.id.txt_time);
            }
        }

        /**
         * viewType comes from getItemViewType, which only returns 0 or 1.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view = null;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            RecyclerView.ViewHolder viewHolder = null;

            switch (viewType)
            {
                case 0:
                    view = (ViewGroup) inflater.inflate(R.layout.scaleup_item_talk_notice, parent, false);
                    viewHolder = new NoticeViewHolder(view);
                    break;

                case 1:
                    view = (ViewGroup) inflater.inflate(R.layout.scaleup_item_talk, parent, false);
                    viewHolder = new ChatViewHolder(view);
                    break;
            }

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
        {
            // Binding is skipped once the view is detached.
            if (TvingTalkView.this.context == null) return;

            ChatVo chat = chats.get(position);
            if (chat == null) return;
            switch (holder.getItemViewType())
            {
                case 0:
                    if (chat.subOrder == 3)
                    {
                        NoticeViewHolder noticeHolder = (NoticeViewHolder) holder;
                        ChatNoticeVo notice = chat.param.messageObject;
                        String time = "";
                        // subTitle is split on "~"; characters 8 to 11 of each part become "HH:mm"
                        // text. Example: parts whose characters 8 to 11 are 1930 and 2100 give
                        // 19:30~21:00. Any other part count leaves the time empty.
                        String[] sArr = notice.body.subTitle.split("~");
                        if (sArr.length == 2)
                        {
                            String startDate = String.valueOf(sArr[0]);
                            String endDate = String.valueOf(sArr[1]);

                            time = String.format("%s:%s~%s:%s", startDate.substring(8, 10), startDate.substring(10, 12), endDate.substring(8, 10), endDate.substring(10, 12));
                        }

                        noticeHolder.noticeView.setText(notice.body.contents.message);
                        noticeHolder.timeView.setText(time);
                    }
                    break;
                case 1:
                    if (chat.subOrder == 1)
                    {
                        ChatViewHolder chatHolder = (ChatViewHolder) holder;
                        chatHolder.idView.setText(chat.param.from);
                        // timeStamp is treated as seconds: it is formatted without grouping,
                        // parsed again, multiplied by 1000 and truncated to milliseconds for
                        // DateFormatter. Example: "12.5" becomes 12500 ms.
                        if (TextUtils.isEmpty(chat.param.timeStamp) == false) {
                            double val = Double.parseDouble(chat.param.timeStamp);

                            NumberFormat formatter = NumberFormat.getInstance();
                            formatter.setGroupingUsed(false);

                            String formattedStr = formatter.format(val);
                            Timestamp ts = new Timestamp((long) (Double.parseDouble(formattedStr) *1000));

                            Date date = new Date(ts.getTime());
                            String time = DateFormatter.format(date);
                            chatHolder.timeView.setText(time);
                        }
                        if (TextUtils.isEmpty(chat.param.message) == false) {
                            chatHolder.contentView.setText(chat.param.message);
                        }
                        // Shows delete only on rows whose pid equals the stored PROFILE_NO.
                        // Holders are recycled, so both branches set the visibility.
                        if (TextUtils.equals(preferences.getString("PROFILE_NO"), chat.param.pid))
                        {
                            chatHolder.deleteButton.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            chatHolder.deleteButton.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }

        @Override
        public int getItemViewType(int position)
        {
            switch(chats.get(position).subOrder)
            {
                case 3:
                    return 0;
                default:
                    return 1;
            }
        }

        @Override
        public int getItemCount()
        {
            // Reports 0 when chats is null.
            return chats == null ? 0 : chats.size();
        }
    }

    /**
     * Logs the history anchor with its time as yyyy-MM-dd HH:mm:ss, using the same
     * seconds-to-milliseconds conversion as onBindViewHolder.
     */
    private void logLastTalk(ChatVo chat)
    {
        double val = Double.parseDouble(chat.param.timeStamp);

        NumberFormat formatter = NumberFormat.getInstance();
        formatter.setGroupingUsed(false);

        String formattedStr = formatter.format(val);
        Timestamp ts = new Timestamp((long) (Double.parseDouble(formattedStr) *1000));

        Date date = new Date(ts.getTime());

        String strDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).format(date) + " " + chat.param.message;
        TvingLog.d("LAST_TALK / " + strDate);
    }

    /**
     * Walks the batch from its end and inserts each kept chat at index 0, so the result keeps the
     * input order. A chat whose timeStamp throws NumberFormatException is logged and dropped.
     */
    private ArrayList<ChatVo> filterRecentChats(List<ChatVo> list)
    {
        ArrayList<ChatVo> listFiltered = new ArrayList<>();

        long nowTime =  System.currentTimeMillis();
        Date nowDate = new Date(nowTime);

        for(int i = list.size() -1; i >= 0; i--)
        {
            ChatVo chat = list.get(i);
            try
            {
                double val = Double.parseDouble(chat.param.timeStamp);

                NumberFormat formatter = NumberFormat.getInstance();
                formatter.setGroupingUsed(false);

                String formattedStr = formatter.format(val);
                Timestamp ts = new Timestamp((long) (Double.parseDouble(formattedStr) * 1000));

                Date date = new Date(ts.getTime());
                String strDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).format(date) + " " + chat.param.message;
                TvingLog.d("TALK_LIST / " + strDate);

                // diff is the age in whole seconds; a chat is kept at 18000 or less. Example: a
                // chat 5 h 1 s old has diff 18001, is dropped and sets hasExpiredMessages. A
                // future timestamp gives a negative diff and is kept.
                long diff = (nowDate.getTime() - date.getTime()) / 1000;

                // 5시간 이내의 메시지만 표시
                if(diff <= 60 * 60 * 5)
                {
                    listFiltered.add(0, chat);
                }
                else
                {
                    hasExpiredMessages = true;
                }
            }

            catch (NumberFormatException e)
            {
                TvingLog.e(e.getMessage());
            }
        }

        return listFiltered;
    }
}
