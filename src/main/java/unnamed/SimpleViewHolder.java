/*
 * View holder that adds nothing to ViewHolderBase beyond wrapping the item view.
 */
package unnamed;

import android.view.View;

public final class SimpleViewHolder extends ViewHolderBase {
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
