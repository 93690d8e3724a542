/*
 * Handles clicks in a media route controller dialog. The two standard dialog buttons unselect the
 * route when dialog.j.g() is true, then close the dialog. The playback button sends pause, stop or
 * play through n0, depending on p0's state and action bits, and announces the command when
 * accessibility is on. The close button only dismisses the dialog.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import net.cj.cjhv.gs.tving.R;

/**
 * 재생/일시 정지/중지 버튼, 연결 해제 버튼, 닫기 버튼 클릭 처리
 */
public final class PlaybackControlClickListener implements View.OnClickListener {
    public final androidx.mediarouter.app.d dialog;

    public PlaybackControlClickListener(androidx.mediarouter.app.d dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        androidx.mediarouter.app.d dialog = this.dialog;
        Context context = dialog.k;
        AccessibilityManager accessibilityManager = dialog.I0;
        int id = v.getId();
        // android.R.id.button1 / android.R.id.button2
        if (id == 16908313 || id == 16908314) {
            if (dialog.j.g()) {
                RouteManager router = dialog.h;
                // button1 passes 2 to unselectRoute; button2 passes 1.
                boolean isPositive = v.getId() == 16908313;
                router.getClass();
                RouteManager.unselectRoute(isPositive ? 2 : 1);
            }
            dialog.dismiss();
        } else if (id == R.id.mr_control_playback_ctrl) {
            // If either n0 or p0 is null, the click is ignored.
            if (dialog.n0 == null || dialog.p0 == null) {
                return;
            }
            int messageId = 0;
            boolean isPlaying = false;
            if (dialog.p0.getState() == 3) {
                isPlaying = true;
            }
            // The order of these checks matters. While the state is 3, pause is chosen if any bit
            // of 514 (512 or 2) is set, otherwise stop if bit 1 is set. In any other state, play
            // is chosen if any bit of 516 (512 or 4) is set. If none match, messageId stays 0 and
            // nothing is sent or announced.
            if (isPlaying && (dialog.p0.getActions() & 514) != 0) {
                dialog.n0.getTransportControls().pause();
                messageId = R.string.mr_controller_pause;
            } else if (isPlaying && (dialog.p0.getActions() & 1) != 0) {
                dialog.n0.getTransportControls().stop();
                messageId = R.string.mr_controller_stop;
            } else if (!isPlaying && (dialog.p0.getActions() & 516) != 0) {
                dialog.n0.getTransportControls().play();
                messageId = R.string.mr_controller_play;
            }
            // The event of type 16384 carries this class's name, the app's package and the
            // command's text, and is sent only when a command was issued.
            if (accessibilityManager != null && accessibilityManager.isEnabled() && messageId != 0) {
                AccessibilityEvent obtain = AccessibilityEvent.obtain(16384);
                obtain.setPackageName(context.getPackageName());
                obtain.setClassName(PlaybackControlClickListener.class.getName());
                obtain.getText().add(context.getString(messageId));
                accessibilityManager.sendAccessibilityEvent(obtain);
            }
        } else if (id == R.id.mr_close) {
            dialog.dismiss();
        }
    }
}
