/*
 * An EditText that reports each release of the back key to a registered listener before the input
 * method handles it.
 */
package net.cj.cjhv.gs.tving.view.chatbot;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * Custom EditText
 *
 */
@SuppressLint("AppCompatCustomView") public class ChatBotEditText extends EditText {
    private BackPressListener backPressListener;

    public ChatBotEditText(Context context) {
        super(context);
    }

    public ChatBotEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key release counts, so each press notifies the listener once, and the default
        // handling still runs afterwards. A listener must be set first, since it is called without
        // a null check.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                backPressListener.onBackPress();
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnBackPressListener(BackPressListener backPressListener) {
        this.backPressListener = backPressListener;
    }

    public interface BackPressListener {
        void onBackPress();
    }
}
