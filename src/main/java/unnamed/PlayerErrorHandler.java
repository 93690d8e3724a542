/*
 * An error handler whose kind picks one of four recovery rules for a PlaybackException. Kind 0
 * re-prepares the player on code 1002. Kind 1 logs surface detach timeouts. Kind 2 re-prepares and
 * re-emits code 2000 errors when source retry is on. Any other kind records HEVC codec failures
 * and retries. matches returns true only when its rule handled the error.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PlayerErrorHandler implements EntryMatcher {
    public final int kind;
    public final StreamPlayer player;

    public PlayerErrorHandler(StreamPlayer streamPlayer, int i) {
        this.kind = i;
        this.player = streamPlayer;
    }

    @Override
    public final boolean matches(PlaybackException error, MediaInfo mediaInfo2) {
        boolean z = false;
        int i = this.kind;
        StreamPlayer streamPlayer = this.player;
        // getClass on error acts as a null check, so a null error throws before any rule runs.
        error.getClass();
        switch (i) {
            case 0:
                if (error.a != 1002) {
                    return false;
                }
                // The error is reported first. J and prepare run only if a player exists, yet true
                // is returned either way.
                streamPlayer.reportPlayerError2(error, false);
                Player player = streamPlayer.player;
                if (player != null) {
                    player.J();
                    player.prepare();
                }
                return true;
            case 1:
                Throwable causeThrowable = error.getCause();
                // Only a PlaybackTimeoutException cause whose operation is 3 is handled; any other
                // cause returns false.
                PlaybackTimeoutException timeoutException = causeThrowable instanceof PlaybackTimeoutException ? (PlaybackTimeoutException) causeThrowable : null;
                if (timeoutException == null) {
                    return false;
                }
                if (timeoutException.operation != 3) {
                    return false;
                }
                streamPlayer.reportPlayerError2(error, false);
                com.google.gson.a gson = StreamPlayer.plainGson;
                String tag = streamPlayer.logTag;
                String msg = "Detach surface timeout error: " + error.a;
                tag.getClass();
                // Both log calls use the shared AppLogging.cache and are skipped when it is null,
                // but the error still counts as handled.
                RemoteLogger logger = AppLogging.cache;
                if (logger != null) {
                    logger.log(tag, msg, true);
                }
                String tag2 = streamPlayer.logTag;
                tag2.getClass();
                RemoteLogger logger2 = AppLogging.cache;
                if (logger2 != null) {
                    logger2.logError(tag2, error, true);
                }
                return true;
            case 2:
                if (!((Boolean) streamPlayer.sourceRetryEnabled.getValue()).booleanValue() || error.a != 2000) {
                    return false;
                }
                // A null mediaInfo or mediaCode becomes "", and without a content source for that
                // code the error is not handled.
                String str2 = mediaInfo2 != null ? mediaInfo2.mediaCode : null;
                String str = str2 != null ? str2 : "";
                if (streamPlayer.getContentSource(str) == null) {
                    return false;
                }
                Player player2 = streamPlayer.player;
                if (player2 != null) {
                    player2.b0(false);
                    player2.J();
                    player2.prepare();
                    streamPlayer.emitError3(StreamPlayer.toPlayerError(error, MapBuilders.copyOf(streamPlayer.drmSessionStates)));
                    // Unlike kind 0, true is returned here only when a player was present and
                    // reset.
                    z = true;
                }
                return z;
            default:
                int i2 = error.a ;
                AppInfo appInfo = streamPlayer.analyticsCollector;
                // Only codes 4001 to 4005 qualify, and only when the recommended url was used and
                // HEVC is not already blocked.
                if (mediaInfo2 != null && mediaInfo2.isRecommendedUrlUsed && (i2 == 4001 || i2 == 4002 || i2 == 4003 || i2 == 4004 || i2 == 4005) && !appInfo.isHevcBlocked()) {
                    com.google.gson.a gson2 = StreamPlayer.plainGson;
                    String tag3 = streamPlayer.logTag;
                    String msg2 = "HEVC codec error: " + i2;
                    tag3.getClass();
                    RemoteLogger logger3 = AppLogging.cache;
                    if (logger3 != null) {
                        logger3.log(tag3, msg2, true);
                    }
                    String tag4 = streamPlayer.logTag;
                    tag4.getClass();
                    RemoteLogger logger4 = AppLogging.cache;
                    if (logger4 != null) {
                        logger4.logError(tag4, error, true);
                    }
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the failure time is visible before the reset and retry.
                    long currentTimeMillis = System.currentTimeMillis();
                    SharedPreferences.Editor edit = appInfo.preferences.edit();
                    edit.getClass();
                    edit.putLong("key_hevc_failed_time", currentTimeMillis);
                    edit.apply();
                    StreamPlayer.resetFromFlags(streamPlayer, 2);
                    String message = error.getMessage();
                    streamPlayer.retry2(message);
                    return true;
                }
                return false;
        }
    }
}
