/*
 * Connects the player screen to a cast receiver. It follows session events from the shared cast
 * manager, loads a stream onto the receiver with metadata and a JSON custom-data payload, and
 * mirrors the receiver's playback state into the player toolbar. The player's remote-control
 * actions (resume, pause, seek) become calls on the bound remote media controller, or a recast
 * request to the host when that controller is missing or idle. The bound controller, player layout
 * and host are shared state: session events clear the controller and destroy() releases all of
 * them. The MEDIA_CODE written into the custom data is read back later to tell whether the
 * receiver already plays the requested content.
 */
package net.cj.cjhv.gs.tving.view.player.googlecast;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dravomex.castlib.CastManager;
import com.dravomex.castlib.RemoteMediaController;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;
import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.listener.OnRemoteControllerActionListener;

import java.util.Date;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNProgramInfo;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.CNImageLoader;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;
import net.cj.cjhv.gs.tving.view.player.CNLogReporter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both listener interfaces, so one instance receives the receiver's playback events and
 * the player's remote-control button actions.
 */
public class CNCastBridge implements RemoteMediaController.IPlaybackEventListener, OnRemoteControllerActionListener
{
    /**
     * Callbacks into the owning screen: compare its content with the receiver's media code, ask
     * for a new cast, and refresh live program metadata once the live seekbar passes its maximum.
     */
    public interface ICastBridgeHost
    {
        public boolean isCurrentCastingContentAndHostsContentSame(String currentCastingMediaCode);

        public void recast();

        public void updateLiveProgramMetadata();
    }

    private static final String TVING_CAST_RECEIVER_ID = "EB1AFB0C";
    private static final String TVING_MESSAGE_CHANNEL_URN = "urn:x-cast:com.ralromex.cast";

    public static void prepareCastManagerIfNeed()
    {
    }

    /**
     * Arms the one-time overflow notice in onProgress(). It is set while live progress is within
     * the seekbar max and cleared after the host is told once. It starts false, so progress that
     * is already past max on the first tick does not notify until a tick within range has re-armed
     * it.
     */
    private boolean m_needNotification4SeekbarOverflow;
    /**
     * Controller whose playback events this instance receives. It is null until a bind runs with a
     * live controller, and again after a cast mode change, a discard, or destroy().
     */
    private RemoteMediaController m_mediaController;
    private TvingPlayerLayout m_playerLayout;
    private ICastBridgeHost m_host;
    private CastManager m_castManager;

    /**
     * Session-level listener, added to the cast manager in the constructor and removed in
     * destroy().
     */
    private CastManager.ICastEventListener m_castEventListener = new CastManager.ICastEventListener()
    {
        @Override
        public void onRouteSelected()
        {
        }

        @Override
        public void onRouteCountChanged(int routeCount)
        {
        }

        @Override
        public void onRemoteMediaControlPrepared(RemoteMediaController remoteMediaController)
        {
            CNTrace.Debug(">> onRemoteMediaControlPrepared()");
        }

        @Override
        public void onRemoteMediaControlDiscarded()
        {
            CNTrace.Debug(">> onRemoteMediaControlDiscarded()");
            // With the reference gone, onRCPause does nothing, and onRCResume and onRCSeek fall
            // back to asking the host to recast.
            m_mediaController = null;
            m_playerLayout.endCastMode();
        }

        @Override
        public void onCastModeChanged(int connectType, MediaInfo lastLoadedMediaInfo)
        {
            CNTrace.Debug(">> onCastModeChanged()");

            // Any mode change drops the bound controller. A later cast() or
            // bindWithRemoteMediaController() rebinds to the manager's current controller.
            m_mediaController = null;

            // -1 and -2 mean casting has stopped or failed
            if (connectType == -1 || connectType == -2)
            {
                // Puts the local player UI back: leaves cast mode, hides the spinner and shows the
                // play button in its paused state.
                m_playerLayout.endCastMode();
                m_playerLayout.setLoadingVisibility(View.GONE);
                m_playerLayout.getToolbarController().setPlayButtonState(false);
            }
        }

        @Override
        public void onError(int errorCode, String errorMessage)
        {
            CNTrace.Error(">> onError... code : " + errorCode + " message : " + errorMessage);
        }
    };

