/*
 * Adds no behaviour of its own: each of the three constructors passes its arguments unchanged to
 * the matching RecyclerView constructor, so the class can serve as a shared base type, as
 * SnapScrollRecyclerView does by extending it.
 */
package net.cj.cjhv.gs.tving.view.commonview.commonRecyclerView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** Plain RecyclerView subclass, made in code or inflated from XML. */
public class CommonRecyclerView extends RecyclerView {
    public CommonRecyclerView(@NonNull Context context) {
        super(context);
    }

    public CommonRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
