/*
 * Wraps a third-party MediaPlayer that renders into a PlayerSurfaceContainer inside a
 * TvingPlayerLayout, and forwards each player event back to that layout. A play call resets state,
 * creates the player if needed, sets the data source (plus PlayReady license settings for DRM) and
 * prepares asynchronously. onPrepared then seeks to the saved position for non-live content and
 * starts playback. mIsPrepared gates most controls and position queries, which do nothing or
 * report zero until onPrepared sets it. Surface callbacks attach the player when a surface appears
 * and release it when the surface goes away, except in radio mode.
 */
package com.ralromex.player.core;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;

import com.lantalia.mediaplayer.Configuration;
import com.lantalia.mediaplayer.MediaPlayer;
import com.lantalia.playready.Agent;
import com.lantalia.playready.DrmException;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.listener.OnErrorListener;
import com.ralromex.player.util.Trace;
import com.ralromex.player.util.Util;
import com.ralromex.player.view.PlayerSurfaceContainer;

import java.io.IOException;

public class INIMediaPlayerWrapper implements SurfaceHolder.Callback {


    private Context mContext;
    private TvingPlayerLayout mPlayerLayout;
    /**
     * Created by createMediaPlayerIfNeeded and nulled by release, so it can be null between a
     * release and the next play call or surfaceCreated.
     */
    private MediaPlayer mMediaPlayer;
    private PlayerData mPlayerData;

    private PlayerSurfaceContainer mSurfaceContainer;
    /**
     * Holder from the last surfaceCreated, kept so a player created later can still be attached to
     * it; cleared in surfaceDestroyed.
     */
    private SurfaceHolder mCreatedSurfaceHolder;

    /**
     * Last URI given to playContent or playDrmContent; reloadLastContent replays it.
     */
    private Uri mVideoUri;

    /**
     * True only from onPrepared until the next stop, reset or release; guards the calls made on
     * mMediaPlayer.
     */
    private boolean mIsPrepared;
    /**
     * True when the last playDrmContent call received a non-null license assertion; playContent
     * sets it back to false.
     */
    private boolean mIsLastContentDrm;

    /**
     * HTTP headers for PlayReady license requests, handed to the player as LICACQ_HTTP_HEADER in
     * playDrmContent.
     */
    private static final String DRM_HEADER_4_PLAYREADY =
            "Content-Type: text/xml; charset=utf-8\r\n"
                    + " SOAPAction: \"http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense\"\r\n";



    /**
     * Builds the surface container from the layout's PlayerData, registers for its surface
     * callbacks and adds it to the layout at full size. The media player itself is not created
     * until a surface or a play call needs it. The flags set below go into the shared
     * Configuration instance, so they apply beyond this wrapper.
     */
    public INIMediaPlayerWrapper(Context context, TvingPlayerLayout playerMultiLayout) {
        mContext = context;
        mPlayerLayout = playerMultiLayout;
        mPlayerData = mPlayerLayout.getPlayerData();
        mSurfaceContainer = new PlayerSurfaceContainer(mContext, mPlayerData);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        mSurfaceContainer.addSurfaceHolderCallback(this);
        mPlayerLayout.addView(mSurfaceContainer, params);

        Configuration config = Configuration.getInstance();
    	config.setBool("player.enableFineSeek", false);
        config.setBool("player.streaming.hlsDownloadWholeSegment", false);
        config.setBool("player.streaming.supportHttpGZipEncoding", true);
    }

    /**
     * Releases the player before dropping references. Afterwards the wrapper cannot be reused,
     * because play calls would use the nulled layout, data and surface container.
     */
    public void destroy() {
        release();
        mContext = null;
        if (mSurfaceContainer != null) {
            mSurfaceContainer.destroy();
        }
        mSurfaceContainer = null;
        mCreatedSurfaceHolder = null;
        mPlayerLayout = null;
        mPlayerData = null;
        mVideoUri = null;
        mIsPrepared = false;
    }

    /**
     * Fills a fresh DisplayMetrics with the device's real metrics through Util; changeUI uses them
     * for its sizes.
     */
    private DisplayMetrics getDeviceDisplayMetrics() {
        DisplayMetrics matrix = new DisplayMetrics();
        Util.getRealMetricsOfDevice(mContext, matrix);
        return matrix;
    }


