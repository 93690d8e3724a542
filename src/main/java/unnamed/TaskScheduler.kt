package unnamed

/**
 * The scheduled-call holder that the view models' DI builds over one source: over the media API
 * (the media URL resolver, SwitchingProvider), over the license store (the movie, VOD and player
 * helper view models), the view-model component's own (taskScheduler()), or over the app's
 * provisioning (the main view model's tooltip use case). Its source is kept as it is handed in.
 */
class TaskScheduler private constructor(@JvmField val source: Any?, @JvmField val kind: Int) : TooltipInfoUseCase, ReactionRepository {
    internal constructor(mediaApi: MediaApi) : this(mediaApi, 0)

    /** Over the license store (the DI's LicenseStore, or the component's source). */
    constructor(store: Any?) : this(store, 1)

    /** Over the app's provisioning (the main view model's tooltip use case, SwitchingProvider case 25). */
    constructor(provisions: ProvisionRepository) : this(provisions, 2)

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

    /**
     * The main view model's tooltip request (its currentScope): the first provisioned bottom menu that
     * carries a tooltip, as the menu's type name and the tooltip's id (both empty when no menu carries one).
     */
    override suspend fun fetchTooltipInfo(): Result<MenuTooltip> = try {
        val menu = (source as ProvisionRepository).loadProvisioning().bottomMenu.firstOrNull { it.tooltipInfo != null }
        Result.success(MenuTooltip(menu?.type?.typeName.orEmpty(), menu?.tooltipInfo?.id.orEmpty()))
    } catch (e: kotlin.coroutines.cancellation.CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
