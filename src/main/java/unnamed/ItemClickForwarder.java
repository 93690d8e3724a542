/*
 * Item click listener that first forwards the click to delegate, if one is set, then passes
 * listener and the two weakly held views to FileFactory.handleItemClick.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.lang.ref.WeakReference;

public final class ItemClickForwarder implements AdapterView.OnItemClickListener {
    public WeakReference parentRef;
    public WeakReference viewRef;
    public ItemClickCallback listener;
    public AdapterView.OnItemClickListener delegate;
    public boolean enabled;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        view.getClass();
        AdapterView.OnItemClickListener onItemClickListener = this.delegate;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(parent, view, position, id);
        }
        // Both WeakReference fields must be set before a click arrives; once either referent has
        // been collected, only the delegate runs.
        View view2 = (View) this.parentRef.get();
        AdapterView adapterView = (AdapterView) this.viewRef.get();
        if (view2 == null || adapterView == null) {
            return;
        }
        FileFactory.handleItemClick(this.listener, view2, adapterView);
    }
}
