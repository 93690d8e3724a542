/*
 * Click handler for one speed option. If its index differs from the adapter's selected index it
 * applies speeds[index] through PlayerControlView.b, so choosing the current speed does not apply
 * it again. It always calls dismiss on the control view's r afterwards.
 */
package unnamed;

import android.view.View;

import androidx.media3.ui.PlayerControlView;

public final class PlaybackSpeedClickListener implements View.OnClickListener {
    public final SpeedOptionAdapter owner;

    public final int speedIndex;

    public PlaybackSpeedClickListener(SpeedOptionAdapter owner, int speedIndex) {
        this.owner = owner;
        this.speedIndex = speedIndex;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SpeedOptionAdapter owner = this.owner;
        PlayerControlView playerControlView = owner.controlView;
        int currentIndex = owner.selectedIndex;
        int index = this.speedIndex;
        if (index != currentIndex) {
            PlayerControlView.b(playerControlView, owner.speeds[index]);
        }
        playerControlView.r.dismiss();
        return;
    }
}
