/*
 * Plays ad breaks for a video player through the IMA SDK: it builds an ad request URL from device,
 * network and session details, then works through queued ad breaks (pods) one item at a time.
 * podQueue holds the pods; requestNextAd copies the head pod's items into priorityQueue,
 * requestNextPriorityAd makes one item currentAd and sends it to the IMA loader, and the IMA
 * callbacks below route completion or failure back through completeCurrentAd and requestNextAd
 * until finishIfEmpty ends the session. Each item's tracking URLs fire through trackEvent, and
 * playerListener hears tracking ids, progress and the final outcome code. In live sessions a
 * remaining-seconds budget can trigger pre-live re-requests or a short filler clip played on a
 * SurfaceView. One SharedPreferences file holds a JSON cache of request definitions and per-key
 * timestamps that limit how often ads are requested.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.CompanionAdSlot;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.AdProgressProvider;
import com.ralromex.logger.TvingLog;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object takes every IMA callback: the constructor makes it the loader's load and error
 * listener, and onAdsManagerLoaded makes it each ads manager's event and error listener.
 */
public final class AdProxyManager implements AdsLoader.AdsLoadedListener, AdErrorEvent.AdErrorListener, AdEvent.AdEventListener {
    public final int connectTimeout = 3000;
    public final int readTimeout = 3000;
    /**
     * Random UUID made once per manager; buildRequestUrl puts it in the select parameter, so every
     * request from this manager carries the same value.
     */
    public final String sessionId;
    /**
     * Lists of AdBreak keyed by AdBreakType: requestPreLiveAds and finishIfEmpty read the live
     * list, logMidAds reads the mid list; this class never adds to it.
     */
    public final HashMap adsByType;
    /**
     * AdMediaPlayer entries, one offered by each playPriorityAd call and one removed by each
     * completeCurrentAd; canRequestAd refuses while it holds any, and finishIfEmpty finishes only
     * once it and podQueue are both empty.
     */
    public final LinkedList entryQueue;
    /**
     * Ad breaks waiting to play, head first: the head is the break in progress, requestNextAd
     * copies its items into priorityQueue, and removeCurrentAd polls it off when the break is
     * done.
     */
    public final LinkedList podQueue;
    /**
     * IMA Ad objects that reached case 14 or case 3 in onAdEvent; finishIfEmpty saves the period
     * timestamp only when at least one is here, then clears the list.
     */
    public final ArrayList finishedAds;
    public final ImaSdkFactory sdkFactory;
    /**
     * Posted on handler by keepScreenOnAndPost, after any pending copy is removed, and removed by
     * stopKeepScreenOn.
     */
    public final KindDispatcher surfaceCheckRunnable;
    /**
     * Posted to the player view by enableAd and removed from it by disableAd, so a pending post is
     * dropped when the ads are hidden.
     */
    public final KindDispatcher layoutRunnable;
    /**
     * Posted on handler when requestNextPriorityAd sends an IMA request, and removed by pauseAd,
     * which runs when that request errors or its ads manager loads.
     */
    public final KindDispatcher resumeRunnable;
    public final KindDispatcher fillerRunnable;
    /**
     * Errors waiting to be logged: requestAdUrl pushes onto the front, and sendErrorLog reads the
     * front without removing it and hands it to its ErrorTimer callback.
     */
    public final LinkedList errorQueue;
    public WebView webView = null;
    public Context context;
    /**
     * Source of the player view and of the content duration, start and position in ms; the
     * constructor reads its playerView at once, so a null here throws there.
     */
    public PlayerConfig2 playerInfo;
    /**
     * Receives tracking ids, progress, play states and the outcome codes passed to
     * onReceiveFailed; most call sites check it for null first.
     */
    public PlayerConfig2 playerListener;
    /**
     * Both layouts fill the player view; the frame layout is added after the linear one, so it
     * draws above it and holds IMA's views and the filler surface.
     */
    public LinearLayout linearLayout;
    public FrameLayout frameLayout;
    public AdContainerListener containerListener;
    public AdDisplayContainer adDisplayContainer;
    public AdsLoader adsLoader;
    public AdsManager adsManager;
    /**
     * Supplies the mode, the "pref" and "period" params and the ad kinds that canRequestAd limits;
     * null means no limit and mode 0.
     */
    public AdPrefConfig prefConfig;
    /**
     * Optional request parameters; "fsts" and "eets" are copied into the request URL only when
     * both keys are present.
     */
    public HashMap extraParams;
    public FillerPlayerHolder mediaPlayerHolder;
    // The ad player's position in ms when the player paused it; this class never releases the player.
    public int resumePosition;
    /**
     * When true, getMediaDuration reports 0 instead of asking the player.
     */
    public boolean mediaReleased;
    /**
     * True once the filler clip has been prepared in this session, so the next finishIfEmpty
     * resumes it with start instead of preparing again; reset when finishIfEmpty completes.
     */
    public boolean fillerPlaying;
    /**
     * The item now being requested or played; onAdEvent ignores every event while it is null, and
     * the position, total and click-through lookups need it.
     */
    public AdProxyItem currentAd;
    /**
     * Items of the head pod still to try, polled one at a time by requestNextPriorityAd;
     * removeCurrentAd sets it to null.
     */
    public LinkedList priorityQueue;
    /**
     * The head pod at the last playPriorityAd call; requestNextAd will not refill priorityQueue
     * from this same pod object, and requestNextPriorityAd compares its offset with the next
     * pod's.
     */
    public AdBreak previousPod;
    public AdMediaInfo mediaInfo;
    public boolean surfaceReady;
    public SurfaceView surfaceView;
    /**
     * Volume for both channels of the filler player, applied in playWithTracking; each started ad
     * resets it to 1.
     */
    public float volume;
    public String logBaseUrl;
    public JSONObject preLiveJson;
    /**
     * Seconds of live ad time still to fill. Each started ad subtracts its duration, floored at 0;
     * while it is above 0 an empty queue triggers a pre-live re-request, and 1 to 12 seconds with
     * a filler clip plays the filler instead.
     */
    public int remainAdsDuration;
    /**
     * Pre-live re-requests left; the constructor leaves it at 3, each re-request in finishIfEmpty
     * uses one, and a started ad or clearAndFinish sets it to 0.
     */
    public int preLiveRetryCount;
    /**
     * Wall-clock ms when requestAdUrl began, stored in any AdError that request raises.
     */
    public long requestStartTime;
    /**
     * Wall-clock ms when the last IMA request was sent, or 0 after pauseAd; finishIfEmpty reports
     * the no-ads outcome only while it is 0 or less, that is while no request is pending.
     */
    public long resumeTime;
    /**
     * Placed into the select field of the request URL; a null value becomes the text "null" there
     * by string concatenation.
     */
    public String customParam;
    /**
     * Non-null marks a live session: it picks the live pods for re-requests, enables the budget
     * stop after a completed ad, and blocks saving the period timestamp.
     */
    public String liveId;
    /**
     * Set when a pod with an offset above 0 is handed to playPriorityAd; only the constructor sets
     * it false.
     */
    public boolean waitingForPod;
    /**
     * Non-null while the 200 ms tracking task is scheduled; startTracking does nothing while it is
     * set, and stopTracking cancels and clears it.
     */
    public Timer trackingTimer;
    /**
     * Wall-clock ms of the last case 7 event, used to drop a case 10 event that follows within 500
     * ms.
     */
    public long lastQuartileTime;
    public boolean trackingStarted;
    public AdProxyItem playingAd;
    public FillerAd fillerAd;
    // The "filler" part of the ad response's options.
    public JSONObject fillerOption;
    // The "show" part of the ad response's options.
    public JSONObject showOption;
    /**
     * The latest IMA event for the current item; pod position, pod size and click-through URL are
     * read from its Ad, so they are -1 or null once it is cleared after a completion.
     */
    public AdEvent currentEvent;
    /**
     * mainHandler runs on the main looper; handler is bound to the looper of the thread that
     * builds this manager, so construction needs a thread with a Looper.
     */
    public final Handler mainHandler;
    public final Handler handler;
    /**
     * Quality name turned into a bitrate cap by ItemLayoutRenderer.getBitrateKbps when an ads
     * manager loads.
     */
    public String qualityToUse;
    public long unusedLongD;
    /**
     * Started ads in a row whose duration is 1 second or less.
     */
    public int shortAdCount;
    public final ArrayList singleSlotList;
    public double lastPlaybackSeconds;
    public boolean flagY;
    public boolean flagZ;
    public int unusedCounterS;
    public int unusedCounter;
    /**
     * While true, getCurrentState reports paused and playWithTracking pauses a mid item right
     * after starting it; finishIfEmpty clears it.
     */
    public boolean mForcePause;
    /**
     * Epoch seconds when the last ads manager was initialised; finishIfEmpty saves it under the
     * "pref" key, which canRequestAd later subtracts from the current time.
     */
    public long loadStartTime;

