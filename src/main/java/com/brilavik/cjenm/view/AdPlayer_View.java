/*
 * Hosts a video ad inside a RelativeLayout: it reads ids and flags at construction, takes a JSON
 * ad response through handleResponse, and then builds its child views and plays the ad's movie on
 * a SurfaceView. Control passes from handleResponse to buildLayout, then surfaceCreated,
 * preparePlayer, onPrepared and onVideoSizeChanged, and finally startPlayback, which starts a
 * ticker that sends tracking urls and draws the skip countdown. Playback begins only after both
 * onPrepared and a non-zero onVideoSizeChanged have run, in either order. Results are reported to
 * the PlayerListener as integer event codes. Removal from the parent, whether on completion, skip
 * or error, leads to onDetachedFromWindow, which releases the player and recycles the bitmaps.
 */
package com.brilavik.cjenm.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.brilavik.cjenm.activity.MultimediaView;
import com.brilavik.cjenm.b.ResourceLookup;
import com.brilavik.cjenm.c.AdRequester;
import com.brilavik.cjenm.c.AdSurface;
import com.brilavik.cjenm.d.ErrorListener;
import com.brilavik.cjenm.d.PlayerListener;
import com.brilavik.cjenm.e.AdNotifier;
import com.brilavik.cjenm.e.NetworkChecker;
import com.brilavik.cjenm.f.AdCache;
import com.brilavik.cjenm.h.Logger;

import java.io.InputStream;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Advertising Player
 */
public class AdPlayer_View extends RelativeLayout implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback, AdSurface {

    /**
     * Set from a non-zero onVideoSizeChanged and reset to 0 by resetPlayback; updateVideoSize
     * reads the size from the player itself, not from these fields.
     */
    private int videoWidth;

    private int videoHeight;

    /**
     * Created in buildLayout. Besides drawing the video, it is the view the ticker reposts itself
     * on, so removeCallbacks on it cancels the pending ticks.
     */
    private SurfaceView surfaceView;

    /**
     * The holder of surfaceView. This view registers itself as its callback, so surface creation
     * is what starts preparePlayer.
     */
    private SurfaceHolder surfaceHolder;

    // This variable is identification of the media and differs by mediaID.
    private String mediaId = "";

    // This variable is sectionID, which is identification of the group.
    private String sectionId = "";

    // This variable is a spot ID of the advertising contents. It differs by a spot.
    private String slotId = "";

    private Context context = null;

    /**
     * Looks up styleable arrays and indexes by name at run time, which lets the constructor read
     * the pl_media_id, pl_section_id and pl_slot_id attributes without compiled R fields.
     */
    private ResourceLookup resourceLookup = null;

    protected AdCache tracker = null;

    /**
     * Checked by openClickTarget. When it reports no connection, a click opens nothing.
     */
    private NetworkChecker networkChecker = null;

    // Whether GPS is used is determied by the GPS_USE of AndroiManifest.xml.
    // 1 means usage of GPS. 0 means no usage of GPS.
    private boolean gpsEnabled = false;

    // Whether information loading is completed.
    private boolean loaded = false;

    private String adVersion = "";

    /**
     * Defaults for the targeting values. The setters below replace them only with non-null,
     * non-empty strings, so these values can never become empty.
     */
    private String pocType = "0";

    private String category = "CAM001";

    private String genre = "GAM001";

    private String channel = "APP001";

    private String grade = "0";

    // When the skip time has elapsed, whether to have skip button may be determined.
    private boolean skipReady = false;

    private boolean unusedFlag = false;

    /**
     * Set once startPlayback has run. onPrepared and onVideoSizeChanged both check it, so playback
     * and the ticker start only once even if both callbacks fire again.
     */
    private boolean playbackStarted = false;

    /**
     * Top-right image. It holds no drawable until loadImageFromUrl delivers bannerDrawable through
     * uiHandler, and its click handler does nothing until then.
     */
    private ImageView countdownView = null;

    /**
     * Bottom-left click image loaded from assets by getDefaultImage. It starts GONE, and the
     * ticker shows it once the player position passes 0.
     */
    private ImageView defaultImageView = null;

    private String userAge = "";

    private String userGender = "";

    /**
     * Receives the event codes. Stays null unless setManVideoPlayerListner is given a non-null
     * listener.
     */
    private PlayerListener playerListener = null;

    private ErrorListener errorListener = null;

    private TelephonyManager telephonyManager = null;

    /**
     * Registered with telephonyManager in buildLayout and unregistered in finalize with
     * LISTEN_NONE.
     */
    private CallStateListener phoneListener = null;

    /**
     * Set to 1 on completion, 3 on a click of either image and 4 when the call state is 1; it
     * starts at -1.
     */
    private int actionType = -1;

    // Linear layout about skip button.
    private LinearLayout skipLayout = null;

    // listener used to count media play hours
    private Runnable progressTicker = null;

    /**
     * Null until handleResponse parses a response with an error_code. startPlayback,
     * getDenstyLogImage and openClickTarget read it, so they depend on a response having been
     * handled first.
     */
    private com.brilavik.cjenm.a.AdInfo adInfo = null;

    private int density = 0;

    /**
     * All three handlers are bound to the looper of the thread that builds this view. mainHandler
     * runs buildLayout, resizeHandler runs updateVideoSize, and tickHandler makes the first ticker
     * post.
     */
    private Handler mainHandler = new Handler();

    private Handler resizeHandler = new Handler();

    private Handler tickHandler = new Handler();

    /**
     * Size mode used by updateVideoSize: 0, 1, 2 or 3; the default of 1 gives the 16:9 case.
     */
    private int videoMode = 1;

    /**
     * Movie url with the screen width and height appended. preparePlayer does nothing while it is
     * empty.
     */
    private String mediaUrl = "";

    private String clickUrl = "";

    private String skipFlag = "";

    private String adType = "";

    private String chargeTime = "";

    private String chargeUrl = "";

    private String startUrl = "";

    private String firstQuartileUrl = "";

    private String midpointUrl = "";

    private String thirdQuartileUrl = "";

    private String endUrl = "";

    /**
     * The cm_time string from the response. startPlayback turns it into durationSeconds and the
     * quartile marks.
     */
    private String durationText = "";

    private boolean prepared = false;

    /**
     * Created in preparePlayer and released and nulled in releasePlayer. The ticker and
     * surfaceCreated use its nullness to tell whether a player is live.
     */
    private MediaPlayer mediaPlayer = null;

    // Whether media size is known can be determined when onVideoSizeChanged calvback function is called.
    private boolean videoSizeKnown = false;

    /**
     * Set by onPrepared and cleared by resetPlayback. It is one of the two conditions, with
     * videoSizeKnown, that startPlayback waits for.
     */
    private boolean mediaReady = false;

    /**
     * Spinner shown over the video until startPlayback hides it.
     */
    private ProgressBar progressBar = null;

    // Skip time
    public int skipSeconds = 0;

    public int lastCount = -1;

    /**
     * Written on the download thread in loadImageFromUrl and read on the main thread by uiHandler
     * and the countdownView click handler.
     */
    private Drawable bannerDrawable = null;

    private boolean pendingLoad = false;

    /**
     * Tick counter of the skip ticker. It counts callbacks, not player position, so a stall in
     * playback does not stop it.
     */
    int elapsedSeconds = 0;

    /**
     * Parsed length of the ad in whole seconds. The three marks below are derived from it in
     * startPlayback.
     */
    int durationSeconds = 0;

    int midpointSeconds = 0;

    int firstQuartileSeconds = 0;

    int thirdQuartileSeconds = 0;

    /**
     * Set when the ticker sends the charge url, so onCompletion does not send it a second time.
     */
    boolean midRollSent = false;

