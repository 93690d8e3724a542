/*
 * Handles a click by first checking that the host reports command 29 as available. If so, it
 * rebuilds the host's parameters with an override that points the sender at the action's single
 * index and re-enables the action's track type. For holder kind 0 it then writes the action's
 * label into slot 1 of the adapter's labels, and in every case it dismisses the owner's popup.
 */
package unnamed;

import android.view.View;

import com.google.common.collect.ImmutableList;

public final class DismissingClickListener implements View.OnClickListener {
    public final ClickAction action;
    public final ClickSender sender;
    public final ClickHolder holder;
    public final ClickHost host;

    public DismissingClickListener(ClickHolder clickHolder, ClickHost clickHost, ClickSender clickSender, ClickAction clickAction) {
        this.holder = clickHolder;
        this.host = clickHost;
        this.sender = clickSender;
        this.action = clickAction;
    }

    @Override
    public final void onClick(View view) {
        ClickHost clickHost = this.host;
        // Without command 29 the click is ignored entirely, and the popup stays open.
        if (!clickHost.isCommandAvailable(29)) {
            return;
        }
        ParametersBuilder builder = clickHost.getParameters().buildUpon();
        ClickAction clickAction = this.action;
        com.google.common.collect.c indices = ImmutableList.p(clickAction.index);
        ClickSender clickSender = this.sender;
        clickHost.setParameters(builder.setOverride(new PositionUpdate(clickSender, indices)).setTypeDisabled(clickAction.trackInfo.group.type, false).build());
        String label = clickAction.label;
        ClickHolder clickHolder = this.holder;
        // Only holder kind 0 updates a label; other kinds skip straight to dismissing the popup.
        switch (clickHolder.kind) {
            case 0:
                clickHolder.controlView.adapter.labels[1] = label;
                break;
            default:
                break;
        }
        clickHolder.owner.popupWindow.dismiss();
    }
}
