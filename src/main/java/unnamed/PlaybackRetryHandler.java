/*
 * Decides whether a playback error should be retried and, if so, carries out the recovery. kind
 * picks one error rule and one recovery action, and errorKey names the counter in the host's
 * retryCounters that limits how often that rule may fire. A match whose counter is below its limit
 * logs, reports the error to the host with false, increments the counter, runs the recovery and
 * returns true. A match at the limit resets the counter to zero and returns false, and a
 * non-matching error leaves the counter alone.
 */
package unnamed;

import com.ralromex.logger.TvingLog;

import java.util.Collection;
import java.util.LinkedHashMap;

public final class PlaybackRetryHandler implements EntryMatcher {
   public final TvingExoPlayer host;
   public final BundleKey errorKey;
   public int kind;
   /**
    * The int constructor sets this to the same player as host; the recovery steps act on it.
    */
   public TvingExoPlayer player;

   @Override
   public final boolean matches(PlaybackException error, MediaInfo mediaInfo) {
      TvingExoPlayer host = this.host;
      DataBundle retryCounter = host.retryCounters;
      error.getClass();
      String keyId = null;
      TvingExoPlayer playerRef = this.player;
      int minShift = 0;
      // Kind 0 matches code 4001 and kind 1 code 4006. Kind 2 matches 6005 or a missing crypto
      // key, and kind 3 matches 6006. Kind 4 matches 2004 with HTTP 401 or 403, and kind 5 matches
      // 1004 with a RecoverableCause. Any other kind matches codes 3001 through 3004.
      int type = this.kind;
      boolean shouldRetry;
      switch (type) {
         case 0:
            error.getClass();
            if (error.errorCode == 4001) {
               shouldRetry = true;
               break;
            }
            shouldRetry = false;
            break;
         case 1:
            error.getClass();
            if (error.errorCode == 4006) {
               shouldRetry = true;
               break;
            }
            shouldRetry = false;
            break;
         case 2: {
            LinkedHashMap drmKeyStatusMap = playerRef.drmSessionStates;
            error.getClass();
            int errorCode = error.errorCode;
            // An expired license never retries and is only logged with the key statuses; otherwise
            // a retry needs a fallback format, and the fallback candidate is logged either way.
            if (errorCode == 6005 || PlayerErrors.isCryptoKeyMissing(error)) {
               if (PlayerErrors.isLicenseExpired(error, drmKeyStatusMap)) {
                  com.google.gson.a gson = TvingExoPlayer.plainGson;
                  String tag = playerRef.logTag;
                  String msg = "[DRM] License expired during playback: skip retry, keyStatuses=" + drmKeyStatusMap;
                  tag.getClass();
                  LogSink logger = LogHub.sink;
                  if (logger != null) {
                     logger.log(tag, msg, true);
                  }
               } else {
                  androidx.media3.common.b fallbackFormat = TvingExoPlayer.findFallbackFormat(playerRef, error);
                  String tag = playerRef.logTag;
                  String msg = "[DRM] Key usage restriction detected: errorCode="
                     + errorCode
                     + ", fallbackCandidate="
                     + TvingExoPlayer.describeFormat(fallbackFormat);
                  tag.getClass();
                  LogSink logger = LogHub.sink;
                  if (logger != null) {
                     logger.log(tag, msg, true);
                  }

                  if (fallbackFormat != null) {
                     shouldRetry = true;
                     break;
                  }
               }
            }
            shouldRetry = false;
            break;
         }
         case 3:
            error.getClass();
            if (error.errorCode == 6006
               && playerRef.playerLogger.enabled
               && !PlayerErrors.isLicenseExpired(error, playerRef.drmSessionStates)) {
               shouldRetry = true;
               break;
            }
            shouldRetry = false;
            break;
         case 4: {
            error.getClass();
            Throwable cause = error.getCause();
            HttpStatusException httpError;
            if (cause instanceof HttpStatusException) {
               httpError = (HttpStatusException)cause;
            } else {
               httpError = null;
            }

            Integer status;
            if (httpError != null) {
               status = httpError.statusCode;
            } else {
               status = null;
            }

            boolean isBadHttpStatus = error.errorCode == 2004;
            // Both the error code and an HTTP status cause are required: code 2004 with a cause of
            // status 403 matches, while 2004 with status 500 or with a non-HTTP cause does not.
            boolean isAuthError = (status != null && status.intValue() == 401) || (status != null && status.intValue() == 403);
            if (isBadHttpStatus && isAuthError) {
               shouldRetry = true;
               break;
            }
            shouldRetry = false;
            break;
         }
         case 5:
            error.getClass();
            if (error.errorCode == 1004 && error.getCause() instanceof RecoverableCause) {
               shouldRetry = true;
               break;
            }
            shouldRetry = false;
            break;
         default: {
            error.getClass();
            int errorCode = error.errorCode;
            if (errorCode != 3001 && errorCode != 3002 && errorCode != 3003 && errorCode != 3004) {
               shouldRetry = false;
               break;
            }
            shouldRetry = true;
            break;
         }
      }

      if (shouldRetry) {
         retryCounter.getClass();
         LinkedHashMap entries = retryCounter.entries;
         BundleKey key = this.errorKey;
         BundleCount current = (BundleCount)entries.get(key);
         // A missing counter entry is treated like an exhausted one, except that no reset takes
         // place.
         if (current != null && current.count < current.limit) {
            com.google.gson.a gson = TvingExoPlayer.plainGson;
            String tag = host.logTag;
            // The logged count is read before the increment below, so it shows the count from
            // before this retry.
            int count = retryCounter.getCount(key);
            String msg = "Retry because of " + key + ". Current retry count: " + count;
            tag.getClass();
            LogSink logger = LogHub.sink;
            if (logger != null) {
               logger.log(tag, msg, true);
            }

            host.onPlaybackError(error, false);
            retryCounter.getClass();
            BundleCount counter = (BundleCount)retryCounter.entries.get(key);
            if (counter != null) {
               if (LogHub.sink != null) {
                  TvingLog.d("RetryCounter", "increase() called", 3);
               }

               ++counter.count;
            }

            error.getClass();
            switch (type) {
               case 0: {
                  TvingExoPlayer target = this.player;
                  if (target.player != null) {
                     // Playback is released before the delayed coroutine is launched; when there
                     // is no player instance, nothing happens.
                     target.releasePlayback3(true);
                     // The shift is the DecoderInitKey count minus one, so counts of 1, 2 and 3
                     // give delays of 500, 1000 and 2000 ms; a negative shift falls back to
                     // minShift 0, which gives 500 ms.
                     int shift = target.retryCounters.getCount(DecoderInitKey.INSTANCE) - 1;
                     // exponential backoff starting at 500 ms
                     long delay = 500L << (shift >= 0 ? shift : minShift);
                     CoroutineLauncher.launchForResult3(target.coroutineScope, null, new DelayedMessageCoroutine(delay, target, error, null), 3);
                  }
                  break;
               }
               case 1:
                  if (playerRef.player != null) {
                     playerRef.releasePlayback3(true);
                     // Released the same way as kind 0, but the error goes to
                     // DelayedErrorReporter, and no delay is computed here.
                     CoroutineLauncher.launchForResult3(playerRef.coroutineScope, null, new DelayedErrorReporter(playerRef, error, null), 3);
                  }
                  break;
               case 2: {
                  // The fallback format is looked up again rather than reused from the test, and a
                  // null result ends the recovery with no changes.
                  androidx.media3.common.b fallbackFormat = TvingExoPlayer.findFallbackFormat(playerRef, error);
                  if (fallbackFormat == null) {
                     break;
                  }

                  int maxHeight = fallbackFormat.v;
                  Collection blockedKeyIds = playerRef.blockedKeyIds;
                  RendererPlaybackException exo;
                  if (error instanceof RendererPlaybackException) {
                     exo = (RendererPlaybackException)error;
                  } else {
                     exo = null;
                  }

                  androidx.media3.common.b failingFormat;
                  // The failing format comes from the renderer exception when it carries one, and
                  // otherwise from the player's current format after refreshFormats; when neither
                  // exists, no key id is blocked.
                  if (exo == null || (failingFormat = exo.rendererFormat) == null) {
                     PlayerInstance instance = playerRef.player;
                     if (instance != null) {
                        instance.refreshFormats();
                        failingFormat = instance.currentFormat;
                     } else {
                        failingFormat = null;
                     }
                  }

                  if (failingFormat != null) {
                     // The PSSH data of the failing format is added to blockedKeyIds, and the
                     // fallback format's v value is stored as blockedHeight.
                     keyId = PsshExtractor.extractPsshData(failingFormat);
                  }

                  if (keyId != null) {
                     blockedKeyIds.add(keyId);
                  }

                  playerRef.blockedHeight = maxHeight;
                  String fallbackTag = playerRef.logTag;
                  String fallbackMsg = "[DRM] Apply fallback: failing="
                     + TvingExoPlayer.describeFormat(failingFormat)
                     + ", blockedKeyIds="
                     + blockedKeyIds
                     + ", maxHeight="
                     + maxHeight;
                  fallbackTag.getClass();
                  LogSink fallbackLogger = LogHub.sink;
                  if (fallbackLogger != null) {
                     fallbackLogger.log(fallbackTag, fallbackMsg, true);
                  }

                  // applyCurrentMediaInfo runs after the blocked ids and blockedHeight are stored,
                  // and then the player is prepared again.
                  playerRef.applyCurrentMediaInfo();
                  PlayerInstance restarted = playerRef.player;
                  if (restarted != null) {
                     restarted.prepare();
                  }
                  break;
               }
               case 3:
                  // Kinds 3 and 4 both retry through retry2 with the error's message.
                  playerRef.retry2(error.getMessage());
                  break;
               case 4:
                  playerRef.retry2(error.getMessage());
                  break;
               case 5: {
                  // The audio-track flag is set before prepare is called on the player instance.
                  playerRef.isAudioTrackOverridden = true;
                  PlayerInstance instance = playerRef.player;
                  if (instance != null) {
                     instance.prepare();
                  }
                  break;
               }
               default: {
                  PlayerInstance instance = playerRef.player;
                  if (instance != null) {
                     instance.prepare();
                  }
                  break;
               }
            }

            return true;
         }

         // Reached when the rule matched but the counter is at its limit or missing; the reset
         // lets a later occurrence start a fresh round of retries.
         retryCounter.getClass();
         BundleCount counter = (BundleCount)retryCounter.entries.get(key);
         if (counter != null) {
            if (LogHub.sink != null) {
               TvingLog.d("RetryCounter", "reset() called", 3);
            }

            counter.count = 0;
         }
      }

      return false;
   }

   public PlaybackRetryHandler(TvingExoPlayer hostParam, int kind) {
      this(hostParam, errorKeyFor(kind));
      this.kind = kind;
      this.player = hostParam;
   }

   public PlaybackRetryHandler(TvingExoPlayer hostParam, BundleKey errorKey) {
      this.host = hostParam;
      this.errorKey = errorKey;
   }

   /**
    * Kinds 1 through 6 each get their own key, while kind 0 and any unknown kind share
    * DecoderInitKey, the key that kind 0's backoff reads.
    */
   private static BundleKey errorKeyFor(int kind) {
      switch (kind) {
         case 1:
            return DecodingErrorKey.INSTANCE;
         case 2:
            return DrmFallbackKey.INSTANCE;
         case 3:
            return DrmLicenseKey.INSTANCE;
         case 4:
            return HttpAuthKey.INSTANCE;
         case 5:
            return AudioTrackKey.INSTANCE;
         case 6:
            return ParserErrorKey.INSTANCE;
         default:
            return DecoderInitKey.INSTANCE;
      }
   }
}
