/*
 * Acts once, after the content player's first layout following a show animation: it unregisters
 * itself, then optionally starts content.
 */
package net.cj.cjhv.gs.tving.view.scaleup.player;

import android.os.Build;
import android.view.ViewTreeObserver;

import net.cj.cjhv.gs.tving.common.util.Logger;

class ShowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ShowAnimationListener listener;

    ShowLayoutListener(ShowAnimationListener animEventHandler) {
        listener = animEventHandler;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onGlobalLayout() {
        // Removed first so it acts on only one layout pass; below API 16 only the older-named
        // removal method exists.
        if (Build.VERSION.SDK_INT < 16) {
            listener.playerView.playerLayout.getViewTreeObserver()
        			.removeGlobalOnLayoutListener(this);
        } else {
            listener.playerView.playerLayout.getViewTreeObserver()
        			.removeOnGlobalLayoutListener(this);
        }
        
        Logger.debug("<<<<<< CONTENT SEEK = " + listener.playerView.contentSeekPosition);
        // Without keepSeek, content starts and the position saved by PrerollRunnable is reset to
        // 0; with keepSeek, contentSeekPosition is left unchanged.
        if (!listener.keepSeek) {
            listener.playerView.playerLayout.startContent();
            listener.playerView.contentSeekPosition = 0;
        }
    }
}
