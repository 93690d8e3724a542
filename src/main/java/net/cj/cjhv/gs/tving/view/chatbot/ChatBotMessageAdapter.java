package net.cj.cjhv.gs.tving.view.chatbot;

import androidx.recyclerview.widget.RecyclerView;

/** The chat bot list's adapter of conversation messages. */
public abstract class ChatBotMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
