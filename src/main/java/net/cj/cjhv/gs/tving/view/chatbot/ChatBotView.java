package net.cj.cjhv.gs.tving.view.chatbot;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;

/**
 * The chatbot screen's conversation view: the chatbot's menus and the conversation so far (the app's lists), the
 * conversation list and the progress shown while the chatbot answers.
 */
public class ChatBotView extends LinearLayout {
    /** Told when the conversation needs the user to sign in. */
    public interface ChatBotViewListener {
        void onBackPress();
    }

    private final ChatBotRecyclerView messageListView;
    private final ProgressBar progressBar;
    private ArrayList menuList;
    private ArrayList messageList;
    private Activity activity;
    private ChatBotViewListener listener;

    public ChatBotView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        messageListView = new ChatBotRecyclerView(context);
        addView(messageListView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** The chatbot's menus and the conversation so far. */
    public void setData(ArrayList menuList, ArrayList messageList) {
        this.menuList = menuList;
        this.messageList = messageList;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setChatBotViewListener(ChatBotViewListener listener) {
        this.listener = listener;
    }

    /** Whether the view used the back key itself; it holds nothing that back closes, so the screen handles it. */
    public boolean handleBackPress() {
        return false;
    }

    /** Shows or hides the progress of a chatbot answer. */
    public void setChatBotProgress(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
