/*
 * Chatbot list that can hold either a message adapter or a suggestion-list adapter, with a typed
 * accessor for each.
 */
package net.cj.cjhv.gs.tving.view.chatbot;

import android.content.Context;
import android.util.AttributeSet;

import net.cj.cjhv.gs.tving.view.commonview.commonRecyclerView.CommonRecyclerView;

public class ChatBotRecyclerView extends CommonRecyclerView {

    /**
     * Passes null attributes to the two-argument superclass constructor.
     */
    public ChatBotRecyclerView(Context context) {
        super(context, null);
    }

    public ChatBotRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the adapter cast to ChatBotMessageAdapter, or null when no adapter or a different
     * one is set.
     */
    public ChatBotMessageAdapter getChatBotMessageAdapter() {
        return (getAdapter() instanceof ChatBotMessageAdapter) ? (ChatBotMessageAdapter) getAdapter() : null;
    }

    /**
     * Same check for ChatBotSuggestionListAdapter.
     */
    public ChatBotSuggestionListAdapter getChatBotSuggestionListAdapter() {
        return (getAdapter() instanceof ChatBotSuggestionListAdapter) ? (ChatBotSuggestionListAdapter) getAdapter() : null;
    }
}
