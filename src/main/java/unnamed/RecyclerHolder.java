/*
 * Holds a RecyclerView; the two-argument constructor also takes a LinearLayout but does not keep
 * it.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerHolder {
    public final RecyclerView recyclerView;

    public RecyclerHolder(LinearLayout layout, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public RecyclerHolder(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
