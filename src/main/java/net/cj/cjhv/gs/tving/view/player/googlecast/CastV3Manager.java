/*
 * Connects the app's local player to a Cast receiver: it tracks the current Cast session, turns
 * the host's content list into a MediaInfo carrying metadata, subtitle tracks and a JSON
 * custom-data payload, and loads that onto the session's RemoteMediaClient. One shared instance
 * comes from getInstance, whose constructor calls init to fetch the shared CastContext and build
 * the state and session listeners; registerSessionListener must run afterwards for those listeners
 * to receive events. When a session starts while the main activity's player is active,
 * playCastContents runs 500 ms later and calls loadCastContents. That method may ask the host to
 * switch quality and stop there, or load a pre-roll or ad item first while holding the main item
 * in previewMediaInfo for castPreview. Progress listeners write playbackPosition, the remote
 * status callback reacts to idle and playing states, and results go back to the host through
 * CastPlayerCallback and CastPreviewCallback.
 */
package net.cj.cjhv.gs.tving.view.player.googlecast;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.CastStatusCodes;
import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.ralromex.logger.TvingLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNPickClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.view.scaleup.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dp.PlayerController;
import iq.SubtitleTrack;
import iz.DeviceUtils;
import net.cj.cjhv.gs.tving.apimodel.provider.CNCodes;
import util.StringHelper;
import ty.ClipCodeChecker;
import vo.DeviceInfoStore;
import vo.UserIdProvider;
import yk.PreferenceStore;
import tq.DrmLicenseData;
import tq.PlayerData;
import tq.Quality;

public class CastV3Manager {

    /**
     * Created lazily by getInstance; the Context given on the first call is the one kept, and
     * later arguments are ignored.
     */
    private static CastV3Manager instance;

    /**
     * Cast to FragmentActivity by several listeners to call invalidateOptionsMenu, so the context
     * passed to getInstance must be a FragmentActivity or those calls throw ClassCastException.
     */
    private Context context;

    private CastContext castContext;

    /**
     * Current session, set by init, refreshCastSession, session start and resume, and fetched
     * lazily by setActiveTrack and castPreview; unregisterSessionListener clears it. Most methods
     * return early or do nothing while it is null.
     */
    private CastSession castSession;

    private SessionManager sessionManager;

    private CastStateListener castStateListener;

    private SessionManagerListener sessionManagerListener;

    private CastPreviewCallback previewCallback;

    private CastPlayerCallback playerCallback;

    /**
     * Source of the subtitle languages for makeSubtitleTracks, the selected track number for
     * applySelectedTrack and the PlayerData used for the preview-warning padding.
     */
    private PlayerController subtitleController;

    /**
     * Built in init around messageListener and attached to the session with the custom namespace
     * when a session starts.
     */
    private CastMessageChannel messageChannel;

    private CastSessionSink sessionSink;

    /**
     * Last receiver position in milliseconds written by either progress listener; set to -1 at
     * construction and at the start of every loadCastContents, so -1 means no progress has arrived
     * since the last load.
     */
    private int playbackPosition;

    /**
     * Cancelled, purged and cleared before each load and each preview load so that no earlier
     * timer keeps running across items.
     */
    private Timer progressTimer = null;

    /**
     * The follow-up item held while a pre-roll or ad plays; castPreview loads and then clears it,
     * hasPreviewInfo reports whether one is pending, and the status callback loads it once the
     * receiver goes idle with reason finished.
     */
    private MediaInfo previewMediaInfo = null;

    /**
     * Set to true by endPreview only if it was false, and cleared by loadCastContents before a
     * main item is loaded.
     */
    private AtomicBoolean previewFlag = new AtomicBoolean(false);

    /**
     * Clone of the host's next streaming info, kept alongside previewContentInfo and handed back
     * through restoreStreamingInfo when castPreview loads the held item, then cleared.
     */
    private CNStreamingInfo previewStreamingInfo = null;

    private CNBaseContentInfo previewContentInfo = null;

    /**
     * Stored from a CNVodInfo on every main load; the media error handler prefers the episode code
     * and falls back to the movie code.
     */
    private String episodeCode = "";

    private String movieCode = "";

    /**
     * At most one instance is attached by this class at a time; registerProgressListener removes
     * the previous one before adding a new one.
     */
    private PlaybackProgressListener progressListener = null;

    /**
     * Rebuilt from scratch by each makeSubtitleTracks call.
     */
    private List tracks;

    /**
     * Ensures applySelectedTrack runs once per playing period: set after the first delayed message
     * is handled and reset whenever a status update reports a state other than playing.
     */
    private boolean trackSelected;

    /**
     * Unregistered and registered again before each load, so a single copy stays attached to the
     * client however many loads happen.
     */
    private RemoteMediaClient.Callback remoteCallback;

    /**
     * 앱 설정 값에 접근하기 위한 Preference
     */
    private PreferenceStore preferences = CNApplication.instance.getPreferenceStore();

    public void setPreviewFlag(boolean previewFlag) {
        this.previewFlag.set(previewFlag);
    }

    /**
     * Ends the current session with the stop-casting flag set, which also asks the receiver
     * application to stop; does nothing when no context or session manager is available.
     */
    public synchronized void stopCasting() {
        if (this.castContext != null && this.castContext.getSessionManager() != null) {
            this.castContext.getSessionManager().endCurrentSession(true);
        }
    }

    private CastMessageChannel getMessageChannel() {
        return this.messageChannel;
    }

    private void setMessageChannel(CastMessageChannel messageChannel) {
        this.messageChannel = messageChannel;
    }

    private PlayerController getSubtitleController() {
        return this.subtitleController;
    }

    /**
     * A null argument is ignored, so an earlier controller stays in place.
     */
    public void setSubtitleController(PlayerController subtitleController) {
        if (subtitleController != null) {
            this.subtitleController = subtitleController;
        }
    }

    public CastContext getCastContext() {
        return this.castContext;
    }

    /**
     * Milliseconds, or -1 when no progress has been reported since the last load.
     */
    public int getCurrentPosition() {
        return this.playbackPosition;
    }

    /**
     * May store and return null when no Cast session is active.
     */
    public synchronized CastSession refreshCastSession() {
        return this.castSession = this.castContext.getSessionManager().getCurrentCastSession();
    }

    public AtomicBoolean getPreviewFlag() {
        return this.previewFlag;
    }

    /**
     * Returns 0, the Cast SDK's unknown player state, when no session is stored or when reading
     * the state throws, for example when the session has no client.
     */
    public int getPlayerState() {
        try {
            if (this.castSession != null) {
                RemoteMediaClient client = this.castSession.getRemoteMediaClient();
                return client.getPlayerState();
            }
        } catch (Exception e) {
            TvingLog.e(e.getMessage());
        }
        return 0;
    }

    /**
     * Field initializers, including messageListener and handler, run before this body, so
     * messageListener already exists when init wraps it in the message channel; init is called
     * last for the same reason.
     */
    private CastV3Manager(Context context) {
        this.trackSelected = false;
        // Status callback attached to the client on every load; most overrides only log, while the
        // override further down drives stopping, finishing and loading the held item.
        this.remoteCallback = new RemoteMediaClient.Callback() {
            @Override
            public void a() {
                super.a();
                TvingLog.d("<<<<<< RemoteMediaClient.Callback.onAdBreakStatusUpdated()");
            }

            @Override
            public void b(MediaError mediaError) {
                super.b(mediaError);

                String strErrorDesc = !TextUtils.isEmpty(mediaError.getReason()) ? mediaError.getReason() : "";
                // Both codes come from the last VOD loaded, so the episode code wins whenever it
                // is set.
                String contentCode = "";
                if (!TextUtils.isEmpty(episodeCode)) {
                    contentCode = episodeCode;
                } else if (!TextUtils.isEmpty(movieCode)) {
                    contentCode = movieCode;
                }

                String.format("%s_%d_%s", contentCode, mediaError.getDetailedErrorCode() != null ? mediaError.getDetailedErrorCode().intValue() : -1, strErrorDesc);
                TvingLog.d("<<<<<< RemoteMediaClient.Callback.onMediaError() ErrorCode = " + mediaError.getDetailedErrorCode());
            }

            @Override
            public void c() {
                super.c();
                TvingLog.d("<<<<<< RemoteMediaClient.Callback.onMetadataUpdated()");
            }

            @Override
            public void d() {
                super.d();
                TvingLog.d("<<<<<< RemoteMediaClient.Callback.onPreloadStatusUpdated()");

            }

            @Override
            public void e() {
                super.e();
                TvingLog.d("<<<<<< RemoteMediaClient.Callback.onQueueStatusUpdated()");
            }

            @Override
            public void f() {
                super.f();
                TvingLog.d("<<<<<< RemoteMediaClient.Callback.onSendingRemoteMediaRequest()");
            }

            @Override
            public void g() {
                super.g();
                TvingLog.d("<<<<<< RemoteMediaClient.Listener.onStatusUpdated()");

                // When any of the three client checks holds, cleanup and stop are posted through a
                // new Handler so they run after this callback returns, on the looper of the
                // calling thread.
                if (null != castSession && null != castSession.getRemoteMediaClient() && (castSession.getRemoteMediaClient().v() || castSession.getRemoteMediaClient().w() || castSession.getRemoteMediaClient().u())) {
                    if (playerCallback != null) {
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                playerCallback.onCastCleanup();
                                playerCallback.stop();
                            }
                        });
                    }
                }

