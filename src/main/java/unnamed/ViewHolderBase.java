/*
 * Abstract RecyclerView view holder that only passes its item view to the superclass.
 */
package unnamed;

import android.view.View;

public abstract class ViewHolderBase extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public ViewHolderBase(View view) {
        super(view);
    }
}
