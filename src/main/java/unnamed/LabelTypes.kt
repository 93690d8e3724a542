package unnamed

/**
 * The label feature's DI parts as SwitchingProvider's label cases (LabelSyncViewModel,
 * LabelListViewModel) build them; the data source holds the community (fan) API.
 */
class LabelDataSource internal constructor(internal val api: com.ralromex.core.account.data.remote.service.CommunityV3ApiService)

/** A label mapper over the data source; [kind] is the DI's tag (0 or 1). The VOD download screen (SwitchingProvider case 42) takes programs off the fan list through it; as the movie screen's (case 40) it removes a fan. */
class LabelMapper(val dataSource: LabelDataSource, val kind: Int) : FanRepository(dataSource.api), RemoveFanUseCase {
    override suspend fun execute(contentId: String): Result<Unit> = unregister(contentId)
}

/** The VOD download screen's (SwitchingProvider case 42) fan list: register and status through the data source's community API; as the movie screen's (case 40) it adds a fan. */
class LabelLoader(val dataSource: LabelDataSource) : FanRepository(dataSource.api), AddFanUseCase {
    override suspend fun execute(contentId: String): Result<Unit> = register(contentId)
}

/**
 * The DI's four-argument "MovieRepository" of the label cases (mapper tag 1, loader, mapper
 * tag 0, tag 13), named apart from MovieRepository, the movie API's repository.
 */
class LabelSourceRepository(
    val primaryMapper: LabelMapper,
    val loader: LabelLoader,
    val secondaryMapper: LabelMapper,
    val kind: Int,
)

/** The loader that LabelListRepository and the label view models read the label sources through. */
class CompositeLoader private constructor(
    private val source: LabelSourceRepository?,
    @JvmField val kind: Int,
    @JvmField val apiRepository: Any?,
    @JvmField val pageWebBridge: Any?,
) {
    constructor(repository: LabelSourceRepository) : this(repository, 0, null, null)

    /** The search page's form (SwitchingProvider case 52, tag 23): the content API (an ApiRepository) and the pages' band mapper (a BillingWebBridge); SearchModel's load reads them. */
    constructor(kind: Int, apiRepository: Any, pageWebBridge: Any) : this(null, kind, apiRepository, pageWebBridge)

    val repository: LabelSourceRepository get() = checkNotNull(source) { "CompositeLoader kind $kind has no label sources" }
}

/** The app-wide cast state the label view models are handed (CoreComponent.castStateHolder). */
class CastStateHolder

/** CoreComponent.castStateHolder: one CastStateHolder for the app. */
class CastStateProvider : javax.inject.Provider<CastStateHolder> {
    private val holder = CastStateHolder()
    override fun get(): CastStateHolder = holder
}
