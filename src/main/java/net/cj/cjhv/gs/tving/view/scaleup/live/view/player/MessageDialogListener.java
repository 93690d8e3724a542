package net.cj.cjhv.gs.tving.view.scaleup.live.view.player;

import listener.DialogResultListener;

import net.cj.cjhv.gs.tving.common.util.DeviceUtils;

/**
 * Handles the message dialog result. Code 0 matches the dialog type, and it reopens the owner to
 * new dialogs.
 */
class MessageDialogListener implements DialogResultListener
{
    final MessageDialogTask task;

    MessageDialogListener(MessageDialogTask task)
    {
        this.task = task;
    }

    @Override
    public void onDialogResult(int r, int c)
    {
        if (r == 0)
        {
            task.owner.dialogShowing = false;

            if(task.notifyPlayer)
            {
                // Uses the tablet or phone fragment depending on the device. Either one may be
                // null after detach, and then nothing is notified.
                if (DeviceUtils.isTablet(task.owner.context))
                {
                    if (task.owner.livePlayerTabletFragment != null) task.owner.livePlayerTabletFragment.onTalkFailed();
                }
                else
                {
                    if (task.owner.livePlayerFragment != null) task.owner.livePlayerFragment.onTalkFailed();
                }
            }
        }
    }
}