    /**
     * Builds the view layers and the IMA loader; without a player view no layouts are added and
     * the screen-on flag is not set.
     */
    public AdProxyManager(Context context, PlayerConfig2 playerInfo, PlayerConfig2 playerListener) {
        this.singleSlotList = new ArrayList(1);
        this.volume = 1.0F;
        this.logBaseUrl = "https://dev-aproxy-log.example/";
        this.preLiveJson = null;
        this.remainAdsDuration = 0;
        this.preLiveRetryCount = 5;
        this.requestStartTime = 0L;
        this.resumeTime = 0L;
        this.unusedCounterS = 0;
        this.shortAdCount = 0;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.handler = new Handler();
        this.lastQuartileTime = 0L;
        this.trackingStarted = false;
        this.unusedLongD = -1L;
        this.sessionId = UUID.randomUUID().toString();
        this.adsByType = new HashMap();
        this.entryQueue = new LinkedList();
        this.podQueue = new LinkedList();
        this.finishedAds = new ArrayList();
        this.errorQueue = new LinkedList();
        this.playingAd = null;
        this.priorityQueue = null;
        this.previousPod = null;
        this.waitingForPod = false;
        this.context = context;
        this.playerInfo = playerInfo;
        this.playerListener = playerListener;
        this.preLiveRetryCount = 3;
        this.sdkFactory = ImaSdkFactory.getInstance();
        this.surfaceCheckRunnable = new KindDispatcher(this, 1);
        this.layoutRunnable = new KindDispatcher(this, 2);
        this.resumeRunnable = new KindDispatcher(this, 3);
        this.fillerRunnable = new KindDispatcher(this, 4);
        ViewGroup playerView = this.playerInfo.playerView;
        if (playerView != null) {
            // The player view stays hidden until the first item of a pod starts, when enableAd
            // shows it again.
            this.disableAd();
            playerView.setKeepScreenOn(true);
            if (this.linearLayout == null) {
                this.linearLayout = new LinearLayout(this.context);
                this.linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                playerView.addView(this.linearLayout);
            }

            if (this.frameLayout == null) {
                this.frameLayout = new FrameLayout(this.context);
                this.frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                playerView.addView(this.frameLayout);
            }
        }

        if (this.containerListener == null) {
            this.containerListener = new AdContainerListener(this);
        }

        // IMA places its ad views inside frameLayout, with containerListener passed as the
        // container's video ad player; every later request goes through the loader made here.
        this.adDisplayContainer = ImaSdkFactory.createAdDisplayContainer(this.frameLayout, this.containerListener);
        ImaSdkSettings settings = this.sdkFactory.createImaSdkSettings();
        settings.setLanguage("ko");
        // With auto-play off, IMA does not start an ad break on its own; the IMA UI language is
        // Korean.
        settings.setAutoPlayAdBreaks(false);
        this.adsLoader = this.sdkFactory.createAdsLoader(this.context, settings, this.adDisplayContainer);
        this.adsLoader.addAdErrorListener(this);
        this.adsLoader.addAdsLoadedListener(this);
    }

    @Override
    public final void onAdError(AdErrorEvent event) {
        if (event != null && event.getError() != null) {
            net.cj.cjhv.gs.tving.common.util.Logger.info("AdProxy onAdError: " + event.getError().getMessage());
        } else {
            net.cj.cjhv.gs.tving.common.util.Logger.info("AdProxy onAdError: null");
        }

        // After an error, the request counts as no longer pending and the next item of the pod is
        // tried. The error is tracked against the current item, which is the one that failed.
        this.pauseAd();
        AdProxyItem failedItem = this.currentAd;
        if (failedItem != null) {
            this.trackEvent(failedItem, 14);
        }

        this.requestNextPriorityAd();
    }

