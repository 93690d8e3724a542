/*
 * Sends the app's current stream to a Google Cast receiver and keeps the phone-side player in step
 * with it. playCastContents picks a start position. loadRemoteData then builds a MediaInfo from a
 * StreamingInfo (stream URL, MIME type, metadata images and a JSON custom-data block with auth,
 * DRM and watch-log fields) and loads it on the session's RemoteMediaClient. Session-listener
 * handlers keep castSession current and, on a start with the player screen active, replay the
 * bridge's stream after a delay. The remote-media status handler reads text and audio tracks,
 * pushes chosen track ids back, ends the session on an error idle, and chains to the next episode
 * when playback finishes. setCallbacks must come before playCastContents, since no media is built
 * while playerBridge is null.
 */
package net.cj.cjhv.gs.tving.view.player.googlecast;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.google.android.gms.cast.CastStatusCodes;
import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.images.WebImage;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ralromex.logger.TvingLog;

import config.AppConfig;

import streaming.AudioPreference;
import streaming.ContentInfo;
import streaming.StreamingInfo;
import streaming.StreamingInfo.StreamType;
import streaming.SubtitleInfo;

import castinfo.CastInfo;
import castinfo.DrmInfo;
import castinfo.Watermark;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import audio.AudioTrack;

import playback.PlaybackController;
import playback.PlaybackSource;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.view.scaleup.MainActivity;
import net.cj.cjhv.gs.tving.view.scaleup.player.service.CastSessionService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import playerstate.PlayerStateHolder;

import audioinfo.AudioInfoManager;

import drm.DrmChecker;
import clip.ClipChecker;
import user.UserInfo;
import image.ImageHost;
import feature.FeatureFlags;

/**
 * Holds mutable cast state in fields shared by library callbacks, the main-looper handler and
 * public calls.
 */
public class GoogleCastManager {

    /**
     * Stays null when the lookup in initCastContext throws; each use below checks it for null
     * first.
     */
    private CastContext castContext; //캐스트 세션에 연결된 애플리케이션을 설정에 따라 구성

    /**
     * Built once in initListeners and attached or detached through registerListeners and
     * unregisterListeners.
     */
    private SessionManagerListener sessionManagerListener;

    /**
     * Set by setCallbacks and cleared by clearCallbacks; code here null-checks it before each
     * call, and buildMediaInfo refuses to build anything without it.
     */
    private CastPlayerListener playerBridge;
    /**
     * Replaced on session start and resume, by getActiveCastSession, by registerListeners when
     * empty, and lazily by applyTrackSelection; unregisterListeners nulls it.
     */
    private CastSession castSession;

    /**
     * Media code of the last load actually sent to the receiver; it seeds the next-episode request
     * when the receiver reports a finished idle.
     */
    private String currentMediaCode = "";
    private final Context context;
    private SessionManager sessionManager;

    /**
     * Last receiver player state seen by the status handler, kept so track loading runs on a
     * transition into playing and not on every repeated update.
     */
    private int previousState = MediaStatus.PLAYER_STATE_IDLE;

    private CastStateListener castStateListener;
    private PlaybackController playbackController;

    /**
     * Refilled by loadTracks from the receiver's text tracks and matched against subtitleInfos by
     * language and kind.
     */
    private final Set<SubtitleTrack> subtitleTracks = new HashSet<>();
    /**
     * Refilled by loadTracks with the receiver's audio tracks and then handed to trackStore.
     */
    private final List<AudioTrack> audioTracks = new ArrayList<>();

    /**
     * Supplies the saved audio preference used to choose a default audio track, and receives the
     * chosen preference and the track list.
     */
    private final AudioInfoManager trackStore;
    /**
     * Source of the token, advertising id and profile number strings placed in the cast custom
     * data.
     */
    private final AppConfig authService = CNApplication.Companion.getAppConfig();
    private final PlayerStateHolder playerStateHolder = CNApplication.Companion.getPlayerStateHolder();

    private CastSessionService castSessionService = null;

    /**
     * Set from the StreamingInfo in loadRemoteData before buildMediaInfo runs. buildMetadata,
     * buildCastParameter and buildMediaInfo all read it, so they depend on that order.
     */
    private StreamType contentType = null;
    /**
     * Replaced after each successful load; only entries whose isEnabled is true take part in
     * subtitle track selection.
     */
    private List<SubtitleInfo> subtitleInfos = new ArrayList<>();
    /**
     * Receiver audio track id to activate; -1 means none, and applyTrackSelection then leaves
     * audio out of the id list.
     */
    private long audioTrackId = -1;
    /**
     * Created in initCastContext around castCallback and attached to the session's message channel
     * in handleApplicationConnected.
     */
    private CastMessenger castMessenger;

    /**
     * Kept so the previous tracker can be handed back to the client before a new one is created on
     * the next load.
     */
    private PlaybackPositionTracker progressListener = null;

