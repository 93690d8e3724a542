package net.cj.cjhv.gs.tving.view.chatbot;

import androidx.recyclerview.widget.RecyclerView;

/** The chat bot list's adapter of suggested questions. */
public abstract class ChatBotSuggestionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
