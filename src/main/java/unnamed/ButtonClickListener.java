/*
 * Relays a click on a view to the host's callback, passing the item stored when the listener was
 * built, whatever view was clicked.
 */
package unnamed;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final ClickHost host;
    public final VodInfo2 item;

    public ButtonClickListener(ClickHost host, VodInfo2 item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        host.callback.invoke(item);
    }
}
