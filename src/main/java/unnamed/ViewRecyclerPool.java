/*
 * Keeps recycled RecyclerView view holders in one RecyclerPool per view type, keyed by type in a
 * SparseArray. getPool creates a type's pool on its first request, and clear empties every pool
 * after running LayoutMode.clearView on each held item view.
 */
package unnamed;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Set;

public final class ViewRecyclerPool {
    /**
     * Not assigned in this class; it must be set before clear or getPool, both of which
     * dereference it.
     */
    public SparseArray pools;
    public int maxPoolSize;
    public Set pendingRecycles;

    public final void clear() {
        SparseArray pools = this.pools;
        for (int i = 0; i < pools.size(); i++) {
            RecyclerPool pool = (RecyclerPool) pools.valueAt(i);
            for (RecyclerView.ViewHolder holder : (ArrayList<RecyclerView.ViewHolder>) pool.views) {
                LayoutMode.clearView(holder.itemView);
            }
            // The pool objects stay in the array, so a later getPool returns the same pool, now
            // empty.
            pool.views.clear();
        }
    }

    public final RecyclerPool getPool(int viewType) {
        RecyclerPool recyclerPool = (RecyclerPool) this.pools.get(viewType);
        if (recyclerPool == null) {
            recyclerPool = new RecyclerPool();
            this.pools.put(viewType, recyclerPool);
        }
        return recyclerPool;
    }
}