    /**
     * Reads GPS_USE and DEBUG_MODE from the application's manifest meta-data, then the three id
     * attributes from XML. It calls loadAd only when attrs are present and all three ids are
     * non-null and non-empty. Missing ids, or any exception such as a failed package lookup, end
     * the constructor after an attempt to report -400.
     */
    public AdPlayer_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        networkChecker = new NetworkChecker(context);
        tracker = new AdCache(context);

        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo appInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null) {
                // Whether GPS is used is obtained
                Object gpsUseObject = (appInfo.metaData != null) ? appInfo.metaData.get("GPS_USE") : null;

                // The value is compared through toString, so both a numeric meta-data value of 1
                // and the string "1" enable GPS, in any letter case for strings.
                if ((gpsUseObject != null) && (gpsUseObject.toString().equalsIgnoreCase("1"))) {
                    gpsEnabled = true;
                }

                // Debug mod is checked.
                Object loggerObj = (appInfo.metaData != null) ? appInfo.metaData.get("DEBUG_MODE") : null;
                if ((loggerObj != null) && (loggerObj.toString().equalsIgnoreCase("1"))) {
                    Logger.debugMode = true;
                }

                // Must be created before the attrs block, which uses it to find the styleable
                // array and the index of each attribute.
                resourceLookup = new ResourceLookup("", context);

                if (attrs != null) {
                    int[] influeRate = resourceLookup.getStyleableArray("com_brilavik_cjenm_view_AdPlayer_View");
                    TypedArray mTypedArrayForAttrs = getContext().obtainStyledAttributes(attrs, influeRate, 0, 0);
                    if (mTypedArrayForAttrs != null) {
                        mediaId = mTypedArrayForAttrs.getString(resourceLookup.getStyleableIndex("com_brilavik_cjenm_view_AdPlayer_View", "pl_media_id"));
                        sectionId = mTypedArrayForAttrs.getString(resourceLookup.getStyleableIndex("com_brilavik_cjenm_view_AdPlayer_View", "pl_section_id"));
                        slotId = mTypedArrayForAttrs.getString(resourceLookup.getStyleableIndex("com_brilavik_cjenm_view_AdPlayer_View", "pl_slot_id"));
                        // The TypedArray is recycled right after the three strings are read; the
                        // strings stay valid after recycling.
                        mTypedArrayForAttrs.recycle();
                        mTypedArrayForAttrs = null;

                        // getString returns null when an attribute is absent in XML, so this check
                        // catches ids that were left out, and the next one catches ids set to
                        // empty strings.
                        if (mediaId == null || sectionId == null || slotId == null) {
                            if (playerListener != null) {
                                playerListener.onAdEvent(this, -400);
                            }

                            return;
                        }

                        if (mediaId.length() <= 0 || sectionId.length() <= 0 || slotId.length() <= 0) {
                            if (playerListener != null) {
                                playerListener.onAdEvent(this, -400);
                            }

                            return;
                        }

                        // Reached only with all three ids present and non-empty. With attrs null,
                        // loadAd is never called.
                        loadAd();
                    }
                }
            }
        } catch (Exception localException) {
            Logger.log("Publisher load fail : " + localException.toString());
            if (playerListener != null) {
                playerListener.onAdEvent(this, -400);
            }	
        }
    }

    /**
     * Starts AdNotifier only when GPS_USE was 1 and marks the view as loaded. handleResponse stops
     * the notifier on most failure paths, but only when gpsEnabled is set.
     */
    protected void loadAd() {
        if (gpsEnabled) {
			AdNotifier.start(context);
        }

        loaded = true;
    }

	// destory media
	protected void finalize() {
		// Runs when the object is finalized and also directly from onDetachedFromWindow. A second
		// call finds mediaPlayer null and skips the release, and the listener is unregistered
		// again without harm.
		releasePlayer();
		resetPlayback();
		if ((telephonyManager != null) && (phoneListener != null)) {
			telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
		}
	}

    // Release the resored for advertisement.
    private void releasePlayer() {
        // reset is called before release, and the field is nulled so that later null checks in the
        // ticker and surfaceCreated see no player. Exceptions are printed, not rethrown.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    /**
     * Clears the size and ready flags, so a new player must again see both onPrepared and a
     * non-zero video size before startPlayback runs. It also cancels ticks queued on surfaceView.
     */
    private void resetPlayback() {
        this.videoWidth = 0;
        this.videoHeight = 0;
        this.mediaReady = false;
        this.videoSizeKnown = false;

        if (this.surfaceView != null) {
            this.surfaceView.removeCallbacks(progressTicker);
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, empty or non-numeric text, so each
     * of those returns fallback. For example, "12" gives 12, while "" or "1.5" gives the fallback.
     */
    private static int parseIntSafe(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        }
        catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Called only once both mediaReady and videoSizeKnown are true and playbackStarted is false.
     * It hides the spinner, requests a resize, starts the player and then sets up one of two
     * tickers, chosen by whether the ad has a skip time.
     */
    private void startPlayback() {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(GONE);
        }

        // Passing the current mode back in is only a way to post updateVideoSize now that the
        // player and holder exist.
        setVideoMode(videoMode);

        this.mediaPlayer.start();
        this.playbackStarted = true;

        // skipSeconds keeps its prior value, 0 at first, when the ad has no skip time; a
        // non-numeric value becomes 0.
        if ((adInfo.getSkipTime() != null) && (adInfo.getSkipTime().length() > 0)) {
            this.skipSeconds = parseIntSafe(adInfo.getSkipTime(), 0);
        }

        // durationText comes from the server's cm_time. An empty or non-numeric value counts as
        // 0, so no quartile mark is reached.
        this.durationSeconds = parseIntSafe(this.durationText, 0);
        // Integer division example: durationSeconds 30 gives midpoint 15, first quartile 30/2/2 =
        // 7 and third quartile 15 + 7 = 22. With 3 seconds, the marks are 1, 0 and 1, so the
        // start, midpoint and third-quartile urls all go out on tick 1. A 0 quartile mark is never
        // matched, because the counter is at least 1 when compared.
        this.midpointSeconds = (this.durationSeconds / 2);
        this.firstQuartileSeconds = (this.durationSeconds / 2 / 2);
        this.thirdQuartileSeconds = (this.midpointSeconds + this.firstQuartileSeconds);

        // Only this branch sends the start, charge and quartile urls. When skipSeconds is 0, the
        // ticker below only waits for the first frame, and onCompletion is the only place tracking
        // is sent.
        if (this.skipSeconds > 0)
        {
            // Once per tick: sends the due tracking urls and updates the skip countdown.
            this.progressTicker = new Runnable()
            {
                // Runs about once a second. It checks the tick counter against each tracking mark,
                // shows the overlay views once playback has a position, and redraws the skip
                // button with either the seconds left or the skip image.
                public void run() {
                    if (AdPlayer_View.this.mediaPlayer == null) {
                        return;
                    }
                    try {
                        int tcPos = AdPlayer_View.this.mediaPlayer.getCurrentPosition();
                        // Whole seconds of the player position, truncated. For example, 4999 ms
                        // gives 4. This value, not the tick counter, drives the countdown.
                        int sec = tcPos / 1000;

                        // The tick counter advances once per tick, before and after the skip time.
                        AdPlayer_View.this.elapsedSeconds += 1;

                        // The counter reaches 1 only on the first tick, so the start url is sent
                        // once per view.
                        if (AdPlayer_View.this.elapsedSeconds == 1) {
                            if ((AdPlayer_View.this.startUrl != null) && (AdPlayer_View.this.startUrl.length() > 0)) {
                                AdPlayer_View.this.sendTracking(AdPlayer_View.this.startUrl);
                            }
                        }

                        // chargeTime is parsed on every tick. If it is empty or not a number, it
                        // counts as 0 and never matches, so onCompletion sends the charge url.
                        if (AdPlayer_View.this.elapsedSeconds == parseIntSafe(AdPlayer_View.this.chargeTime, 0)) {
                            if ((AdPlayer_View.this.chargeUrl != null) && (AdPlayer_View.this.chargeUrl.length() > 0)) {
                                // Set before the request is sent, so onCompletion skips the charge
                                // url even if this send fails.
                                midRollSent = true;
                                AdPlayer_View.this.sendTracking(AdPlayer_View.this.chargeUrl);
                            }
                        }

                        // Each mark is compared with equality against a counter that rises by one,
                        // so each quartile url is sent at most once.
                        if (firstQuartileSeconds == AdPlayer_View.this.elapsedSeconds) {
                            if ((AdPlayer_View.this.firstQuartileUrl != null) && (AdPlayer_View.this.firstQuartileUrl.length() > 0)) {
                                AdPlayer_View.this.sendTracking(AdPlayer_View.this.firstQuartileUrl);
                            }
                        }

                        if (AdPlayer_View.this.midpointSeconds == AdPlayer_View.this.elapsedSeconds) {
                            if ((AdPlayer_View.this.midpointUrl != null) && (AdPlayer_View.this.midpointUrl.length() > 0)) {
                                AdPlayer_View.this.sendTracking(AdPlayer_View.this.midpointUrl);
                            }
                        }

                        if (AdPlayer_View.this.thirdQuartileSeconds == AdPlayer_View.this.elapsedSeconds) {
                            if ((AdPlayer_View.this.thirdQuartileUrl != null) && (AdPlayer_View.this.thirdQuartileUrl.length() > 0)) {
                                AdPlayer_View.this.sendTracking(AdPlayer_View.this.thirdQuartileUrl);
                            }
                        }

                        // A position of 0 means no frame has played yet, so the overlays stay
                        // hidden until the position moves.
                        if (tcPos > 0) {
                            AdPlayer_View.this.skipLayout.setVisibility(VISIBLE);
                            AdPlayer_View.this.defaultImageView.setVisibility(View.VISIBLE);
                            AdPlayer_View.this.countdownView.setVisibility(View.VISIBLE);
                        }

                        // Once the skip time is reached, skipReady lets the skip click handler
                        // act. From then on, every tick recycles the previous background bitmap
                        // and decodes the skip image again.
                        if (sec >= AdPlayer_View.this.skipSeconds) {
                            AdPlayer_View.this.skipReady = true;

                            if (AdPlayer_View.this.skipLayout != null) {
                                Drawable localDrawable1 = AdPlayer_View.this.skipLayout.getBackground();
                                if (localDrawable1 != null) {
                                    if ((localDrawable1 instanceof BitmapDrawable)) {
                                        Bitmap localBitmap2 = ((BitmapDrawable)localDrawable1).getBitmap();
                                        if (localBitmap2 != null) {
                                            // The old background bitmap is recycled before the new
                                            // drawable replaces it. Since the layout still holds
                                            // it until the next line, nothing may draw the layout
                                            // in between.
                                            localBitmap2.recycle();
                                        }
                                    }
                                    localDrawable1.setCallback(null);
                                }
                                // -1 selects the skip image in getCountDrawable.
                                final int localSkip = -1;
                                AdPlayer_View.this.skipLayout.setBackgroundDrawable(AdPlayer_View.this.getCountDrawable(localSkip));
                            }

                            // The ticker keeps rescheduling after the skip point so that the
                            // tracking marks later in the ad are still checked.
                            AdPlayer_View.this.surfaceView.removeCallbacks(AdPlayer_View.this.progressTicker);
                            AdPlayer_View.this.surfaceView.postDelayed(AdPlayer_View.this.progressTicker, 1000L);
                        }
                        else {
							if (AdPlayer_View.this.skipSeconds > sec) {
                                // Seconds left before skip. For example, skipSeconds 5 at position
                                // 2.3 s gives 3 and the count_3 image; values above 20 fall to the
                                // count_10 image in getCountDrawable.
                                final int localSkip = AdPlayer_View.this.skipSeconds - sec;

                                if (AdPlayer_View.this.skipLayout != null) {
                                    Drawable localDrawable2 = AdPlayer_View.this.skipLayout.getBackground();
                                    if (localDrawable2 != null) {
                                        if ((localDrawable2 instanceof BitmapDrawable)) {
                                            Bitmap localBitmap3 = ((BitmapDrawable)localDrawable2).getBitmap();
                                            if (localBitmap3 != null) {
                                                localBitmap3.recycle();
                                            }
                                        }
                                        localDrawable2.setCallback(null);
                                    }
                                    AdPlayer_View.this.skipLayout.setBackgroundDrawable(AdPlayer_View.this.getCountDrawable(localSkip));
                                }
                            }

                            // Removing before reposting keeps a single pending tick on
                            // surfaceView. An exception earlier in the run skips this repost, so
                            // the ticker stops.
                            AdPlayer_View.this.surfaceView.removeCallbacks(AdPlayer_View.this.progressTicker);
                            AdPlayer_View.this.surfaceView.postDelayed(AdPlayer_View.this.progressTicker, 1000L);
                        }
                    }
                    catch (Exception localException) {
                    }
                }
            };
            // The first run is posted on tickHandler, and every later run is posted on
            // surfaceView.
            this.tickHandler.postDelayed(this.progressTicker, 1000L);
        }
        else {
            this.progressTicker = new Runnable()
            {
                // Without a skip time, this ticker only polls until the player reports a position.
                // It then shows the two images and stops rescheduling, and it never makes
                // skipLayout visible.
                public void run() {
                    if (AdPlayer_View.this.mediaPlayer == null) {
                        return;
                    }

                    try {
                        int tcPos = AdPlayer_View.this.mediaPlayer.getCurrentPosition();
                        if (tcPos > 0) {
                            AdPlayer_View.this.defaultImageView.setVisibility(View.VISIBLE);
                            AdPlayer_View.this.countdownView.setVisibility(View.VISIBLE);
                            AdPlayer_View.this.surfaceView.removeCallbacks(AdPlayer_View.this.progressTicker);
                        }
                        else {
                            AdPlayer_View.this.surfaceView.removeCallbacks(AdPlayer_View.this.progressTicker);
                            // Polls every 150 ms until the first frame has a position.
                            AdPlayer_View.this.surfaceView.postDelayed(AdPlayer_View.this.progressTicker, 150L);
                        }
                    }
                    catch (Exception localException) {
                    }
                }
            };
            this.tickHandler.postDelayed(this.progressTicker, 200L);
        }
    }

	/**
	 * Recycles the bitmaps behind the skip background and the two images, and detaches their
	 * drawable callbacks. This runs on detach after the player is released; the recycled bitmaps
	 * must not be drawn again.
	 */
	private void recycleImages() {
		if (skipLayout != null) {
			Drawable drawable = skipLayout.getBackground();
			if (drawable != null) {
				if (drawable instanceof BitmapDrawable) {
					Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
					if (bitmap != null) {
						bitmap.recycle();
					}
				}
				drawable.setCallback(null);
			}
		}

		if (defaultImageView != null) {
			recycleImage(defaultImageView);
		}

		if (countdownView != null) {
			recycleImage(countdownView);
		}
	}

	/**
	 * Handles only BitmapDrawable bitmaps. Other drawables just have their callback cleared.
	 */
	private void recycleImage(ImageView imageView) {
		if (imageView != null) {
			Drawable drawable = imageView.getDrawable();
			if (drawable != null) {
				if (drawable instanceof BitmapDrawable) {
					Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
					if (bitmap != null) {
						bitmap.recycle();
					}
				}
				drawable.setCallback(null);
			}
		}
	}

    /**
     * The order matters: the player and phone listener are shut down first, the bitmaps are
     * recycled next, and only then does the superclass detach. Removing this view from its parent
     * in onCompletion, on skip or in onError ends up here.
     */
    protected void onDetachedFromWindow() {
        finalize();
        recycleImages();
        super.onDetachedFromWindow();
    }

    /**
     * Runs on mainHandler after a good response. It builds a black full-size container with the
     * video surface centred, the click image at bottom-left, the logo image at top-right, the skip
     * button at bottom-right and the spinner in the centre. It wires the click handlers and the
     * call-state listener, then starts the logo download. Adding the surface's callback here is
     * what leads to surfaceCreated and playback.
     */
    protected void buildLayout() {
        /* outer layout */
        RelativeLayout initialLayout = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams rlStrchLp = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        initialLayout.setLayoutParams(rlStrchLp);
        initialLayout.setBackgroundColor(Color.BLACK);
        /*{1} Create View to play video*/
        this.surfaceView = new SurfaceView(this.context);
        RelativeLayout.LayoutParams videoLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        videoLp.addRule(CENTER_IN_PARENT);

        // Registering this view as the holder's callback is the link from surface creation to
        // preparePlayer.
        this.surfaceHolder = surfaceView.getHolder();
        this.surfaceHolder.addCallback(this);
        this.surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        this.surfaceView.setFocusable(true);
        this.surfaceView.setFocusableInTouchMode(true);
        this.surfaceView.requestFocus();

        /*{2} Create View to progress bar */
        this.progressBar = new ProgressBar(context, null,
                android.R.attr.progressBarStyle);
        RelativeLayout.LayoutParams progLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        progLp.addRule(CENTER_IN_PARENT);

        /*{3-1] X Ad default button */
        RelativeLayout.LayoutParams clickLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        clickLp.addRule(ALIGN_PARENT_BOTTOM);
        clickLp.addRule(ALIGN_PARENT_LEFT);
        // Margins come from getGapDensty as raw pixels: 10, 16 or 20, depending on screen density.
        clickLp.bottomMargin = getGapDensty();

        this.defaultImageView = new ImageView(this.context);
        this.defaultImageView.setImageDrawable(getDefaultImage());
        this.defaultImageView.setVisibility(View.GONE);

        /*{3-1} create View to X Ad. */
        RelativeLayout.LayoutParams xadLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        xadLp.addRule(ALIGN_PARENT_TOP);
        xadLp.addRule(ALIGN_PARENT_RIGHT);
        xadLp.topMargin = getGapDensty();
        xadLp.rightMargin = getGapDensty();

        this.countdownView = new ImageView(this.context);
        this.countdownView.setImageDrawable(null);
        this.countdownView.setVisibility(View.GONE);
        // The logo image acts as a click target only after the downloaded drawable is set, so a
        // click before that changes nothing, not even actionType.
        this.countdownView.setOnClickListener(new OnClickListener()
        {
            public void onClick(View paramView) {
                if (bannerDrawable != null) {
                    if ((AdPlayer_View.this.clickUrl != null) && (AdPlayer_View.this.clickUrl.length() > 0)) {
                        AdPlayer_View.this.openClickTarget(AdPlayer_View.this.clickUrl);
                    }
                    AdPlayer_View.this.actionType = 3;
                }
            }
        });

        /*{4-1} Skip button Create View */
        this.skipLayout = new LinearLayout(context);
		LinearLayout.LayoutParams skipLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.skipLayout.setLayoutParams(skipLp);
		// The skip button starts with the 5 count image and stays hidden until the skip ticker
		// shows it.
		this.skipLayout.setBackgroundDrawable(getCountDrawable(5));
        this.skipLayout.setGravity(Gravity.CENTER);
        this.skipLayout.setVisibility(View.GONE);

        /*{4-2} Skip button */
        RelativeLayout.LayoutParams skipLp2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        skipLp2.addRule(ALIGN_PARENT_BOTTOM);
        skipLp2.addRule(ALIGN_PARENT_RIGHT);
        skipLp2.bottomMargin = getGapDensty();
        skipLp2.rightMargin = getGapDensty();

        /*{5} initial layout and child insert */
        initialLayout.setGravity(Gravity.CENTER);
        // The container is this view's only direct child, and the order of the addView calls below
        // sets the drawing order, so the spinner added last draws above the other children.
        this.addView(initialLayout);

        initialLayout.addView(surfaceView, videoLp);

        initialLayout.addView(this.defaultImageView, clickLp);
        initialLayout.addView(this.countdownView, xadLp);
        initialLayout.addView(this.skipLayout, skipLp2);
        initialLayout.addView(progressBar, progLp);

        // Sets actionType to 3 on every click, even when clickUrl is empty or openClickTarget
        // opens nothing because the network is down.
        this.defaultImageView.setOnClickListener(new OnClickListener()
        {
            public void onClick(View paramView) {
                if ((AdPlayer_View.this.clickUrl != null) && (AdPlayer_View.this.clickUrl.length() > 0)) {
                    AdPlayer_View.this.openClickTarget(AdPlayer_View.this.clickUrl);
                }
                AdPlayer_View.this.actionType = 3;
            }
        });

        this.skipLayout.setOnClickListener(new OnClickListener()
        {
            public void onClick(View paramView) {
                // Clicks before the skip time do nothing. After it, the view reports event 2 and
                // removes itself, and the detach then releases the player.
                if (AdPlayer_View.this.skipReady) {
                    if (AdPlayer_View.this.playerListener != null) {
                        AdPlayer_View.this.playerListener.onAdEvent(AdPlayer_View.this, 2);
                    }
                    AdPlayer_View.this.removeFromParent();
                }
            }
        });

        this.phoneListener = new CallStateListener();
        this.telephonyManager = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE));
        // Call-state changes arrive in CallStateListener.onCallStateChanged.
        this.telephonyManager.listen(this.phoneListener, 32);

        // Requires adInfo to be set, which holds because buildLayout is only posted after
        // handleResponse has filled it. A null or empty logo url skips the download.
        String logUrl = getDenstyLogImage();
        if ((logUrl != null) && (logUrl.length() > 0))
            loadImageFromUrl(logUrl);
    }

    public void surfaceCreated(SurfaceHolder paramSurfaceHolder) {
        // Only the first surface creation builds a player. A recreated surface is attached to the
        // existing one.
        if ((paramSurfaceHolder != null) && (this.mediaPlayer == null)) {
            preparePlayer();
        }
        else if ((paramSurfaceHolder != null) && (this.mediaPlayer != null)) {
            this.mediaPlayer.setDisplay(paramSurfaceHolder);
        }
    }

    /**
     * Posts the resize instead of running it inline; nothing happens before the player and holder
     * exist.
     */
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        if ((this.surfaceHolder != null) && (this.mediaPlayer != null))
            this.resizeHandler.post(new Runnable()
            {
                public void run() {
                    AdPlayer_View.this.updateVideoSize();
                }
            });
    }

    public void onBufferingUpdate(MediaPlayer paramMediaPlayer, int paramInt) {
    }

    /**
     * A 0 width or height is ignored, so only a real size can satisfy videoSizeKnown.
     */
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if ((width == 0) || (height == 0)) {
            return;
        }

        this.videoSizeKnown = true;
        this.videoWidth = width;
        this.videoHeight = height;

        // Whichever of this method and onPrepared runs second is the one that starts playback.
        if ((this.mediaReady) && (this.videoSizeKnown) && (!this.playbackStarted))
            startPlayback();
    }

    /**
     * The counterpart of onVideoSizeChanged: both set their flag and then test the same three
     * conditions.
     */
    public void onPrepared(MediaPlayer mp) {
        this.prepared = true;
        this.mediaReady = true;

        if ((this.mediaReady) && (this.videoSizeKnown) && (!this.playbackStarted))
            startPlayback();
    }

    /**
     * Cancels pending ticks, sends the charge url unless the ticker already sent it, sends the end
     * url, reports event 1 and removes the view, which releases the player through
     * onDetachedFromWindow.
     */
    public void onCompletion(MediaPlayer mp) {
        this.actionType = 1;
        surfaceView.removeCallbacks(progressTicker);

        if ((!midRollSent) && (chargeUrl != null) && (chargeUrl.length() > 0)){
            sendTracking(chargeUrl);
        }

        if ((endUrl != null) && (endUrl.length() > 0)){
            sendTracking(endUrl);
        }

        if (this.playerListener != null) {
            this.playerListener.onAdEvent(this, 1);
        }

        removeFromParent();
    }

    /**
     * Forwards the raw error codes to the ErrorListener, then removes the view. It returns false,
     * telling MediaPlayer the error was not handled.
     */
    public boolean onError(MediaPlayer mp, int paramInt1, int paramInt2) {
        if (this.errorListener != null) {
            this.errorListener.onError(mp, paramInt1, paramInt2);
        }

        removeFromParent();
        return false;
    }

    /**
     * Message.what 0 carries the response string in obj, and -100 is a failed request; any other
     * value is ignored. Event codes: error_code 0 with a movie url posts buildLayout and reports
     * 0; no ad or no movie gives -300; error_code 2 gives -400, 3 gives -500, and 4 or 5 give
     * -600. Anything else, including a parse failure, gives -200 and stops AdNotifier when GPS is
     * on.
     */
    public void handleResponse(Message paramMessage) {
        if (paramMessage != null)
            switch (paramMessage.what) {
            case 0:
                String response = (String)paramMessage.obj;
                if (response.length() > 0) {
                    try {
                        JSONObject jsonObj = new JSONObject(response);
                        // getString throws when error_code is missing, so such a response lands in
                        // the catch and reports -200.
                        String errorCode = jsonObj.getString("error_code");
                        if ((errorCode != null) && (errorCode.length() > 0)) {
                            this.adInfo = new com.brilavik.cjenm.a.AdInfo();
                            adInfo.setErrorCode(errorCode);
                            if (errorCode.equalsIgnoreCase("0")) {
                                // Only the first entry of start_ad is used. Each getString below
                                // throws on a missing key, so one absent field fails the whole
                                // response with -200.
                                JSONArray adListArray = jsonObj.getJSONArray("start_ad");
                                if ((adListArray != null) && (adListArray.length() > 0)) {
                                    JSONObject adObj = new JSONObject(adListArray.getString(0));
                                    adInfo.setCampaignNo(adObj.getString("cmp_no"));
                                    adInfo.setAdsNo(adObj.getString("ads_no"));
                                    adInfo.setImageNo(adObj.getString("img_no"));
									
                                    adInfo.setClickApi(adObj.getString("click_api"));
                                    adInfo.setClickActionType(adObj.getString("click_action_type"));
                                    adInfo.setSkip(adObj.getString("skip"));
                                    adInfo.setMovieApi(adObj.getString("movie_api"));
                                    adInfo.setAdType(adObj.getString("ad_type"));
                                    adInfo.setChargeTime(adObj.getString("charge_time"));
                                    adInfo.setChargeApi(adObj.getString("charge_api"));
                                    adInfo.setStartApi(adObj.getString("start_api"));
									
                                    adInfo.setFirstQuartileApi(adObj.getString("firstq_api"));
                                    adInfo.setMidQuartileApi(adObj.getString("midq_api"));
                                    adInfo.setThirdQuartileApi(adObj.getString("thirdq_api"));
                                    adInfo.setEndApi(adObj.getString("end_api"));
                                    adInfo.setCmTime(adObj.getString("cm_time"));

                                    // The values are copied out of adInfo into fields, which the
                                    // ticker and onCompletion read without going back to adInfo.
                                    this.clickUrl = adInfo.getClickUrl();
                                    this.skipFlag = adInfo.getClickTarget();
                                    this.adType = adInfo.getAdType();
                                    this.chargeTime = adInfo.getChargeTime();
                                    this.chargeUrl = adInfo.getChargeUrl();
                                    this.startUrl = adInfo.getStartUrl();
                                    this.firstQuartileUrl = adInfo.getFirstQuartileUrl();
                                    this.midpointUrl = adInfo.getMidpointUrl();
                                    this.thirdQuartileUrl = adInfo.getThirdQuartileUrl();
                                    this.endUrl = adInfo.getEndUrl();
                                    this.durationText = adInfo.getDuration();
                                    this.adVersion = adInfo.getSkipTime();

                                    if ((adInfo.getMovieUrl() != null) && (adInfo.getMovieUrl().length() > 0)) {
                                        int screenWidth = com.brilavik.cjenm.h.AdUtils.getScreenWidth(this.context);
                                        int screenHeight = com.brilavik.cjenm.h.AdUtils.getScreenHeight(this.context);

                                        // The screen size is appended as width/height with no
                                        // separator before it. For example, a movie url ending in
                                        // "v/" on a 1080 by 1920 screen gives "v/1080/1920".
                                        this.mediaUrl = (adInfo.getMovieUrl() + screenWidth + "/" + screenHeight);
                                        // buildLayout creates views, so it is posted to
                                        // mainHandler, and event 0 is reported just before the
                                        // layout is built.
                                        mainHandler.post(new Runnable() {
                                                public void run() {
                                                    if (AdPlayer_View.this.playerListener != null) {
                                                        AdPlayer_View.this.playerListener.onAdEvent(AdPlayer_View.this, 0);
                                                    }
													
                                                    AdPlayer_View.this.buildLayout();

                                                }
                                            });
                                    }
                                    else if (this.playerListener != null) {
                                        this.playerListener.onAdEvent(this, -300);
                                    }
                                }
                                else if (this.playerListener != null) {
                                    this.playerListener.onAdEvent(this, -300);
                                }
                            }
                            else if (errorCode.equalsIgnoreCase("1")) {
                                if (this.playerListener != null) {
                                    this.playerListener.onAdEvent(this, -300);
                                }
                            }
                            else if (errorCode.equalsIgnoreCase("2")) {
                                if (this.playerListener != null) {
                                    this.playerListener.onAdEvent(this, -400);
                                }
                            }
                            else if (errorCode.equalsIgnoreCase("3")) {
                                if (this.playerListener != null) {
                                    this.playerListener.onAdEvent(this, -500);
                                }
                            }
                            else if (errorCode.equalsIgnoreCase("4")) {
                                if (this.playerListener != null) {
                                    this.playerListener.onAdEvent(this, -600);
                                }
                            }
                            else if (errorCode.equalsIgnoreCase("5")) {
                                if (this.playerListener != null) {
                                    this.playerListener.onAdEvent(this, -600);
                                }
                            }
                            else {
                                if (this.playerListener != null) {
                                    this.playerListener.onAdEvent(this, -200);
                                }
                                if (this.gpsEnabled)
                                    AdNotifier.stop();
                            }
                        }
                        else {
                            if (this.playerListener != null) {
                                this.playerListener.onAdEvent(this, -200);
                            }
                            if (this.gpsEnabled)
                                AdNotifier.stop();
                        }
                    }
                    catch (Exception localException) {
                        if (this.playerListener != null) {
                            this.playerListener.onAdEvent(this, -200);
                        }
                        if (this.gpsEnabled)
                            AdNotifier.stop();
                    }
                }
                else {
                    if (this.playerListener != null) {
                        this.playerListener.onAdEvent(this, -200);
                    }
                    if (this.gpsEnabled)
                        AdNotifier.stop();
                }
                break;
            // -100 is treated like an unreadable response: it reports -200 and stops AdNotifier
            // when GPS is on.
            case -100:
                if (this.playerListener != null) {
                    this.playerListener.onAdEvent(this, -200);
                }
                if (this.gpsEnabled)
                    AdNotifier.stop();
                break;
            default:
                break;
            }
    }

    /**
     * Picks an asset by density group and count, then decodes it scaled from 160 dpi to the
     * device's dpi. For example, on a 480 dpi screen the bitmap is scaled 3 times. Counts 1 to 20
     * and -1 have their own images; any other count uses the count_10 image. Any failure, such as
     * a missing asset, returns null.
     */
    public Drawable getCountDrawable(int count) {
        // Image is loaded.
        Drawable d = null;
        AssetManager assetMg = context.getAssets();

        try {
            int d1ty = context.getResources().getDisplayMetrics().densityDpi;
            InputStream localInputStream = null;

            // This is the same density grouping as getGapDensty and getDefaultImage: 120, 160 and
            // 240 share the highs set, 480 uses exxhighs, and 320 and every other density use
            // exhighs.
            if (d1ty == 120 || d1ty == 160 || d1ty == 240) {
                switch (count) {
                case 1:
                    localInputStream = assetMg.open("count_1_highs.png");
                    break;
                case 2:
                    localInputStream = assetMg.open("count_2_highs.png");
                    break;
                case 3:
                    localInputStream = assetMg.open("count_3_highs.png");
                    break;
                case 4:
                    localInputStream = assetMg.open("count_4_highs.png");
                    break;
                case 5:
                    localInputStream = assetMg.open("count_5_highs.png");
                    break;
                case 6:
                    localInputStream = assetMg.open("count_6_highs.png");
                    break;
                case 7:
                    localInputStream = assetMg.open("count_7_highs.png");
                    break;
                case 8:
                    localInputStream = assetMg.open("count_8_highs.png");
                    break;
                case 9:
                    localInputStream = assetMg.open("count_9_highs.png");
                    break;
                case 10:
                    localInputStream = assetMg.open("count_10_highs.png");
                    break;
                case 11:
                    localInputStream = assetMg.open("count_11_highs.png");
                    break;
                case 12:
                    localInputStream = assetMg.open("count_12_highs.png");
                    break;
                case 13:
                    localInputStream = assetMg.open("count_13_highs.png");
                    break;
                case 14:
                    localInputStream = assetMg.open("count_14_highs.png");
                    break;
                case 15:
                    localInputStream = assetMg.open("count_15_highs.png");
                    break;
                case 16:
                    localInputStream = assetMg.open("count_16_highs.png");
                    break;
                case 17:
                    localInputStream = assetMg.open("count_17_highs.png");
                    break;
                case 18:
                    localInputStream = assetMg.open("count_18_highs.png");
                    break;
                case 19:
                    localInputStream = assetMg.open("count_19_highs.png");
                    break;
                case 20:
                    localInputStream = assetMg.open("count_20_highs.png");
                    break;
                case -1:
                    localInputStream = assetMg.open("count_skip_highs.png");
                    break;
                default:
                    localInputStream = assetMg.open("count_10_highs.png");
                }
            }
            else if (d1ty == 320) {
                switch (count) {
                case 1:
                    localInputStream = assetMg.open("count_1_exhighs.png");
                    break;
                case 2:
                    localInputStream = assetMg.open("count_2_exhighs.png");
                    break;
                case 3:
                    localInputStream = assetMg.open("count_3_exhighs.png");
                    break;
                case 4:
                    localInputStream = assetMg.open("count_4_exhighs.png");
                    break;
                case 5:
                    localInputStream = assetMg.open("count_5_exhighs.png");
                    break;
                case 6:
                    localInputStream = assetMg.open("count_6_exhighs.png");
                    break;
                case 7:
                    localInputStream = assetMg.open("count_7_exhighs.png");
                    break;
                case 8:
                    localInputStream = assetMg.open("count_8_exhighs.png");
                    break;
                case 9:
                    localInputStream = assetMg.open("count_9_exhighs.png");
                    break;
                case 10:
                    localInputStream = assetMg.open("count_10_exhighs.png");
                    break;
                case 11:
                    localInputStream = assetMg.open("count_11_exhighs.png");
                    break;
                case 12:
                    localInputStream = assetMg.open("count_12_exhighs.png");
                    break;
                case 13:
                    localInputStream = assetMg.open("count_13_exhighs.png");
                    break;
                case 14:
                    localInputStream = assetMg.open("count_14_exhighs.png");
                    break;
                case 15:
                    localInputStream = assetMg.open("count_15_exhighs.png");
                    break;
                case 16:
                    localInputStream = assetMg.open("count_16_exhighs.png");
                    break;
                case 17:
                    localInputStream = assetMg.open("count_17_exhighs.png");
                    break;
                case 18:
                    localInputStream = assetMg.open("count_18_exhighs.png");
                    break;
                case 19:
                    localInputStream = assetMg.open("count_19_exhighs.png");
                    break;
                case 20:
                    localInputStream = assetMg.open("count_20_exhighs.png");
                    break;
                case -1:
                    localInputStream = assetMg.open("count_skip_exhighs.png");
                    break;
                default:
                    localInputStream = assetMg.open("count_10_exhighs.png");
                }
            }
            else if (d1ty == 480) {
                switch (count) {
                case 1:
                    localInputStream = assetMg.open("count_1_exxhighs.png");
                    break;
                case 2:
                    localInputStream = assetMg.open("count_2_exxhighs.png");
                    break;
                case 3:
                    localInputStream = assetMg.open("count_3_exxhighs.png");
                    break;
                case 4:
                    localInputStream = assetMg.open("count_4_exxhighs.png");
                    break;
                case 5:
                    localInputStream = assetMg.open("count_5_exxhighs.png");
                    break;
                case 6:
                    localInputStream = assetMg.open("count_6_exxhighs.png");
                    break;
                case 7:
                    localInputStream = assetMg.open("count_7_exxhighs.png");
                    break;
                case 8:
                    localInputStream = assetMg.open("count_8_exxhighs.png");
                    break;
                case 9:
                    localInputStream = assetMg.open("count_9_exxhighs.png");
                    break;
                case 10:
                    localInputStream = assetMg.open("count_10_exxhighs.png");
                    break;
                case 11:
                    localInputStream = assetMg.open("count_11_exxhighs.png");
                    break;
                case 12:
                    localInputStream = assetMg.open("count_12_exxhighs.png");
                    break;
                case 13:
                    localInputStream = assetMg.open("count_13_exxhighs.png");
                    break;
                case 14:
                    localInputStream = assetMg.open("count_14_exxhighs.png");
                    break;
                case 15:
                    localInputStream = assetMg.open("count_15_exxhighs.png");
                    break;
                case 16:
                    localInputStream = assetMg.open("count_16_exxhighs.png");
                    break;
                case 17:
                    localInputStream = assetMg.open("count_17_exxhighs.png");
                    break;
                case 18:
                    localInputStream = assetMg.open("count_18_exxhighs.png");
                    break;
                case 19:
                    localInputStream = assetMg.open("count_19_exxhighs.png");
                    break;
                case 20:
                    localInputStream = assetMg.open("count_20_exxhighs.png");
                    break;
                case -1:
                    localInputStream = assetMg.open("count_skip_exxhighs.png");
                    break;
                default:
                    localInputStream = assetMg.open("count_10_exxhighs.png");
                }
            }
            else {
                switch (count) {
                case 1:
                    localInputStream = assetMg.open("count_1_exhighs.png");
                    break;
                case 2:
                    localInputStream = assetMg.open("count_2_exhighs.png");
                    break;
                case 3:
                    localInputStream = assetMg.open("count_3_exhighs.png");
                    break;
                case 4:
                    localInputStream = assetMg.open("count_4_exhighs.png");
                    break;
                case 5:
                    localInputStream = assetMg.open("count_5_exhighs.png");
                    break;
                case 6:
                    localInputStream = assetMg.open("count_6_exhighs.png");
                    break;
                case 7:
                    localInputStream = assetMg.open("count_7_exhighs.png");
                    break;
                case 8:
                    localInputStream = assetMg.open("count_8_exhighs.png");
                    break;
                case 9:
                    localInputStream = assetMg.open("count_9_exhighs.png");
                    break;
                case 10:
                    localInputStream = assetMg.open("count_10_exhighs.png");
                    break;
                case 11:
                    localInputStream = assetMg.open("count_11_exhighs.png");
                    break;
                case 12:
                    localInputStream = assetMg.open("count_12_exhighs.png");
                    break;
                case 13:
                    localInputStream = assetMg.open("count_13_exhighs.png");
                    break;
                case 14:
                    localInputStream = assetMg.open("count_14_exhighs.png");
                    break;
                case 15:
                    localInputStream = assetMg.open("count_15_exhighs.png");
                    break;
                case 16:
                    localInputStream = assetMg.open("count_16_exhighs.png");
                    break;
                case 17:
                    localInputStream = assetMg.open("count_17_exhighs.png");
                    break;
                case 18:
                    localInputStream = assetMg.open("count_18_exhighs.png");
                    break;
                case 19:
                    localInputStream = assetMg.open("count_19_exhighs.png");
                    break;
                case 20:
                    localInputStream = assetMg.open("count_20_exhighs.png");
                    break;
                case -1:
                    localInputStream = assetMg.open("count_skip_exhighs.png");
                    break;
                default:
                    localInputStream = assetMg.open("count_10_exhighs.png");
                }
            }

            // inDensity 160 with the device dpi as target makes decodeStream scale the image. For
            // example, at 320 dpi a 40-pixel-wide asset decodes 80 pixels wide.
            BitmapFactory.Options localOptions = new BitmapFactory.Options();
            localOptions.inDensity = 160;
            localOptions.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
            localOptions.inScaled = true;
            Bitmap localBitmap = BitmapFactory.decodeStream(localInputStream, null, localOptions);
            d = new BitmapDrawable(localBitmap);

            localInputStream.close();
            localInputStream = null;
        }
        catch (Exception localException) {
        }

        // Callers pass the result straight to setBackgroundDrawable, so a null result leaves the
        // skip button with no background.
        return d;
    }

	/**
	 * Needs a non-empty mediaUrl and the surface holder from buildLayout. Preparation is
	 * asynchronous; the result comes back through onPrepared or onError. A failure during setup
	 * reports -800 and leaves mediaPlayer non-null, so a later surfaceCreated only reattaches the
	 * display.
	 */
	protected void preparePlayer() {
        if ((this.mediaUrl != null) && (mediaUrl.length() > 0)) {
            // Clears the flags left by an earlier player so that startPlayback waits for this
            // player's own callbacks.
            resetPlayback();

            try {
                this.prepared = false;
                this.mediaPlayer = new MediaPlayer();
                this.mediaPlayer.setDataSource(this.mediaUrl);
                this.mediaPlayer.setDisplay(this.surfaceHolder);
                this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                this.mediaPlayer.prepareAsync();
                this.mediaPlayer.setOnBufferingUpdateListener(this);
                this.mediaPlayer.setOnCompletionListener(this);
                this.mediaPlayer.setOnPreparedListener(this);
                this.mediaPlayer.setOnErrorListener(this);
                this.mediaPlayer.setOnVideoSizeChangedListener(this);
                this.mediaPlayer.setScreenOnWhilePlaying(true);
            }
            catch (Exception localException) {
                if (this.playerListener != null)
                    this.playerListener.onAdEvent(this, -800);
            }
        }
    }

    /**
     * Computes a surface size from the view size and videoMode and applies it with setFixedSize.
     * Any exception leaves the surface size unchanged.
     */
    protected void updateVideoSize() {
        if (this.mediaPlayer != null)
            try {
                int videoWidth = this.mediaPlayer.getVideoWidth();
                int videoHeight = this.mediaPlayer.getVideoHeight();
                int containerWidth = getWidth();
                int containerHeight = getHeight();

                int width = 0;
                int height = 0;

                // 0: 4:3, 1: 16:9, 2: fill the view, 3: the video's own size
                switch (this.videoMode) {
                // Integer division happens before multiplying. For example, a 1080-pixel-wide view
                // gives 1080/4*3 = 810 here, and 1080/16*9 = 67*9 = 603 in mode 1.
                case 0:
                    width = containerWidth;
                    height = containerWidth / 4 * 3;
                    break;
                case 1:
                    width = containerWidth;
                    height = containerWidth / 16 * 9;
                    break;
                case 2:
                    width = containerWidth;
                    height = containerHeight;
                    break;
                // Keeps the video's own size and falls back to the 4:3 width only when the video
                // is larger than the view in both directions. For example, a 1920 by 1080 video in
                // a 1080 by 1920 view keeps 1920 by 1080, because only its width is larger.
                case 3:
                    width = videoWidth;
                    height = videoHeight;
                    if ((videoWidth > containerWidth) && (videoHeight > containerHeight)) {
                        width = containerWidth;
                        height = containerWidth / 4 * 3;
                    }

                // Case 3 runs on into this empty default. A mode outside 0 to 3 leaves width and
                // height at 0, and that 0 size is what gets applied.
                default:
                    break;
                }

                if (this.surfaceHolder != null)
                    this.surfaceHolder.setFixedSize(width, height);
            }
            catch (Exception localException) {
            }
    }

    public void surfaceChanged(SurfaceHolder paramSurfaceHolder, int format, int w, int h) {
    }

    /**
     * Nothing is released here. The player stays referenced until detach, and a new surface is
     * reattached in surfaceCreated.
     */
    public void surfaceDestroyed(SurfaceHolder paramSurfaceHolder) {
    }

    /**
     * An inner class, so it can write actionType on the enclosing view.
     */
    public class CallStateListener extends PhoneStateListener {
        public CallStateListener() {
        }

        public void onCallStateChanged(int state, String incomingNumber) {
            // Only state 1 is acted on. It sets actionType to 4 and leaves playback running.
            if (state == 1)
                AdPlayer_View.this.actionType = 4;
        }
    }

	// Sending ad tracking data to server
    protected void sendTracking(String url) {
        // A new AdRequester is created for each url. Null or empty urls are dropped, so callers
        // may pass unset tracking fields.
        if ((url != null) && (url.length() > 0)) {
            AdRequester tracker = new AdRequester(this.context);
            tracker.sendRequest(url);
        }
    }

	// Age
    public void setUserAge(String age) {
        this.userAge = age;
    }

	// Sex
    public void setUserGender(String gender) {
        this.userGender = gender;
    }

    public void setCategory(String cat) {
        if ((cat != null) && (cat.length() > 0))
            this.category = cat;
    }

    public void setPocType(String type) {
        if ((type != null) && (type.length() > 0))
            this.pocType = type;
    }

    // setGanre
    public void setGenre(String gubun) {
        if ((gubun != null) && (gubun.length() > 0)) {
            this.genre = gubun;
        }
    }

    // setChannel
    public void setChannel(String channelId) {
        if ((channelId != null) && (channelId.length() > 0)) {
            this.channel = channelId;
        }
    }

    // setGrade
    public void setGrade(String adLevel) {
        if ((adLevel != null) && (adLevel.length() > 0)) {
            this.grade = adLevel;
        }
    }

    // getProgram
    protected String getProgram() {
        // channel is never empty, because setChannel rejects empty strings; the default gives
        // "SDKP_APP001".
        if ((channel != null) && (channel.length() > 0)) {
            return "SDKP_" + this.channel;
        }

        return "";
    }

    // getEpisode
    protected String getEpisode() {
        // Built the same way as getProgram, but with the "SDKE_" prefix. For example, the default
        // channel gives "SDKE_APP001".
        if ((channel != null) && (channel.length() > 0)) {
            return "SDKE_" + this.channel;
        }

        return "";
    }

    /**
     * A null argument is ignored, so once set, a listener cannot be cleared through this setter.
     */
    public void setManVideoPlayerListner(PlayerListener listener) {
        if (listener != null)
            this.playerListener = listener;
    }

    public void setManVideoPlayerErrorListner(ErrorListener listener) {
        if (listener != null)
            this.errorListener = listener;
    }

    /**
     * Stores the mode and schedules a resize only when a player and holder exist. Otherwise, the
     * mode takes effect when startPlayback calls this again.
     */
    public void setVideoMode(int mode) {
        this.videoMode = mode;

        if ((this.surfaceHolder != null) && (this.mediaPlayer != null))
            this.resizeHandler.post(new Runnable()
            {
                public void run() {
                    AdPlayer_View.this.updateVideoSize();
                }
            });
    }

    /**
     * Downloads and decodes the image on a new thread, scaled from 160 dpi to the device dpi,
     * stores it in bannerDrawable and sends an empty message so uiHandler sets it on the main
     * thread. A failed download or decode only prints the exception, and the logo stays empty.
     */
    public void loadImageFromUrl(final String url) {
        if (url.length() > 0)
            new Thread(new Runnable() {
                public void run() {
                    try {
                        URL aURL = new URL(url);
                        // getContent is cast to InputStream, which holds for image responses
                        // opened through URL; any other type throws and lands in the catch.
                        InputStream is = (InputStream)aURL.getContent();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inDensity = 160;
                        options.inTargetDensity = AdPlayer_View.this.context.getResources().getDisplayMetrics().densityDpi;
                        options.inScaled = true;
                        Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
                        if (bitmap != null) {
                            AdPlayer_View.this.bannerDrawable = new BitmapDrawable(bitmap);
                            Message msg = AdPlayer_View.this.uiHandler.obtainMessage();
                            AdPlayer_View.this.uiHandler.sendMessage(msg);
                        }
                        is.close();
                    }
                    catch (Exception e) {
                        System.out.println(e);
                        e.printStackTrace();
                    }
                }
            }).start();
    }

    // Image is loaded.
    private Handler uiHandler = new Handler() {
            // Runs on the looper of the thread that built the view, so countdownView is changed
            // there and not on the download thread. The message carries nothing, because the
            // drawable is read from bannerDrawable.
            public void handleMessage(Message msg) {
                countdownView.setImageDrawable(bannerDrawable);
                invalidate();
            }
        };

    /**
     * Returns margins in raw pixels per density group, not in dp: 10 for 120, 160 and 240 dpi, 20
     * for 480 dpi, and 16 for 320 dpi and any other value.
     */
    public int getGapDensty() {
        int d1ty = context.getResources().getDisplayMetrics().densityDpi;

        int gap = 0;

        if (d1ty == 120 || d1ty == 160 || d1ty == 240) {
            gap = 10;
        }
        else if (d1ty == 320) {
            gap = 16;
        }
        else if (d1ty == 480) {
            gap = 20;
        }
        else {
            gap = 16;
        }

        return gap;
    }

    /**
     * Loads the left click image for the device's density group, decoded with the same 160-dpi
     * scaling as getCountDrawable. It returns null if the asset cannot be opened or decoded.
     */
    public Drawable getDefaultImage() {
        Drawable d = null;
        AssetManager assetMg = context.getAssets();

        try {
            int d1ty = context.getResources().getDisplayMetrics().densityDpi;
            InputStream localInputStream = null;

            if (d1ty == 120 || d1ty == 160 || d1ty == 240) {
                localInputStream = assetMg.open("left_adclick_highs.png");
            }
            else if (d1ty == 320) {
                localInputStream = assetMg.open("left_adclick_exhighs.png");
            }
            else if (d1ty == 480) {
                localInputStream = assetMg.open("left_adclick_exxhighs.png");
            }
            else {
                localInputStream = assetMg.open("left_adclick_exhighs.png");
            }
            BitmapFactory.Options localOptions = new BitmapFactory.Options();
            localOptions.inDensity = 160;
            localOptions.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
            localOptions.inScaled = true;
            Bitmap localBitmap = BitmapFactory.decodeStream(localInputStream, null, localOptions);
            d = new BitmapDrawable(localBitmap);

            localInputStream.close();
            localInputStream = null;
        }
        catch (Exception localException) {
        }

        return d;
    }

	/**
	 * Returns the logo url for the device density from adInfo, and records the density in the
	 * density field. For the three lowest groups, an empty hdpi logo falls back to the xhdpi one.
	 */
	public String getDenstyLogImage() {
        String value = null;

        // density is read from the display metrics. A value matching no case takes the xhdpi
        // logo at the end. The case labels are the standard 120, 160, 240, 320 and 480 dpi
        // values.
        this.density = context.getResources().getDisplayMetrics().densityDpi;
        switch (this.density) {
        case DisplayMetrics.DENSITY_LOW:
        case DisplayMetrics.DENSITY_MEDIUM:
        case DisplayMetrics.DENSITY_HIGH:
            value = adInfo.getLogoHdpi();
            if ((value == null) || (value.length() <= 0)) {
                value = adInfo.getLogoXhdpi();
            }
            return value;
        case DisplayMetrics.DENSITY_XHIGH:
            value = adInfo.getLogoXhdpi();
            return value;
        case DisplayMetrics.DENSITY_XXHIGH:
            value = adInfo.getLogoXxhdpi();
            return value;
		}
        value = adInfo.getLogoXhdpi();
        return value;
    }

    /**
     * Acts only when networkChecker reports a connection. Click types 1, 3 and 5 use adInfo's
     * click target and ignore url; any other type opens url with AdUtils.buildParams appended.
     */
    protected void openClickTarget(String url) {
        if (this.networkChecker.isConnected()){
            String clickUrl = this.adInfo.getClickTarget();
            String clickType = this.adInfo.getClickType();

            // getClickType is dereferenced directly, so adInfo must carry a click type by the time
            // the ad is clicked.
            if (clickType.equalsIgnoreCase("1")) {
                Intent adIntent = new Intent(this.context, MultimediaView.class);
                adIntent.putExtra("mediaURL", clickUrl);
                this.context.startActivity(adIntent);
            }
            else if (clickType.equalsIgnoreCase("3")) {
                // Opens the target with VIEW. The NEW_TASK flag lets startActivity work when
                // context is not an Activity.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(clickUrl));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                this.context.startActivity(intent);
            }
            else if (clickType.equalsIgnoreCase("5")) {
                // Type 5 prefixes the target with "tel:" and opens the dialer with the number
                // filled in, without placing the call.
                String callUrl = "tel:" + clickUrl;
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(callUrl));
                this.context.startActivity(intent);
            }
            else {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url + com.brilavik.cjenm.h.AdUtils.buildParams(this.context, true)));
                this.context.startActivity(intent);
            }
        }
    }

	/**
	 * Removing an attached view detaches it, which runs onDetachedFromWindow and so releases the
	 * player and bitmaps. Without a parent, this does nothing.
	 */
	protected void removeFromParent() {
        if ((ViewGroup)getParent() != null)
            ((ViewGroup)getParent()).removeView(this);
    }

    /**
     * Runs updateVideoSize a second later rather than at once, so it reads the view size as it
     * stands then. Nothing happens before a player exists.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        if ((this.surfaceHolder != null) && (this.mediaPlayer != null)) {
            Runnable localRunnable = new Runnable() {
                    public void run() {
                        AdPlayer_View.this.updateVideoSize();
                    }
                };
            this.resizeHandler.postDelayed(localRunnable, 1000L);
        }
    }
}
