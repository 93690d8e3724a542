/*
 * Inflates its layout and wires the send button to send. send checks that the text is not empty
 * and that the user is logged in, resolves the content, builds the share mask and hands the
 * request to CNCommunityPresenter. The presenter answers through m_sendCallback, which clears the
 * box and reports success to the receiver, or shows a failure toast. The owner should call
 * setContentInfo before a send, and setViewMessageReceiver to hear the codes.
 */
package net.cj.cjhv.gs.tving.common.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.interfaces.IViewMessageReceiver;
import net.cj.cjhv.gs.tving.presenter.CNCommunityPresenter;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

/**
 * The talk input box of a content: sends the typed message (shared to the linked social networks
 * ticked) and tells its owner 200 when it was sent, 1008 when sending needs a login.
 */
public class CNTvingTalkInput extends LinearLayout
{
    /**
     * The same id is used to send the request and to check the answer, so the callback ignores
     * answers for any other id.
     */
    private static final int REQ_TALK_SEND = 100;

    private IViewMessageReceiver m_receiver;
    private CNBaseContentInfo m_content;
    private CNCommunityPresenter m_presenter;
    private EditText m_etInput;
    private CheckBox m_cbFacebook;
    private CheckBox m_cbTwitter;
    /**
     * This is the default toast for an empty message; setEmptyAlertString replaces it.
     */
    private int m_nEmptyAlertResId = R.string.enter_tvingtalk_please;

    public CNTvingTalkInput(Context context)
    {
        this(context, null);
    }

    public CNTvingTalkInput(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        View view = inflate(context, R.layout.layout_tving_talk_input, this);
        m_etInput = (EditText) view.findViewById(R.id.et_input);
        m_cbFacebook = (CheckBox) view.findViewById(R.id.cb_facebook);
        m_cbTwitter = (CheckBox) view.findViewById(R.id.cb_twitter);
        view.findViewById(R.id.tv_send).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v)
            {
                send();
            }
        });
        // Instance field initializers run before this constructor body, so m_sendCallback is
        // already set when it is passed here.
        m_presenter = new CNCommunityPresenter(context.getApplicationContext(), m_sendCallback);
        // Sets the share boxes from the stored tokens before the user can tick anything.
        refreshButtonState();
    }

    public void setViewMessageReceiver(IViewMessageReceiver receiver)
    {
        m_receiver = receiver;
    }

    public void setContentInfo(CNBaseContentInfo content)
    {
        m_content = content;
    }

    public void setInputBoxHint(int nResId)
    {
        m_etInput.setHint(nResId);
    }

    public void setEmptyAlertString(int nResId)
    {
        m_nEmptyAlertResId = nResId;
    }

    /** Closes the keyboard and leaves the input box (the player hides it when the page changes). */
    public void hideSoftKeyboardForcibly()
    {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(m_etInput.getWindowToken(), 0);
        m_etInput.clearFocus();
    }

    /** A network's share box can be ticked only while the network is linked (its token is kept). */
    public void refreshButtonState()
    {
        boolean hasFacebook = !TextUtils.isEmpty(PrefUtil.getString("FACEBOOK_ACCESS_TOKEN"));
        boolean hasTwitter = !TextUtils.isEmpty(PrefUtil.getString("TWITTER_ACCESS_TOKEN"));
        m_cbFacebook.setEnabled(hasFacebook);
        // The box is also unchecked, so a tick left over from an earlier link is not sent after
        // the network is unlinked.
        if (!hasFacebook) m_cbFacebook.setChecked(false);
        m_cbTwitter.setEnabled(hasTwitter);
        if (!hasTwitter) m_cbTwitter.setChecked(false);
    }

    /** A channel's talk is that of the content it airs (as the lists ask for it). */
    private void send()
    {
        // The text is trimmed, so a message of only spaces counts as empty and shows the empty
        // alert.
        String strMessage = m_etInput.getText().toString().trim();
        if (strMessage.isEmpty()) {
            Toast.makeText(getContext(), m_nEmptyAlertResId, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!CNLoginProcessor.isLogin()) {
            // The login check comes after the empty check. With no receiver set, a logged-out send
            // does nothing visible.
            if (m_receiver != null) m_receiver.onMessageFromView(1008, null);
            return;
        }
        CNBaseContentInfo content = m_content instanceof CNChannelInfo ? ((CNChannelInfo) m_content).getIncludingContent() : m_content;
        // The content is null when none was set or when a channel has no content airing, and then
        // a failure toast is shown.
        if (content == null) {
            Toast.makeText(getContext(), R.string.enter_tvingtalk_fail, Toast.LENGTH_SHORT).show();
            return;
        }
        // the share mask: 2 Facebook, 1 Twitter
        int nSns = (m_cbFacebook.isChecked() ? 2 : 0) | (m_cbTwitter.isChecked() ? 1 : 0);
        // With both boxes ticked, the mask is 2 | 1 = 3.
        m_presenter.requestTvingTalkSend(REQ_TALK_SEND, content, nSns, strMessage);
    }

    private IProcessable<String> m_sendCallback = new IProcessable<String>() {
        @Override
        public void process(int nReqId, String param)
        {
            if (nReqId != REQ_TALK_SEND) return;
            if (new CNJsonParser().isSuccess(param)) {
                // The box is cleared only on success, so on failure the text stays for a retry.
                m_etInput.setText("");
                if (m_receiver != null) m_receiver.onMessageFromView(200, null);
            } else {
                Toast.makeText(getContext(), R.string.enter_tvingtalk_fail, Toast.LENGTH_SHORT).show();
            }
        }
    };
}
