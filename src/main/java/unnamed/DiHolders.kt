package unnamed

/**
 * The scheduled-call holder that the view models' DI builds over one source: over the media API
 * (the media URL resolver, SwitchingProvider), over the license store (the movie, VOD and player
 * helper view models), or the view-model component's own (taskScheduler()). Its source is kept as
 * it is handed in.
 */
class TaskScheduler private constructor(@JvmField val source: Any?, @JvmField val kind: Int) : TooltipInfoUseCase, ReactionRepository {
    internal constructor(mediaApi: MediaApi) : this(mediaApi, 0)

    /** Over the license store (the DI's LicenseStore, or the component's source). */
    constructor(store: Any?) : this(store, 1)

    /**
     * The link pair a floating web page is navigated with (WebJsViewModel.fetchAndNavigate): the
     * stored access token under its name, read through the license store's context.
     */
    /**
     * As the movie screen's reaction store (SwitchingProvider case 40, over the license store): keeps the
     * reaction chosen for [contentId] in the app's preferences, or drops it when none is chosen.
     */
    override suspend fun update(contentId: String, selected: ContentReaction?, previous: ContentReaction?) {
        val store = PreferenceStore((source as LicenseStore).context)
        if (selected == null) store.remove("CONTENT_REACTION_$contentId") else store.put("CONTENT_REACTION_$contentId", selected.name)
    }

    suspend fun load(): Result<LinkPair> = try {
        val context = (source as LicenseStore).context
        Result.success(LinkPair("accessToken", PreferenceStore(context).getString("ACCESS_TOKEN", "")))
    } catch (e: kotlin.coroutines.cancellation.CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    /** The main view model's tooltip request (its currentScope): the pair that load() reads, as a menu id and its token. */
    override suspend fun fetchTooltipInfo(): Result<MenuTooltip> = load().map { MenuTooltip(it.primary, it.secondary) }
}

/** A name/value pair that a web page is navigated with. */
data class LinkPair(val primary: String, val secondary: String)

/**
 * The web view screens' request headers source (SwitchingProvider: `new HeaderProvider(httpClientHolder)`
 * and the view-model component's headerProvider()): the app's HTTP client.
 */
class HeaderProvider(@JvmField val httpClientHolder: HttpClientHolder)
