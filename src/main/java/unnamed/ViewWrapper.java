/*
 * Passes the given View to ViewHolderBase and adds no state or behavior of its own.
 */
package unnamed;

import android.view.View;

public final class ViewWrapper extends ViewHolderBase {
    public ViewWrapper(final View view) {
        super(view);
    }
}
