/*
 * Runs the stored action on every click, ignoring which view was clicked.
 */
package unnamed;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final ClickAction action;
    public final ClickOwner owner;

    public ClickHandler(ClickAction action, ClickOwner owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        action.invoke();
    }
}