    /**
     * The cast manager is a shared instance taken from the application context, so the listener
     * stays registered there until destroy() removes it.
     */
    public CNCastBridge(TvingPlayerLayout playerLayout, ICastBridgeHost host)
    {
        CNTrace.Debug(">> CNCastBridge()");

        m_playerLayout = playerLayout;
        m_host = host;

        m_castManager = CastManager.getInstance(CNApplication.getContext());
        m_castManager.addCastEventListener(m_castEventListener);
    }

    /**
     * Binds the UI to whatever controller exists first, then loads media only when the receiver is
     * not already playing this content code. If it is, the running session is kept untouched. A
     * null streamingInfo, or a call after destroy(), does nothing. A null contentInfo still loads
     * the URL, but with null metadata and null custom data.
     */
    public void cast(CNStreamingInfo streamingInfo, CNBaseContentInfo contentInfo)
    {
        if (streamingInfo == null || m_castManager == null)
            return;

        CNTrace.Debug(">> cast()");

        bindWithRemoteMediaController(contentInfo);

        if (isCurrentCastingContent(contentInfo) == false)
        {
            String strPlayUri = streamingInfo.getStreamingUrl();

            MediaMetadata metadata = null;
            JSONObject jsonParam = null;

            if (contentInfo != null)
            {
                metadata = makeMetadata(contentInfo);
                String[] logType = { "00", "01" };
                jsonParam = makeCastParameter(streamingInfo, contentInfo, logType, null);
            }

            // The start position goes from seconds to milliseconds for the load call, e.g. 90 s
            // becomes 90000 ms.
            long lSeek = (streamingInfo.getSeekSeconds()) * 1000;
            m_castManager.load(strPlayUri, metadata, lSeek, jsonParam);
            // The spinner stays visible until the receiver reports playing, paused or idle through
            // the playback callbacks.
            m_playerLayout.setLoadingVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the custom data sent with a load. It returns null when either argument is null. If a
     * JSONException occurs, the partly filled object is returned, not null. The block fields are
     * written only when strBlockMsg is non-null, and cast() always passes null.
     */
    private JSONObject makeCastParameter(CNStreamingInfo streamingInfo, CNBaseContentInfo contentInfo, String[] logType, String strBlockMsg)
    {
        JSONObject jsonParam = null;

        if (streamingInfo != null && contentInfo != null)
        {
            jsonParam = new JSONObject();
            try
            {
                /* {"CAST_TYPE": "VOD", "MEDIA_CODE": "", "BLOCK_YN": "", "WATCH_LOG" : {...}} */

                if ("AD".equals(streamingInfo.getContentType()))
                    jsonParam.put("CAST_TYPE", "AD");
                else
                    jsonParam.put("CAST_TYPE", contentInfo.getCastType());

                // getCurrentCastingMediaCode() reads this key back to decide whether a new load is
                // needed.
                jsonParam.put("MEDIA_CODE", contentInfo.getContentCode());

                if (strBlockMsg != null)
                {
                    jsonParam.put("BLOCK_YN", "Y");
                    jsonParam.put("BLOCK_MESSAGE", strBlockMsg);
                }

                String[] licenseServerUrls = streamingInfo.getDrmLicenseServerUrls();
                String strLicenseAssertion = streamingInfo.getDrmLicenseAssertion();

                // DRM options are sent only when the URL array exists and the assertion is
                // non-empty, and only the first license URL is used.
                if (licenseServerUrls != null && !TextUtils.isEmpty(strLicenseAssertion))
                {
                    JSONObject drmOpts = new JSONObject();

                    drmOpts.put("licenseUrl", licenseServerUrls[0]);
                    drmOpts.put("licenseCustomData", strLicenseAssertion);

                    jsonParam.put("DRM_OPTIONS", drmOpts);
                }

                JSONObject logParam = new JSONObject();

                logParam.put("mediaCode", contentInfo.getContentCode());

                if (contentInfo.getRelatedCode() != null)
                    logParam.put("relateMediaCode", contentInfo.getRelatedCode());

                if (contentInfo.getVodType() != null)
                    logParam.put("vodType", contentInfo.getVodType());

                // Copies the log types in order. cast() passes {"00", "01"}, which gives the JSON
                // array ["00","01"].
                if (logType != null && logType.length > 0)
                {
                    JSONArray jsonArr = new JSONArray();
                    
                    for (int i = 0; i < logType.length; i++)
                        jsonArr.put(i, logType[i]);

                    logParam.put("logType", jsonArr);
                }

                logParam.put("playerType", "M0400");

                // The stream type comes from the URL extension: "m3u8" in any letter case gives
                // "HLS", and any other extension, or none, gives "PDL".
                String strExtension = CastManager.getExtension(streamingInfo.getStreamingUrl());

                String strStreamType = "PDL";
                if ("m3u8".equalsIgnoreCase(strExtension))
                    strStreamType = "HLS";

                logParam.put("streamType", strStreamType);

                logParam.put("streamCode", streamingInfo.getCurrentQualityName());
                logParam.put("authType", streamingInfo.getAuthType());
                logParam.put("totalPlayTime", contentInfo.getDuration());
                logParam.put("screenCode", "CSSD0200");
                logParam.put("osCode", "CSOD0200");
                logParam.put("networkCode", "CSND0200");
                logParam.put("teleCode", CNAPI.getTelecomType4LogReport());
                logParam.put("pocType", CNLogReporter.getPocType(CNApplication.getContext()));
                logParam.put("userNo", CNLogReporter.getCustomerNumber());
                logParam.put("userId", CNLoginProcessor.userID());

                // Only VOD content reports a last play time, and it is the same seek value cast()
                // uses as the load start position.
                if ("VOD".equals(streamingInfo.getContentType()))
                {
                    int lastPlayTime = streamingInfo.getSeekSeconds();
                    logParam.put("lastPlayTime", lastPlayTime);
                }

                jsonParam.put("WATCH_LOG", logParam);

                CNTrace.Debug(">> makeCastParameter()");
                CNTrace.Info(jsonParam.toString());
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }

        return jsonParam;
    }

    /**
     * Returns true only when the receiver's MEDIA_CODE equals this content's code and the
     * controller is not idle. An idle controller forces false, so cast() reloads even the same
     * content. A null contentInfo or no current media code also gives false.
     */
    private boolean isCurrentCastingContent(CNBaseContentInfo contentInfo)
    {
        boolean isCurrentCastingContent = false;

        String strCurrentCastingMediaCode = getCurrentCastingMediaCode();

        if (contentInfo != null && strCurrentCastingMediaCode != null)
        {
            if (contentInfo.getContentCode().equals(strCurrentCastingMediaCode))
                isCurrentCastingContent = true;
        }

        RemoteMediaController rmc = m_castManager.getRemoteMediaController();

        if (rmc != null && rmc.isValidatedInstance() && rmc.isIdle())
            isCurrentCastingContent = false;

        CNTrace.Debug(">> isCurrentCastingContent() return " + isCurrentCastingContent);

        return isCurrentCastingContent;
    }

    /**
     * Reads MEDIA_CODE from the custom data of the receiver's current media. It returns null when
     * there is no controller, no media info or no custom data. It also returns null when the key
     * is missing, because getString throws and the exception is caught.
     */
    private String getCurrentCastingMediaCode()
    {
        String strMediaCode = null;

        RemoteMediaController rmc = m_castManager.getRemoteMediaController();

        if (rmc != null)
        {
            MediaInfo mediaInfo = rmc.getMediaInfo();

            if (mediaInfo != null)
            {
                JSONObject jsonParam = mediaInfo.getCustomData();

                if (jsonParam != null)
                {
                    try
                    {
                        strMediaCode = jsonParam.getString("MEDIA_CODE");
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
            }

        }

        CNTrace.Debug(">> getCurrentCastingMediaCode() return " + strMediaCode);

        return strMediaCode;
    }

    /**
     * Public entry that binds to the cast manager's current controller. cast() calls it before
     * deciding whether to load.
     */
    public void bindWithRemoteMediaController(CNBaseContentInfo contentInfo)
    {
        CNTrace.Debug(">> bindWithRemoteMediaController()");

        bindWithRemoteMediaController(m_castManager.getRemoteMediaController(), contentInfo);
    }

    /**
     * With a non-null controller, it switches the layout to cast mode, shows cover art, registers
     * the cast button, and copies play state, buffering and position into the toolbar before
     * listening for events. The field is assigned even when rmc is null, so binding with no
     * controller clears m_mediaController.
     */
    private void bindWithRemoteMediaController(RemoteMediaController rmc, CNBaseContentInfo contentInfo)
    {
        if (rmc != null)
        {
            CNTrace.Debug(">> bindWithRemoteMediaController() with param");

            if (m_playerLayout != null)
            {
                // 본인이 송출한 영상의 정보를 찾아주면 더 좋지만 최소한 마지막으로 재생한 정보를 표시해준다
                ImageView ivCoverArt = m_playerLayout.getCoverArtImageView();
                if (contentInfo != null && ivCoverArt != null)
                {
                    CNTrace.Debug("-- set cover art");
                    String strImgUrl = contentInfo.getImageUrl();

                    CNImageLoader.displayImage(strImgUrl, ivCoverArt, false);
                }

                m_playerLayout.startCastMode(getCastMessage(CNApplication.getContext()));
                m_playerLayout.resetToolbars();
                m_playerLayout.updateContentInfo();

                View vCastBtn = m_playerLayout.getToolbarController().getCastButton();

                // The cast manager takes over the toolbar's cast button only when the toolbar
                // provides one.
                if (vCastBtn != null)
                    m_castManager.setCastButton(vCastBtn);

                boolean isPlaying = rmc.isPlaying();
                m_playerLayout.getToolbarController().setPlayButtonState(isPlaying);

                if (rmc.isBuffering())
                    m_playerLayout.setLoadingVisibility(View.VISIBLE);

                long lCurrentPosition = rmc.getApproximateStreamPosition();
                // Milliseconds become whole seconds by truncation, e.g. 125900 ms shows as 125.
                m_playerLayout.getToolbarController().setSeekbarProgress((int) (lCurrentPosition / 1000));
            }

            rmc.addPlaybackEventListener(this);
        }

        m_mediaController = rmc;
    }

    /**
     * Builds receiver metadata by content subtype, and the first matching instanceof branch wins.
     * Channels prefer their program image, then their movie image. Every other case, and a channel
     * with neither, falls back to the content's own image URL. No image is added when that is null
     * too.
     */
    private MediaMetadata makeMetadata(CNBaseContentInfo contentInfo)
    {
        CNTrace.Debug(">> makeMetadata()");

        MediaMetadata metadata = null;

        if (contentInfo != null)
        {
            metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_GENERIC);
            String strImageUri = null;

            if (contentInfo instanceof CNChannelInfo)
            {
                CNChannelInfo channel = (CNChannelInfo) contentInfo;
                metadata.putString(MediaMetadata.KEY_TITLE, channel.getName());
                metadata.putString(MediaMetadata.KEY_SUBTITLE, channel.getCurrentProgramName());
                metadata.putString(MediaMetadata.KEY_ARTIST, "livestreaming");

                CNProgramInfo program = channel.getProgramInfo();
                CNMovieInfo movie = channel.getMovieInfo();

                if (program != null)
                    strImageUri = program.getImageUrl();
                else if (movie != null)
                    strImageUri = movie.getImageUrl();
            }
            else if (contentInfo instanceof CNMovieInfo)
            {
                metadata.putString(MediaMetadata.KEY_TITLE, ((CNMovieInfo) contentInfo).getName());
            }
            else if (contentInfo instanceof CNClipInfo)
            {
                CNClipInfo clip = (CNClipInfo) contentInfo;
                metadata.putString(MediaMetadata.KEY_TITLE, clip.getName());
                metadata.putString(MediaMetadata.KEY_SUBTITLE, clip.getEpisodeName());
            }
            else if (contentInfo instanceof CNVodInfo)
            {
                CNVodInfo vod = (CNVodInfo) contentInfo;

                String strTitleAndFrequency = vod.getName();
                int nFreq = vod.getFrequency();

                // The episode number is appended only when positive, e.g. name "Drama" with
                // frequency 3 becomes "Drama, 3화". A frequency of 0 leaves the name alone.
                if (nFreq > 0)
                    strTitleAndFrequency += ", " + nFreq + "화";

                metadata.putString(MediaMetadata.KEY_TITLE, strTitleAndFrequency);
                metadata.putString(MediaMetadata.KEY_SUBTITLE, vod.getEpisodeName());
            }
            else
            {
                metadata.putString(MediaMetadata.KEY_TITLE, contentInfo.getName());
            }

            if (strImageUri == null)
                strImageUri = contentInfo.getImageUrl();

            if (strImageUri != null)
            {
                WebImage img = new WebImage(Uri.parse(strImageUri));
                metadata.addImage(img);
            }
        }

        return metadata;
    }

    /**
     * Unregisters both listeners, leaves cast mode and stops the toolbar time tick, then nulls
     * every reference. After this, playback callbacks return early on the null layout, and cast()
     * returns on the null manager.
     */
    public void destroy()
    {
        CNTrace.Debug(">> destroy()");

        if (m_mediaController != null)
            m_mediaController.removePlaybackEventListener(this);

        if (m_castManager != null)
            m_castManager.removeCastEventListener(m_castEventListener);

        if (m_playerLayout != null)
        {
            m_playerLayout.endCastMode();

            if (m_playerLayout.getToolbarController() != null)
                m_playerLayout.getToolbarController().stopTimeTick();
        }

        m_host = null;
        m_mediaController = null;
        m_playerLayout = null;
        m_castManager = null;
    }

    @Override
    public void onUnknownState()
    {
        CNTrace.Debug(">> onUnknownState()");
    }

    @Override
    public void onIdle()
    {
        // Each playback callback checks the layout first, so events that arrive after destroy()
        // are ignored.
        if (m_playerLayout != null)
        {
            CNTrace.Debug(">> onIdle()");
            m_playerLayout.setLoadingVisibility(View.GONE);
            m_playerLayout.getToolbarController().setPlayButtonState(false);
            // An idle receiver resets the seekbar to the start.
            m_playerLayout.getToolbarController().setSeekbarProgress(0);
        }
    }

    @Override
    public void onBuffering()
    {
        if (m_playerLayout != null)
        {
            CNTrace.Debug(">> onBuffering()");
            m_playerLayout.setLoadingVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPaused()
    {
        if (m_playerLayout != null)
        {
            CNTrace.Debug(">> onPaused()");
            m_playerLayout.setLoadingVisibility(View.GONE);
            m_playerLayout.getToolbarController().setPlayButtonState(false);
        }
    }

    @Override
    public void onPlaying()
    {
        if (m_playerLayout != null)
        {
            CNTrace.Debug(">> onPlaying()");
            m_playerLayout.setLoadingVisibility(View.GONE);
            m_playerLayout.getToolbarController().setPlayButtonState(true);
        }
    }

    @Override
    public void onProgress(long progress)
    {
        if (m_playerLayout != null)
        {
            CNTrace.Debug(">> onProgress() " + progress);

            PlayerData playerData = m_playerLayout.getPlayerData();

            // Live content ignores the receiver's position and derives progress from the program
            // start time instead.
            if (playerData.getContentType() == PlayerData.CONTENT_TYPE.LIVE)
            {
                Date startDate = playerData.getStartTime();

                if (startDate != null)
                {
                    // The current time is the device clock minus the player data's time
                    // difference. Progress is the seconds elapsed since the program start, e.g.
                    // start 20:00:00 and corrected now 20:05:30 give 330.
                    Date currentDate = new Date((System.currentTimeMillis() - playerData.getTimeDiff()));

                    int liveProgress = ((int) (currentDate.getTime() - startDate.getTime())) / 1000;

                    m_playerLayout.getToolbarController().setSeekbarProgress(liveProgress);

                    int max = m_playerLayout.getToolbarController().getSeekbarMax();
                    // The host is told once when live progress first exceeds max after being
                    // within range. With max 3600, ticks of 3599 then 3601 notify once, a later
                    // 3602 does not, and dropping back to 3600 or less re-arms the notice.
                    if (liveProgress > max && m_needNotification4SeekbarOverflow)
                    {
                        if (m_host != null)
                            m_host.updateLiveProgramMetadata();

                        m_needNotification4SeekbarOverflow = false;
                    }
                    else if (liveProgress <= max)
                    {
                        m_needNotification4SeekbarOverflow = true;
                    }
                }
            }
            else
            {
                // Milliseconds are rounded to the nearest second: 12600 gives 13 and 12400 gives
                // 12.
                int roundedProgress = (int) Math.round(progress / 1000.0);

                CNTrace.Debug("++ roundedProgress : " + roundedProgress);
                m_playerLayout.getToolbarController().setSeekbarProgress(roundedProgress);
                m_playerLayout.getToolbarController().checkSuggestedContent();
            }
        }
    }

    /**
     * Resumes on the receiver only when a controller is bound and not idle, and the host confirms
     * its content matches the receiver's MEDIA_CODE. Otherwise it shows the play button as paused
     * and asks the host to recast. It does nothing once the host is null, as after destroy().
     */
    @Override
    public void onRCResume()
    {
        CNTrace.Debug(">> onDmcResume()");

        if (m_host != null)
        {
            if (m_mediaController != null && !m_mediaController.isIdle() &&
                    m_host.isCurrentCastingContentAndHostsContentSame(getCurrentCastingMediaCode()))
            {
                m_mediaController.play();
            }
            else
            {
                m_playerLayout.getToolbarController().setPlayButtonState(false);
                m_host.recast();
            }
        }
    }

    /**
     * Live content is stopped, not paused. Other content is paused. Nothing happens when no
     * controller is bound or it is idle.
     */
    @Override
    public void onRCPause()
    {
        CNTrace.Debug(">> onDmcPause()");

        if (m_mediaController != null && !m_mediaController.isIdle() && m_playerLayout != null)
        {
            PlayerData playerData = m_playerLayout.getPlayerData();

            if (playerData.getContentType() == PlayerData.CONTENT_TYPE.LIVE)
                m_mediaController.stop();
            else
                m_mediaController.pause();
        }
    }

    /**
     * The position is passed to the controller unchanged. With no active session, the host recasts
     * instead.
     */
    @Override
    public void onRCSeek(int position)
    {
        CNTrace.Debug(">> onRCSeek()");

        if (m_mediaController != null && !m_mediaController.isIdle())
            m_mediaController.seek(position);
        else if (m_host != null)
            m_host.recast();
    }

    /**
     * Formats the connection message resource with the cast device's name. It returns an empty
     * string for a null context and uses an empty device name when no cast manager is available.
     */
    public static String getCastMessage(Context context)
    {
        String strMessage = "";

        if (context != null)
        {
            String strCastDeviceFriendlyName = "";

            CastManager castManager = CastManager.getInstance(context);

            if (castManager != null)
                strCastDeviceFriendlyName = castManager.getDeviceName();

            strMessage = String.format(context.getResources().getString(R.string.now_connected_with_chrome_cast), strCastDeviceFriendlyName);
        }

        return strMessage;
    }
}
