/*
 * TaggedWrapper holds one target object and an integer kind fixed by whichever constructor built
 * it. Each method casts target to the type it needs, so a method called on a wrapper built around
 * a different type throws ClassCastException. No method here reads kind. Most suspend methods run
 * their repository call inside catchingFailures, which turns exceptions into Result.failure and
 * rethrows cancellation. The two download-database methods also move to the IO dispatcher and look
 * rows up under the signed-in user's number.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.RemoteException
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.ralromex.core.domain.push.model.DeviceInfoVo
import com.ralromex.logger.TvingLog
import com.ralromex.logger.getStringPrintStackTrace
import kotlinx.coroutines.flow.flowOn
import java.io.IOException
import java.lang.reflect.Field
import java.util.ArrayDeque
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.locks.ReentrantLock

// Like runCatching, but lets coroutine cancellation propagate and only wraps Exceptions.
private inline fun <T> catchingFailures(block: () -> T): Result<T> =
  try {
    // The block runs here, and its return value becomes the successful result.
    Result.success(block())
  } catch (e: CancellationException) {
    // This catch must come before the Exception catch, because CancellationException is itself an
    // Exception and would otherwise be swallowed into a failure.
    throw e
  } catch (e: Exception) {
    Result.failure(e)
  }

// Tag-dispatched wrapper around a single target object.
open class TaggedWrapper(val target: Any?, val kind: Int) :
    Lockable, PlayInfoRepository,
    SnapshotProvider,
    InstallReferrerStateListener,
    EpisodeRepository {
  /**
   * Each secondary constructor fixes the kind for its target type, here 22 for a ContentBundle.
   */
  constructor(bundle: ContentBundle) : this(bundle, 22)

  /**
   * The layout argument is not kept: only the ComposeView becomes the target, with kind 4.
   */
  constructor(
    layout: ConstraintLayout,
    chipRowAdapter: ComposeView
  ) : this(chipRowAdapter, 4)

  constructor(appEnv: AppEnv) : this(appEnv, 15)

  constructor(localCache: LocalCache) : this(localCache, 23)

  constructor(repository: DownloadRepository) : this(repository, 17)

  constructor(repository: SportsRepository) : this(repository, 24)

  /** Over the download database (the DI's download DAO: SwitchingProvider cases 40 and 42). */
  constructor(downloadDao: HttpDataSourceImpl) : this(downloadDao, 29)

  /**
   * The target is a new ChannelFactory2 built from the context, not the context itself.
   */
  constructor(context: Context) : this(ChannelFactory2(context, null), 27)

  /**
   * A null field throws NullPointerException before the wrapper exists.
   */
  constructor(field: Field) : this(Objects.requireNonNull(field), 11)

  /**
   * As kind 29 (the movie screen's play info, SwitchingProvider case 40): the movie plays when the
   * download database holds a completed download of it for the signed-in user (CUST_NO), as
   * getContentInfo reads it; no gate, reaction or purchase comes with it.
   */
  override suspend fun getPlayInfo(contentId: String): Result<MoviePlayInfo> =
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
      catchingFailures {
        // A missing or non-numeric CUST_NO becomes user 0, so for example "abc" looks up rows
        // under 0. A null row means no download was found.
        val media = (target as HttpDataSourceImpl).findCachedMedia(signedInUserNo(), contentId)
        // Only the second argument is derived: it is true only when a row exists and its state is
        // COMPLETED, so a download still in progress gives false.
        MoviePlayInfo(null, media?.state == MediaState.COMPLETED, false, null, null, null, false, null)
      }
    }

  /** The signed-in user's number (CUST_NO), under which the download database keeps its rows; 0 when none. */
  private fun signedInUserNo(): Long =
    PreferenceStore(net.cj.cjhv.gs.tving.CNApplication.getAppContext()).getString("CUST_NO", "").toLongOrNull() ?: 0L

  fun observeKey(key: String): DataStream {
    val target = target as DownloadRepository
    // flowOn moves the upstream collection onto IO, while values still reach the collector in the
    // collector's own context.
    return CollectingFlow(DownloadKeyBlock(target, key), 8).flowOn(
      kotlinx.coroutines.Dispatchers.IO
    )
  }

  suspend fun search(query: String, page: Int) =
    catchingFailures {
      (target as SearchSource).search(query, page)
    }

  suspend fun queryByName(language: String, displayArtist: String) =
    catchingFailures {
      (target as MetadataEditor).postUserEvent(language, displayArtist)
    }

  suspend fun saveFlag(action: String, value: Boolean) = catchingFailures {
    (target as LocalCache).putFlag(action, value)
  }

  suspend fun fetchRegionConfig(
    countryCode: Locale,
    duration: String
  ): Result<RegionConfig> {
    // The cast sits outside catchingFailures, so a wrong target throws instead of returning a
    // failure.
    val store = target as PreferenceStore
    return catchingFailures {
      // Only the country part of the Locale is sent, so Locale("ko", "KR") passes "KR" and a
      // Locale with no country passes an empty string.
      val config = store.fetchConfig("aos", countryCode.country, duration)
      // The config is saved before it is returned. If the fetch fails, nothing is saved; if the
      // save fails, the result is a failure even though the fetch succeeded.
      store.saveConfig(config)
      config
    }
  }

  suspend fun requestRange(
    start: Int,
    end: Int,
    sort: String
  ) = catchingFailures {
    (target as AppDataManager).fetchPrereleaseClips(start, end, sort)
  }

  suspend fun fetchAll() =
    catchingFailures { (target as ProgramInfoFetcher).fetchStreamInfo() }

  /** The device info as the web page's app configuration reads it. */
  fun loadDeviceInfo(): Result<DeviceInfoVo> = buildDeviceInfo()

  /**
   * This method and loadDeviceInfo both rebuild the info on every call; nothing is cached.
   */
  fun getDeviceInfo(): Result<DeviceInfoVo> = buildDeviceInfo()

  fun buildDeviceInfo(): Result<DeviceInfoVo> {
    // Both casts happen before runCatching, so a wrong target or secondary type throws instead of
    // returning a failure.
    val target = target as StoreHolder
    val e = target.secondary as AppInfoSource
    // Any throwable from the getters, the DeviceInfo cast or the model check becomes
    // Result.failure.
    return runCatching {
      val deviceId = target.getAccessKey()
      val deviceToken = target.getDeviceToken()
      val model = Build.MODEL
      val sdkVersion = Build.VERSION.SDK_INT.toString()
      val storedValue = target.appId()
      val versionName = (e as DeviceInfo).getVersionName()
      val carrier = target.carrierCode()
      val language = target.languageCode()
      val region = target.getRegion()
      // Its return value is ignored. If it throws, the whole result is a failure.
      StoreHolder.checkDeviceModel()
      // Build.MODEL fills both the third and the last argument.
      DeviceInfoVo(
        deviceId,
        deviceToken,
        model,
        sdkVersion,
        storedValue,
        versionName,
        carrier,
        language,
        "CSOD0200",
        region,
        model,
      )
    }
  }

  suspend fun fetchList(contentId: String) =
    catchingFailures {
      // The games come back copied into a new ArrayList in repository order.
      convertAll(this, (target as SportsRepository).getOtherGames(contentId))
    }

  suspend fun fetchItem(networkCode: String) =
    catchingFailures { (target as AppEnv).loadItem(networkCode) }

  override fun toSnapshot(): Any {
    // Each part is cast separately, and any part of the wrong type throws. The snapshot is not
    // wrapped in a Result.
    val target = target as SnapshotParts
    return SourceSnapshot(
      target.primary as ValueSource,
      target.secondary as ValueSource,
      target.tertiary as ValueSource,
      target.quaternary as ValueSource,
      target.primaryEvents as EventSource,
      target.secondaryEvents as EventSource,
      target.scopeHolder as ScopeHolder
    )
  }

  /**
   * Each lock needs a matching unlock on the same thread, because ReentrantLock throws
   * IllegalMonitorStateException when a thread that does not hold it unlocks.
   */
  override fun lock() {
    (target as ReentrantLock).lock()
  }

  override fun unlock() {
    (target as ReentrantLock).unlock()
  }

  /**
   * A reset needs no work here.
   */
  override fun onReset() { }

  override fun onInstallReferrerServiceDisconnected() {
    // The disconnect is only logged; no reconnection is attempted.
    TvingLog.d("install referrer client is disconnected")
  }

  override fun onInstallReferrerSetupFinished(i: Int) {
    val target = target as StartupViewModel
    val installReferrerClient = target.installReferrerClient
    // Only an OK response touches the preferences. Any other response goes straight to ending the
    // connection below.
    if (i == InstallReferrerClient.InstallReferrerResponse.OK) {
      try {
        val store = target.prefs
        // The first OK sets the flag and ends the connection. On later OK responses the flag is
        // already true, so this method neither writes nor ends the connection.
        if (!store.getBoolean("PREF_APP_FIRST_RUN_INSTALL_REFERRER", false)) {
          store.put("PREF_APP_FIRST_RUN_INSTALL_REFERRER", true)
          installReferrerClient?.endConnection()
        }
      } catch (e: RemoteException) {
        TvingLog.e(e.getStringPrintStackTrace())
      }
      // Returning here skips the endConnection call that non-OK responses reach.
      return
    }
    installReferrerClient!!.endConnection()
  }

  companion object {

    @JvmStatic
    fun convertAll(
      m: TaggedWrapper,
      list: List<SportsGame>,
    ): ArrayList<SportsGame> {
      // The initial capacity only affects allocation; the contents are exactly the input items.
      val collection = ArrayList<SportsGame>(CollectionUtils.sizeOrDefault(list, 10))
      for (item in list) {
        // The repository has already mapped each game from its DTO; the list is copied as it is.
        collection.add(item)
      }
      return collection
    }
  }

  /**
   * As kind 29 (the VOD download screen, SwitchingProvider case 42): the content information of a
   * downloaded episode, read from the download database for the signed-in user (CUST_NO).
   */
  override suspend fun getContentInfo(code: String): Result<ContentInfo> =
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
      catchingFailures {
        val dao = target as HttpDataSourceImpl
        // A missing row becomes a failed Result, unlike getPlayInfo, which reports a missing
        // download as not playable.
        val media = dao.findCachedMedia(signedInUserNo(), code) ?: throw NoSuchElementException("no download of $code")
        media.toStoredContentInfo()
      }
    }
}

