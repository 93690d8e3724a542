/*
 * Hosts one PlayerSurfaceView centred in a RelativeLayout, fits the video to the container and the
 * current video resolution, and animates the container's own size and margins for zoom changes.
 * Video size reports from the MediaPlayer and every measure pass both lead to computeAspectRatio,
 * which hands the container size and resolution to the surface's layoutVideo. That step is skipped
 * while a zoom animation runs; mNowAnimation tracks this and is cleared by the animation's end
 * callback. Resolution updates arrive only after setMediaPlayer has been called.
 */
package com.ralromex.player.view;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lantalia.mediaplayer.MediaPlayer;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.util.Trace;

/**
 * PlayerSurface를 가지는 RelativeLayout
 */
public class PlayerSurfaceContainer extends RelativeLayout {
	/**
	 * Null when the container is built without PlayerData or after destroy. isSurfaceCreating and
	 * getSurfaceHolder dereference it directly, so they need a surface to exist.
	 */
	private PlayerSurfaceView mSurface;
	public PlayerSurfaceContainer(Context context, PlayerData playerData) {
        super(context);

        // Without PlayerData no surface is created, and the methods that check mSurface do
        // nothing.
        if(playerData != null) {
            initSurface(context, playerData);
        }
	}

    public void setMediaPlayer(MediaPlayer mp) {
        if (mp != null) {
            // Lets resolution changes reach this container; a null player is ignored.
            mp.setOnVideoSizeChangedListener(mVideoSizeChangedListener);
        }
    }

	/**
	 * Life-Cycle Complete Callback Method
	 */
	public void destroy() {
        Trace.Debug("destroy()");

		// Detaches the surface from the layout before the reference is dropped.
		removeAllViews();
		mSurface = null;
	}
	
	private void initSurface(Context ctx, PlayerData playerData) {
        Trace.Debug(">> initSurface()");
		PlayerSurfaceView surfaceView = new PlayerSurfaceView(ctx, playerData);
		
		surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		
		// The surface fills the container and is centred, giving layoutVideo the full area to fit
		// the video into.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		surfaceView.setLayoutParams(params);

		addView(surfaceView);
		mSurface = surfaceView;
	}

    public boolean isSurfaceCreating() {
        return mSurface.getHolder().isCreating();
    }
	
	public SurfaceHolder getSurfaceHolder() {
		return mSurface.getHolder();
	}
	
	public void addSurfaceHolderCallback(SurfaceHolder.Callback cb) {
        if(mSurface != null) {
            mSurface.addCallback(cb);
        }
	}
	
	public void removeSurfaceHolderCallback(SurfaceHolder.Callback cb) {
        if(mSurface != null) {
            mSurface.removeCallback(cb);
        }
	}
	
	public void setSurfaceBackgroundColor(final int color) {
        if(mSurface != null) {
            // post queues the change on the view's UI thread, so the colour is applied there even
            // when this is called from another thread.
            mSurface.post(new Runnable() {
                @Override
                public void run() {
                    mSurface.setBackgroundColor(color);
                    mSurface.invalidate();
                }
            });
        }
	}

	
	private MediaPlayer.OnVideoSizeChangedListener mVideoSizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
		@Override
		public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
			Trace.Info("onVideoSizeChanged() " + width + ", " + height);
			
			// Only a changed resolution triggers a relayout. For example, 1280x720 reported twice
			// relays out once.
			if(mResolutionWidth != width || mResolutionHeight != height) {
				mResolutionWidth = width;
				mResolutionHeight = height;
				
				computeAspectRatio(getWidth(), getHeight());
				mSurface.requestLayout();
			}
		}
	};
	
	/**
	 * Last reported video resolution; both are 0 until the first size report.
	 */
	private int mResolutionWidth, mResolutionHeight;
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Recomputes after each measure so the video fits the latest container size.
		computeAspectRatio(getMeasuredWidth(), getMeasuredHeight());
	}

	private void computeAspectRatio(int width, int height) {
		// While a zoom animation runs, the video layout is frozen; it is recomputed at the next
		// measure or size change after mNowAnimation is cleared.
		if(mNowAnimation) return;
		
		if(mSurface != null) {
			mSurface.layoutVideo(width, height, mResolutionWidth, mResolutionHeight);
		}
	}
	
	
	/**
	 * 이하 ZOOM ANIMATION IN-OUT 관련 처리
	 * =========================================================
	 */
	
	private boolean mNowAnimation = false;
	public boolean isNowAnimation() {
		return mNowAnimation;
	}
	
	public void scaleChangeAndMoveLeft(final int fromW, final int fromH, final int toW, final int toH) {
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
		
		// Nothing happens if the container already has the target width.
		if(params.width == toW) {
			return;
		}

		// A call made while an animation is running is ignored, not queued.
		if(!mNowAnimation) {
			mNowAnimation = true;

			// Both margins animate to 0, moving the container to the top-left.
			PlayerSurfaceScaleAnimationHelper.start(this, fromW, fromH, toW, toH, params.leftMargin, params.topMargin, 0, 0, mZoomAnimEndListener);
		}
	}
	
	public void scaleChangeAndMoveRight(final int fromW, final int fromH, final int toW, final int toH) {
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
		
		if(params.width == toW) {
			return;
		}

		if(!mNowAnimation) {
			mNowAnimation = true;

			// The left margin ends at half the starting width; for example, fromW 1080 ends with
			// leftMargin 540 and topMargin 0.
			PlayerSurfaceScaleAnimationHelper.start(this, fromW, fromH, toW, toH, params.leftMargin, params.topMargin, fromW/2, 0, mZoomAnimEndListener);
		}
	}
	
	public void scaleChangeAndMoveCenter(final int toW, final int toH) {
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
		
		if(params.width == toW) {
			return;
		}
		
		if(!mNowAnimation) {
			mNowAnimation = true;

			// Starts from the current layout params size rather than from values passed by the
			// caller.
			PlayerSurfaceScaleAnimationHelper.start(this, params.width, params.height, toW, toH, params.leftMargin, params.topMargin, 0, 0, mZoomAnimEndListener);
		}
	}
	
	private PlayerSurfaceScaleAnimationHelper.OnScaleAnimationEndListener mZoomAnimEndListener = new PlayerSurfaceScaleAnimationHelper.OnScaleAnimationEndListener() {
		
		@Override
		public void onZoomAnimationEnd() {
            Trace.Debug(">> onZoomAnimationEnd");
			// Clearing this re-enables computeAspectRatio and allows later scale calls to start.
			mNowAnimation = false;
		}
	};
}
