/*
 * Brings the content player back to the front when a show animation starts. The decision to
 * restart content is passed to a ShowLayoutListener that runs after the next layout. keepSeek is
 * carried through that listener and decides whether content is started and the saved position
 * cleared.
 */
package net.cj.cjhv.gs.tving.view.scaleup.player;

import android.view.View;
import android.view.animation.Animation;

import net.cj.cjhv.gs.tving.common.util.Logger;

class ShowAnimationListener implements Animation.AnimationListener {
    final CNPlayerView playerView;
    final boolean keepSeek;

    ShowAnimationListener(CNPlayerView playerView, boolean keepSeek) {
        this.playerView = playerView;
        this.keepSeek = keepSeek;
    }

    /**
     * Nothing happens at end or repeat; all the work is done when the animation starts.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    	if(playerView.rootLayout != null)
    		playerView.rootLayout.bringChildToFront(playerView.playerFrame);
    	
    	final CNPlayerView player = playerView;
        // The layout listener is registered before prepareShow and the visibility changes, so the
        // layout pass those changes cause will invoke it. If either view is null, nothing is shown
        // and only a log line is written.
        if (player.playerLayout != null && player.playerFrame != null) {
        	playerView.playerLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ShowLayoutListener(this));
        	playerView.playerLayout.prepareShow();
        	playerView.playerFrame.bringToFront();
        	playerView.playerLayout.bringToFront();
        	playerView.playerLayout.setVisibility(View.VISIBLE);
            playerView.playerLayout.onShown();
            playerView.playerFrame.setVisibility(View.VISIBLE);
            if(playerView.rootLayout != null) {
            	playerView.rootLayout.requestLayout();
            	playerView.rootLayout.invalidate();
            }
        } else {
            Logger.debug("-- m_playerLayout is null");
        }
    }
}
