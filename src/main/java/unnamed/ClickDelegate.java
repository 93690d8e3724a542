/*
 * Android click listener that forwards every click to the onClick function of the held popup
 * function. The clicked view is ignored.
 */
package unnamed;

import android.view.View;

public final class ClickDelegate implements View.OnClickListener {
    public final BackofficePopupFunction host;

    public ClickDelegate(BackofficePopupFunction popupFunction) {
        this.host = popupFunction;
    }

    @Override
    public final void onClick(View view) {
        this.host.onClick.invoke();
    }
}