    /**
     * Returns true only when this call builds a new player, which tells surfaceCreated whether it
     * still has to attach the holder itself. A new player is bound to the surface container and
     * given listeners that forward its events to mPlayerLayout.
     */
    private boolean createMediaPlayerIfNeeded() {
        Trace.Debug("createMediaPlayerIfNeeded()");
        boolean result = false;
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mSurfaceContainer.setMediaPlayer(mMediaPlayer);
            mMediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {

                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    Trace.Debug("onInfo");
                    // 3: video rendering started
                    if (what == 3)
                        mSurfaceContainer.setSurfaceBackgroundColor(Color.TRANSPARENT);
                    return mPlayerLayout.onInfo(what, extra);
                }
            });

            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                public void onPrepared(MediaPlayer mp) {
                    Trace.Debug("onPrepared");
                    // Set before the start() call below so that start passes its check and plays
                    // instead of asking the layout for a refresh.
                    mIsPrepared = true;
                    // The resume point is the saved seek time plus the logical clip start,
                    // truncated to int; for example a seek time of 5000 ms with a clip start of
                    // 2000 ms seeks to 7000 ms.
                    int seek = (int) (mPlayerData.getSeekTime() + mPlayerData.getLogicalClipStartTime());
                    PlayerData.CONTENT_TYPE contentType = mPlayerData.getContentType();
                    Trace.Debug("seek : " + seek);
                    // Live, preview-live and time-shift content is never seeked here, and a total
                    // of zero plays from the start.
                    if (seek > 0 && contentType != PlayerData.CONTENT_TYPE.LIVE &&
                            contentType != PlayerData.CONTENT_TYPE.PREVIEW_LIVE &&
                            contentType != PlayerData.CONTENT_TYPE.TIME_SHIFT) {
                        // Calls the player directly rather than this.seekTo, so no onSeekStart is
                        // sent for the resume seek.
                        mMediaPlayer.seekTo(seek);
                    }
                    mPlayerLayout.onPrepared();
                    start();
                }
            });

            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                public void onCompletion(MediaPlayer mp) {
                    Trace.Debug("onCompletion");
                    // Clears the saved seek time so the next prepare of this content starts from
                    // the beginning.
                    mPlayerData.setSeekTime(0);
                    mPlayerLayout.onCompletion();
                }
            });

            mMediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {

                public void onSeekComplete(MediaPlayer mp) {
                    mPlayerLayout.onSeekComplete();
                }
            });

            mMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    mPlayerLayout.onBufferingUpdate(percent);
                }
            });


            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Trace.Debug("onError() what : " + what + ", " + extra);
                    return mPlayerLayout.onError(what, extra);

                }
            });


            // The surface may already exist before this player does; surfaceCreated only calls
            // setDisplay for a player that already existed.
            if (mCreatedSurfaceHolder != null) {
                mMediaPlayer.setDisplay(mCreatedSurfaceHolder);
            }

            Trace.Info("new media player created!");
            result = true;
        }
        return result;
    }


    /**
     * Plays non-DRM content: turns the rooting check off, clears the DRM flag, remembers the URI,
     * then resets an existing player or creates one. Does nothing on a null URI. Preparation is
     * asynchronous, so playback begins later from onPrepared; synchronous failures become layout
     * errors, with IOException reported with an IO extra code.
     */
    public void playContent(Uri uri) {
        if (uri != null) {
            Trace.Debug("playContent() " + uri);
            Configuration.getInstance().setBool("player.enableRootingCheck", false);
            mIsLastContentDrm = false;
            mVideoUri = uri;
            reset();

            // After a release the player is null, so this recreates it before setDataSource uses
            // it.
            createMediaPlayerIfNeeded();

            try {
                mMediaPlayer.setDataSource(mContext, uri);
                mMediaPlayer.prepareAsync();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                mPlayerLayout.onError(android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            } catch (SecurityException e) {
                e.printStackTrace();
                OnErrorListener errListener = mPlayerLayout.getOnErrorListener();

                if (errListener != null) {
                    // SecurityException goes straight to the error listener; the other
                    // exceptions go through the layout's onError.
                    errListener.onError(-984731, null);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
                mPlayerLayout.onError(android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            } catch (IOException e) {
                e.printStackTrace();
                mPlayerLayout.onError(android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN, android.media.MediaPlayer.MEDIA_ERROR_IO);
            }
        }
    }


    /**
     * Plays PlayReady content with the rooting check on. A null assertion is sent as an empty
     * custom-data string and leaves the content marked non-DRM. Expired licenses are cleaned up
     * first, with a DrmException only logged. Errors are routed the same way as in playContent.
     */
    public void playDrmContent(String[] licenseServerUrls, String licenseAssertion, Uri uri) {
        if (uri != null) {
            Configuration.getInstance().setBool("player.enableRootingCheck", true);

            if (licenseAssertion == null) {
                licenseAssertion = "";
                mIsLastContentDrm = false;
            } else {
                mIsLastContentDrm = true;
            }
            Trace.Debug("playDrmContent()");
            mVideoUri = uri;
            reset();
            createMediaPlayerIfNeeded();
            try {
                Agent.cleanupExpiredLicenses();
            } catch (DrmException e) {
                e.printStackTrace();
            }
            // The header, server URL array and assertion go onto the player instance just reset or
            // created, before its data source is set.
            mMediaPlayer.setDrmConfig("LICACQ_HTTP_HEADER", DRM_HEADER_4_PLAYREADY);
            mMediaPlayer.setDrmConfig("LICACQ_SERVER_URL", licenseServerUrls);
            mMediaPlayer.setDrmConfig("LICACQ_CUSTOM_DATA", licenseAssertion);

            try {
                mMediaPlayer.setDataSource(mContext, uri);
                mMediaPlayer.prepareAsync();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                mPlayerLayout.onError(android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            } catch (SecurityException e) {
                e.printStackTrace();
                e.printStackTrace();
                OnErrorListener errListener = mPlayerLayout.getOnErrorListener();

                if (errListener != null) {
                    errListener.onError(-984731, null);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
                mPlayerLayout.onError(android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            } catch (IOException e) {
                e.printStackTrace();
                mPlayerLayout.onError(android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN, android.media.MediaPlayer.MEDIA_ERROR_IO);
            }
        }
    }

    public boolean isLastContentDrm() {
        return mIsLastContentDrm;
    }

    /**
     * Replays the remembered URI through playContent, so it is played as non-DRM with the rooting
     * check off, even if it was first played by playDrmContent. Does nothing if no URI was played
     * yet.
     */
    public void reloadLastContent() {
        if (mVideoUri != null) {
            Trace.Debug("reloadLastContent() " + mVideoUri);
            playContent(mVideoUri);
        }
    }

    /**
     * Starts playback and notifies the layout only once prepared; before that it asks the layout
     * to refresh from its last position.
     */
    public void start() {
        Trace.Debug("start()");
        if (mIsPrepared) {
            mMediaPlayer.start();
            mPlayerLayout.onStart();
        } else {
            mPlayerLayout.requestRefresh(mPlayerLayout.getLastPosition());
        }
    }


    public void pause() {
        Trace.Debug("pause()");
        if (mIsPrepared) {
            mMediaPlayer.pause();
        }
    }


    /**
     * After stop the wrapper counts as unprepared, so position queries return 0 until the next
     * prepare. The background turns black in any state, and onInfo code 3 makes it transparent
     * again.
     */
    public void stop() {
        Trace.Debug("stop()");
        if (mIsPrepared) {
            mMediaPlayer.stop();
            mIsPrepared = false;
        }

        if (mSurfaceContainer != null) {
            mSurfaceContainer.setSurfaceBackgroundColor(Color.BLACK);
        }
    }


    /**
     * Keeps the player instance so the next play call can reuse it; only the prepared flag and
     * player state are cleared.
     */
    public void reset() {
        Trace.Debug("reset()");
        mIsPrepared = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
        }
    }


    /**
     * Nulls the player so the next createMediaPlayerIfNeeded builds a new one.
     */
    public void release() {
        Trace.Debug("release()");
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mMediaPlayer = null;
        mIsPrepared = false;
    }


    public void seekTo(int msec) {
        Trace.Debug("seekTo()");
        seekTo(msec, true);
    }


    /**
     * Reads the position before seeking so onSeekStart gets both ends, for example 30000 then
     * 45000. Ignored while unprepared.
     */
    public void seekTo(int msec, boolean needCallback) {
        Trace.Debug("seekTo()");
        if (mIsPrepared) {
            int prevPosition = getCurrentPosition();
            mMediaPlayer.seekTo(msec);
            if (needCallback) {
                mPlayerLayout.onSeekStart(prevPosition, msec);
            }
        }
    }


    public void setVolume(float leftVolume, float rightVolume) {
        mMediaPlayer.setVolume(leftVolume, rightVolume);
    }

    public boolean isNowAnimation() {
        if (mSurfaceContainer != null) {
            return mSurfaceContainer.isNowAnimation();
        } else {
            return false;
        }
    }


    /**
     * Returns 0 when there is no player, while unprepared, or when the player call throws.
     */
    public int getDuration() {
        Trace.Debug("getDuration()");
        int nDuration = 0;
        if (mMediaPlayer != null && mIsPrepared) {
            try {
                nDuration = mMediaPlayer.getDuration();
            } catch (Exception e) {
                e.printStackTrace();
                nDuration = 0;
            }
        }
        return nDuration;
    }


    public int getCurrentPosition() {
        Trace.Debug("getCurrentPosition()");
        return mIsPrepared ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public int getLivePosition() {
        Trace.Debug("getLivePosition()");
        return mIsPrepared ? mMediaPlayer.getLivePosition() : 0;
    }

    public int getLiveDuration() {
        Trace.Debug("getLiveDuration()");
        return mIsPrepared ? mMediaPlayer.getLiveDuration() : 0;
    }

    public boolean isPrepared() {
        return mIsPrepared;
    }

    /**
     * Returns false while unprepared without touching the player.
     */
    public boolean isPlaying() throws Exception {
        return mIsPrepared ? mMediaPlayer.isPlaying() : false;
    }


    public String getVideoPath() {
        return mVideoUri != null ? mVideoUri.toString() : null;
    }

    /**
     * Resizes the surface container for the current UI type. Popup view makes it fill its parent.
     * Full view with CENTER passes the real display size; LEFT or RIGHT also pass half of each
     * side, so a 1920x1080 display gives 960x540. No branch runs when none of these fullview types
     * match.
     */
    public void changeUI() {
        Trace.Debug("changeUI()");
        // init
        DisplayMetrics metrics = getDeviceDisplayMetrics();
        int displayWidth = metrics.widthPixels;
        int displayHeight = metrics.heightPixels;

        if (mPlayerData.getUiType() == PlayerData.UI_TYPE.POPUPVIEW) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mSurfaceContainer.getLayoutParams();
            lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
            lp.height = FrameLayout.LayoutParams.MATCH_PARENT;

        } else {
            if (mPlayerData.getUiType() == PlayerData.UI_TYPE.FULLVIEW &&
                    mPlayerData.getPlayerFullviewUiType() == PlayerData.FULLVIEW_UI_TYPE.CENTER) {
                mSurfaceContainer.scaleChangeAndMoveCenter(displayWidth, displayHeight);
            } else if (mPlayerData.getPlayerFullviewUiType() == PlayerData.FULLVIEW_UI_TYPE.LEFT) {
                mSurfaceContainer.scaleChangeAndMoveLeft(displayWidth, displayHeight, displayWidth / 2, displayHeight / 2);
            } else if (mPlayerData.getPlayerFullviewUiType() == PlayerData.FULLVIEW_UI_TYPE.RIGHT) {
                mSurfaceContainer.scaleChangeAndMoveRight(displayWidth, displayHeight, displayWidth / 2, displayHeight / 2);
            }

            mSurfaceContainer.requestLayout();
        }
    }


    public View getScreen() {
        Trace.Debug("getScreenView");
        return mSurfaceContainer;
    }


    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }


    /**
     * Keeps the holder for players created later; a player built here already gets the holder
     * inside createMediaPlayerIfNeeded, so only an existing one needs setDisplay.
     */
    public void surfaceCreated(SurfaceHolder holder) {
        Trace.Info("surfaceCreated");

        mCreatedSurfaceHolder = holder;

        boolean newPlayer = createMediaPlayerIfNeeded();

        if (!newPlayer) {
            mMediaPlayer.setDisplay(holder);
        }
    }


    /**
     * Releases the player when the surface goes away unless PlayerData reports radio mode, in
     * which case the player is kept. After destroy mPlayerData is null and release runs.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        Trace.Info("surfaceDestroyed");
        if (mPlayerData == null || !mPlayerData.isRadioMode()) {
            release();
        }
        mCreatedSurfaceHolder = null;

    }

}
