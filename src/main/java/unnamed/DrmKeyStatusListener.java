/*
 * Receives MediaDrm key-status changes, optionally logs them and forwards them to the player. Each
 * callback copies the platform key statuses into KeyStatusEntry values. When the dispatcher's
 * enabled flag is set, it logs the session id, the licence request details and one line per key
 * through LogConfig.logger. If the dispatcher still holds a SessionHolder, the statuses are keyed
 * by hex key id and handed to a coroutine launched on that player's scope. Exceptions along this
 * path are logged rather than propagated.
 */
package unnamed;

import android.media.MediaDrm;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

import com.ralromex.player.core.data.player.TvingExoPlayer;

public final class DrmKeyStatusListener implements MediaDrm.OnKeyStatusChangeListener {
    public DrmKeyStatusListener(CallbackHolder callbackHolder, PlayerEventDispatcher sessionHolder) {
        this.callbackHolder = callbackHolder;
        this.sessionHolder = sessionHolder;
    }

    /**
     * Read only to build the DRM info log line; DrmInfoFormatter prints a null holder as "null".
     */
    public final CallbackHolder callbackHolder;
    /**
     * Read afresh on each callback, so changes to its player or enabled fields take effect on the
     * next key-status event.
     */
    public final PlayerEventDispatcher sessionHolder;

    @Override
    public final void onKeyStatusChange(MediaDrm mediaDrm, byte[] bArr, List list, boolean z) {
        // The statuses are copied first, so the same snapshot feeds both the log and the player
        // map.
        ArrayList aList2 = new ArrayList();
        for (Object next : list) {
            aList2.add(new KeyStatusEntry(((MediaDrm.KeyStatus) next).getStatusCode(), ((MediaDrm.KeyStatus) next).getKeyId()));
        }
        PlayerEventDispatcher BasePlayerDelegate = this.sessionHolder;
        // The player is read once; a null player means the statuses are only logged.
        SessionHolder Player = BasePlayerDelegate.player;
        try {
            if (BasePlayerDelegate.enabled) {
                // NO_WRAP keeps the session id on one log line.
                String message = "[DRM] onKeyStatusChange() called with: drmSessionId = " + Base64.encodeToString(bArr, Base64.NO_WRAP)
                        + ", hasNewUsableKey = " + z;

                String drmInfo = DrmInfoFormatter.describe(this.callbackHolder);
                DefaultLogger logger = LogConfig.logger;
                // A line is skipped when no logger is configured; each line re-reads
                // LogConfig.logger.
                if (logger != null) {
                    logger.log("DrmCallback", message, true);
                }

                DefaultLogger logger2 = LogConfig.logger;
                if (logger2 != null) {
                    logger2.log("DrmCallback", "[DRM]   - DRM Info: " + drmInfo, true);
                }

                Iterator iterator = aList2.iterator();
                while (iterator.hasNext()) {
                    KeyStatusEntry keyInfo = (KeyStatusEntry)iterator.next();
                    String keyLine = "[DRM]   - Key Status: keyId = " + PsshExtractor.toHexString(keyInfo.keyId) + ", statusCode = " + keyInfo.statusCode;
                    DefaultLogger logger3 = LogConfig.logger;
                    if (logger3 != null) {
                        logger3.log("DrmCallback", keyLine, true);
                    }
                }
            }

            if (Player != null) {
                Collection collection = aList2;
                // Sizing from the entry count avoids rehashing; a short list gives a capacity
                // under 16, which is raised to 16.
                int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(collection, 10));
                LinkedHashMap keyMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);

                Iterator it = collection.iterator();
                while (it.hasNext()) {
                    KeyStatusEntry entry = (KeyStatusEntry)it.next();
                    // If two statuses share a key id, the later status code overwrites the earlier
                    // one, and the key keeps its first insertion position.
                    keyMap.put(PsshExtractor.toHexString(entry.keyId), entry.statusCode);
                }

                TvingExoPlayer streamPlayer = Player.player;
                int i = Player.id;
                // The coroutine receives the session's id, the player, the key map and the
                // hasNewUsableKey flag.
                Function2 stateMachineLambda = new StateMachineLambda2(i, streamPlayer, keyMap, z, null);
                CoroutineLauncher.launch(streamPlayer.getCoroutineScope$tving(), null, null, stateMachineLambda, 3);
            }
        } catch (Exception e) {
            DefaultLogger logger = LogConfig.logger;
            if (logger != null) {
                logger.logError("DrmCallback", "[DRM] onKeyStatusChange() failed", e, true);
            }
        }
    }

    /** The DRM licence request this listener reports on: the licence server and the request headers. */
    public static final class CallbackHolder {
        public final String licenseUrl;
        public final Map<String, String> requestHeaders;

        public CallbackHolder(String licenseUrl, Map<String, String> requestHeaders) {
            this.licenseUrl = licenseUrl;
            this.requestHeaders = requestHeaders;
        }
    }

    /** The DRM session's owner as the listener sees it: the player session (null once released) and whether DRM logging is on. */
    public static final class PlayerEventDispatcher {
        public SessionHolder player;
        public boolean enabled;

        public PlayerEventDispatcher(SessionHolder player, boolean enabled) {
            this.player = player;
            this.enabled = enabled;
        }
    }

    /** A player with the id of the DRM key request its session was opened for (TvingExoPlayer.drmRequestId). */
    public static final class SessionHolder {
        public final TvingExoPlayer player;
        public final int id;

        public SessionHolder(TvingExoPlayer player, int id) {
            this.player = player;
            this.id = id;
        }
    }

    /** The one-line DRM info of the listener's log. */
    public static final class DrmInfoFormatter {
        private DrmInfoFormatter() {
        }

        /**
         * A null holder prints as "null"; otherwise the header map is printed through its own
         * toString.
         */
        public static String describe(CallbackHolder holder) {
            if (holder == null) {
                return "null";
            }
            return "licenseUrl = " + holder.licenseUrl + ", requestHeaders = " + holder.requestHeaders;
        }
    }
}