/**
 * The content information a stored download carries: its codes, names, channel, category, grades,
 * length and poster; what the download record does not keep stays empty (as ContentInfoFetcher
 * leaves absent fields).
 */
private fun Media2.toStoredContentInfo(): ContentInfo = ContentInfo(
  isPrerelease = false,
  isPreview = false,
  actor = emptyList<String>(),
  isDownloadableContents = true,
  audioType = audioCode,
  billingPackageTag = "",
  broadDate = broadcastDate,
  broadEndDate = "",
  broadHour = "",
  broadMinute = "",
  broadState = "",
  broadWeek = "",
  categoryCode = categoryCode,
  categoryName = categoryName,
  channel = channelName,
  channelCode = channelCode,
  cineSameYn = "N",
  code = mediaCode,
  director = emptyList<String>(),
  drmYn = if (drmType.isNotEmpty()) "Y" else "N",
  dubVerYn = "N",
  duration = duration.toInt(),
  endingCreditSec = 0,
  episodeBroadDate = broadcastDate,
  episodeGradeCode = contentGradeCode,
  episodeSort = sequence,
  episodeSynopsis = "",
  episodeTitle = contentName,
  eventYn = "N",
  fanYn = "N",
  firstOpenYn = "N",
  isFree = false,
  frequency = sequence,
  genreCode = "",
  genreName = "",
  gradeCode = programGradeCode,
  hdrType = "",
  image = arrayListOf(contentPosterImage),
  insertDate = createdAt,
  keywords = null,
  koCcYn = "N",
  lastViewTime = (playingPosition / 1000L).toInt(),
  openText = null,
  fanTalkUrl = "",
  paramountYn = "N",
  isPreviewDisplay = false,
  productYear = "",
  programCode = programCode,
  quickUpYn = "N",
  releaseDate = "",
  saleStatus = PlayLimit.UNLIMITED,
  seasonCode = "",
  seasonNo = "0",
  subtitleVerYn = if (subtitles.isNotEmpty()) "Y" else "N",
  synopsis = "",
  title = programName,
  tvingExclusiveYn = "N",
  tvingOriginalYn = "N",
  vodType = mediaType,
  isApple = false,
  isAvailableMembership = false,
  authGate = null,
  ctaText = null,
  isSaleFinished = false,
  resultCode = null,
  resultMessage = null,
  thumbsDownYn = "N",
  thumbsUpYn = "N",
  twoThumbsUpYn = "N",
  uhd4kYn = "N",
  ctaSubText = null,
  isPaid = chargeType.isNotEmpty(),
  mobileYn = null,
  wifiYn = null,
  hasNotice = false,
)