    /**
     * Attached to the RemoteMediaClient in loadRemoteData. Of its overrides, only g carries logic;
     * the rest log and defer to the base class.
     */
    private final RemoteMediaClient.Callback remoteMediaCallback = new RemoteMediaClient.Callback() {

        // Posted from g rather than run inline. It calls release before stop on the bridge.
        private void stopAndRelease() {
            if (playerBridge != null) {
                playerBridge.release();
                playerBridge.stop();
            }
        }

        // This override and the five that follow only write a log line and call the base
        // implementation.
        @Override
        public void a() {
            super.a();
            TvingLog.d("<<<<<< RemoteMediaClient.Callback.onAdBreakStatusUpdated()");
        }

        @Override
        public void b(MediaError mediaError) {
            super.b(mediaError);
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

        // Runs on each receiver status update. It logs the tracks, handles a transition into
        // playing, updates previousState, checks the stop condition, and then handles the idle
        // reasons, in that order.
        @Override
        public void g() {
            super.g();
            TvingLog.d("<<<<<< RemoteMediaClient.Listener.onStatusUpdated()");

            logTracks();

            if (castSession != null && castSession.getRemoteMediaClient() != null) {
                RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();

                int currentState = remoteMediaClient.getPlayerState();
                TvingLog.d("previousState : " + previousState + " currentState : " + currentState);

                // A transition such as IDLE to BUFFERING to PLAYING triggers track loading and
                // selection only on the last step; later PLAYING updates do nothing here.
                if (previousState != currentState) {
                    if (currentState == MediaStatus.PLAYER_STATE_PLAYING) {
                        TvingLog.d("cast state is changed to playing");
                        loadTracks();
                        applyTrackSelection();
                    }
                }

                // Updated after the comparison so the next update is compared with this one.
                previousState = currentState;

                // When any of the three client checks here is true, the bridge is stopped and
                // released on a later turn of this thread's looper instead of inside the callback.
                if (remoteMediaClient.v() || remoteMediaClient.w() || remoteMediaClient.u()) {
                    new Handler().post(this::stopAndRelease);
                }

                // Only two idle reasons act. An error ends the session and tells the bridge the
                // cast ended, while a finished idle starts the next-episode chain. Other idle
                // reasons are ignored.
                if (currentState == MediaStatus.PLAYER_STATE_IDLE) {
                    if (remoteMediaClient.getIdleReason() == MediaStatus.IDLE_REASON_ERROR) {
                        stopSession();
                        if (playerBridge != null) playerBridge.onCastEnded();
                    } else if (remoteMediaClient.getIdleReason() == MediaStatus.IDLE_REASON_FINISHED) {
                        requestNextEpisode(currentMediaCode);
                    }
                }
            }
        }
    };

    /*************************
     * Cast Player
     *************************/


    private int playbackPosition = -1;

    /**
     * Stores each progress tick. The cast to int holds positions up to 2,147,483,647 ms, about
     * 24.8 days.
     */
    private class PlaybackPositionTracker implements RemoteMediaClient.ProgressListener {
        @Override
        public void a(long progressMs, long durationMs) {
            playbackPosition = (int) progressMs;
        }
    }

    /**
     * Receives callbacks from CastMessenger for messages arriving on the custom channel.
     */
    private final CastSubtitleListener castCallback = new CastSubtitleListener() {
        @Override
        public void onSubtitleSelected(String uri) {
            // Null or empty values are dropped, so the bridge only ever receives a non-empty
            // value.
            if (uri != null && !TextUtils.isEmpty(uri)) {
                if (playerBridge != null) {
                    playerBridge.setSubtitle(uri);
                }
            }
        }

        // Ends the current session, passing true, only when a remote client exists, then tells the
        // bridge it disconnected. onCastEnded sits in its own try so it still runs when the first
        // block throws an IllegalStateException.
        @Override
        public void onCastReconnect() {
            try {
                if (castContext != null
                        && castContext.getSessionManager() != null
                        && castContext.getSessionManager().getCurrentCastSession() != null
                        && castContext.getSessionManager().getCurrentCastSession().getRemoteMediaClient() != null) {
                    castContext.getSessionManager().endCurrentSession(true);
                }

                if (playerBridge != null) {
                    playerBridge.onCastDisconnected();
                }
            } catch (IllegalStateException e) {
                TvingLog.e(e.getMessage());
            }

            try {
                if (playerBridge != null) {
                    playerBridge.onCastEnded();
                }
            } catch (Exception e) {
                TvingLog.e(e.getMessage());
            }
        }
    };

    /**
     * Bound to the main looper so delayed retries run on the UI thread whatever thread scheduled
     * them.
     */
    private final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // retry of the delayed track selection
            if (msg.what == 1) {
                applyTrackSelection();
            }
        }
    };

    /***********************
     * Methods
     **********************/
    public GoogleCastManager(Context context, AudioInfoManager audioInfoManager) {
        // initCastContext runs inside the constructor, so the context, messenger and listeners
        // already exist before any public call.
        this.context = context;
        this.trackStore = audioInfoManager;
        initCastContext(context);
    }

    /**
     * Title and subtitle come from the bridge and are empty strings without one. The artist field
     * reads "livestreaming" only for Live content that has a ContentInfo; otherwise it is empty.
     */
    private MediaMetadata createBaseMetadata(StreamingInfo streamingInfo) {
        MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_GENERIC);

        String contentTitle = "";
        String contentSubTitle = "";

        if (playerBridge != null) {
            contentTitle = playerBridge.getContentTitle();
            contentSubTitle = playerBridge.getContentSubtitle();
        }

        String contentArtist = "";

        if (contentType instanceof StreamType.Live) {
            if (streamingInfo.getContent() != null) {
                contentArtist = "livestreaming";
            }
        }

        mediaMetadata.putString(MediaMetadata.KEY_TITLE, contentTitle);
        mediaMetadata.putString(MediaMetadata.KEY_SUBTITLE, contentSubTitle);
        mediaMetadata.putString(MediaMetadata.KEY_ARTIST, contentArtist);

        return mediaMetadata;
    }

    /**
     * Maps an extension to the MIME type the receiver is given. For example, "m3u8" maps to the
     * HLS type and "mpd" to DASH, an unknown extension such as "xyz" that MimeTypeMap cannot
     * resolve falls back to video/mp4, and a null or empty extension returns "".
     */
    private static String getMimeType(String fileExt) {
        if ((fileExt == null) || fileExt.isEmpty()) {
            return "";
        }

        if ("m3u8".equalsIgnoreCase(fileExt)) {
            return "application/x-mpegURL";
        }

        if ("mpd".equalsIgnoreCase(fileExt)) {
            return "application/dash+xml";
        }

        if ("ism".equalsIgnoreCase(fileExt)) {
            return "application/vnd.ms-sstr+xml";
        }

        String extMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExt);
        return ((extMimeType == null) || extMimeType.isEmpty())
                ? "video/mp4"
                : extMimeType;
    }


    /**
     * First step of the autoplay chain. It runs only while isCastActive holds and the session
     * service exists, and the service answers through onEpisodeCodeReceived or onEpisodeCodeError.
     */
    private void requestNextEpisode(String currentMediaCode) {

        if (!isCastActive())
            return;

        if (castSessionService == null)
            return;

        castSessionService.requestEpisodeCode(
                currentMediaCode,
                this::onEpisodeCodeReceived,
                GoogleCastManager::onEpisodeCodeError
        );
    }

    /**
     * Second step of the chain; the media info is delivered to onNextMediaInfoReceived.
     */
    private void requestNextMedia(String nextEpisodeCode) {
        if (castSessionService == null)
            return;

        castSessionService.requestNextMediaInfo(nextEpisodeCode,
                this::onNextMediaInfoReceived,
                GoogleCastManager::onNextMediaInfoError);
    }

    /**
     * Clip content uses its clip relate code and Extra uses its extra relate code; any other type
     * uses the program code. The result is null when the StreamingInfo has no ContentInfo.
     */
    private String getRelateMediaCode(StreamingInfo streamingInfo, StreamType streamType) {
        ContentInfo content = streamingInfo.getContent();
        if (content != null && streamType instanceof StreamType.Clip) {
            return streamingInfo.getContent().getClipRelateCode();
        }
        if (content != null && streamType instanceof StreamType.Extra) {
            return streamingInfo.getContent().getExtraRelateCode();
        }
        return (content != null) ? streamingInfo.getContent().getProgramCode() : null;
    }

    /**
     * Returns -1 when there are no subtitle infos or no matching track. For each enabled info, the
     * first track matching both language and kind, ignoring case, wins, and a later enabled info
     * overwrites an earlier match. For example, a track (id 3, "ko", "none") and an enabled info
     * ("KO", "none") yield 3.
     */
    private Long getSelectedSubtitleTrackId() {
        long trackId = -1;

        if (subtitleInfos == null || subtitleInfos.isEmpty()) return trackId;
        if (subtitleTracks == null || subtitleTracks.isEmpty()) {
            // Tracks are read on demand here because selection can be requested before any playing
            // transition has filled the set.
            loadTracks();
        }

        for (SubtitleInfo subtitle : subtitleInfos) {
            if (!subtitle.isEnabled()) continue;
            // If the set is still empty after loading, every info is skipped and the result stays
            // -1.
            if (subtitleTracks == null || subtitleTracks.isEmpty()) continue;

            for (SubtitleTrack t : subtitleTracks) {
                if (t.getLanguage() != null && t.getKind() != null) {
                    if (t.getLanguage().equalsIgnoreCase(subtitle.getLanguage()) && t.getKind().equalsIgnoreCase(subtitle.getKind())) {
                        trackId = t.getId();
                        break;
                    }
                }
            }
        }
        TvingLog.d("getSelectedSubtitleTrack trackId : " + trackId);
        return trackId;
    }

    /**
     * A failed lookup is logged and recorded to Crashlytics, leaving castContext null. The
     * messenger and both listeners are still built, so later calls find them.
     */
    private void initCastContext(Context context) {
        try {
            castContext = CastContext.h(context);
            castSession = castContext.getSessionManager().getCurrentCastSession();
            sessionManager = castContext.getSessionManager();
        } catch (Exception e) {
            TvingLog.e(e.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        castMessenger = new CastMessenger(castCallback);
        initCastStateListener();
        initListeners();
    }

    /**
     * True for Clip or Preview content while the shared VOD-playing flag is set.
     */
    private boolean isVodPlaying() {
        return (contentType instanceof StreamType.Clip || contentType instanceof StreamType.Preview)
                && playerStateHolder.getVodPlaying().getValue();
    }

    /**
     * True only for Replay content while the shared live-playing flag is set.
     */
    private boolean isLivePlaying() {
        return contentType instanceof StreamType.Replay && playerStateHolder.getLivePlaying().getValue();
    }

    /**
     * Returns Unit because it serves as a Kotlin function callback. An empty episode code ends the
     * autoplay chain quietly.
     */
    private Unit onEpisodeCodeReceived(String nextEpisodeCode) {

        if (!nextEpisodeCode.isEmpty()) {
            TvingLog.d("getNextEpisodeCode with : " + nextEpisodeCode);
            requestNextMedia(nextEpisodeCode);
        }
        return Unit.INSTANCE;
    }

    private static Unit onEpisodeCodeError(Throwable throwable) {
        TvingLog.d("getNextEpisodeCode with error code: " + throwable);
        return Unit.INSTANCE;
    }

    /**
     * Casts the next media first, then asks the local controller to load the same media code with
     * the Normal source.
     */
    private Unit onNextMediaInfoReceived(StreamingInfo streamingInfo) {
        TvingLog.d("getNextMediaInfo with : " + streamingInfo.getMediaCode());
        playCastContents(streamingInfo);

        if (playbackController != null) {
            playbackController.loadMedia(streamingInfo.getMediaCode(), PlaybackSource.Normal.INSTANCE, null);
        }
        return Unit.INSTANCE;
    }

    private static Unit onNextMediaInfoError(Throwable throwable) {
        TvingLog.d("getNextMediaInfo with error code: " + throwable);
        return Unit.INSTANCE;
    }

    /**
     * Only failed results are logged, with their status code.
     */
    private static void logMediaChannelResult(RemoteMediaClient.MediaChannelResult result) {
        if (!result.getStatus().isSuccess()) {
            TvingLog.d("Failed with status code:" + result.getStatus().getStatusCode());
        }
    }

    /**
     * Bound as the cast state listener through a method reference; it only logs and forwards the
     * state to the bridge.
     */
    private void onCastStateChanged(int newState) {
        TvingLog.d("<<<<<< CastStateListener.onCastStateChanged = " + newState);

        if (playerBridge != null) {
            playerBridge.onCastStateChanged(newState);
        }
    }

    private void loadRemoteData(StreamingInfo streamingInfo, long playPosition) {
        // Reset first so getPlaybackPosition reports -1 until the new media sends progress.
        playbackPosition = -1;

        if (castSession == null) {
            TvingLog.e("<<<<<< CastV3Manager.loadRemoteData - invalid CastSession");
            return;
        }

        RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            TvingLog.e("<<<<<<CastV3Manager.loadRemoteData - invalid RemoteMediaClient");
            return;
        }

        // If the receiver already holds media whose WATCH_LOG mediaCode equals the requested one,
        // nothing is reloaded, so reconnecting to content already playing does not restart it.
        // Custom data without WATCH_LOG throws, and that is logged before loading goes on.
        try {
            MediaInfo mediaInfo = remoteMediaClient.getMediaInfo();
            if (mediaInfo != null) {
                JSONObject castParams = mediaInfo.getCustomData();

                if (castParams != null) {
                    JSONObject watchLog = castParams.getJSONObject("WATCH_LOG");
                    String mediaCode = watchLog.getString("mediaCode");

                    if (!TextUtils.isEmpty(mediaCode) && streamingInfo != null && mediaCode.equals(streamingInfo.getMediaCode())) {
                        TvingLog.d("<<<<<< Same MEDIA CODE. Return.");
                        return;
                    }
                }
            }
        } catch (Exception e) {
            TvingLog.e(e.getMessage());
        }

        // Checked only after the same-media test, which already tolerates a null StreamingInfo.
        if (streamingInfo == null) {
            TvingLog.d("<<<<<< streaming Info is emtpy.");
            return;
        }

        // Must be set before buildMediaInfo, whose builders branch on it.
        contentType = streamingInfo.getStreamType();

        // Full and Extra content is never loaded while a bridge is attached; the bridge is told it
        // is unsupported instead.
        if (playerBridge != null && (contentType instanceof StreamType.Full || contentType instanceof StreamType.Extra)) {
            playerBridge.onUnsupportedContent();
        } else {
            try {
                // The status callback is passed to two client calls in this order; both share one
                // try, so a failure is logged and loading continues.
                remoteMediaClient.O(remoteMediaCallback);
                remoteMediaClient.E(remoteMediaCallback);
            } catch (Exception e) {
                TvingLog.e(e.getMessage());
            }

            startProgressTracking();

            MediaInfo mediaInfo = buildMediaInfo(streamingInfo);
            if (mediaInfo != null) {
                currentMediaCode = streamingInfo.getMediaCode();

                // The request carries the built MediaInfo, true and the start position in
                // milliseconds; its result is not awaited.
                remoteMediaClient.load(new MediaLoadRequestData.Builder()
                        .f(mediaInfo)
                        .c(true)
                        .d(playPosition)
                        .a());

                // Fires as soon as the request is sent, not when the receiver confirms it.
                if (playerBridge != null) {
                    playerBridge.onMediaLoaded();
                }

                // Subtitle infos are replaced only when a MediaInfo was actually built and sent.
                setSubtitleInfos(streamingInfo.getSubtitles());
            } else {
                TvingLog.d("<<<<<< Building mediaInfo failed. do NOTHING.");
            }
        }
    }

    /**
     * Writes each receiver track to the debug log under the CastTrack tag, labelling types 1, 2
     * and 3 as text, audio and video and any other as Unknown.
     */
    private void logTracks() {
        if (this.castSession != null && this.castSession.getRemoteMediaClient() != null && this.castSession.getRemoteMediaClient().getMediaInfo() != null) {
            List<MediaTrack> tracks = this.castSession.getRemoteMediaClient().getMediaInfo().getMediaTracks();
            if (tracks != null) {
                Log.d("CastTrack","------------------------------------------------------------------------------------");
                for (MediaTrack track : tracks) {
                    String roleStr = "";
                    List<String> roles = track.getRoles();

                    if (roles != null) {
                        roleStr = String.join(",", roles);
                    }

                    String typeName = "Unknown";
                    switch(track.getType()) {
                        case 1: typeName = "Text ";
                            break;
                        case 2: typeName = "Audio";
                            break;
                        case 3: typeName = "Video";
                            break;
                    }

                    Log.d("CastTrack","ID : " + track.getId()
                            + ", Type : " + typeName
                            + ", Language : " + track.getLanguage()
                            + ", Name : " +track.getName()
                            + ", Subtype : " +track.getSubtype()
                            + ", Roles : " + roleStr);

                }
            }
        }
    }

    /**
     * Built in three try blocks. A JSON failure in the first returns early, without the token,
     * watermark or WATCH_LOG. The second catches any exception so a watermark problem only drops
     * those keys. A failure in the third drops WATCH_LOG.
     */
    private JSONObject buildCastParameter(StreamingInfo streamingInfo) {
        JSONObject castParameter = new JSONObject();

        try {
            castParameter.put("AUTH_TYPE", streamingInfo.getAuthType());

            if(streamingInfo.getContent().getContentType() != null) {
                castParameter.put("CONTENT_TYPE", streamingInfo.getContent().getContentType());
            }
            // Reads contentType, which loadRemoteData set just before this call.
            if (contentType instanceof StreamType.Clip || contentType instanceof StreamType.Preview) {
                castParameter.put("IS_CLIP_DATA", "YES");
            } else {
                castParameter.put("IS_CLIP_DATA", "NO");
            }

            castParameter.put("SALE_STATUS", "");
            castParameter.put("STREAM_CONTENT_TYPE", streamingInfo.getContent().getContentType());

            // The media code is checked first; non-clips reuse the content type as the cast type.
            if(ClipChecker.isClip(streamingInfo.getMediaCode())) {
                castParameter.put("CAST_TYPE", "CLIP");
            } else {
                castParameter.put("CAST_TYPE", streamingInfo.getContent().getContentType());
            }

            castParameter.put("MEDIA_CODE", streamingInfo.getMediaCode());

            if (DrmChecker.isDrm(streamingInfo.getContent().getDrmType())) {
                castParameter.put("DRM_YN", "Y");
            } else {
                castParameter.put("DRM_YN", "N");
            }

            // Options are filled only for a DrmLicense and attached only when the DRM type counts
            // as DRM. A license on non-DRM content is therefore not sent, and DRM content without
            // a license gets an empty options object.
            JSONObject drmOptions = new JSONObject();
            DrmInfo drm = streamingInfo.getDrmInfo();

            if (drm instanceof DrmInfo.DrmLicense) {
                drmOptions.put("drmServerUrl", ((DrmInfo.DrmLicense) drm).getServerUrl());
                drmOptions.put("drmHeaderKey", ((DrmInfo.DrmLicense) drm).getHeaderKey());
                drmOptions.put("drmHeaderValue", ((DrmInfo.DrmLicense) drm).getHeaderValue());
            }

            if (DrmChecker.isDrm(streamingInfo.getContent().getDrmType())) {
                castParameter.put("DRM_OPTIONS", drmOptions);
            }
        } catch (JSONException je) {
            TvingLog.e(je.getMessage());
            return castParameter;
        }

        try {
            castParameter.put("apiUserToken", authService.getString("TVING_TOKEN"));

            // When CastInfo exists its watermark is used even if null, with no fallback to the
            // StreamingInfo's watermark.
            Watermark wm = null;
            CastInfo castInfo = streamingInfo.getCastInfo();
            if (castInfo != null) {
                wm = castInfo.getWatermark();
            } else {
                wm = streamingInfo.getWatermark();
            }

            if (wm != null) {
                castParameter.put("watermarkKey", wm.getKey());
                castParameter.put("watermark", wm.getValue());
            }
        } catch (Exception e) {
            TvingLog.e(e.getMessage());
        }

        try {
            castParameter.put("convivaYn", streamingInfo.getContent().isConvivaEnabled());
            castParameter.put("ingest_flag", streamingInfo.getContent().getIngestFlag());

            List<SubtitleInfo> subtitles = streamingInfo.getSubtitles();
            if (subtitles != null && !subtitles.isEmpty()) {
                castParameter.put("subtitles", subtitles);
            }

            JSONObject watchLog = new JSONObject();
            watchLog.put("mediaCode", streamingInfo.getMediaCode());
            watchLog.put("relateMediaCode", getRelateMediaCode(streamingInfo, contentType));
            watchLog.put("epiCode",getEpisodeCode(streamingInfo));
            watchLog.put("vodType", streamingInfo.getContent().getVodType());

            String logTypes[] = {"00", "01"};
            JSONArray jArry = new JSONArray();
            for (int i = 0; i < logTypes.length; i++) {
                jArry.put(i, logTypes[i]);
            }
            watchLog.put("logType", jArry);
            watchLog.put("playerType", "M0400");

            // stream_type
            String streamUrl = getStreamUrl(streamingInfo);
            String fileExt = getFileExtension(streamUrl);
            String stream_type = "PDL";
            if ("m3u8".equalsIgnoreCase(fileExt)) {
                stream_type = "HLS";
            } else if ("mpd".equalsIgnoreCase(fileExt)) {
                stream_type = "DASH";
            }
            watchLog.put("streamType", stream_type);
            watchLog.put("authType", streamingInfo.getAuthType());
            watchLog.put("totalPlayTime", streamingInfo.getContent().getPlayTime());

            // screen, os ,network info
            watchLog.put("screenCode", "CSSD0200");
            watchLog.put("osCode", "CSOD0200");
            watchLog.put("networkCode", "CSND0200");
            watchLog.put("teleCode", CNApplication.Companion.getTeleCode());
            watchLog.put("pocType", UserInfo.getPocType(CNApplication.getAppContext()));
            watchLog.put("userNo", UserInfo.getUserNo());
            watchLog.put("userId", CNApplication.Companion.getUserId());

            // program code
            String programCode = "";
            if (streamingInfo.getProgram() != null && streamingInfo.getProgram().getProgramId() != null) {
                programCode = streamingInfo.getProgram().getProgramId();
            }

            if (TextUtils.isEmpty(programCode)) {
                if (contentType instanceof StreamType.Catchup) {
                    programCode = streamingInfo.getMediaCode();
                } else {
                    programCode = streamingInfo.getContent().getProgramCode();
                }
            }

            watchLog.put("program_code", programCode);

            //adid
            watchLog.put("adid", authService.getString("PREF_ADVERTISING_ID", ""));

            if (streamingInfo.getBroadcastEndDate() != null) {
                watchLog.put("broadcastEndDate", streamingInfo.getBroadcastEndDate());
            }

            // Sent only for Replay or Catchup with a positive last play time, truncated to an int.
            if ((contentType instanceof StreamType.Replay || contentType instanceof StreamType.Catchup)
                    && (streamingInfo.getLastPlayTime() != null) && (streamingInfo.getLastPlayTime() > 0)) {
                watchLog.put("lastPlayTime", streamingInfo.getLastPlayTime().intValue());
            }

            watchLog.put("profileNo", authService.getString("PROFILE_NO"));

            watchLog.put("speed", playerStateHolder != null ? Float.toString(playerStateHolder.getSpeed().getValue()) : "");
            watchLog.put("prodId", streamingInfo.getContent().getProdId());

            if (streamingInfo.getContent().getCategoryCode() != null
                    && !streamingInfo.getContent().getCategoryCode().isEmpty()) {
                watchLog.put("categoryCode", streamingInfo.getContent().getCategoryCode());
            } else {
                watchLog.put("categoryCode", "");
            }

            // Added last, so a custom key with the same name as an earlier watch-log key, such as
            // "speed", replaces that value.
            Map<String, Object> customParams = streamingInfo.getCustomParams();

            if (customParams != null) {
                for (Map.Entry<String, Object> entry : customParams.entrySet()) {
                    watchLog.put(entry.getKey(), entry.getValue());
                }
            }

            castParameter.put("WATCH_LOG", watchLog);

            TvingLog.d(">> makeCastParameter()");
        } catch (JSONException je) {
            TvingLog.e(je.getMessage());
        }

        return castParameter;
    }

    /**
     * Picks three image URLs with fallbacks. For example, Live content with an empty mini image
     * and horizontal "/h.jpg" gets the image host base plus "/h.jpg/dims/resize/200" for the mini
     * controller. The three images are added, in the order mini, horizontal, vertical, only when
     * the mini controller URL is non-empty.
     */
    private MediaMetadata buildMetadata(StreamingInfo streamingInfo) {
        TvingLog.d(">> makeMetadata()");

        MediaMetadata mediaMetadata = createBaseMetadata(streamingInfo);
        if (streamingInfo.getContent() != null && streamingInfo.getContent().getMetadata() != null) {
            String miniImageUrl = "";

            if (contentType instanceof StreamType.Live) {
                miniImageUrl = streamingInfo.getContent().getMetadata().getMiniImageUrl();
            }

            String horizontalImageUrl = streamingInfo.getContent().getMetadata().getHorizontalImageUrl();
            String verticalImageUrl = streamingInfo.getContent().getMetadata().getVerticalImageUrl();

            String miniControllerImageUrl;
            if (contentType instanceof StreamType.Live) {
                if (miniImageUrl != null && !miniImageUrl.isEmpty()) {
                    miniControllerImageUrl = resizeImageUrl(miniImageUrl, true);
                } else {
                    miniControllerImageUrl = resizeImageUrl(horizontalImageUrl, true);
                }
            } else {
                miniControllerImageUrl = resizeImageUrl(horizontalImageUrl, true);
            }

            // When the horizontal source is empty too, the vertical image serves the mini
            // controller.
            if (miniControllerImageUrl.isEmpty()) {
                miniControllerImageUrl = resizeImageUrl(verticalImageUrl, true);
            }

            // Horizontal and vertical each fall back to the other when their own source is empty.
            String horizontalResizedUrl = resizeImageUrl(horizontalImageUrl, false);
            if (horizontalResizedUrl.isEmpty()) {
                horizontalResizedUrl = resizeImageUrl(verticalImageUrl, false);
            }

            String verticalResizedUrl = resizeImageUrl(verticalImageUrl, false);
            if (verticalResizedUrl.isEmpty()) {
                verticalResizedUrl = resizeImageUrl(horizontalImageUrl, false);
            }

            WebImage miniControllerImage = new WebImage(Uri.parse(miniControllerImageUrl));
            WebImage horizontalImage = new WebImage(Uri.parse(horizontalResizedUrl));
            WebImage verticalImage = new WebImage(Uri.parse(verticalResizedUrl));

            if (!miniControllerImageUrl.isEmpty()) {
                mediaMetadata.addImage(miniControllerImage);
                mediaMetadata.addImage(horizontalImage);
                mediaMetadata.addImage(verticalImage);
            }

            TvingLog.d("ChromeCast miniController ImageUrl : " + miniControllerImage);
            TvingLog.d("ChromeCast Horizontal ImageUrl : " + horizontalImage);
            TvingLog.d("ChromeCast Vertical ImageUrl : " + verticalImage);
        }

        return mediaMetadata;
    }

    /**
     * Relative paths get the image host base prepended, and the "http" prefix test also passes
     * "https" URLs. The suffix is 200 when small and 720 otherwise; a null or empty input returns
     * "".
     */
    private String resizeImageUrl(String url, boolean isSmall) {
        String result = "";

        if (url != null && !url.isEmpty()) {
            if (!url.startsWith("http")) {
                result = ImageHost.getBaseUrl() + url;
            } else {
                result = url;
            }

            result += isSmall ? "/dims/resize/200" : "/dims/resize/720";
        }
        return result;
    }

    /**
     * A null id clears the selection to -1. A non-numeric id is logged and leaves the previous id
     * in place, yet the language preference is still saved.
     */
    private void applyAudioTrack(AudioTrack track) {

        try {
            if (track.getId() != null) {
                this.audioTrackId = Long.parseLong(track.getId());
            } else {
                this.audioTrackId = -1;
            }
        } catch (NumberFormatException e) {
            TvingLog.e(e.getMessage());
        }

        trackStore.setAudioPreference(new AudioPreference(track.getLanguage()));
    }

    /**
     * Returns without clearing when the receiver reports no tracks, so the previous lists survive.
     * Text tracks become SubtitleTracks with kind "none" for subtitles, "cc" for captions and ""
     * otherwise. Audio tracks record their main and description roles.
     */
    private void loadTracks() {

        if (castSession == null
                || castSession.getRemoteMediaClient() == null
                || castSession.getRemoteMediaClient().getMediaInfo() == null) {
            return;
        }

        List<MediaTrack> tracks = castSession.getRemoteMediaClient().getMediaInfo().getMediaTracks();

        if (tracks == null || tracks.isEmpty()) return;

        subtitleTracks.clear();
        audioTracks.clear();

        AudioPreference pref = trackStore.getAudioPreference();
        AudioTrack defaultTrack = null;
        AudioTrack mainTrack = null;

        for (MediaTrack t : tracks) {
            if (t.getType() == 1) {

                String kind = "";
                if (t.getSubtype() == MediaTrack.SUBTYPE_SUBTITLES) {
                    kind = "none";
                } else if (t.getSubtype() == MediaTrack.SUBTYPE_CAPTIONS) {
                    kind = "cc";
                }

                SubtitleTrack sub = new SubtitleTrack(t.getId(), t.getLanguage(), kind);
                subtitleTracks.add(sub);

            } else if (t.getType() == MediaTrack.TYPE_AUDIO) {
                boolean isMainTrack = false;
                boolean isDescriptor = false;

                List<String> roles = t.getRoles();

                if (roles != null) {
                    isMainTrack = roles.contains(MediaTrack.ROLE_MAIN);
                    isDescriptor = roles.contains(MediaTrack.ROLE_DESCRIPTION);
                }

                AudioTrack audio = new AudioTrack(String.valueOf(t.getId()), t.getLanguage(), null, isMainTrack, isDescriptor);

                if (isMainTrack) mainTrack = audio;
                // A case-sensitive match on the saved language; when several tracks match, the
                // last one becomes the default.
                if (pref != null && pref.getLanguage() != null && pref.getLanguage().equals(audio.getLanguage())) {
                    defaultTrack = audio;
                }

                audioTracks.add(audio);
            }
        }

        // Without a language match, the last track with the main role is used. With neither,
        // audioTrackId keeps its old value.
        if (defaultTrack == null) defaultTrack = mainTrack;
        if (defaultTrack != null) applyAudioTrack(defaultTrack);

        trackStore.setAudioTracks(audioTracks);
    }

    /**
     * Handlers are grouped in one anonymous listener. The one-letter overrides cast the Session to
     * CastSession and forward to a named handler.
     */
    private void initListeners() {
        sessionManagerListener = new SessionManagerListener() {

            // With a bridge, the bridge's stream is re-cast, and loadRemoteData skips it if the
            // receiver already shows that media. Without one, a playing or paused receiver has its
            // tracks read and previousState synced, so the next update is not taken as a fresh
            // transition into playing.
            private void restorePlayback(CastSession session) {
                if (playerBridge != null) {
                    playCastContents(playerBridge.getStreamingInfo());
                } else if (session != null) {
                    RemoteMediaClient remoteMediaClient = session.r();
                    if (remoteMediaClient != null) {
                        int state = remoteMediaClient.getPlayerState();
                        if (state == MediaStatus.PLAYER_STATE_PLAYING || state == MediaStatus.PLAYER_STATE_PAUSED) {
                            loadTracks();
                            previousState = state;
                        }
                    }
                }
            }

            // The parameter shadows the field, so the field is assigned explicitly. The session is
            // given the custom channel name and castMessenger, and an IOException is logged.
            // Playback is restored 500 ms later only when the current activity is MainActivity
            // with its player active.
            private void handleApplicationConnected(CastSession castSession) {
                TvingLog.d("<<<<<< SessionManagerListener.onApplicationConnected");
                GoogleCastManager.this.castSession = castSession;
                try {
                    if (GoogleCastManager.this.castSession != null) {
                        GoogleCastManager.this.castSession.u("urn:x-cast:com.ralromex.cast");
                        GoogleCastManager.this.castSession.v("urn:x-cast:com.ralromex.cast", GoogleCastManager.this.castMessenger);
                    }
                } catch (IOException e) {
                    TvingLog.e(e.getMessage());
                }

                if (CNApplication.getCurrentActivity() instanceof MainActivity) {
                    if (((MainActivity) CNApplication.getCurrentActivity()).isPlayerActive()) {
                        new Handler().postDelayed(() -> restorePlayback(castSession), 500);
                    }
                }
            }

            // Only notifies the bridge; castSession is not cleared here.
            private void handleApplicationDisconnected() {
                TvingLog.d("<<<<<< mSessionManagerListener.onApplicationDisconnected");
                if (playerBridge != null) {
                    playerBridge.onCastDisconnected();
                }
            }

            // A code that cannot be turned into a string leaves the message empty, so only the
            // operation name is logged.
            private void logSessionError(String op, int errno) {
                String errmsg = "";
                try {
                    errmsg = CastStatusCodes.getStatusCodeString(errno);
                } catch (Exception e) {
                    TvingLog.e(e.getMessage());
                }
                TvingLog.e("<<<<<< " + op + ":" + errmsg);
            }

            @Override
            public void e(Session session, int i) {
                handleSuspended((CastSession) session, i);
            }

            @Override
            public void f(Session session, String s) {
                handleSessionResuming((CastSession) session, s);
            }

            @Override
            public void g(Session session, int i) {
                handleSessionEnded((CastSession) session, i);
            }

            @Override
            public void h(Session session, int i) {
                handleStartFailed((CastSession) session, i);
            }

            // Logs the last approximate stream position when the session still has a client, then
            // notifies the bridge like the other disconnect paths.
            public void handleSessionEnded(CastSession session, int error) {
                logSessionError("onSessionEnded", error);
                TvingLog.d("<<<<<<SessionManagerListener.onSessionEnded = " + error);
                try {
                    RemoteMediaClient remoteMediaClient = session.r();
                    if (remoteMediaClient != null) {
                        TvingLog.d("<<<<<<SessionManager.onSessionEnded:position=" + remoteMediaClient.getApproximateStreamPosition());
                    }
                } catch (Exception e) {
                    TvingLog.e(e.getMessage());
                }
                handleApplicationDisconnected();
            }

            @Override
            public void j(Session session) {
                handleSessionStarting((CastSession) session);
            }

            // Also notifies the bridge, so an ending followed by an ended event reaches
            // onCastDisconnected twice.
            public void handleSessionEnding(CastSession castSession) {
                TvingLog.d("<<<<<< SessionManagerListener.onSessionEnding ");
                handleApplicationDisconnected();
            }

            @Override
            public void l(Session session, String s) {
                handleSessionStarted((CastSession) session, s);
            }

            @Override
            public void m(Session session, boolean z) {
                handleSessionResumed((CastSession) session, z);
            }

            @Override
            public void n(Session session, int i) {
                handleResumeFailed((CastSession) session, i);
            }

            @Override
            public void o(Session session) {
                handleSessionEnding((CastSession) session);
            }

            // Any exception while logging or notifying is swallowed and logged.
            public void handleResumeFailed(CastSession castSession, int error) {
                try {
                    logSessionError("SessionManagerListener.onSessionResumeFailed", error);
                    handleApplicationDisconnected();
                } catch (Exception e) {
                    TvingLog.e(e.getMessage());
                }

            }

            // Adopts the resumed session as castSession; unlike a start, it registers no channel
            // and restores no playback.
            public void handleSessionResumed(CastSession session, boolean wasSuspended) {
                GoogleCastManager.this.castSession = session;
            }

            public void handleSessionResuming(CastSession session, String sessionId) {
                TvingLog.d("<<<<<< SessionManagerListener.onSessionResuming ");
            }

            // Logs the failure code in both forms and notifies the bridge.
            public void handleStartFailed(CastSession session, int error) {
                TvingLog.d("<<<<<< SessionManagerListener.onSessionStartFailed = " + error);
                logSessionError("onSessionStartFailed", error);
                handleApplicationDisconnected();
            }

            public void handleSessionStarted(CastSession castSession, String s) {
                TvingLog.d("<<<<<< SessionManagerListener.onSessionStarted ");
                handleApplicationConnected(castSession);
            }

            public void handleSessionStarting(CastSession castSession) {
                TvingLog.d("<<<<<< SessionManagerListener.onSessionStarting ");
            }

            // Only logs the reason code.
            public void handleSuspended(CastSession session, int reason) {
                logSessionError("SessionManagerListener.onSessionSuspended", reason);
            }
        };
    }

    private void initCastStateListener() {
        // A method reference, so state changes always reach onCastStateChanged and through it the
        // current bridge.
        castStateListener = this::onCastStateChanged;
    }

    /**
     * Each load swaps in a new tracker. The previous one, if any, is handed back to the client
     * first, and the new one is passed with the value 1000, so only the field's current tracker is
     * kept.
     */
    private void startProgressTracking() {
        if (castSession == null) return;
        RemoteMediaClient castMediaClient = castSession.getRemoteMediaClient();

        if (castMediaClient != null) {
            if (progressListener != null) {
                castMediaClient.G(progressListener);
            }
            progressListener = new PlaybackPositionTracker();
            castMediaClient.c(progressListener, 1000);
        }
    }

    /**
     * Returns null with no bridge, no StreamingInfo or an empty stream URL. Metadata and custom
     * data are built before the URL check.
     */
    private MediaInfo buildMediaInfo(StreamingInfo streamingInfo) {
        if (playerBridge == null) return null;
        if (streamingInfo == null) return null;

        MediaMetadata metadata = buildMetadata(streamingInfo);
        JSONObject castParams = buildCastParameter(streamingInfo);

        String uri = getStreamUrl(streamingInfo);

        if (uri == null || TextUtils.isEmpty(uri)) return null;

        TvingLog.d("<<<<<< buildMediaInfo : Cast URI : " + uri);

        int streamType = MediaInfo.STREAM_TYPE_BUFFERED;
        int contentDuration = 0;

        // Live, Full and Short are sent as live streams with duration 0. Other types use the play
        // time in seconds times 1000, so 3600 becomes 3,600,000 ms.
        if (contentType instanceof StreamType.Live || contentType instanceof StreamType.Full || contentType instanceof StreamType.Short) {
            streamType = MediaInfo.STREAM_TYPE_LIVE;
        } else {
            ContentInfo content = streamingInfo.getContent();
            if (content != null && streamingInfo.getContent().getPlayTime() != null) {
                contentDuration = (int) (streamingInfo.getContent().getPlayTime() * 1000L);
            }
        }

        TvingLog.d("<<<<<< buildMediaInfo : Content Duration : " + contentDuration);

        // The MIME type is derived from getFileExtension's result, so the query string is
        // stripped first. An ".m3u8?x=1" URL therefore maps to the HLS type.
        String mimeType = getMimeType(getFileExtension(uri));

        return new MediaInfo.Builder(uri)
                .f(streamType)
                .b(mimeType)
                .d(metadata)
                .c(castParams)
                .e(contentDuration)
                .a();
    }

    /**
     * A CastInfo URL is preferred. When CastInfo exists but its URL is null, there is no fallback,
     * and buildMediaInfo then returns null.
     */
    private String getStreamUrl(StreamingInfo streamingInfo) {
        CastInfo castInfo = streamingInfo.getCastInfo();
        if (castInfo != null) {
            return castInfo.getUrl();
        } else {
            return streamingInfo.getStreamUrl();
        }
    }

    private String getEpisodeCode(StreamingInfo streamingInfo) {
        return streamingInfo.getContent() != null ? streamingInfo.getContent().getEpisodeCode() : null;
    }

    /**
     * Cuts the query and returns the text after the last dot. For example, "a/v.m3u8?t=1" gives
     * "m3u8". A URL without a dot returns whole, because lastIndexOf gives -1 and the cut starts
     * at 0.
     */
    private static String getFileExtension(String uri) {

        if (uri == null || uri.isEmpty()) {
            return "";
        }

        int pos = uri.lastIndexOf("?");
        if (pos > -1) {
            uri = uri.substring(0, pos);
        }

        uri = uri.substring(uri.lastIndexOf(".") + 1);

        return uri;
    }

    /**
     * Gates the next-episode chain; true while live Replay or VOD Clip or Preview playback is
     * flagged.
     */
    public boolean isCastActive() {
        return isLivePlaying() || isVodPlaying();
    }

    /**
     * Always false while the feature flag is off. Otherwise it goes through getActiveCastSession,
     * which also overwrites the castSession field.
     */
    public boolean isCastConnected() {
        if (FeatureFlags.enabled) {
            Session session = getActiveCastSession();
            return (session != null) ? session.c() : false;
        }
        return false;
    }

    /**
     * Clears castSession so the next registerListeners fetches it again.
     */
    public void unregisterListeners() {
        if (castContext != null) {
            castContext.getSessionManager().e(sessionManagerListener, CastSession.class);
            castContext.i(castStateListener);
        }
        castSession = null;
    }

    /**
     * The session listener goes to the manager's e call and then its a call, in that order, and
     * the cast state listener is added. A stored session is only fetched when none is held.
     */
    public void registerListeners() {
        if (castContext != null) {
            castContext.addCastStateListener(castStateListener);
            castContext.getSessionManager().e(sessionManagerListener, CastSession.class);
            castContext.getSessionManager().a(sessionManagerListener, CastSession.class);
        }

        if (sessionManager != null && castSession == null)
            castSession = sessionManager.c();

    }

    /** 캐스트 시작 콘텐츠 재생 **/
    public void playCastContents(StreamingInfo streamingInfo) {
        TvingLog.d(">> playCastV3Contents()");

        if(streamingInfo == null) return;

        // The controller's position wins when positive and is passed as is. Otherwise lastPlayTime
        // in seconds is converted, so 90 becomes 90,000 ms; failing both, playback starts at 0.
        long playPosition = 0L;
        if((playbackController != null) && playbackController.getPosition().getValue() > 0) {
            playPosition = playbackController.getPosition().getValue();
        } else if(streamingInfo.getLastPlayTime() != null && streamingInfo.getLastPlayTime() > 0){
            playPosition = streamingInfo.getLastPlayTime() * 1000L;
        }

        try {
            // Any exception from building or loading is logged, not thrown to the caller.
            loadRemoteData(streamingInfo, playPosition);
        } catch (Exception e) {
            TvingLog.e(e.getMessage());
        }
    }

    /**
     * After this, nothing new is loaded until setCallbacks runs again, because buildMediaInfo
     * needs a bridge.
     */
    public void clearCallbacks() {
        playerBridge = null;
        playbackController = null;
    }

    /**
     * Records the audio track and preference first so the selection sent next includes it.
     */
    public void applyTrackSelection(AudioTrack track) {
        applyAudioTrack(track);
        applyTrackSelection();
    }

    /**
     * If the session has no client or the client check fails, message 1 retries this in 500 ms,
     * and retries repeat until the check passes or no session is found. The subtitle id comes
     * first and the audio id second; -1 ids are left out, so an empty array can be sent.
     */
    public void applyTrackSelection() {
        if (this.castContext != null && this.castSession == null) {
            try {
                this.castSession = this.castContext.getSessionManager().getCurrentCastSession();
            } catch (IllegalStateException ex) {
                TvingLog.e(ex.getMessage());
            }
        }

        if (castSession == null) return;

        RemoteMediaClient client = castSession.getRemoteMediaClient();

        if (client == null || !client.v()) {
            messageHandler.sendEmptyMessageDelayed(1, 500);
            return;
        }

        // Drops a still-pending retry so a selection that just succeeded is not sent again.
        messageHandler.removeMessages(1);

        List<Long> ids = new ArrayList<>();

        long selectedusbtitleId = getSelectedSubtitleTrackId();
        if(selectedusbtitleId >= 0) {
            ids.add(selectedusbtitleId);
        }

        if (audioTrackId >= 0) ids.add(audioTrackId);

        TvingLog.d("Selected track IDs: " + TextUtils.join(", ", ids));

        long[] activeTrackIds = ids.stream()
                .mapToLong(Long::longValue)
                .toArray();

        // The result is not awaited; only a failure status is logged.
        PendingResult<RemoteMediaClient.MediaChannelResult> result = client.L(activeTrackIds);
        result.e(GoogleCastManager::logMediaChannelResult);
    }

    /**
     * Both callbacks are replaced together; either may be null, and the code here checks for that.
     */
    public void setCallbacks(CastPlayerListener bridge, PlaybackController playTime) {
        this.playerBridge = bridge;
        this.playbackController = playTime;
    }

    /**
     * Null is accepted, and getSelectedSubtitleTrackId treats it as no subtitles.
     */
    public void setSubtitleInfos(List<SubtitleInfo> subtitleInfosList) {
        subtitleInfos = subtitleInfosList;
    }

    public void startCastService() {
        // Created once and reused while it exists; start runs on each call.
        if (castSessionService == null) castSessionService = new CastSessionService(context, this);
        castSessionService.start();
    }

    public void stopCastService() {
        if (castSessionService == null) return;

        // Nulling the service stops the next-episode chain and lets the next start create a fresh
        // service.
        castSessionService.stop();
        castSessionService = null;
    }

    public synchronized void  stopSession() {
        if(castContext != null) {
            castContext.getSessionManager();
            // Ends the current session, passing true.
            castContext.getSessionManager().endCurrentSession(true);
        }
    }

    /**
     * Milliseconds from the last progress tick, or -1 before the first tick after a load.
     */
    public int getPlaybackPosition() {
        return playbackPosition;
    }

    /**
     * Refreshes the castSession field from the session manager on each call, and is synchronized
     * with stopSession.
     */
    public synchronized CastSession getActiveCastSession() {
        if(castContext == null) return null;

        castSession = castContext.getSessionManager().getCurrentCastSession();
        return castSession;
    }

    /**
     * TVING 플레이어 - CAST 브릿지
     */

    public interface CastPlayerListener {
        /**
         * Called instead of loading when Full or Extra content is requested with a bridge
         * attached.
         */
        void onUnsupportedContent();
        void onCastStateChanged(int state);
        void onMediaLoaded();
        String getContentSubtitle();
        /**
         * Called after an error idle that ended the session and after onCastReconnect.
         */
        void onCastEnded();
        String getContentTitle();
        void onCastDisconnected();
        /**
         * Receives the non-empty value passed through castCallback from the message channel.
         */
        void setSubtitle(String subtitle);

        /**
         * stopAndRelease calls release first and this second, on a posted handler turn.
         */
        void stop();

        /**
         * Read by restorePlayback to re-cast the bridge's current stream after a session starts.
         */
        StreamingInfo getStreamingInfo();
        void release();
    }

    /*
    캐스트 자막 리스너
     */
    public interface CastSubtitleListener {
        /**
         * castCallback hands this value to the bridge's setSubtitle unchanged.
         */
        void onSubtitleSelected(String language);
        /**
         * Handled by ending the current session and then notifying the bridge of disconnect and
         * end.
         */
        void onCastReconnect();
    }

}
