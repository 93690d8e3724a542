/*
 * Wraps one `target` object whose expected class is fixed by the integer `type`, and lets callers
 * use that target through methods that each cast it to the class they need. The constructors set
 * `type` and `target`, either from an explicit code or from a typed dependency that implies the
 * code. Most suspend methods return a `Result`: any exception becomes a failure, but
 * `CancellationException` is rethrown so coroutine cancellation still propagates. A method called
 * on an instance of the wrong type fails its cast, which is caught only inside those
 * `Result`-wrapping blocks. The companion object holds static helpers for fragment lifecycle
 * logging and game-list mapping.
 */
package unnamed

import android.content.ComponentName
import android.widget.TextView
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.ralromex.core.cast.googlecast.GoogleCastManager
import com.ralromex.logger.TvingLog
import java.util.concurrent.CancellationException

class AnalyticsLogger {
  /**
   * Selects which class `target` is expected to hold, and so which methods can work on it and how
   * `toString` renders.
   */
  @JvmField val type: Int
  /**
   * Mutable and untyped; each method casts it, so replacing it with an object of another class
   * breaks the methods matching `type`.
   */
  @JvmField var target: Any?

  constructor(type: Int) {
    this.type = type
    // Only codes 19 and 26 create a target here: 19 gets an adapter bound to this logger and 26 an
    // empty set. Any other code starts with a null target.
    target = when (type) {
      19 -> LoggerCallbackAdapter(this)
      26 -> HashSet<Any?>()
      else -> null
    }
  }

  /**
   * The argument order is target first, then code, unlike the single-code constructor above.
   */
  constructor(target: Any?, type: Int) {
    this.type = type
    this.target = target
  }

  constructor(source: AnalyticsEventCollector) {
    this.type = 23
    this.target = source
  }

  constructor(definition: TrackingRequestDefinition) {
    this.type = 8
    this.target = definition
  }

  constructor(builder: TrackingRequestBuilder) {
    this.type = 7
    this.target = builder
  }

  constructor(builder: OmnitureRequestBuilder) {
    this.type = 9
    this.target = builder
  }

  constructor(repository: SportsRepository) {
    this.type = 13
    this.target = repository
  }

  /** The player helper's logger (SwitchingProvider case 45): over the app's notification repository. */
  constructor(repository: NotificationRepository) {
    this.type = 30
    this.target = repository
  }

  constructor(loader: PreloadConfigLoader) {
    this.type = 21
    this.target = loader
  }

  constructor(type: Int, target: Any?, extra: Any?) {
    this.type = type
    this.target = target
  }

  /**
   * Needs a `SportsRepository` target (type 13). Returns the games as a new `ArrayList` built by
   * `mapEventValues`, in repository order.
   */
  suspend fun loadMultiViewGames(s: String, list: List<*>): Result<ArrayList<Any?>> {
    return try {
      val builder = target as SportsRepository
      val games = builder.getMultiViewGames(s, list as List<String>)
      Result.success(mapEventValues(this, games as List<*>))
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      Result.failure(e)
    }
  }

  /** The multi-view games of [code], those whose codes are in [favorites] marked favorite (type 13, KboOtherGameViewModel). */
  suspend fun loadGameList(code: String, favorites: List<String>): Result<List<SportsGame>> {
    return try {
      // Unlike `loadMultiViewGames`, returns the repository's list itself without copying it into
      // a new list.
      Result.success((target as SportsRepository).getMultiViewGames(code, favorites))
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      Result.failure(e)
    }
  }

  /**
   * Needs a `BandRepository` target.
   */
  suspend fun loadPersonalizedBand(s: String, bandType: BandType): Result<BandContent> {
    return try {
      val list = (target as BandRepository).fetchPersonalizedBand(s) as List<*>
      // `getOrThrow` turns a failed resolution into an exception, which the catch below converts
      // back into `Result.failure`.
      val band: BandContent = BandResolver.resolve(bandType, PersonalizedBandBuilder(list, null)).getOrThrow()
      Result.success(band)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      Result.failure(e)
    }
  }

  /**
   * Not suspend. `runCatching` turns any throwable, including a wrong-type cast, into a failure.
   */
  fun checkWhiteList(query: WhiteListQuery) = runCatching {
    (target as CheckWhiteListUseCase).extractValue(query)
  }

  suspend fun loadProfileName(): Result<Any?> {
    return try {
      val manager = target as AppDataManager
      // Needs an `AppDataManager` whose `primary` is a `ProfileStore` holding a `PreferenceStore`;
      // any other shape fails a cast and becomes `Result.failure`.
      Result.success(((manager.primary as ProfileStore).preferences as PreferenceStore).getString("PROFILE_NAME", ""))
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      Result.failure(e)
    }
  }

  suspend fun requestOmniture(s: String): Result<Any?> {
    return try {
      val builder = target as OmnitureRequestBuilder
      Result.success(builder.request(s))
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      Result.failure(e)
    }
  }

  fun endCastSession() {
    // This cast sits outside both try blocks, so a non-cast-manager target throws to the caller.
    val castManager = target as GoogleCastManager
    val emitter = castManager.eventSink
    try {
      val castContext: CastContext? = castManager.castContext
      val manager: SessionManager? = if (castContext != null) castContext.sessionManager else null
      val session: CastSession? = manager?.currentCastSession
      val client: RemoteMediaClient? = session?.remoteMediaClient
      if (client != null) {
        // Runs only when a session with a remote media client exists. The `true` argument asks the
        // Cast SDK to stop casting on the receiver as well.
        manager?.endCurrentSession(true)
      }
      // Sent even when no session was ended, but skipped if an `IllegalStateException` was thrown
      // above.
      emitter.send(CastSessionEnded)
    } catch (e: IllegalStateException) {
      TvingLog.e(e.message)
    }
    // Kept in its own try so the device-cleared event is still sent after the first block fails
    // and logs.
    try {
      emitter.send(CastDeviceChanged(null))
    } catch (e: Exception) {
      TvingLog.e(e.message)
    }
  }

  /** What this store counts (ProfileUpdater.getCount, the web view model's count store): see [CountSource]. */
  val source: CountSource get() = CountSource(target)

  override fun toString(): String {
    return when (type) {
      // Type 29 expects a `ComponentName` target; other types use the default object string.
      29 -> "ProviderMetadata{ componentName=" + (target as ComponentName).flattenToShortString() + " }"
      else -> super.toString()
    }
  }

  companion object {
    /**
     * The fragments' view-lifecycle logging that every screen starts in onViewCreated (the same static
     * call as ButtonHelper.observeFragmentLifecycle in the other fragments): it needs the view.
     */
    @JvmStatic
    fun register(fragment: androidx.fragment.app.Fragment) = ButtonHelper.observeFragmentLifecycle(fragment)

    /** The home screen's call of the same view-lifecycle logging. */
    @JvmStatic
    fun logScreen(fragment: androidx.fragment.app.Fragment) = ButtonHelper.observeFragmentLifecycle(fragment)

    /**
     * The `logger` argument is not read here.
     */
    @JvmStatic
    fun mapEventValues(logger: AnalyticsLogger, list: List<*>): ArrayList<Any?> {
      // Presizes the list from `CollectionUtils.sizeOrDefault` over the input.
      val mapped = ArrayList<Any?>(CollectionUtils.sizeOrDefault(list, 10))
      for (item in list) {
        // Keeps list order. The repository has already mapped each game from its DTO (as
        // TaggedWrapper.convertAll copies the other games), so each item must be a SportsGame.
        mapped.add(item as SportsGame)
      }
      return mapped
    }
  }
}
