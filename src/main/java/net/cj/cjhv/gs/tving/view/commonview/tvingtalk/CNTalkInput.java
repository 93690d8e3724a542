/*
 * Provides a chat input bar: a text field capped at 100 characters and a send label, with posting
 * done in two requests through one DataPresenter. A click or editor action runs isInputValid, then
 * send() checks the content and login state, saves the text in checkedMessage and issues request
 * 2018. fanCallback parses the 2018 result, and for any filter value other than 1 or 2 it calls
 * sendMessage, which posts the saved text with request 2013 and clears the field. The 2013 result
 * is reported to the ViewMessageReceiver with code 200. setContentInfo must be called before a
 * send, because sendMessage posts nothing while contentInfo is null.
 */
package net.cj.cjhv.gs.tving.view.commonview.tvingtalk;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.callback.ViewMessageReceiver;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ResultParser;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.presenter.DataPresenter;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import net.cj.cjhv.gs.tving.view.base.CNFragmentActivity;

public class CNTalkInput extends LinearLayout
{
    /**
     * Gets the login, back-key, focus and posted callbacks; it is nulled on detach, so every use
     * checks for null first.
     */
    private ViewMessageReceiver viewMessageReceiver;
    /**
     * Built in initView around fanCallback and released in onDetachedFromWindow, so the view is
     * not meant to send again after it has been detached.
     */
    private DataPresenter fanDataRequest;

    private TextView sendView;
    private EditText inputEdit;
    private CNBaseContentInfo contentInfo;
    /** The text sent to the filter check, posted when the check passes; null once posted. */
    private String checkedMessage;

    private final int maxLength = 100;
    /**
     * -1 means no custom prompt, and the validation messages then fall back to
     * enter_tvingtalk_please.
     */
    private int hintResId = -1;

    public CNTalkInput(Context context)
    {
        this(context, null);
    }

    public CNTalkInput(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        initView(context);
    }

    public void setViewMessageReceiver(ViewMessageReceiver viewMessageReceiver)
    {
        this.viewMessageReceiver = viewMessageReceiver;
    }

    private void initView(Context context)
    {
        View view = inflate(context, R.layout.layout_tving_talk_input_new, this);
        // fanCallback and the other listener fields are already assigned here, because Java runs
        // field initializers after super() and before the rest of the constructor.
        fanDataRequest = new DataPresenter(context, fanCallback);

        inputEdit = view.findViewById(R.id.et_input);
        inputEdit.setOnFocusChangeListener(focusListener);
        inputEdit.addTextChangedListener(textWatcher);
        inputEdit.clearFocus();
        inputEdit.setHint(R.string.input_tving_talk_new);
        inputEdit.setHintTextColor(0xFF3D3D3D);
        inputEdit.setOnEditorActionListener(editorActionListener);
        // Enforces the 100-character maximum while typing, so any text that reaches send() is at
        // most maxLength characters long.
        inputEdit.setFilters(new InputFilter[] {
            new InputFilter.LengthFilter(maxLength)
        });

        sendView = view.findViewById(R.id.tv_send);
        sendView.setOnClickListener(clickListener);

        hideKeyboard();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        Logger.log(">> onDetachedFromWindow() - destroy presenter.....");
        fanDataRequest.release();
        viewMessageReceiver = null;
        super.onDetachedFromWindow();
    }

    public void setContentInfo(CNBaseContentInfo contentInfo)
    {
        this.contentInfo = contentInfo;
    }

    public String getMessage()
    {
        String message = inputEdit.getText().toString();
        return message;
    }

    private void send()
    {
        // A channel with no included content has nothing to attach the talk to, so it is rejected
        // before the login check and before any request is made.
        if(contentInfo instanceof CNChannelInfo && ((CNChannelInfo) contentInfo).getIncludingContent() == null)
        {
            showMessage(R.string.enter_tvingtalk_fail);
            return;
        }

        if (!LoginManager.isLoggedIn())
        {
            // When the user is not logged in, the receiver is told with code 1008, no request is
            // made and checkedMessage keeps its previous value.
            if(viewMessageReceiver != null)
                viewMessageReceiver.sendCallback(1008, null);
            return;
        }

        String strMessage = getMessage();
        Logger.log("++ strMessage : "+strMessage);
        // Saved before the request so the 2018 result posts exactly this text, even if the field
        // is edited while the check is pending.
        checkedMessage = strMessage;
        fanDataRequest.request(2018, strMessage);
    }

