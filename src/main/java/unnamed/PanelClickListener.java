/*
 * Click handler that dismisses its PanelController, passing true, but only while the controller is
 * active; clicks on an inactive panel do nothing.
 */
package unnamed;

import android.view.View;

public final class PanelClickListener implements View.OnClickListener {
    public final PanelController panel;

    public PanelClickListener(PanelController panelController) {
        this.panel = panelController;
    }

    @Override
    public void onClick(View view) {
        PanelController panelController = this.panel;
        if (panelController.active) {
            panelController.dismiss(true);
        }
    }
}
