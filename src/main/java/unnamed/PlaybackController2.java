/*
 * Abstract contract for a playback UI controller covering prepare and release, screen rotation and
 * wake behavior, control visibility, text, mute and key handling. Most members are abstract. The
 * rest have inert defaults: isShowing, isLocked, handleKeyEvent and isInPictureInPicture return
 * false, resetState does nothing, and createOverlay returns null.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;

public abstract class PlaybackController2 {
    public abstract void prepare();

    public abstract void release();

    public abstract Context getHostContext();

    public abstract void setAutoRotate(boolean enable);

    public abstract void setKeepScreenOn(boolean enable);

    public abstract void setStatusText(String text);

    public abstract int getOrientation();

    public boolean isShowing(){
        return false;
    }

    public abstract void setControlsVisible(boolean isShow);

    public boolean isLocked() {
        return false;
    }

    public abstract void setMuted(boolean mute);

    public boolean handleKeyEvent(KeyEvent event) {
        return false;
    }

    public abstract boolean onKeyShortcut(int keyCode, KeyEvent event);

    public boolean isInPictureInPicture() {
        return false;
    }

    public void resetState(){
    }

    public abstract void setDescription(String description);

    public abstract void setMessage(CharSequence textMessage);

    public abstract void hideControls();

    public abstract boolean canShowPopup();

    public PlaybackOverlay createOverlay(Timer2 controller){
        return null;
    }
}
