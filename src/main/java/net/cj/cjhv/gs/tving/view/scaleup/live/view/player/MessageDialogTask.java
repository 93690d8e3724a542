/*
 * Runnable that builds and shows a one-button OK message dialog for a TvingTalkView. It stores the
 * dialog in the view's dialog field and sets dialogShowing, so the view's dialog entry points
 * return early until MessageDialogListener clears the flag.
 */
package net.cj.cjhv.gs.tving.view.scaleup.live.view.player;

import net.cj.cjhv.gs.tving.common.components.CNDialog;

import net.cj.cjhv.gs.tving.view.scaleup.common.DialogFactory;


import net.cj.cjhv.gs.tving.R;


class MessageDialogTask implements Runnable
{
    final TvingTalkView owner;
    final String message;
    final boolean notifyPlayer;

    MessageDialogTask(TvingTalkView owner, String message, boolean notifyPlayer)
    {
        this.owner = owner;
        this.message = message;
        this.notifyPlayer = notifyPlayer;
    }

    @Override
    public void run()
    {
        CNDialog messageDialog = DialogFactory.create(owner.getContext(), 0, 0, message, owner.getResources().getString(R.string.scaleup_common_ok), "", false, 0, true);

        // When the factory returns no dialog, dialogShowing stays false and later messages can
        // still be shown.
        if (messageDialog == null) return;

        owner.dialog = messageDialog;
        owner.dialog.setOnDialogResultListener(new MessageDialogListener(this));
        owner.dialog.uiDrawMsgBox();
        owner.dialog.show();
        owner.dialog.setCanceledOnTouchOutside(false);
        owner.dialogShowing = true;
    }
}