    @Override
    public final void onAdEvent(AdEvent event) {
        if (this.currentAd != null) {
            this.currentEvent = event;
            switch (event.getType().ordinal()) {
                case 20: {
                    this.keepScreenOnAndPost();
                    if (this.adsManager == null) {
                        break;
                    }

                    if (this.currentAd == null) {
                        this.requestNextPriorityAd();
                        return;
                    }

                    // Marking the head pod played stops requestNextPriorityAd from sending another
                    // IMA request for it.
                    AdBreak pod = (AdBreak) this.podQueue.peek();
                    if (pod != null) {
                        pod.played = true;
                    }

                    Ad ad = event.getAd();
                    // Worked case: three started ads of 0.5 s each raise the count to 1, 2 and
                    // then 3, and the third ends the pod; a longer ad in between resets the count
                    // to 0.
                    if (ad.getDuration() <= 1.0) {
                        // several near-empty ads in a row: skip the rest of this pod
                        if (++this.shortAdCount >= 3) {
                            this.shortAdCount = 0;
                            this.completeCurrentAd();
                            this.requestNextAd();
                            return;
                        }
                    } else {
                        this.shortAdCount = 0;
                    }

                    this.volume = 1.0F;
                    this.preLiveRetryCount = 0;
                    // Zeroing the retries means a live session that has started an ad gets no
                    // further pre-live re-requests.
                    this.trackEvent(this.currentAd, 13);
                    if (this.currentAd.kind.equals("dai")) {
                        break;
                    }

                    // Only the first ad of a pod, or an ad whose position is unknown (-1), queues
                    // a player entry and shows the player view; later ads of the same pod do
                    // neither.
                    if (this.getAdPosition2() <= 1) {
                        this.playPriorityAd(this.currentAd);
                        this.enableAd();
                    }

                    // Example: 30 s left and a 15.4 s ad leave 15, since the duration is cut to an
                    // int; a 20 s ad after that gives -5, clamped to 0.
                    int remain = this.remainAdsDuration;
                    if (remain > 0) {
                        this.remainAdsDuration = remain - (int) ad.getDuration();
                        net.cj.cjhv.gs.tving.common.util.Logger.debug("mRemainAdsDuration : " + this.remainAdsDuration);
                        if (this.remainAdsDuration < 0) {
                            this.remainAdsDuration = 0;
                        }
                    }
                    break;
                }
                case 23: {
                    AdProxyItem item = this.currentAd;
                    if (item != null) {
                        this.trackEvent(item, 2);
                        return;
                    }
                    break;
                }
                case 24:
                    if (this.playerListener != null) {
                        this.disableAd();
                        this.playerListener.onReceiveFailed(3);
                        return;
                    }
                    break;
                case 15:
                    // IMA's WebView inside frameLayout is found and hidden, then a KindDispatcher
                    // of kind 0 is posted on the main thread 200 ms later.
                    if (this.playerInfo != null) {
                        this.findWebView(this.frameLayout);
                    }

                    if (this.currentAd != null) {
                        this.enableAd();
                    }

                    new Handler(Looper.getMainLooper()).postDelayed(new KindDispatcher(this, 0), 200L);
                    return;
                case 12: {
                    AdProxyItem item = this.currentAd;
                    if (item != null) {
                        this.trackEvent(item, 10);
                    }

                    this.keepScreenOnAndPost();
                    return;
                }
                case 11: {
                    AdProxyItem item = this.currentAd;
                    if (item != null) {
                        this.trackEvent(item, 9);
                        return;
                    }
                    break;
                }
                case 7:
                    this.lastQuartileTime = System.currentTimeMillis();
                    this.trackEvent(this.currentAd, 3);
                    return;
                case 10:
                    // A case 10 event within 500 ms of the case 7 event is dropped as a duplicate:
                    // case 7 at t and case 10 at t + 300 ms track once, at t + 600 ms twice.
                    if (System.currentTimeMillis() - this.lastQuartileTime <= 500L) {
                        net.cj.cjhv.gs.tving.common.util.Logger.debug("######### FIRST_QUARTILE->MIDPOINT DUPLICATE #########");
                        return;
                    }

                    this.trackEvent(this.currentAd, 4);
                    return;
                case 19:
                    this.trackEvent(this.currentAd, 5);
                    return;
                case 2:
                    this.trackEvent(this.currentAd, 16);
                    return;
                case 14:
                    this.finishedAds.add(event.getAd());
                    this.trackEvent(this.currentAd, 11);
                    // The pod ends when this ad's position reaches the pod's total: ad 2 of 2
                    // gives 2 <= 2 and moves on, ad 1 of 2 waits; when both lookups fail they are
                    // -1 and -1, which also moves on.
                    if (!this.currentAd.kind.equals("dai") && this.getTotalAds2() <= this.getAdPosition2()) {
                        this.completeCurrentAd();
                        this.requestNextAd();
                    }

                    this.currentEvent = null;
                    return;
                case 3: {
                    this.finishedAds.add(event.getAd());
                    AdProxyItem item = this.currentAd;
                    if (item != null) {
                        this.trackEvent(item, 6);
                        if (!this.currentAd.kind.equals("dai") && this.getTotalAds2() <= this.getAdPosition2()) {
                            this.completeCurrentAd();
                            this.requestNextAd();
                        }
                    }

                    // A live session whose time budget is used up ends here with no more ads.
                    if (this.remainAdsDuration <= 0 && this.liveId != null) {
                        net.cj.cjhv.gs.tving.common.util.Logger.debug("COMPLETED adsForceStop");
                        this.finishWithNoAds();
                    }

                    this.currentEvent = null;
                    return;
                }
                case 6:
                    this.podQueue.isEmpty();
                    return;
                case 0:
                    this.currentEvent = null;
                    // The manager is destroyed and dropped, so the next request starts with a new
                    // one.
                    if (this.adsManager != null) {
                        this.adsManager.destroy();
                        this.adsManager = null;
                        return;
                    }
                    break;
                case 21:
                    if (this.playerListener != null) {
                        AdProxyItem item = this.currentAd;
                        if (item == null || item.kind.equals("dai")) {
                            break;
                        }

                        // Progress goes to the listener in seconds, e.g. 4500 of 15000 ms becomes
                        // 4.5 and 15.0.
                        AdProgressProvider progressProvider = this.adsManager;
                        if (progressProvider != null) {
                            this.playerListener.updateProgress(progressProvider.getAdProgress().getCurrentTimeMs() / 1000.0,
                                    this.adsManager.getAdProgress().getDurationMs() / 1000.0);
                            return;
                        }
                    }
                    break;
                case 8: {
                    Map<String, String> adData = event.getAdData();
                    String errorMessage = adData.containsKey("errorMessage") ? adData.get("errorMessage") : "none";
                    int errorCode = -1;
                    // An errorCode that is not a whole number makes parseInt throw
                    // NumberFormatException out of this method; without the key the code stays -1.
                    if (adData.containsKey("errorCode")) {
                        String codeText = adData.get("errorCode");
                        if (codeText != null) {
                            errorCode = Integer.parseInt(codeText);
                        }

                        net.cj.cjhv.gs.tving.common.util.Logger.debug("AdEvent Log Error errorMessage: " + errorMessage + ", errorCode: " + errorCode);
                    }

                    // Only codes 402 and 1009 end the session; any other logged error leaves
                    // playback as it is.
                    if (errorCode != 402 && errorCode != 1009) {
                        break;
                    }

                    this.finishWithNoAds();
                    return;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public final void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
        net.cj.cjhv.gs.tving.common.util.Logger.info("AdProxy onAdsManagerLoaded: " + event.toString());
        this.pauseAd();
        AdsRenderingSettings settings = ImaSdkFactory.getInstance().createAdsRenderingSettings();
        String quality = this.qualityToUse;
        AdProxyItem item = this.currentAd;
        if (item != null) {
            AdBreakType adType = item.adType;
            AdBreakType midType = AdBreakType.mid;
        }

        if (quality != null) {
            net.cj.cjhv.gs.tving.common.util.Logger.verbose("AdProxy qualityToUse = ".concat(quality));
            // The quality name becomes a bitrate cap for IMA's media selection.
            settings.setBitrateKbps(ItemLayoutRenderer.getBitrateKbps(quality));
        }

        // IMA's own controls are off, and the video load timeout is 3,600,000 ms, one hour.
        settings.setDisableUi(true);
        settings.setUiElements(Collections.EMPTY_SET);
        settings.setLoadVideoTimeout(3600000);
        if (this.currentAd != null && this.currentAd.kind.equals("dai")) {
            this.completeCurrentAd();
            this.requestNextAd();
            return;
        }

        // Listeners are attached before init, which starts the new manager loading.
        this.adsManager = event.getAdsManager();
        this.adsManager.addAdErrorListener(this);
        this.adsManager.addAdEventListener(this);
        this.adsManager.init(settings);
        this.loadStartTime = System.currentTimeMillis() / 1000L;
    }

    /**
     * Hides the player view and the filler surface and clears the linear layout's background; the
     * pending layoutRunnable post is removed from the player view.
     */
    public final void disableAd() {
        net.cj.cjhv.gs.tving.common.util.Logger.info("disable_ad");
        if (this.playerInfo != null) {
            View playerView = this.playerInfo.playerView;
            if (playerView != null) {
                playerView.setVisibility(View.GONE);
                playerView.forceLayout();
                playerView.removeCallbacks(this.layoutRunnable);
            }
        }

        LinearLayout layout = this.linearLayout;
        if (layout != null) {
            layout.setBackgroundColor(Color.TRANSPARENT);
        }

        SurfaceView surface = this.surfaceView;
        if (surface != null) {
            surface.setVisibility(View.GONE);
        }
    }

    /**
     * Counterpart of disableAd: shows the player view and surface and posts layoutRunnable to the
     * player view; the linear layout's background is left as it is.
     */
    public final void enableAd() {
        net.cj.cjhv.gs.tving.common.util.Logger.info("enable_ad");
        if (this.playerInfo != null) {
            View playerView = this.playerInfo.playerView;
            if (playerView != null) {
                playerView.setVisibility(View.VISIBLE);
                playerView.forceLayout();
                playerView.post(this.layoutRunnable);
            }
        }

        SurfaceView surface = this.surfaceView;
        if (surface != null) {
            surface.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Drops the rest of the head pod: its remaining items, the current item and the pod itself,
     * and destroys any ads manager, so the next requestNextAd starts from the following pod.
     */
    public final void removeCurrentAd() {
        this.priorityQueue = null;
        this.currentAd = null;
        this.podQueue.poll();
        if (this.adsManager != null) {
            this.adsManager.destroy();
            this.adsManager = null;
        }
    }

    /**
     * Records the head pod as previousPod, queues a player entry for the item and tracks id 1; a
     * null item just moves to the next one. If building the entry throws, the listener gets
     * outcome 1 and nothing is queued.
     */
    public final void playPriorityAd(AdProxyItem item) {
        if (item == null) {
            this.requestNextPriorityAd();
            return;
        }

        AdBreak pod = (AdBreak) this.podQueue.peek();
        this.previousPod = pod;
        if (pod != null && pod.offset > 0.0) {
            this.waitingForPod = true;
        }

        try {
            AdMediaPlayer entry = new AdMediaPlayer(this.playerInfo.playerView);
            entry.source = item;
            this.entryQueue.offer(entry);
            this.trackEvent(item, 1);
        } catch (Exception e) {
            PlayerConfig2 listener = this.playerListener;
            if (listener != null) {
                listener.onReceiveFailed(1);
            }
        }
    }

    /**
     * Ends the session with the no-ads outcome 3, which finishIfEmpty sends only while no IMA
     * request is pending.
     */
    public final void finishWithNoAds() {
        this.clearAndFinish(Boolean.FALSE);
    }

    /**
     * Returns JavaScript that clicks the first element with the given class and evaluates to true,
     * or to false when there is none; the class name goes inside single quotes as given.
     */
    public static String buildClickScript(String className) {
        return "function go() { var more = document.getElementsByClassName('" + className + "');if(more[0] != null) { more[0].click(); return true; } else { return false; } } go();";
    }

    /**
     * Runs TrackingTimerTask every 200 ms on the Timer's own thread, first after 200 ms; a call
     * while a timer exists does nothing, and trackingStarted is reset before the first run.
     */
    public static void startTracking(AdProxyManager manager) {
        if (manager.trackingTimer != null) {
            return;
        }
        manager.trackingStarted = false;
        manager.trackingTimer = new Timer();
        TrackingTimerTask task = new TrackingTimerTask(manager);
        manager.trackingTimer.schedule(task, 200L, 200L);
    }

    /**
     * Removing before posting leaves at most one surfaceCheckRunnable pending on handler; nothing
     * happens without playerInfo.
     */
    public final void keepScreenOnAndPost() {
        if (this.adsByType != null && this.playerInfo != null) {
            View playerView = this.playerInfo.playerView;
            if (playerView != null) {
                playerView.setKeepScreenOn(true);
            }

            this.handler.removeCallbacks(this.surfaceCheckRunnable);
            this.handler.post(this.surfaceCheckRunnable);
        }
    }

    /**
     * Lets the screen sleep again and drops a pending surface check.
     */
    public final void stopKeepScreenOn() {
        if (this.adsByType != null && this.playerInfo != null) {
            View playerView = this.playerInfo.playerView;
            if (playerView != null) {
                playerView.setKeepScreenOn(false);
            }

            this.handler.removeCallbacks(this.surfaceCheckRunnable);
        }
    }

    public final void saveAdCache(String url, JSONObject json) throws JSONException {
        String key = url.split("/")[5];
        JSONObject wrapper = new JSONObject();
        wrapper.put(key, json);
        String wrapperText = wrapper.toString();
        String prevCacheText = this.context.getSharedPreferences("__AD_PROXY_PREF__", Context.MODE_PRIVATE).getString("value", "{}");

        try {
            JSONObject merged = new JSONObject(wrapperText);
            // copies the previously cached entries into the new wrapper
            ContentHelperExt.merge(new JSONObject(prevCacheText), merged);
            // The merged object replaces the whole "value" string; apply writes it in the
            // background.
            this.context.getSharedPreferences("__AD_PROXY_PREF__", Context.MODE_PRIVATE).edit().putString("value", merged.toString()).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fits the filler video inside frameLayout, keeping its aspect ratio and centring it, then
     * attaches the surface to the player. Example: a 1920x1200 frame and 1280x720 video give 1.5
     * against 1.67, so width limits and the surface is 1920x1080 at y = 60. An unknown video size
     * counts as 1280x720, and both targets are at least 1.
     */
    public final void updateSurfaceSize(SurfaceHolder holder) {
        if (this.mediaPlayerHolder != null && this.surfaceReady) {
            int videoWidth;
            int videoHeight;
            if (this.mediaPlayerHolder.player.getVideoWidth() > 0 && this.mediaPlayerHolder.player.getVideoHeight() > 0) {
                videoWidth = this.mediaPlayerHolder.player.getVideoWidth();
                videoHeight = this.mediaPlayerHolder.player.getVideoHeight();
            } else {
                videoWidth = 1280;
                videoHeight = 720;
            }

            if (this.playerInfo.playerView != null) {
                int width = this.frameLayout.getWidth();
                int height = this.frameLayout.getHeight();
                float videoRatio = (float) videoWidth / (float) videoHeight;
                int targetWidth;
                int targetHeight;
                if ((float) width / (float) videoWidth > (float) height / (float) videoHeight) {
                    targetWidth = (int) ((float) height * videoRatio);
                    targetHeight = height;
                } else {
                    targetHeight = (int) ((float) width / videoRatio);
                    targetWidth = width;
                }

                if (targetWidth <= 0) {
                    targetWidth = 1;
                }

                if (targetHeight <= 0) {
                    targetHeight = 1;
                }

                View surface = this.surfaceView;
                if (videoRatio > (float) width / (float) height) {
                    surface.setY((height - targetHeight) / 2.0F);
                    this.surfaceView.setX(0.0F);
                } else {
                    surface.setY(0.0F);
                    this.surfaceView.setX((width - targetWidth) / 2.0F);
                }

                SurfaceView resized = this.surfaceView;
                if (resized != null) {
                    resized.getHolder().setFixedSize(targetWidth, targetHeight);
                    this.surfaceView.getLayoutParams().width = targetWidth;
                    this.surfaceView.getLayoutParams().height = targetHeight;
                    this.surfaceView.requestLayout();
                }
            }

            if (holder == null) {
                holder = this.surfaceView.getHolder();
            }

            if (holder != null) {
                synchronized (this) {
                    while (!this.surfaceReady) {
                        try {
                            this.wait();
                        } catch (InterruptedException e) {
                        }
                    }

                    if (this.mediaPlayerHolder != null) {
                        this.mediaPlayerHolder.player.setDisplay(holder);
                    }
                }
            }
        }
    }

    /** The listener told of the ad's play state: the player the ads play for (PlayerConfig2's pause and resume tell it). */
    public final PlayerConfig2 getStateListener() {
        return this.playerListener;
    }

    /** The ad's play state now: paused while a pause is forced, else playing. */
    public final AdPlayerState getCurrentState() {
        return this.mForcePause ? PlaybackPaused.INSTANCE : PlaybackStarted.INSTANCE;
    }

    /**
     * Forwards a play state to the listener; with no listener the state is dropped.
     */
    public final void notifyStateListener(AdPlayerState state) {
        PlayerConfig2 listener = this.playerListener;
        if (listener != null) {
            listener.handleEvent(state);
        }
    }

    /** The position of the ad now playing in its break, as "n/total". */
    public final String currentAdLabel() {
        return getAdPosition2() + "/" + getTotalAds2();
    }

    /**
     * Cancels the tracking timer and clears the field so startTracking can create a new one.
     */
    public final void stopTracking() {
        net.cj.cjhv.gs.tving.common.util.Logger.verbose("stopTracking");
        Timer timer = this.trackingTimer;
        if (timer != null) {
            timer.cancel();
            this.trackingTimer = null;
        }
    }

    /**
     * Walks the tree under view depth first, hiding each child whose class is exactly
     * android.webkit.WebView and keeping the last one found in webView; other view groups are
     * searched recursively. view must be a ViewGroup or the cast throws.
     */
    public final void findWebView(View view) {
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            String className = child.getClass().getName();
            net.cj.cjhv.gs.tving.common.util.Logger.info("class name : ".concat(className));
            if (className.equals("android.webkit.WebView")) {
                this.webView = (WebView) child;
                child.setVisibility(View.GONE);
            } else if (child instanceof ViewGroup) {
                this.findWebView(child);
            }
        }
    }

    /**
     * Marks the IMA request as answered: resumeTime goes to 0 and a pending resumeRunnable is
     * cancelled, while the screen is still kept on.
     */
    public final void pauseAd() {
        this.resumeTime = 0L;
        if (this.playerInfo == null) {
            return;
        }

        net.cj.cjhv.gs.tving.common.util.Logger.info("ima_response_pause");
        View playerView = this.playerInfo.playerView;
        if (playerView != null) {
            playerView.setKeepScreenOn(true);
        }

        this.handler.removeCallbacks(this.resumeRunnable);
    }

    /** Skips the IMA ad now playing (IMA ignores it for an ad that is not skippable). */
    public final void skip() {
        if (this.adsManager != null) {
            this.adsManager.skip();
        }
    }

    /**
     * Creates the filler SurfaceView once, full size in frameLayout, with a SurfaceCallback on its
     * holder; media-overlay z-order puts it above a regular SurfaceView while staying beneath the
     * window.
     */
    public final void ensureSurfaceView() {
        View playerView = this.playerInfo.playerView;
        if (this.surfaceView == null && playerView != null) {
            this.surfaceView = new SurfaceView(playerView.getContext());
            this.surfaceView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.surfaceView.getHolder().addCallback(new SurfaceCallback(this, 0));
            this.surfaceView.setZOrderMediaOverlay(true);
            this.frameLayout.addView(this.surfaceView);
        }
    }

    /**
     * Adds a layout listener to the player view on each call, but creates the filler player holder
     * only once.
     */
    public final void setupFillerPlayer() {
        this.playerInfo.playerView.addOnLayoutChangeListener(new LayoutChangeListener(this, 0));
        if (this.mediaPlayerHolder == null) {
            this.mediaPlayerHolder = new FillerPlayerHolder();
            this.mediaPlayerHolder.listener = new ValueHolder2(this);
        }
    }

    /**
     * Removes the current pod and item, then drops the head entry; if another entry is queued, its
     * item becomes playingAd. With an empty entry queue nothing else changes.
     */
    public final void completeCurrentAd() {
        net.cj.cjhv.gs.tving.common.util.Logger.verbose("AdProxy complete");
        this.removeCurrentAd();
        LinkedList queue = this.entryQueue;
        if ((AdMediaPlayer) queue.poll() != null) {
            AdMediaPlayer nextEntry = (AdMediaPlayer) queue.peek();
            if (nextEntry != null) {
                this.playingAd = nextEntry.source;
            }
        }
    }

    /**
     * Does nothing and returns false unless both queues are empty. Then, in order, it may
     * re-request live ads, may play the filler clip, and otherwise resets the session and reports
     * the outcome; only that last path returns true.
     */
    public final boolean finishIfEmpty(Boolean isEmptyAd) {
        if (this.entryQueue.isEmpty() && this.podQueue.isEmpty()) {
            // Example: 20 s left in a live session with live pods and 3 retries: one retry is used
            // and pods with the same live id are queued again with adlen=20.
            if (this.remainAdsDuration > 0) {
                String currentLiveId = this.liveId;
                if (currentLiveId != null && !currentLiveId.isEmpty()) {
                    ArrayList liveAds = (ArrayList) this.adsByType.get(AdBreakType.live);
                    if (liveAds != null && !liveAds.isEmpty()) {
                        int retries = this.preLiveRetryCount;
                        if (retries > 0) {
                            this.preLiveRetryCount = retries - 1;
                            this.removeCurrentAd();
                            this.requestPreLiveAds(this.remainAdsDuration, this.liveId, null);
                            return false;
                        }
                    }
                }
            }

            this.previousPod = null;
            this.playingAd = null;
            this.currentEvent = null;
            // Example: 8 s left and a filler clip set: 0 < 8 < 13, so the filler plays instead of
            // finishing; at 13 s or more, or at 0, this path is skipped.
            if (this.fillerAd != null) {
                int remain = this.remainAdsDuration;
                if (remain > 0 && remain < 13) {
                    try {
                        this.enableAd();
                        if (this.fillerPlaying) {
                            this.mediaPlayerHolder.player.start();
                        } else {
                            this.fillerPlaying = true;
                            if (this.mediaPlayerHolder == null) {
                                this.setupFillerPlayer();
                                if (this.surfaceView == null) {
                                    this.ensureSurfaceView();
                                }
                            }

                            net.cj.cjhv.gs.tving.common.util.Logger.debug("Filler prepare start : " + this.fillerAd.url);
                            this.mediaPlayerHolder.player.reset();
                            this.mediaPlayerHolder.player.setDataSource(this.fillerAd.url);
                            this.mediaPlayerHolder.player.prepareAsync();
                        }

                        // A PlaybackDelayRunnable of kind 2 follows 200 ms later and the listener
                        // gets tracking id 2; returning false leaves the session open while the
                        // filler plays.
                        new Handler(Looper.getMainLooper()).postDelayed(new PlaybackDelayRunnable(this, 2), 200L);
                        PlayerConfig2 listener = this.playerListener;
                        if (listener != null) {
                            listener.onTrackingEvent(2);
                        }

                        return false;
                    } catch (Exception e) {
                        // If starting the filler throws, the error is printed and the session
                        // finishes normally below.
                        e.printStackTrace();
                    }
                }
            }

            AdPrefConfig config = this.prefConfig;
            // In mode 1, a non-live session that finished at least one ad saves loadStartTime
            // under the "pref" key, which canRequestAd uses for its waiting period.
            if (config != null && config.mode == 1) {
                String pref = (String) this.prefConfig.params.get("pref");
                if (pref != null && !this.finishedAds.isEmpty() && this.liveId == null) {
                    this.context.getSharedPreferences("__AD_PROXY_PREF__", Context.MODE_PRIVATE).edit().putLong(pref, this.loadStartTime).apply();
                }
            }

            this.finishedAds.clear();
            this.remainAdsDuration = 0;
            this.liveId = null;
            this.mForcePause = false;
            this.fillerPlaying = false;
            if (this.mediaPlayerHolder != null) {
                this.mediaPlayerHolder.player.stop();
                this.mediaPlayerHolder.player.reset();
            }

            this.disableAd();
            this.removeCurrentAd();
            // isEmptyAd is unboxed, so a null throws; TRUE reports outcome 4, and FALSE reports 3
            // only while no IMA request is pending.
            if (isEmptyAd) {
                net.cj.cjhv.gs.tving.common.util.Logger.info("adproxy: finish() .empty");
                if (this.playerListener != null) {
                    this.playerListener.onReceiveFailed(4);
                }
            } else if (this.playerListener != null && this.resumeTime <= 0L) {
                net.cj.cjhv.gs.tving.common.util.Logger.info("adproxy: finish() .noads");
                this.playerListener.onReceiveFailed(3);
            }

            return true;
        }

        return false;
    }

    /**
     * Zeroing the budget and retries before finishIfEmpty rules out its re-request and filler
     * paths, and clearing both queues makes its empty check pass, so the session is reset.
     */
    public final void clearAndFinish(Boolean isEmptyAd) {
        this.remainAdsDuration = 0;
        this.preLiveRetryCount = 0;
        if (this.currentAd != null) {
            this.completeCurrentAd();
            if (this.adsManager != null) {
                this.adsManager.destroy();
                this.adsManager = null;
            }
        }

        this.entryQueue.clear();
        this.podQueue.clear();
        this.finishIfEmpty(isEmptyAd);
    }

    /**
     * Tracks id 2 and starts the filler player at the current volume; under a forced pause a mid
     * item is paused again at once, on both the filler player and the ads manager.
     */
    public final void playWithTracking() {
        AdProxyItem item = this.currentAd;
        if (item != null) {
            this.trackEvent(item, 2);
        }

        if (this.mediaPlayerHolder != null) {
            float currentVolume = this.volume;
            this.mediaPlayerHolder.player.setVolume(currentVolume, currentVolume);
            this.mediaPlayerHolder.player.start();
        } else {
            net.cj.cjhv.gs.tving.common.util.Logger.info("playWithTrackingStart mAdPlayer null");
        }

        if (this.mForcePause) {
            AdProxyItem playing = this.currentAd;
            if ((playing != null ? playing.adType.toString() : "").equals("mid")) {
                if (this.mediaPlayerHolder != null) {
                    this.mediaPlayerHolder.player.pause();
                }

                if (this.adsManager != null) {
                    this.adsManager.pause();
                }

                net.cj.cjhv.gs.tving.common.util.Logger.info("playWithTrackingStart mForcePause: true");
            }
        }
    }

    /**
     * State 1 is logged as "prepare" and 2 as "loaded"; any other value throws
     * NullPointerException, so callers pass 1 or 2.
     */
    public final void notifyLoadFailed(int state) {
        String stateName;
        if (state != 1) {
            if (state != 2) {
                throw new NullPointerException();
            }

            stateName = "loaded";
        } else {
            stateName = "prepare";
        }

        net.cj.cjhv.gs.tving.common.util.Logger.info("AdProxy load failed: ".concat(stateName));
        if (LogConfig.logger != null) {
            TvingLog.d("TvingAdPlayer", "loadFailed", 3);
        }
    }

    /** The ad proxy's mode, as its pref config gives it (0 without one); ModeUtils.matches tests it. */
    public final int adMode() {
        return this.prefConfig == null ? 0 : this.prefConfig.mode;
    }

    /** The filler media's duration in ms (0 while none is held, or after it is released). */
    public final int getMediaDuration() {
        return this.mediaPlayerHolder == null || this.mediaReleased ? 0 : this.mediaPlayerHolder.player.getDuration();
    }

    /**
     * Refuses while a player entry is queued. Otherwise, with a "pref" key and "period" seconds, a
     * kind listed in prefConfig.kinds is refused until period seconds after the saved time.
     * Example: period 600, saved 1000, now 1300 gives 300 < 600, refused; at 1700 it is allowed.
     */
    public final boolean canRequestAd(String kind) {
        AdPrefConfig config = this.prefConfig;
        boolean allowed = true;
        if (config != null) {
            HashMap params = config.params;
            String pref = (String) params.get("pref");
            Integer period = (Integer) params.get("period");
            if (pref != null && period != null) {
                // A missing key reads -1, so passedTime is about the current epoch seconds and the
                // period has passed; an unknown kind name makes valueOf throw, which also allows
                // the request.
                long savedTime = this.context.getSharedPreferences("__AD_PROXY_PREF__", Context.MODE_PRIVATE).getLong(pref, -1L);
                long passedTime = System.currentTimeMillis() / 1000L - savedTime;
                boolean outsidePeriod;
                try {
                    AdBreakType adKind = AdBreakType.valueOf(kind);
                    ArrayList kinds = this.prefConfig.kinds;
                    outsidePeriod = !(kinds != null && kinds.contains(adKind) && passedTime < period.intValue());
                } catch (IllegalArgumentException e) {
                    outsidePeriod = true;
                }

                // a saved time in the future is reset instead of blocking requests
                if (passedTime < 0L) {
                    this.context.getSharedPreferences("__AD_PROXY_PREF__", Context.MODE_PRIVATE).edit().putLong(pref, 0L).apply();
                } else {
                    allowed = outsidePeriod;
                }
            }
        }

        return this.entryQueue.size() <= 0 ? allowed : false;
    }

    /**
     * Builds the request URL, looks up a cached definition for it and sends both with a
     * MultiDispatchCallback of kind 1; without playerInfo nothing happens.
     */
    public final void requestAdUrl(String urlStr) {
        PlayerConfig2 info = this.playerInfo;
        if (info == null) {
            return;
        }

        JSONObject definitionJson;
        try {
            // Millisecond values are cut to whole seconds, e.g. 5,400,500 ms becomes 5400.
            int durationSec = (int) (info.durationMs / 1000.0);
            int startSec = (int) (info.startMs / 1000.0);
            this.requestStartTime = System.currentTimeMillis();
            urlStr = this.buildRequestUrl(durationSec, startSec, urlStr);
            String dataJsonStr = this.context.getSharedPreferences("__AD_PROXY_PREF__", Context.MODE_PRIVATE).getString("value", "");
            definitionJson = null;
            // A cached definition is looked up only for an http URL and a non-empty cache, using
            // the same sixth-part key as saveAdCache; a missing key leaves it null.
            if (urlStr.contains("http") && !dataJsonStr.isEmpty()) {
                String definitionId = urlStr.split("/")[5];
                JSONObject json = new JSONObject(dataJsonStr);
                try {
                    definitionJson = json.getJSONObject(definitionId);
                } catch (JSONException ignored) {
                }
            }
        } catch (Exception e) {
            // Any failure above, including a malformed URL from buildRequestUrl, is logged as a
            // request error and reported as outcome 3; playerListener must be non-null on this
            // path.
            e.printStackTrace();
            AdError error = new AdError("request", urlStr, "invalid url format\n" + e.getMessage(), -1, this.requestStartTime);
            this.errorQueue.push(error);
            this.sendErrorLog(Boolean.FALSE);
            this.notifyLoadFailed(1);
            this.playerListener.onReceiveFailed(3);
            return;
        }

        AdProxyHttp.send(this.context, urlStr, definitionJson, new MultiDispatchCallback(1, this, urlStr));
    }

    /**
     * Sends each tracking URL of the item whose eventId matches eventType, then tells the listener
     * the event id even when sending threw.
     */
    public final void trackEvent(AdProxyItem adItem, int eventType) {
        try {
            net.cj.cjhv.gs.tving.common.util.Logger.debug("Tracking Event : ".concat(FormatUtils.trackingEventName(eventType)));

            String vastId = adItem.vastId;

            // Collect matching tracking URLs
            ArrayList<TrackingUrl> filteredUrls = new ArrayList<>();
            Iterator it = adItem.trackingUrls.iterator();
            while (it.hasNext()) {
                TrackingUrl url = (TrackingUrl) it.next();
                if (url.eventId == eventType) {
                    filteredUrls.add(url);
                }
            }

            Iterator<TrackingUrl> trackingUrlIter = filteredUrls.iterator();
            while (trackingUrlIter.hasNext()) {
                TrackingUrl trackingUrl = trackingUrlIter.next();
                String suffix = trackingUrl.suffix;
                String middle = trackingUrl.middle;
                String prefix = trackingUrl.prefix;
                String finalUrl = null;

                if (TextUtils.isEmpty((CharSequence) null)) {
                    if (!TextUtils.isEmpty(prefix)
                            && !TextUtils.isEmpty(middle)
                            && !TextUtils.isEmpty(suffix)) {
                        finalUrl = prefix + middle + suffix;
                    }
                } else {
                    finalUrl = null;
                }

                if (finalUrl != null && vastId != null) {
                    net.cj.cjhv.gs.tving.common.util.Logger.verbose("Tracking Event Http Post : Vast(" + FormatUtils.trackingEventName(eventType) + ", " + vastId + " / " + adItem.kind + ")");
                    AdProxyHttp.send(this.context, finalUrl, null, new Timer2(4, adItem, trackingUrl));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        PlayerConfig2 listener = this.playerListener;
        if (listener != null) {
            listener.onTrackingEvent(eventType);
        }
    }

    /**
     * Logs the error at the front of errorQueue, the most recently pushed one; url and cause are
     * UTF-8 encoded and the other fields go in as they are. Nothing is removed here: the item and
     * isEmptyAd go to the ErrorTimer callback.
     */
    public final void sendErrorLog(Boolean isEmptyAd) {
        AdError item = (AdError) this.errorQueue.peek();
        if (item != null) {
            String logUrl = this.logBaseUrl + "err?" + "&errortype=" + item.errorType + "&ts=" + item.timestamp
                    + "&serverstatus=" + item.serverStatus;
            try {
                logUrl = logUrl + "&url=" + URLEncoder.encode(item.url, "UTF-8");
                logUrl = logUrl + "&cause=" + URLEncoder.encode(item.cause, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            AdProxyHttp.send(this.context, logUrl, null, new ErrorTimer(this, isEmptyAd, item));
        }
    }

    /**
     * Position of the current ad in its pod as IMA reports it, starting at 1; -1 without a current
     * item, event or Ad, or when the lookup throws.
     */
    public final int getAdPosition2() {
        try {
            if (this.currentAd != null) {
                AdEvent event = this.currentEvent;
                if (event != null && event.getAd() != null) {
                    return this.currentEvent.getAd().getAdPodInfo().getAdPosition();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Number of ads in the current pod, or -1 in the same cases as getAdPosition2.
     */
    public final int getTotalAds2() {
        try {
            if (this.currentAd != null) {
                AdEvent event = this.currentEvent;
                if (event != null && event.getAd() != null) {
                    return this.currentEvent.getAd().getAdPodInfo().getTotalAds();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Returns the current ad's click-through URL, or null without a current item, event or Ad, or
     * when the field cannot be read.
     */
    public final String getClickThroughUrl() {
        String clickUrl = null;
        if (this.currentAd != null) {
            AdEvent event = this.currentEvent;
            if (event != null) {
                try {
                    Ad ad = event.getAd();
                    if (ad != null) {
                        // the SDK does not expose the click-through URL, so it is read by reflection
                        Field declaredField = Class.forName(ad.getClass().getName()).getDeclaredField("clickThroughUrl");
                        declaredField.setAccessible(true);
                        clickUrl = (String) declaredField.get(ad);
                        declaredField.setAccessible(false);
                        return clickUrl;
                    }

                    return null;
                } catch (Exception e) {
                    e.printStackTrace();
                    return clickUrl;
                }
            }
        }

        return clickUrl;
    }

    /**
     * Queues a fresh copy of each live pod whose id equals liveId, with played reset, its own item
     * list and "&adlen=" plus the remaining seconds appended, then starts the queue with
     * requestNextAd. Without a live list nothing is queued or requested.
     */
    public final void requestPreLiveAds(int remainDuration, String liveId, String param) {
        net.cj.cjhv.gs.tving.common.util.Logger.verbose("Request Pre Live Ads");
        ArrayList targetList = (ArrayList) this.adsByType.get(AdBreakType.live);
        if (targetList == null) {
            return;
        }

        for (AdBreak pod : (ArrayList<AdBreak>) targetList) {
            if (!pod.id.equals(liveId)) {
                continue;
            }

            AdBreak util = new AdBreak(pod.ad, pod.track, pod.timeOffset, pod.type);
            util.offset = -1.0;
            util.enabled = false;
            util.offset = pod.offset;
            util.id = pod.id;
            util.played = false;
            util.ads = new ArrayList<>();
            util.ads.addAll(pod.ads);
            util.appendParams("&adlen=" + remainDuration);

            LinkedList podQueue = this.podQueue;
            if (param != null) {
                util.appendParams(param);
                // Only a copy entering an empty queue takes its offset from gdelay, e.g.
                // "&gdelay=2.5&x=1" gives 2.5, and with no parsable gdelay it is 0.0; otherwise
                // the source pod's offset is kept.
                if (podQueue.size() == 0) {
                    double gdelayTime = 0.0;
                    String[] queryParams = param.split("&");
                    for (String queryParam : queryParams) {
                        String[] pair = queryParam.split("=");
                        if (pair.length > 1 && pair[0].equals("gdelay")) {
                            try {
                                gdelayTime = Double.parseDouble(pair[1]);
                                break;
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    util.offset = gdelayTime;
                }
            }
            podQueue.offer(util);
        }

        this.requestNextAd();
    }

    /**
     * Takes the next item of the head pod and requests it from IMA, or moves on when no item is
     * left. An "empty" item ends the session with outcome 4, a "dai" item skips the pod, and a
     * live budget under 13 s with a filler clip skips the pod so finishIfEmpty can play the
     * filler.
     */
    public final void requestNextPriorityAd() {
        LinkedList queue = this.priorityQueue;
        if (queue != null && queue.peek() != null) {
            net.cj.cjhv.gs.tving.common.util.Logger.info("requestNextPriorityAd");
            AdProxyItem item = (AdProxyItem) this.priorityQueue.poll();
            this.currentAd = item;

            if (item.kind.equals("empty")) {
                this.playPriorityAd(this.currentAd);
                this.completeCurrentAd();
                this.clearAndFinish(Boolean.TRUE);
                return;
            }

            if (item.kind.equals("dai")) {
                this.completeCurrentAd();
                this.requestNextAd();
                return;
            }

            int remain = this.remainAdsDuration;
            if (remain > 0 && remain < 13 && this.liveId != null && this.fillerAd != null) {
                this.completeCurrentAd();
                this.requestNextAd();
                return;
            }

            AdBreak nextPod = (AdBreak) this.podQueue.peek();
            // A pod already marked played gets no new request; the item stays current and nothing
            // more happens here.
            if (nextPod != null && !nextPod.played) {
                String adTagUrl = item.adTagUrl;
                if (this.frameLayout != null && this.playerInfo != null) {
                    // Any earlier ads manager is destroyed first, so only one manager reports to
                    // this object.
                    if (this.adsManager != null) {
                        this.adsManager.destroy();
                        this.adsManager = null;
                    }

                    ArrayList<CompanionAdSlot> companionSlots = new ArrayList<>();
                    if (!companionSlots.isEmpty()) {
                        this.adDisplayContainer.setCompanionSlots(companionSlots);
                    }

                    AdsRequest request = this.sdkFactory.createAdsRequest();
                    request.setAdTagUrl(adTagUrl);
                    request.setContentProgressProvider(new KindDispatcher(this, 0));
                    // resumeTime marks the request as pending until pauseAd runs on its error or
                    // load, and resumeRunnable is posted on handler.
                    this.resumeTime = System.currentTimeMillis();
                    if (this.playerInfo != null) {
                        net.cj.cjhv.gs.tving.common.util.Logger.info("ima_response_resume");
                        View playerView = this.playerInfo.playerView;
                        if (playerView != null) {
                            playerView.setKeepScreenOn(true);
                        }

                        this.handler.removeCallbacks(this.resumeRunnable);
                        this.handler.post(this.resumeRunnable);
                    }

                    net.cj.cjhv.gs.tving.common.util.Logger.debug("adproxy request_ima url : " + adTagUrl);
                    this.adsLoader.requestAds(request);
                } else {
                    net.cj.cjhv.gs.tving.common.util.Logger.info("adproxy getAdPlayerLayout null");
                }

                if (this.playerInfo != null && this.playerListener != null) {
                    AdBreak lastPod = this.previousPod;
                    double offset = nextPod.offset;
                    // When the next pod starts at most 7 s after the previous one, e.g. offsets 60
                    // and 65, the listener hears outcome 3 and the player is hidden while the
                    // request is out; an offset of -1 or below skips this check.
                    if (lastPod != null && offset - lastPod.offset <= 7.0 && offset > -1.0) {
                        net.cj.cjhv.gs.tving.common.util.Logger.info("request_next_priority_ad prepare next ad + noads waiting");
                        this.playerListener.onReceiveFailed(3);
                        this.disableAd();
                    }
                }
            }
            return;
        }

        net.cj.cjhv.gs.tving.common.util.Logger.info("requestNextPriorityAd No more priority ad");
        if (this.currentAd != null) {
            this.completeCurrentAd();
        }

        this.removeCurrentAd();
        this.requestNextAd();
    }

    /** Readies the pod queue for a new response's pre-rolls: no pod of an earlier response stays queued or counts as played. */
    public final void prepareQueue() {
        this.podQueue.clear();
        this.previousPod = null;
    }

    /** The response's breaks are queued (the success side of notifyLoadFailed). */
    public final void onAdsLoaded() {
        net.cj.cjhv.gs.tving.common.util.Logger.info("AdProxy load finished");
    }

    /**
     * Copies the head pod's items into priorityQueue and starts on them; when there is no head
     * pod, or it is the pod already handed to playPriorityAd, finishIfEmpty decides whether the
     * session ends.
     */
    public final void requestNextAd() {
        net.cj.cjhv.gs.tving.common.util.Logger.info("requestNextAd");
        AdBreak pod = (AdBreak) this.podQueue.peek();
        if (pod != null && pod != this.previousPod) {
            this.priorityQueue = new LinkedList(pod.ads);
            this.requestNextPriorityAd();
            return;
        }

        net.cj.cjhv.gs.tving.common.util.Logger.info("No more ads.");
        this.finishIfEmpty(Boolean.FALSE);
    }

    /**
     * Merges the query of urlStr with vlen, start, group, connection type, optional fsts and eets,
     * and a select value of device details, then rebuilds the URL; these keys overwrite the same
     * keys from the input.
     */
    public final String buildRequestUrl(int durationSec, int startSec, String urlStr) throws PackageManager.NameNotFoundException, UnsupportedEncodingException {
        String language = Locale.getDefault().toString();
        String osVersion = Build.VERSION.RELEASE;
        String brand = URLEncoder.encode(Build.BRAND, "UTF-8");
        String model = URLEncoder.encode(Build.MODEL, "UTF-8");
        String param = this.customParam;
        ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService("connectivity");
        String networkType;
        // Network code: "1" for Wi-Fi; on API 29 and later each other case is "3"; before it, an
        // active non-LTE mobile network is "2" and anything else "3".
        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (capabilities == null) {
                    networkType = "3";
                } else if (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                    networkType = "3";
                } else {
                    networkType = "1";
                }
            } else {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
                    networkType = "3";
                } else if (activeNetworkInfo.getType() != ConnectivityManager.TYPE_WIFI) {
                    if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE && !activeNetworkInfo.getSubtypeName().equalsIgnoreCase("lte")) {
                        networkType = "2";
                    } else {
                        networkType = "3";
                    }
                } else {
                    networkType = "1";
                }
            }
        } else {
            networkType = "3";
        }

        TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService("phone");
        String mnc;
        if (telephonyManager == null || TextUtils.isEmpty(mnc = telephonyManager.getNetworkOperator())) {
            mnc = "";
        }

        WindowManager windowManager = (WindowManager) this.context.getSystemService("window");
        DisplayMetrics metrics = new DisplayMetrics();
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(metrics);
        }

        // Screen and player sizes are "WxH" in pixels; without a WindowManager the metrics stay 0,
        // giving "0x0".
        String screenSize = String.format(Locale.KOREA, "%dx%d", metrics.widthPixels, metrics.heightPixels);
        View playerView = this.playerInfo.playerView;
        String adSize;
        if (playerView != null) {
            adSize = String.format(Locale.KOREA, "%dx%d", playerView.getWidth(), playerView.getHeight());
        } else {
            adSize = "";
        }

        String appPkgName = this.context.getApplicationContext().getPackageName();
        PackageManager pm = this.context.getPackageManager();
        String version = pm != null ? pm.getPackageInfo(appPkgName, 0).versionName : "0.0.0";
        // Slash-separated fields in this order: three fixed values, network code, locale, OS
        // release, operator code, brand, model, screen size, session id, customParam, two empty
        // fields, player size, package name and version name.
        String select = "1/" + "1" + "/" + "3" + "/"
                + networkType + "/" + language + "/"
                + osVersion + "/" + mnc + "/"
                + brand + "/" + model + "/"
                + screenSize + "/" + this.sessionId + "/"
                + param + "///" + adSize + "/"
                + appPkgName + "/" + version;

        try {
            URL url = new URL(urlStr);
            HashMap<String, String> query = new HashMap<>();
            // getQuery() is null for a URL with no query string; such a URL gives no pairs to copy.
            for (String pairText : url.getQuery() == null ? new String[0] : url.getQuery().split("&")) {
                // A pair with more than one "=" keeps only the text between the first two, e.g.
                // "a=b=c" stores b; a bare key stores an empty value.
                String[] pair = pairText.split("=");
                if (pair.length > 1) {
                    query.put(pair[0], pair[1]);
                } else if (pair.length == 1) {
                    query.put(pair[0], "");
                }
            }

            // vlen is set only for a positive duration, so a 0 keeps any vlen from the input URL.
            if (durationSec > 0) {
                query.put("vlen", String.valueOf(durationSec));
            }

            query.put("select", select);
            query.put("start", String.valueOf(startSec));
            query.put("group", "1");
            query.put("connectiontype", String.valueOf(ComposeUtils2.getConnectionType(this.context)));
            HashMap params = this.extraParams;
            if (params != null && params.containsKey("fsts") && this.extraParams.containsKey("eets")) {
                query.put("fsts", String.valueOf(this.extraParams.get("fsts")));
                query.put("eets", String.valueOf(this.extraParams.get("eets")));
            }

            StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, String> entry : query.entrySet()) {
                builder.append(entry.getKey());
                builder.append("=");
                String value = entry.getValue();
                // values that already look encoded are passed through as they are
                if (!value.contains("%")) {
                    value = URLEncoder.encode(value, "utf8");
                }
                builder.append(value);
                builder.append("&");
            }

            // User info and fragment of the input URL are dropped, the port is kept, and the query
            // ends with a trailing "&". HashMap gives no fixed order for the parameters.
            return url.getProtocol() + "://" + url.getHost() + (url.getPort() != -1 ? ":" + url.getPort() : "") + url.getPath() + "?" + builder.toString();
        } catch (MalformedURLException e) {
            // The MalformedURLException is rethrown unchecked, and requestAdUrl's catch turns it
            // into a request error.
            e.printStackTrace();
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Logs each mid pod as offset_enabled, e.g. "300.0_true, 600.0_false, "; nothing is logged
     * without a mid list.
     */
    public final void logMidAds(String label) {
        List midAds = (List) this.adsByType.get(AdBreakType.mid);
        if (midAds != null) {
            StringBuilder builder = new StringBuilder();
            for (AdBreak pod : (List<AdBreak>) midAds) {
                builder.append(pod.offset);
                builder.append("_");
                builder.append(pod.enabled);
                builder.append(", ");
            }

            net.cj.cjhv.gs.tving.common.util.Logger.verbose("AVODMid " + label + ": " + builder);
        }
    }

    /**
     * Logs the period, the seconds since the saved "pref" time and the playback position in
     * seconds; a failure reading the position leaves it at 0.
     */
    public final void logAvodPeriod() {
        AdPrefConfig config = this.prefConfig;
        if (config != null) {
            String pref = (String) config.params.get("pref");
            Integer period = (Integer) this.prefConfig.params.get("period");
            if (pref != null && period != null) {
                long savedTime = this.context.getSharedPreferences("__AD_PROXY_PREF__", Context.MODE_PRIVATE).getLong(pref, -1L);
                long passedTime = System.currentTimeMillis() / 1000L - savedTime;
                double position = 0.0;
                try {
                    position = this.playerInfo.positionMs / 1000.0;
                } catch (Exception e) {
                }

                net.cj.cjhv.gs.tving.common.util.Logger.info("AVOD period: " + period + ", passedTime: " + passedTime + ", pos: " + position);
            }
        }
    }
}