                if (castSession != null) {
                    // Player state 1 is idle and idle reason 4 is error in the Cast SDK's
                    // MediaStatus constants; in that case the session is ended, the host is told
                    // playback finished, and the return skips the checks below.
                    if (castSession.getRemoteMediaClient() != null && castSession.getRemoteMediaClient().getPlayerState() == 1
                        && castSession.getRemoteMediaClient().getIdleReason() == 4) {
                        stopCasting();
                        if (playerCallback != null) {
                            playerCallback.onPlaybackFinished();
                        }
                        return;
                    }

                    RemoteMediaClient client = castSession.getRemoteMediaClient();

                    // Idle with reason 1 means the item finished; if a follow-up item is held (the
                    // pre-roll or ad just ended) castPreview loads it, otherwise the preview
                    // callback is told the preview expired.
                    if (client != null && client.getPlayerState() == 1 && client.getIdleReason() == 1) {
                        if (previewMediaInfo != null) {
                            castPreview();
                        } else if (previewCallback != null) {
                            previewCallback.onPreviewExpired();
                        }
                    }

                    // State 2 is playing: message 1 is scheduled one second later so the selected
                    // subtitle track is applied after playback has started; any other state resets
                    // trackSelected so the next playing period applies the track again.
                    if (client != null && client.getPlayerState() == 2) {
                        handler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        trackSelected = false;
                    }
                }
            }
        };
        this.castSession = null;
        this.messageChannel = null;
        this.playbackPosition = -1;
        // Empty implementation handed to the message channel when a session starts.
        this.sessionSink = new CastSessionSink() {
        };

        init(context);
    }

    /**
     * Receives events from the message channel built in init.
     */
    private CastMessageListener messageListener = new CastMessageListener() {
        @Override
        public void onCastMessage(String msg) {
            // Null and empty messages are dropped; the others are shown by the host.
            if (null != msg && !TextUtils.isEmpty(msg) && playerCallback != null) {
                playerCallback.showMessage(msg);
            }
        }

        // Ends any session that has a client, refreshes the options menu and reports preview
        // ended, then reports playback finished in a separate try so that call still runs when the
        // first block throws IllegalStateException.
        @Override
        public void onSessionReady() {
            try {
                if (castContext != null && castContext.getSessionManager() != null && castContext.getSessionManager().getCurrentCastSession() != null && castContext.getSessionManager().getCurrentCastSession().getRemoteMediaClient() != null) {
                    castContext.getSessionManager().endCurrentSession(true);
                }
                ((FragmentActivity) context).invalidateOptionsMenu();
                if (playerCallback != null) {
                    playerCallback.onPreviewEnded();
                }
            } catch (IllegalStateException e) {
                TvingLog.e(e.getMessage());
            }
            try {
                if (playerCallback != null) {
                    playerCallback.onPlaybackFinished();
                }
            } catch (Exception e) {
                TvingLog.e(e.getMessage());
            }
        }
    };

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the manager; the message code is not inspected.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Several status updates while playing can queue several messages; the first one
            // applies the track and removes the rest, and the flag makes any still arriving do
            // nothing.
            if (!trackSelected) {
                applySelectedTrack();
                handler.removeMessages(1);
                trackSelected = true;
            }
        }
    };

    /**
     * Picks, among enabled qualities, the one whose code sits at the highest index of
     * Quality.QUALITY_ORDER; codes missing from that list are never chosen. If the winner is not
     * already selected, the host is asked to switch and true is returned so loadCastContents
     * stops. Example: with an order list of three codes and enabled qualities at indexes 1 and 2,
     * the one at index 2 wins.
     */
    private boolean selectPreferredQuality(CNStreamingInfo streamingInfo, CNBaseContentInfo contentInfo) {
        if (streamingInfo != null) {
            ArrayList<Quality> listQuality = streamingInfo.getQualities();
            if (listQuality != null && listQuality.size() > 0) {
                Quality curQuality = null;
                int nCurQualityIndex = -1;

                for (Quality nextQuality : listQuality) {
                    if (nextQuality.isEnabled()) {
                        for (int idxQuality = 0; idxQuality < Quality.QUALITY_ORDER.size(); idxQuality++) {
                            if(Quality.QUALITY_ORDER.get(idxQuality).equals(nextQuality.getCode())) {
                                if(idxQuality > nCurQualityIndex) {
                                    curQuality = nextQuality;
                                    nCurQualityIndex = idxQuality;
                                }

                                if(idxQuality > nCurQualityIndex) {
                                    curQuality = nextQuality;
                                    nCurQualityIndex = idxQuality;
                                }
                            }
                        }
                    }
                }

                // No enabled quality with a known code leaves curQuality null, and the method
                // returns false so the load goes on with the current quality.
                if (null != curQuality) {
                    // 가지고 있는 preferred quality가 선택된 quality와 상이할 경우
                    if (!curQuality.isSelected()) {
                        applyQuality(contentInfo, curQuality.getCode());
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Forwards the content code and the chosen quality code to the host; nothing happens without a
     * player callback.
     */
    private void applyQuality(CNBaseContentInfo contentInfo, String qualityCode) {
        if (playerCallback != null) {
            playerCallback.setQuality(contentInfo.getContentCode(), qualityCode);
        }
    }

    /**
     * Called from the preview progress listener once the position passes the preview threshold.
     * The session end sits in its own try so the host is still told the preview ended and asked to
     * stop when ending the session throws IllegalStateException.
     */
    private void endPreview() {
        try {
            TvingLog.d("<<<<<< End PREVIEW");

            previewFlag.compareAndSet(false, true);
            try {
                castContext.getSessionManager().endCurrentSession(true);
            } catch (IllegalStateException e) {
                TvingLog.e(e.getMessage());
            }

            if (playerCallback != null) {
                playerCallback.onPreviewEnded();
                playerCallback.stop();
            }
        } catch (Exception e) {
            TvingLog.e(e.getMessage());
        }
    }

    public static String getFileExtension(String url) {
        if (url != null && !url.isEmpty()) {
            int idx = url.lastIndexOf("?");
            if (idx > -1) {
                url = url.substring(0, idx);
            }
            return url.substring(url.lastIndexOf(".") + 1);
        } else {
            return "";
        }
    }

    /**
     * Later calls return the same instance whatever context they pass.
     */
    public static CastV3Manager getInstance(Context context) {
        if (instance == null) {
            instance = new CastV3Manager(context);
        }
        return instance;
    }

    /**
     * False whenever no session is stored; otherwise the result comes from the session's own
     * check.
     */
    public boolean isSessionConnected() {
        return (this.castSession != null) && (this.castSession.c());
    }

    /**
     * True while a follow-up item built by loadCastContents waits for castPreview.
     */
    public boolean hasPreviewInfo() {
        return this.previewMediaInfo != null;
    }

    /**
     * @param extension
     * @return String
     */
    public static String getMimeType(String extension) {
        // Null or empty gives "". The three manifest extensions are matched case-insensitively by
        // hand; anything else goes to the platform MimeTypeMap, and an unknown extension, say
        // "xyz", ends up as "video/mp4".
        if (extension == null || extension.isEmpty()) {
            return "";
        }

        if ("m3u8".equalsIgnoreCase(extension)) {
            return "application/x-mpegURL";
        } else if ("mpd".equalsIgnoreCase(extension)) {
            return "application/dash+xml";
        } else if ("ism".equalsIgnoreCase(extension)) {
            return "application/vnd.ms-sstr+xml";
        }

        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (type == null || type.isEmpty()) {
            return "video/mp4";
        }

        return type;
    }

    /**
     * Only failures are logged; a successful track change is silent.
     */
    private static void logTrackResult(RemoteMediaClient.MediaChannelResult result) {
        if (!result.getStatus().isSuccess()) {
            TvingLog.d("Failed with status code:" + result.getStatus().getStatusCode());
        }
    }

    /**
     * Same handling as logTrackResult, used for track changes made through setActiveTrack.
     */
    private static void logSeekResult(RemoteMediaClient.MediaChannelResult result) {
        if (!result.getStatus().isSuccess()) {
            TvingLog.d("Failed with status code:" + result.getStatus().getStatusCode());
        }
    }

    /**
     * Passes the raw Cast state integer straight to the host.
     */
    private void handleCastStateChanged(int newState) {
        TvingLog.d("<<<<<< CastStateListener.onCastStateChanged = " + newState);
        if (playerCallback != null) {
            playerCallback.onCastState(newState);
        }
    }

    /**
     * @param position
     * @param playWhenReady
     */
    private void loadCastContents(int position, boolean playWhenReady) {
        // Loads the host's current content onto the receiver; position is in milliseconds.
        // Resetting the stored position first means readers see -1 until the new item reports
        // progress.
        this.playbackPosition = -1;

        // Both the session and its client must exist; otherwise nothing is loaded and the host is
        // not notified.
        if (this.castSession == null) {
            TvingLog.e("<<<<<< CastV3Manager.loadRemoteData - invalid CastSession");
            return;
        }

        TvingLog.d("<<<<<< CastV3Manager.loadRemoteData( " + position + ", " + playWhenReady + ")");

        RemoteMediaClient client = this.castSession.getRemoteMediaClient();
        if (client == null) {
            TvingLog.e("<<<<<<CastV3Manager.loadRemoteData - invalid RemoteMediaClient");
            return;
        }

        // Compares the media code in the receiver's current WATCH_LOG with the host's content code
        // and only logs the match; loading continues either way, and a missing key or any other
        // exception here is logged and ignored.
        try {
            MediaInfo media_info = client.getMediaInfo();
            if (media_info != null) {
                JSONObject customData = media_info.getCustomData();
                if (customData != null) {
                    JSONObject jsonWatchLog = customData.getJSONObject("WATCH_LOG");
                    String mediaCode = jsonWatchLog.getString("mediaCode");

                    if (mediaCode != null && !TextUtils.isEmpty(mediaCode)) {
                        ArrayList<Object> contentList = (ArrayList<Object>) playerCallback.getContentList();
                        if (contentList != null && contentList.size() >= 2) {
                            TvingLog.d("<<<<<< streaming Info is emtpy.");
                            CNStreamingInfo streamingInfo = null;
                            CNBaseContentInfo contentInfo = null;
                            for (int i = 0; i < contentList.size(); i++) {
                                if (contentList.get(i) instanceof CNStreamingInfo) {
                                    streamingInfo = (CNStreamingInfo) contentList.get(i);
                                } else if (contentList.get(i) instanceof CNBaseContentInfo) {
                                    contentInfo = (CNBaseContentInfo) contentList.get(i);
                                }
                            }

                            if (mediaCode.equals(contentInfo.getContentCode())) {
                                TvingLog.d("<<<<<< Same MEDIA CODE. Return.");
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            TvingLog.e(e.getMessage());
        }

        // The host list must hold at least two entries; it is scanned by type, and if a type
        // appears more than once the last entry of that type wins.
        ArrayList<Object> contentList = (ArrayList<Object>) playerCallback.getContentList();
        if (contentList == null || contentList.size() < 2) {
            TvingLog.d("<<<<<< streaming Info is emtpy.");
            return;
        }
        CNStreamingInfo streamingInfo = null;
        CNBaseContentInfo contentInfo = null;
        PlayerData playerData = null;
        for (int i = 0; i < contentList.size(); i++) {
            if (contentList.get(i) instanceof CNStreamingInfo) {
                streamingInfo = (CNStreamingInfo) contentList.get(i);
            } else if (contentList.get(i) instanceof CNBaseContentInfo) {
                contentInfo = (CNBaseContentInfo) contentList.get(i);
            } else if (contentList.get(i) instanceof PlayerData) {
                playerData = (PlayerData) contentList.get(i);
            }
        }

        // 해당 채널이 지원 안되는 채널일 경우 캐스팅 중지
        if (null != contentInfo) {
            if (contentInfo instanceof CNChannelInfo) {
                String strChannelType = ((CNChannelInfo) contentInfo).getChannelType();
                // A channel with this type code makes the host run its blocked-channel handling
                // and nothing is loaded.
                if ("CPCS0300".equals(strChannelType) && null != this.playerCallback) {
                    this.playerCallback.onChannelBlocked();
                    return;
                }
            }
        }

        // A quality switch ends this load; the receiver keeps whatever it was playing.
        if (selectPreferredQuality(streamingInfo, contentInfo)) {
            return;
        }

        try {
            client.unregisterCallback(this.remoteCallback);
            client.registerCallback(this.remoteCallback);
        } catch (Exception e) {
            TvingLog.e(e.getMessage());
        }

        // Replaces the progress listener, which also resets its one-time warning flag for the new
        // item.
        this.registerProgressListener();
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer.purge();
            progressTimer = null;
        }

        // Two-step case: the current stream is a pre-roll (auth type "PRE", with both auth and
        // content type set) or an ad, and the host supplies the next stream as the main item to
        // follow.
        if (streamingInfo != null && ((streamingInfo.getAuthType() != null && streamingInfo.getContentType() != null && "PRE".equals(streamingInfo.getAuthType())) || "AD".equals(streamingInfo.getContentType()))) {
            CNStreamingInfo nextInfo = this.playerCallback.getNextStreamingInfo();
            if (nextInfo != null) {
                TvingLog.d("<<<<<< CastV3Manager.loadCastV3Contents - AuthType is AD or ContentType is AD.");
                // The current item is built with isMainContent false, so a "PRE" stream uses its
                // pre-roll URL; the next item is built with isMainContent true and held until the
                // first finishes.
                MediaInfo previewInfo = this.buildPreviewMediaInfo(streamingInfo, contentInfo, playerData, false);
                if (this.previewMediaInfo != null) {
                    this.previewMediaInfo = null;
                }
                this.previewMediaInfo = this.buildPreviewMediaInfo(nextInfo, contentInfo, playerData, true);
                this.previewStreamingInfo = (CNStreamingInfo) nextInfo.clone();
                this.previewContentInfo = contentInfo;
                // The first item autoplays from the requested position and the held item is loaded
                // later by the status callback; when the first cannot be built, the held item is
                // loaded right away.
                if (previewInfo != null) {
                    client.load(new MediaLoadRequestData.Builder().setMediaInfo(previewInfo).setAutoplay(true).setCurrentTime(position).build());
                } else if (this.previewMediaInfo != null) {
                    this.castPreview();
                }
                TvingLog.d("<<<<<< Multiple MediaItem. Step 1.");
                return;
            }
        }

        // Reached for ordinary loads and when the host has no next stream; the flag set by
        // endPreview is cleared before the main item loads.
        this.previewFlag.compareAndSet(true, false);

        MediaInfo mediaInfo = this.buildMediaInfo();
        if (mediaInfo != null) {
            try {
                // A start position of 0 on anything but a channel means resume from the stream's
                // seek point, converted from seconds to milliseconds: a seek of 95 seconds starts
                // at 95000.
                if (position == 0 && !(contentInfo instanceof CNChannelInfo)) {
                    if (streamingInfo != null && streamingInfo.getSeekSeconds() > 0) {
                        position = streamingInfo.getSeekSeconds() * 1000;
                    }
                }
            } catch (Exception e) {
                TvingLog.e(e.getMessage());
            }

            // EPISODE CODE 와 MOVIE CODE 저장
            if (contentInfo instanceof CNVodInfo) {
                // Kept for the media error handler, which reports failures against these codes.
                CNVodInfo vod = (CNVodInfo) contentInfo;
                this.episodeCode = vod.getEpisodeCode();
                this.movieCode = vod.getMovieCode();
            }

            // Unlike the two-step path, autoplay here follows the caller's playWhenReady.
            client.load(new MediaLoadRequestData.Builder().setMediaInfo(mediaInfo).setAutoplay(playWhenReady).setCurrentTime(position).build());

            if (playerCallback != null) {
                playerCallback.onCastStarted();
            }
        } else {
            TvingLog.d("<<<<<< Building mediaInfo failed. do NOTHING.");
        }
    }

    /**
     * Builds the custom-data object sent with a media item: auth and content types, clip and sale
     * flags, DRM settings, the user token, an optional watermark and a WATCH_LOG object for the
     * receiver. Returns null when either input is null. A JSONException in the first block returns
     * the object built so far without the later parts; the later blocks catch their own failures,
     * so what they already added stays.
     */
    private JSONObject makeCastParameter2(CNStreamingInfo streamInfo, CNBaseContentInfo contentInfo, PlayerData playerData, String[] logTypeArray, String blockMessage) {
        if (streamInfo == null || contentInfo == null) {
            return null;
        }

        JSONObject customData = new JSONObject();

        try {
            customData.put("AUTH_TYPE", streamInfo.getAuthType());
            customData.put("CONTENT_TYPE", streamInfo.getContentType());

            if (contentInfo instanceof CNClipInfo) {
                customData.put("IS_CLIP_DATA", "YES");
            } else {
                customData.put("IS_CLIP_DATA", "NO");
            }

            customData.put("SALE_STATUS", contentInfo.getPriceWithUnit());
            customData.put("STREAM_CONTENT_TYPE", streamInfo.getContentType());

            // Ad items carry the fixed cast type and no media code; other items are labelled by
            // the clip-code check or by the content's own cast type.
            if ("AD".equals(streamInfo.getContentType())) {
                customData.put("CAST_TYPE", "AD");
            } else {
                customData.put("CAST_TYPE", ClipCodeChecker.isClipCode(contentInfo.getContentCode()) ? "CLIP" : contentInfo.getCastType());
                customData.put("MEDIA_CODE", contentInfo.getContentCode());
            }

            // Both callers shown pass null, so the block fields are written only for callers that
            // supply a message.
            if (blockMessage != null) {
                customData.put("BLOCK_YN", "Y");
                customData.put("BLOCK_MESSAGE", blockMessage);
            }

            // Cast 에서 DRM Content인지 아닌지 판단하여 DRM 관련 Streaming Option을 설정한다.
            if (streamInfo.isMultiDrmYN() || streamInfo.isDrmYN()) {
                customData.put("DRM_YN", "Y");
            } else {
                customData.put("DRM_YN", "N");
            }

            // DRM 옵션
            String[] licenseServerUrls = streamInfo.getDrmLicenseServerUrls();
            String msWideVineAssertMessage = streamInfo.getDrmLicenseAssertion();
            JSONObject jsonDrmOptions = new JSONObject();

            // The first license server URL is used; multi-DRM streams send the Widevine assertion
            // as license data, single-DRM streams send the plain assertion.
            if (licenseServerUrls != null && !TextUtils.isEmpty(msWideVineAssertMessage)) {
                jsonDrmOptions.put("licenseUrl", licenseServerUrls[0]);
                if (streamInfo.isMultiDrmYN()) {
                    jsonDrmOptions.put("licenseCustomData", streamInfo.getWideVineDrmLicenseAssertion());
                } else {
                    jsonDrmOptions.put("licenseCustomData", msWideVineAssertMessage);
                }
            }

            DrmLicenseData drmLicenseData = streamInfo.getDrmLicenseData();
            if (drmLicenseData != null && drmLicenseData.getServerUrl() != null && drmLicenseData.getHeaderKey() != null && drmLicenseData.getHeaderValue() != null) {
                jsonDrmOptions.put("drmServerUrl", drmLicenseData.getServerUrl());
                jsonDrmOptions.put("drmHeaderKey", drmLicenseData.getHeaderKey());
                jsonDrmOptions.put("drmHeaderValue", drmLicenseData.getHeaderValue());
            }

            // The options object is attached whenever the stream is DRM-flagged, even if neither
            // block above filled it.
            if (streamInfo.isMultiDrmYN() || streamInfo.isDrmYN()) {
                customData.put("DRM_OPTIONS", jsonDrmOptions);
            }
        } catch (JSONException e) {
            TvingLog.e(e.getMessage());
            return customData;
        }

        // The stored user token is always sent; the watermark pair is sent only when both the
        // watermark and its key are non-empty.
        try {
            customData.put("apiUserToken", preferences.getValue("TVING_TOKEN"));

            if (!TextUtils.isEmpty(streamInfo.getStreamingWatermark()) && !TextUtils.isEmpty(streamInfo.getStreamingWatermarkKey())) {
                customData.put("watermarkKey", streamInfo.getStreamingWatermarkKey());
                customData.put("watermark", streamInfo.getStreamingWatermark());
            }
        } catch (Exception e) {
            TvingLog.e(e.getMessage());
        }

        try {
            customData.put("convivaYn", streamInfo.isConvivaAvailable() ? "Y" : "N");

            JSONObject info = new JSONObject();
            info.put("mediaCode", contentInfo.getContentCode());

            // Ad items omit the related code and VOD type from the watch log.
            if (!"AD".equals(streamInfo.getContentType())) {
                if (contentInfo.getRelatedCode() != null) {
                    info.put("relateMediaCode", contentInfo.getRelatedCode());
                }
                if (contentInfo.getVodType() != null) {
                    info.put("vodType", contentInfo.getVodType());
                }
            }

            // Both callers pass a two-entry array, which becomes a JSON array in the same order.
            if (logTypeArray != null && logTypeArray.length > 0) {
                JSONArray jsonLogType = new JSONArray();
                for (int i = 0; i < logTypeArray.length; i++) {
                    jsonLogType.put(i, logTypeArray[i]);
                }
                info.put("logType", jsonLogType);
            }

            info.put("playerType", "M0400");

            UserIdProvider userIdProvider = new UserIdProvider(preferences, new DeviceInfoStore(preferences));
            String fileExtension = getFileExtension(streamInfo.getStreamingUrl());
            String streamType;

            // Stream type follows the URL extension: "m3u8" gives HLS, "mpd" gives DASH, and
            // anything else, including "mp4" or no extension, gives PDL.
            if ("m3u8".equalsIgnoreCase(fileExtension)) {
                streamType = "HLS";
            } else if ("mpd".equalsIgnoreCase(fileExtension)) {
                streamType = "DASH";
            } else {
                streamType = "PDL";
            }

            info.put("streamType", streamType);
            info.put("streamCode", streamInfo.getCurrentQualityName());
            info.put("authType", streamInfo.getAuthType());
            info.put("totalPlayTime", contentInfo.getDuration());
            info.put("screenCode", "CSSD0200");
            info.put("osCode", "CSOD0200");
            info.put("networkCode", "CSND0200");
            info.put("teleCode", CNCodes.getTelecomCode(CNApplication.getAppContext()).getCode());
            info.put("pocType", DeviceUtils.getPocType(CNApplication.getAppContext()));
            info.put("userNo", DeviceUtils.getUserNo());
            info.put("userId", userIdProvider.getUserId());

            // Program code falls back in order: the stream's own code, then the code of a
            // channel's current program, then the content's related code, and finally an empty
            // string.
            String enmCode = streamInfo.getEnmCode();
            if (TextUtils.isEmpty(enmCode)) {
                if (contentInfo instanceof CNChannelInfo) {
                    CNVodInfo program = ((CNChannelInfo) contentInfo).getProgramInfo();
                    if (program != null) {
                        enmCode = program.getENMCode();
                    }
                }
            }

            if (TextUtils.isEmpty(enmCode)) {
                enmCode = contentInfo.getRelatedCode();
            }

            info.put("program_code", enmCode == null ? "" : enmCode);
            info.put("adid", preferences.getValueOrDefault("PREF_ADVERTISING_ID", ""));

            // Sent as the getTime() value of the end date and only when one is present.
            if (streamInfo.getBroadcastEndDate() != null) {
                info.put("broadcastEndDate", streamInfo.getBroadcastEndDate().getTime());
            }

            // Only VOD streams report a resume point, in seconds as stored on the stream.
            if ("VOD".equals(streamInfo.getContentType())) {
                info.put("lastPlayTime", streamInfo.getSeekSeconds());
            }

            // 프로파일넘버 추가
            info.put("profileNo", preferences.getValue("PROFILE_NO"));

            // The speed percentage becomes a factor written as text: 150 gives "1.5"; without
            // player data the speed is "1.0".
            if (playerData != null) {
                info.put("speed", Double.toString(playerData.getSpeedPercent() * 0.01));
            } else {
                info.put("speed", "1.0");
            }

            info.put("prodId", streamInfo.getProd_id());
            customData.put("WATCH_LOG", info);

            TvingLog.d(">> makeCastParameter()");
            TvingLog.d(customData.toString());
        } catch (JSONException e) {
            TvingLog.e(e.getMessage());
        }

        return customData;
    }

    /**
     * Always autoplays from the given millisecond position; any exception from the load is logged
     * and swallowed.
     */
    public void reloadCastContents(int currentPosition) {
        TvingLog.d(">> reloadCastV3Contents()");
        try {
            this.loadCastContents(currentPosition, true);
        } catch (Exception e) {
            TvingLog.e(e.getMessage());
        }
    }

    /**
     * -1 means no subtitle controller or no selection, and then nothing is sent; otherwise the
     * client's active tracks are replaced by that single track.
     */
    public void applySelectedTrack() {
        int activeTrackNo = this.getSubtitleController() != null ? this.getSubtitleController().getSelectedTrackNo() : -1;

        if (this.castSession != null) {
            RemoteMediaClient client = this.castSession.getRemoteMediaClient();

            if (activeTrackNo != -1) {
                if (client != null) {
                    client.setActiveMediaTracks(new long[] { activeTrackNo }).setResultCallback(result -> logTrackResult(result));
                }
            }
        }
    }

    /**
     * Fetches the session if none is stored and sends the track only when the client's own check
     * passes; failures are logged through logSeekResult.
     */
    public void setActiveTrack(int activeTrackNo) {
        if (this.castSession == null) {
            try {
                this.castSession = this.castContext.getSessionManager().getCurrentCastSession();
            } catch (IllegalStateException e) {
                TvingLog.e(e.getMessage());
            }
        }

        if (this.castSession != null) {
            RemoteMediaClient client = this.castSession.getRemoteMediaClient();
            if (client != null) {
                if (client.v()) {
                    client.setActiveMediaTracks(new long[] { activeTrackNo }).setResultCallback(result -> logSeekResult(result));
                }
            }
        }
    }

    /**
     * Removes the session and state listeners and drops the stored session, so later calls that
     * need one must fetch it again.
     */
    public void unregisterSessionListener() {
        this.castContext.getSessionManager().removeSessionManagerListener(this.sessionManagerListener, CastSession.class);
        this.castContext.h(this.castStateListener);
        this.castSession = null;
    }

    /**
     * The session listener is removed before it is added so repeated calls leave one registration;
     * an already stored session is kept, otherwise one is taken from the session manager.
     */
    public void registerSessionListener() {
        this.castContext.a(this.castStateListener);
        this.castContext.getSessionManager().removeSessionManagerListener(this.sessionManagerListener, CastSession.class);
        this.castContext.getSessionManager().addSessionManagerListener(this.sessionManagerListener, CastSession.class);
        if (this.castSession != null) {
            return;
        }
        this.castSession = this.sessionManager.c();
    }

    /**
     * Loads the held follow-up item; does nothing when none is held. A progress listener watches
     * the position and ends the preview at the threshold, and afterwards the host gets its
     * streaming info back and the held item is cleared.
     */
    public void castPreview() {
        if (this.previewMediaInfo == null) {
            return;
        }

        // The session is fetched lazily because this can run from the status callback or from
        // hasPreviewInfo callers before any session was stored.
        if (this.castSession == null) {
            try {
                this.castSession = this.castContext.getSessionManager().getCurrentCastSession();
            } catch (IllegalStateException e) {
                TvingLog.e(e.getMessage());
            }
        }

        if (this.castSession != null) {
            TvingLog.d("<<<<<< CASTING PREVIEW VOD");
            RemoteMediaClient client = this.castSession.getRemoteMediaClient();

            try {
                client.unregisterCallback(this.remoteCallback);
                client.registerCallback(this.remoteCallback);
            } catch (Exception e) {
                TvingLog.e(e.getMessage());
            }

            final int threshold;
            boolean isPreview;
            // The threshold is 90000 ms when i2() returns 2 and 180000 ms otherwise.
            if (this.previewMediaInfo.i2() == 2) {
                threshold = 90 * 1000;
            } else {
                threshold = 180 * 1000;
            }

            JSONObject customData = null;
            try {
                customData = this.previewMediaInfo.getCustomData();
            } catch (Exception e) {
                TvingLog.e(e.getMessage());
            }

            // The item counts as a preview when either CONTENT_TYPE or STREAM_CONTENT_TYPE equals
            // "PREVIEW", ignoring case; missing data or a missing key makes it not a preview.
            if (customData != null) {
                try {
                    String contentType = customData.getString("CONTENT_TYPE");
                    String streamType = customData.getString("STREAM_CONTENT_TYPE");
                    if (!TextUtils.isEmpty(contentType) && "PREVIEW".equalsIgnoreCase(contentType)) {
                        isPreview = true;
                    } else if (!TextUtils.isEmpty(streamType) && "PREVIEW".equalsIgnoreCase(streamType)) {
                        isPreview = true;
                    } else {
                        isPreview = false;
                    }
                } catch (JSONException e) {
                    TvingLog.e(e.getMessage());
                    isPreview = false;
                }
            } else {
                isPreview = false;
            }

            TvingLog.d("++ PREVIEW TYPE = " + isPreview);
            final boolean isPreviewContent = isPreview;

            // Added on every call with a one-second interval and not removed here. With a
            // threshold of 180000, an update at 180500 ms on preview content calls endPreview.
            client.addProgressListener(new RemoteMediaClient.ProgressListener() {
                @Override
                public void a(long position, long duration) {
                    CastV3Manager.this.playbackPosition = (int) position;
                    try {
                        TvingLog.d("<<<<<< update Progress " + CastV3Manager.this.playbackPosition + " : " + threshold);
                        // Preview End
                        if (CastV3Manager.this.playbackPosition >= threshold && isPreviewContent) {
                            CastV3Manager.this.endPreview();
                        }
                    } catch (Exception e) {
                        TvingLog.e(e.getMessage());
                    }
                }
            }, 1000);

            if (progressTimer != null) {
                progressTimer.cancel();
                progressTimer.purge();
                progressTimer = null;
            }
            // Playlist content resumes from the held stream's seek point, converted to
            // milliseconds; anything else starts at 0.
            int startPosition = 0;
            if (previewStreamingInfo != null) {
                if (previewStreamingInfo.isPlayListContent()) {
                    startPosition = previewStreamingInfo.getSeekSeconds() * 1000;
                }
            }

            // The held item always autoplays.
            client.load(new MediaLoadRequestData.Builder().setMediaInfo(previewMediaInfo).setAutoplay(true).setCurrentTime(startPosition).build());

            try {
                if (playerCallback != null) {
                    playerCallback.onPreviewStarted();
                }
            } catch (Exception e) {
                TvingLog.e(e.getMessage());
            }

            // The host gets back the streaming and content info saved for the next item; both
            // fields are cleared so they are returned only once.
            if (previewStreamingInfo != null && previewContentInfo != null) {
                playerCallback.restoreStreamingInfo(previewStreamingInfo, previewContentInfo);
                previewStreamingInfo = null;
                previewContentInfo = null;
            }

            // Cleared so hasPreviewInfo turns false and the status callback does not load this
            // item again.
            previewMediaInfo = null;
        } else {
            TvingLog.d("<<<<<< CASTING PREVIEW VOD fail. invalid CastSession");
        }
    }

    /**
     * Returns null when there is no player callback, when the content list has fewer than two
     * entries, when the streaming or content info is missing, or when the stream URL is empty.
     */
    private MediaInfo buildMediaInfo() {
        if (playerCallback == null) {
            return null;
        }
        ArrayList<Object> contentList = (ArrayList<Object>) playerCallback.getContentList();
        if (contentList == null || contentList.size() < 2) {
            TvingLog.d("<<<<<< streaming Info is emtpy.");
            return null;
        }
        CNStreamingInfo streamingInfo = null;
        CNBaseContentInfo contentInfo = null;
        PlayerData playerData = null;
        for (int i = 0; i < contentList.size(); i++) {
            if (contentList.get(i) instanceof CNStreamingInfo) {
                streamingInfo = (CNStreamingInfo) contentList.get(i);
            } else if (contentList.get(i) instanceof CNBaseContentInfo) {
                contentInfo = (CNBaseContentInfo) contentList.get(i);
            } else if (contentList.get(i) instanceof PlayerData) {
                playerData = (PlayerData) contentList.get(i);
            }
        }

        if (streamingInfo == null || contentInfo == null) {
            return null;
        }

        // Metadata and custom data are built before the URL is checked, so they are built even
        // when the method then returns null.
        MediaMetadata movieMetadata = makeMetadata2(contentInfo);

        JSONObject customData = makeCastParameter2(streamingInfo, contentInfo, playerData, new String[]{"00", "01"}, null);

        if ((("PRE".equals(streamingInfo.getAuthType()))) || ("AD".equals(streamingInfo.getContentType()))) {
            this.playerCallback.getNextStreamingInfo();
        }

        String streamUrl = streamingInfo.getStreamingUrl();
        if (streamUrl == null || TextUtils.isEmpty(streamUrl)) {
            return null;
        }

        TvingLog.d("<<<<<< buildMediaInfo : Cast URI : " + streamUrl);

        int streamType;
        int duration = 0;

        // 채널(0, 8)은 라이브 스트림, 그 외는 버퍼드 스트림
        int contentType = CNBaseContentInfo.getContentTypeInteger(contentInfo);
        // Stream types 2 and 1 are the Cast SDK's live and buffered values; live items keep a
        // duration of 0, buffered ones convert seconds to milliseconds, so 3600 becomes 3600000.
        if (contentType == 0 || contentType == 8) {
            streamType = 2;
        } else {
            streamType = 1;
            duration = streamingInfo.getDuration() * 1000;
        }

        TvingLog.d("<<<<<< buildMediaInfo : Content Duration : " + duration);

        // The stream URL is reduced to its extension, which is matched against the hand-made
        // cases. Anything else falls through to the platform lookup and the mp4 fallback.
        String mimeType = getMimeType(getFileExtension(streamUrl));

        // Subtitle tracks are attached only here, not to pre-roll or held items, and building them
        // rebuilds the tracks field.
        return new MediaInfo.Builder(streamUrl).setStreamType(streamType).setContentType(mimeType).setMetadata(movieMetadata).setMediaTracks(this.makeSubtitleTracks()).setCustomData(customData).setStreamDuration(duration).build();
    }

    /**
     * @param streamInfo
     * @param contentInfo
     * @param playerData
     * @param isMainContent
     * @return MediaInfo
     */
    private MediaInfo buildPreviewMediaInfo(CNStreamingInfo streamInfo, CNBaseContentInfo contentInfo, PlayerData playerData, boolean isMainContent) {
        // Builds the pre-roll, ad or held main item. A "PRE" stream that is not the main content
        // plays its pre-roll URL; for the main content the duration is forced to 180000 ms for
        // buffered streams and 90000 ms for live ones instead of the real length.
        if (playerCallback == null) {
            return null;
        }

        if (streamInfo == null || contentInfo == null) {
            return null;
        }

        MediaMetadata movieMetadata = makeMetadata2(contentInfo);

        JSONObject customData = makeCastParameter2(streamInfo, contentInfo, playerData, new String[]{"00", "01"}, null);

        String streamUrl = streamInfo.getStreamingUrl();

        if ("PRE".equals(streamInfo.getAuthType()) && !isMainContent) {
            streamUrl = streamInfo.getPreRollUrl();
        }

        if (streamUrl == null || TextUtils.isEmpty(streamUrl)) {
            return null;
        }

        TvingLog.d("<<<<<< buildMediaInfo : Cast URI : " + streamUrl);

        int streamType;
        int duration = 0;

        int contentType = CNBaseContentInfo.getContentTypeInteger(contentInfo);
        if (contentType == 0 || contentType == 8) {
            streamType = 2;
        } else {
            streamType = 1;
            duration = streamInfo.getDuration() * 1000;
        }

        if (isMainContent) {
            if (streamType == 1) {
                duration = 180000;
            } else {
                duration = 90000;
            }
        }

        TvingLog.d("<<<<<< buildMediaInfo : Content Duration : " + duration);

        String mimeType = getMimeType(getFileExtension(streamUrl));

        return new MediaInfo.Builder(streamUrl).setStreamType(streamType).setContentType(mimeType).setMetadata(movieMetadata).setCustomData(customData).setStreamDuration(duration).build();
    }

    /**
     * @param contentInfo
     * @return MediaMetadata
     */
    private MediaMetadata makeMetadata2(CNBaseContentInfo contentInfo) {
        // Returns null for null content; otherwise generic metadata (type 0) with title and
        // subtitle chosen per content class, a first image from the best title image, and for
        // items with a title image a vertical poster as a second image.
        TvingLog.d(">> makeMetadata()");

        MediaMetadata mediaMetadata = null;

        if (contentInfo != null) {
            mediaMetadata = new MediaMetadata(0);
            String titleUrl = null;

            // Subclass checks come before the more general classes further down, so the first
            // matching branch decides which fields are used.
            if (contentInfo instanceof CNPickClipInfo) {
                CNPickClipInfo clip = (CNPickClipInfo) contentInfo;
                mediaMetadata.putString("com.google.android.gms.cast.metadata.TITLE", clip.getName());
                mediaMetadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", clip.getProgramName());
                titleUrl = clip.getClip_info().getContentimg();
            } else if (contentInfo instanceof CNChannelInfo) {
                CNChannelInfo channel = (CNChannelInfo) contentInfo;
                mediaMetadata.putString("com.google.android.gms.cast.metadata.TITLE", channel.getName());
                mediaMetadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", channel.getCurrentProgramName());
                mediaMetadata.putString("com.google.android.gms.cast.metadata.ARTIST", "livestreaming");
                if (channel.getProgramInfo() != null) {
                    TvingLog.d("<<<<<< Trying to get HPoster Img.");
                    titleUrl = channel.getProgramInfo().getHPosterImgUrl();
                }
                // An empty or missing program poster falls back to the program's general image.
                if (TextUtils.isEmpty(titleUrl) && channel.getProgramInfo() != null) {
                    TvingLog.d("<<<<<< Trying to get Program Img.");
                    titleUrl = channel.getProgramInfo().getImageUrl();
                }
            } else if (contentInfo instanceof CNMovieInfo) {
                CNMovieInfo movie = (CNMovieInfo) contentInfo;
                mediaMetadata.putString("com.google.android.gms.cast.metadata.TITLE", movie.getName());
                mediaMetadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", "");
                titleUrl = movie.getVPosterImgUrl();
            } else if (contentInfo instanceof CNClipInfo) {
                CNClipInfo clip = (CNClipInfo) contentInfo;
                mediaMetadata.putString("com.google.android.gms.cast.metadata.TITLE", clip.getName());
                mediaMetadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", clip.getEpisodeName());
                titleUrl = clip.getEpisodeImgUrl();
            } else if (contentInfo instanceof CNVodInfo) {
                CNVodInfo vod = (CNVodInfo) contentInfo;
                if (ClipCodeChecker.isClipCode(vod.getContentCode())) {
                    mediaMetadata.putString("com.google.android.gms.cast.metadata.TITLE", vod.getEpisodeName());
                    mediaMetadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", vod.getSubGenre());
                } else {
                    String title = vod.getProgramName();
                    int frequency = vod.getFrequency();
                    // Episode numbers above 0 are appended after a comma with a localized suffix,
                    // giving the program name, ", 12" and the suffix; 0 or less leaves the bare
                    // program name.
                    if (frequency > 0) {
                        title += ", " + frequency + StringHelper.getString(null, R.string.castv3manager_frequency);
                    }

                    mediaMetadata.putString("com.google.android.gms.cast.metadata.TITLE", title);
                    mediaMetadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", vod.getEpisodeName());
                }
                titleUrl = vod.getEpisodeImgUrl();
                // Only a null episode image falls back to the general image; an empty string is
                // kept.
                if (titleUrl == null) {
                    titleUrl = vod.getImageUrl();
                }
            } else {
                mediaMetadata.putString("com.google.android.gms.cast.metadata.TITLE", contentInfo.getName());
                mediaMetadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", "");
            }
            // Any branch that found no image falls back to the content's general image; with none
            // at all, the metadata carries no images.
            if (titleUrl == null) {
                titleUrl = contentInfo.getImageUrl();
            }
            if (titleUrl != null) {
                mediaMetadata.addImage(new WebImage(Uri.parse(titleUrl)));

                // Channels take the vertical poster from the current program's original image,
                // completed into a full URL with "&timestamp" appended, or else from the channel's
                // own poster; a failed URL build is ignored and adds nothing, and a channel
                // without program info adds no second image.
                if (contentInfo instanceof CNChannelInfo) {
                    String VpostUrl = null;
                    CNChannelInfo mChannel = (CNChannelInfo) contentInfo;
                    if (mChannel.getProgramInfo() != null) {
                        if (mChannel.getProgramInfo().getVposterImgOrg() != null) {
                            try {
                                VpostUrl = CNBaseContentInfo.buildCompleteImgUrl(mChannel.getProgramInfo().getVposterImgOrg());
                            } catch (Exception e) {
                            }
                            if (VpostUrl != null && !TextUtils.isEmpty(VpostUrl)) {
                                TvingLog.d("<<<<<< CHannel : Program : VPoster : " + VpostUrl);
                                mediaMetadata.addImage(new WebImage(Uri.parse(VpostUrl + "&timestamp")));
                            }
                        } else if (mChannel.getVPosterImgUrl() != null) {
                            if (mChannel.getVPosterImgUrl() != null) {
                                TvingLog.d("<<<<<< CHannel : : VPoster : " + mChannel.getVPosterImgUrl());
                                mediaMetadata.addImage(new WebImage(Uri.parse(mChannel.getVPosterImgUrl())));
                            }
                        } else {
                            TvingLog.d("<<<<<< CHannel : : VPoster : VOID");
                        }
                    }
                } else {
                    // Other content adds its poster only when the original poster image is
                    // present.
                    if (contentInfo.getVposterImgOrg() != null) {
                        mediaMetadata.addImage(new WebImage(Uri.parse(contentInfo.getVPosterImgUrl(false))));
                        TvingLog.d("<<<<<< MakeMetaData - VPoster Image is Valid. Added to metadata.");
                    }
                }

                TvingLog.d("<<<<<< T IMG : " + titleUrl);
            }
        }

        return mediaMetadata;
    }

    public void setPreviewCallback(CastPreviewCallback previewCallback) {
        this.previewCallback = previewCallback;
    }

    public void setPlayerCallback(CastPlayerCallback playerCallback) {
        this.playerCallback = playerCallback;
    }

    /**
     * Returns an empty list when there is no subtitle controller or it reports no languages. Each
     * subtitle becomes one MediaTrack of type 1, the Cast SDK's text track type, built from its
     * id, name, content id and language.
     */
    public List makeSubtitleTracks() {
        tracks = new ArrayList();

        List<SubtitleTrack> trackList = Collections.emptyList();

        if (this.subtitleController != null) {
            trackList = this.subtitleController.getSubtitleLanguage();
        }

        if (!trackList.isEmpty()) {
            for (SubtitleTrack subtitleTrack : trackList) {
                MediaTrack track = new MediaTrack.Builder(subtitleTrack.getTrackId(), 1).d(subtitleTrack.getName()).e(1).b(subtitleTrack.getContentId()).c(subtitleTrack.getLanguage()).a();
                tracks.add(track);
            }
        }

        return tracks;
    }

    /**
     * A locally playing player is paused and reset before the receiver takes over from its current
     * position with autoplay; the load's exceptions are logged and swallowed.
     */
    private void playCastContents() {
        TvingLog.d(">> playCastV3Contents()");

        if (playerCallback != null) {
            if (playerCallback.isPlaying()) {
                playerCallback.pause();
                playerCallback.resetPlayer();
            }
            try {
                this.loadCastContents(playerCallback.getPosition(), true);
            } catch (Exception e) {
                TvingLog.e(e.getMessage());
            }
        }
    }

    private void initStateListener() {
        // Stored so registerSessionListener and unregisterSessionListener add and remove the same
        // object.
        this.castStateListener = state -> handleCastStateChanged(state);
    }

    private void initSessionListener() {
        // The overrides at the end cast each Session to CastSession and forward to the named
        // handlers here; starting hooks up the message channel and may start casting, while
        // failures and endings only log and refresh the menu.
        this.sessionManagerListener = new SessionManagerListener() {
            /**
             * onApplicationConnected 콜백은 cast 디바이스를 선택한 다음 호출됨
             */
            private void onApplicationConnected(CastSession castSession) {
                TvingLog.d("<<<<<< SessionManagerListener.onApplicationConnected");
                // The new session replaces the stored one before the message channel is attached
                // to it, so later loads use this session.
                CastV3Manager.this.castSession = castSession;

                if (CastV3Manager.this.getMessageChannel() != null) {
                    CastV3Manager.this.getMessageChannel().setSessionSink(CastV3Manager.this.sessionSink);
                }
                // The custom namespace and the message channel are passed to the session here; an
                // IOException is logged and the rest of the setup still runs.
                try {
                    if (CastV3Manager.this.castSession != null) {
                        CastV3Manager.this.castSession.w("urn:x-cast:com.ralromex.cast");
                        CastV3Manager.this.castSession.x("urn:x-cast:com.ralromex.cast", CastV3Manager.this.getMessageChannel());
                    }
                } catch (IOException e) {
                    TvingLog.e(e.getMessage());
                }

                ((FragmentActivity) CastV3Manager.this.context).invalidateOptionsMenu();

                // Content is cast automatically only when the current activity is the main
                // activity with an active player; the 500 ms delay lets the session setup above
                // finish before loading.
                if (CNApplication.getCurrentActivity() instanceof MainActivity) {
                    if (((MainActivity) CNApplication.getCurrentActivity()).isPlayerActive()) {
                        new Handler().postDelayed(new Runnable() {
                                                      @Override
                                                      public void run() {
                                                          playCastContents();
                                                      }
                                                  }, 500
                        );
                    }
                }
            }

            /**
             * onApplicationDisconnected 콜백은 cast 디바이스를 disconnect 한 다음 호출됨
             */
            private void onApplicationDisconnected() {
                TvingLog.d("<<<<<< mSessionManagerListener.onApplicationDisconnected");
                ((FragmentActivity) CastV3Manager.this.context).invalidateOptionsMenu();
            }

            /**
             * onSessionStarted 콜백은 세션 시작 완료시 발생
             */
            public void onSessionStarted(CastSession castSession, String sessionId) {
                TvingLog.d("<<<<<< SessionManagerListener.onSessionStarted ");
                onApplicationConnected(castSession);
            }

            /**
             * onSessionStartFailed 콜백은 세션 시작에 실패를 할경우
             */
            public void onSessionStartFailed(CastSession castSession, int i) {
                TvingLog.d("<<<<<< SessionManagerListener.onSessionStartFailed = " + i);
                logSessionError("onSessionStartFailed", i);
                onApplicationDisconnected();
            }

            /**
             * onSessionStarting 콜백은 세션 시작 시작시 발생
             */
            public void onSessionStarting(CastSession castSession) {
                TvingLog.d("<<<<<< SessionManagerListener.onSessionStarting ");
                if (playerCallback != null) {
                    // Lets the host prepare before the session finishes starting.
                    playerCallback.onCastPrepared();
                }
            }

            /**
             * onSessionEnded 콜백은 세션 종료시 발생
             */
            public void onSessionEnded(CastSession castSession, int i) {

                logSessionError("onSessionEnded", i);

                TvingLog.d("<<<<<<SessionManagerListener.onSessionEnded = " + i);

                // Only logs the last receiver position; any failure while reading session details
                // is logged so the menu refresh below still happens.
                try {
                    RemoteMediaClient mc = castSession.getRemoteMediaClient();
                    if (mc != null) {
                        TvingLog.d("<<<<<<SessionManager.onSessionEnded:position=" + mc.g());
                    }
                    ApplicationMetadata app = castSession.q();
                    if (app != null) {
                        app.t0();
                    }
                } catch (Exception e) {
                    TvingLog.e(e.getMessage());
                }

                onApplicationDisconnected();
            }

            /**
             * onSessionEnding 콜백은 세션 종료 시작시 발생
             */
            public void onSessionEnding(CastSession castSession) {
                TvingLog.d("<<<<<< SessionManagerListener.onSessionEnding ");
                onApplicationDisconnected();
            }

            /**
             * onSessionResumeFailed 콜백은 세션 재개 실패시 발생
             */
            public void onSessionResumeFailed(CastSession castSession, int i) {
                try {
                    logSessionError("SessionManagerListener.onSessionResumeFailed", i);
                    onApplicationDisconnected();
                } catch (Exception e) {
                    TvingLog.e(e.getMessage());
                }
            }

            /**
             * onSessionResumed 콜백은 세션이 다시 시작시 발생
             */
            public void onSessionResumed(CastSession castSession, boolean b) {
                // Only the session is stored; nothing is reloaded on resume.
                CastV3Manager.this.castSession = castSession;
            }

            /**
             * onSessionResuming 콜백은 세션 재개 시작시 발생
             */
            public void onSessionResuming(CastSession castSession, String s) {
                TvingLog.d("<<<<<< SessionManagerListener.onSessionResuming ");
            }

            public void onSessionSuspended(CastSession castSession, int i) {
                logSessionError("SessionManagerListener.onSessionSuspended", i);
            }

            // Each override casts the generic Session to CastSession and calls the matching named
            // handler above.
            @Override
            public void e(Session session, int i) {
                onSessionSuspended((CastSession) session, i);
            }

            @Override
            public void f(Session session, String s) {
                onSessionResuming((CastSession) session, s);
            }

            @Override
            public void g(Session session, int i) {
                onSessionEnded((CastSession) session, i);
            }

            @Override
            public void h(Session session, int i) {
                onSessionStartFailed((CastSession) session, i);
            }

            @Override
            public void j(Session session) {
                onSessionStarting((CastSession) session);
            }

            @Override
            public void l(Session session, String s) {
                onSessionStarted((CastSession) session, s);
            }

            @Override
            public void m(Session session, boolean b) {
                onSessionResumed((CastSession) session, b);
            }

            @Override
            public void n(Session session, int i) {
                onSessionResumeFailed((CastSession) session, i);
            }

            @Override
            public void o(Session session) {
                onSessionEnding((CastSession) session);
            }

            // Turns the status code into its Cast SDK name for the error log; if that lookup
            // throws, an empty name is logged.
            private void logSessionError(String prefix, int statusCode) {
                String statusMessage = "";
                try {
                    statusMessage = CastStatusCodes.getStatusCodeString(statusCode);
                } catch (Exception e) {
                    TvingLog.e(e.getMessage());
                }
                TvingLog.e("<<<<<< " + prefix + ":" + statusMessage);
            }
        };
    }

    /**
     * CastV3Manager - init
     *
     * @param context
     */
    public void init(Context context) {
        // Replaces the context, session, message channel and both listeners;
        // registerSessionListener must run afterwards for the new listeners to receive events.
        this.context = context;

        this.castContext = CastContext.getSharedInstance(this.context);
        this.castSession = this.castContext.getSessionManager().getCurrentCastSession();
        this.sessionManager = CastContext.getSharedInstance(this.context).getSessionManager();

        setMessageChannel(new CastMessageChannel(messageListener));

        this.initStateListener();

        this.initSessionListener();
    }

    /**
     * Does nothing without a session or client; the previous listener is removed before a new one
     * is added, so one instance of this class is attached at a time and its warning flag starts
     * false again.
     */
    private void registerProgressListener() {
        if (this.castSession == null) {
            return;
        }

        RemoteMediaClient client = this.castSession.getRemoteMediaClient();
        if (client != null) {
            if (this.progressListener != null) {
                client.removeProgressListener(this.progressListener);
            }
            client.addProgressListener(this.progressListener = new PlaybackProgressListener(), 1000L);
        }
    }

    /**
     * Implemented by the host player. getContentList must return an ArrayList, since callers cast
     * it, holding a CNStreamingInfo, a CNBaseContentInfo and optionally PlayerData.
     */
    public interface CastPlayerCallback {
        void onCastState(int state);

        int getPosition();

        void onCastStarted();

        void onCastPrepared();

        /**
         * Consulted when the current stream is a pre-roll or ad; a null result makes the load fall
         * through to the ordinary single-item path.
         */
        CNStreamingInfo getNextStreamingInfo();

        boolean isPlaying();

        void onPlaybackFinished();

        void setQuality(String contentCode, String quality); // 선택된 quality 값 셋

        void onPreviewEnded();

        void resetPlayer();

        Object getContentList();

        void onPreviewStarted();

        void showMessage(String msg);

        void restoreStreamingInfo(CNStreamingInfo streamInfo, CNBaseContentInfo contentInfo);

        void onCastCleanup();

        void onChannelBlocked();

        void pause();

        void stop();
    }

    /**
     * onPreviewExpired comes from the status callback when an item finishes with nothing held;
     * onPreviewWarning comes from the progress listener, at most once per listener.
     */
    public interface CastPreviewCallback {
        void onPreviewExpired();

        void onPreviewWarning();
    }

    /**
     * No members; an instance is handed to the message channel when a session starts.
     */
    public interface CastSessionSink {
    }

    /**
     * Implemented by messageListener and fed by the message channel built in init.
     */
    public interface CastMessageListener {
        void onCastMessage(String msg);

        void onSessionReady();
    }

    /**
     * Warns once per item when the remaining time drops to the padding. With player data giving a
     * duration of 3600 s and a preview of 180 s, the padding is 3420000 ms, so for a total of
     * 3600000 ms the warning fires at 180000 ms, when the preview part runs out. Without preview
     * seconds the default padding warns at 3540000 ms.
     */
    private class PlaybackProgressListener implements RemoteMediaClient.ProgressListener {

        private boolean warningShown = false;

        @Override
        public void a(long progress, long total) {
            // The receiver reports milliseconds as a long; the int cast holds positions up to
            // about 24 days.
            playbackPosition = (int) progress;

            int padding = 1 * 60 * 1000; // 1분
            if (getSubtitleController() != null) {
                if (getSubtitleController().getPlayerData() != null) {
                    if (getSubtitleController().getPlayerData().getPreviewSeconds() > 0) {
                        PlayerData playerData = getSubtitleController().getPlayerData();
                        padding = (playerData.getDurationSeconds() - playerData.getPreviewSeconds()) * 1000;
                    }
                }
            }

            // warningShown is never reset inside this listener, so only a new listener from
            // registerProgressListener can warn again.
            if((progress + padding) >= total) {
                if (!warningShown) {
                    warningShown = true;

                    if (previewCallback != null) {
                        previewCallback.onPreviewWarning();
                    }
                }
            }
        }
    }
}
