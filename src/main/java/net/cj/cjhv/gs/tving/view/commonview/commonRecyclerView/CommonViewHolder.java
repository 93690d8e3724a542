package net.cj.cjhv.gs.tving.view.commonview.commonRecyclerView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list row's holder that finds the row's views by id. */
public class CommonViewHolder extends RecyclerView.ViewHolder {
    public CommonViewHolder(View itemView) {
        super(itemView);
    }

    public View findView(int viewId) {
        return itemView.findViewById(viewId);
    }
}
