package net.cj.cjhv.gs.tving.view.scaleup.style;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.view.scaleup.pick.StyleFeedType;
import net.cj.cjhv.gs.tving.view.scaleup.style.holder.StyleViewHolder;
import net.cj.cjhv.gs.tving.view.scaleup.vo.StyleFeedVo;

/**
 * The rows of a style feed list, one StyleViewHolder a feed. Its screens add each page with
 * addItems and tell it of the change themselves; pause lets every row on screen stop what it
 * shows (as one that scrolls off does).
 */
public class StyleFeedAdapter extends RecyclerView.Adapter<StyleViewHolder> {
    private final Context context;
    private final List<StyleFeedVo> items = new ArrayList<>();
    private final Set<StyleViewHolder> attached = new LinkedHashSet<>();

    public StyleFeedAdapter(Context context) {
        this.context = context;
    }

    /** Starts the list empty. */
    public void init() {
        items.clear();
        attached.clear();
    }

    public void addItems(List<StyleFeedVo> feeds) {
        if (feeds != null) {
            items.addAll(feeds);
        }
    }

    /** The last page has come: the rows bind again as the list now stands. */
    public void notifyNoMoreItems() {
        notifyDataSetChanged();
    }

    /** The screen closes: every row on screen stops what it shows. */
    public void release() {
        pause();
        attached.clear();
    }

    public StyleFeedVo getItem(int position) {
        return items.get(position);
    }

    /** The feeds in the list, not counting a category header row. */
    public int getFeedCount() {
        int count = 0;
        for (StyleFeedVo item : items) {
            if (item.styleType != StyleFeedType.TOP_CATEGORY_HEADER) {
                count++;
            }
        }
        return count;
    }

    public void pause() {
        for (StyleViewHolder holder : new ArrayList<>(attached)) {
            holder.onDetached();
        }
    }

    @NonNull
    @Override
    public StyleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context != null ? context : parent.getContext()).inflate(R.layout.scaleup_item_style_feed, parent, false);
        ViewUtils.applyScale(view);
        return new StyleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StyleViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public void onViewAttachedToWindow(@NonNull StyleViewHolder holder) {
        attached.add(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull StyleViewHolder holder) {
        attached.remove(holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