    /**
     * Called from the 2018 result. The text that was checked is posted, not the field's current
     * text, and only once: the result of a repeated send posts nothing more.
     */
    private void sendMessage()
    {
        Logger.log(">> sendMessage()");
        if (contentInfo == null || checkedMessage == null)
            return;

        String strMessage = checkedMessage;
        checkedMessage = null;
        Logger.log("++ strMessage : "+strMessage);

        boolean isChannelCast = false;
        if(contentInfo != null && contentInfo instanceof CNChannelInfo)
            isChannelCast = true;

        // Only non-movie VOD items must have a channel name. Channels and movies skip this check
        // and go straight to the 2013 request.
        if(contentInfo!= null && contentInfo instanceof CNVodInfo && !(contentInfo instanceof CNMovieInfo))
        {
            try
            {
                CNVodInfo vodChannel = (CNVodInfo)contentInfo;
                if(vodChannel == null || TextUtils.isEmpty(vodChannel.getChannelName()))
                {
                    // On this path the text stays in the field and checkedMessage is already null,
                    // so the user has to press send again, which runs the filter check again.
                    showMessage(R.string.enter_tvingtalk_fail);
                }else
                {
                    fanDataRequest.request(2013, contentInfo, 0, strMessage, isChannelCast);
                    inputEdit.setText("");
                }
            }catch(Exception e)
            {
                e.getStackTrace();
                showMessage(R.string.enter_tvingtalk_fail);
            }
        }else
        {
            fanDataRequest.request(2013, contentInfo, 0, strMessage, isChannelCast);
            inputEdit.setText("");
        }

        // Runs on every path that gets this far, including the failure paths, and hides the
        // keyboard 500 ms later.
        postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                hideKeyboard();
            }
        }, 500);
    }

    public void hideKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event)
    {
        Logger.log(">> dispatchKeyEventPreIme() " + event);
        // Runs before the soft keyboard sees the key. A back press counts only when the down event
        // started tracking and the up event is not cancelled; a long-press repeat never starts
        // tracking.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK)
        {
            KeyEvent.DispatcherState state = getKeyDispatcherState();
            if (state != null)
            {
                if(event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0)
                {
                    state.startTracking(event, this);
                }
                else if(event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled() && state.isTracking(event))
                {
                    Logger.log("-- onBackKeywithKeyboard");
                    inputEdit.setText("");

                    if(viewMessageReceiver != null)
                        viewMessageReceiver.sendCallback(800, null);
                }
            }
        }
        // The event is always passed on, so this code clears the text and notifies the receiver
        // but does not consume the back key.
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        Logger.log(">> onWindowFocusChanged() " + hasFocus);
        // Any window focus change, whether gained or lost, drops focus from the field, hides the
        // keyboard and moves focus to the root view.
        inputEdit.clearFocus();
        hideKeyboard();
        getRootView().requestFocus();
    }

    private boolean isInputValid()
    {
        // The keyboard is hidden even when validation fails.
        hideKeyboard();

        if (inputEdit == null || inputEdit.getText() == null || TextUtils.isEmpty(inputEdit.getText().toString()))
        {
            showMessage(hintResId > -1 ? hintResId : R.string.enter_tvingtalk_please);
            return false;
        }

        // input made of spaces only
        if (inputEdit != null && inputEdit.getText() != null && inputEdit.getText().toString().replaceAll(" ", "").length() == 0)
        {
            inputEdit.setText("");
            showMessage(hintResId > -1 ? hintResId : R.string.enter_tvingtalk_please);
            return false;
        }

        return true;
    }

    private void showMessage(int messageResId)
    {
        // A message box appears only when the context is a CNActivity or a CNFragmentActivity;
        // with any other context the message is silently dropped.
        if (getContext() instanceof CNActivity)
            ((CNActivity)getContext()).showMsgBoxWithText(getContext(),0, 0, getContext().getResources().getString(messageResId),"확인","");
        else if (getContext() instanceof CNFragmentActivity)
            ((CNFragmentActivity)getContext()).showMsgBoxWithText(getContext(), 0, 0, getContext().getResources().getString(messageResId),"확인","");
    }

    /**
     * callback
     */
    private TextWatcher textWatcher = new TextWatcher()
    {
        // The send label turns highlighted whenever the field holds at least one character and
        // turns grey when it is empty.
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(s!= null && s.toString().length() >0 && sendView != null)
                sendView.setTextColor(0xFFB3051F);
            else if(sendView != null){
                sendView.setTextColor(0xff5d5d5d);
            }
        }
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        public void afterTextChanged(Editable s) {}
    };

    private OnFocusChangeListener focusListener = new OnFocusChangeListener()
    {
        @Override
        public void onFocusChange(View v, boolean hasFocus)
        {
            Logger.log(">> onFocusChange() " + hasFocus);
            // Gaining focus sends code 1300 with "/talk" to the receiver. Losing focus greys the
            // send label even if text remains.
            if(hasFocus)
            {
                if (viewMessageReceiver != null)
                    viewMessageReceiver.sendCallback(1300, "/talk");
            }else{
                sendView.setTextColor(0xff5d5d5d);
            }
        }
    };

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener()
    {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
        {
            Logger.debug(">>>>>> onEditorAction() " + actionId + ", " + event);
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs after send().
            if(actionId == 4 && isInputValid())
                send();
            return false;
        }
    };

    private OnClickListener clickListener = new OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (isInputValid())
                send();
        }
    };

    private ResultCallback<String> fanCallback = new ResultCallback<String>()
    {
        @Override
        public void onResult(int resultCode, String message)
        {
            Logger.log(">> process()");
            // A null body is ignored for every result code. Result codes other than 2018 and 2013
            // are also ignored.
            if (message == null)
                return;

            Logger.log(message);
            switch (resultCode)
            {
                case 2018:
                    // A filter value of 1 or 2 blocks the post and shows enter_tvingtalk_check,
                    // leaving checkedMessage set. Any other value posts the saved text through
                    // sendMessage.
                    int filterValue = ResultParser.parse(message);
                    switch(filterValue)
                    {
                        case 2:
                        case 1:
                            showMessage(R.string.enter_tvingtalk_check);
                            break;
                        default:
                            sendMessage();
                            break;
                    }
                    break;

                case 2013:
                    if(viewMessageReceiver != null)
                        viewMessageReceiver.sendCallback(200, null);
                    break;
            }
        }
    };
}
