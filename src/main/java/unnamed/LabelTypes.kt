package unnamed

/**
 * The label feature's DI parts as SwitchingProvider's label cases (LabelSyncViewModel,
 * LabelListViewModel) build them; the data source holds the community (fan) API.
 */
class LabelDataSource internal constructor(internal val communityApi: com.ralromex.core.account.data.remote.service.CommunityV3ApiService) {
    /** Registers the signed-in user as a fan of [code]. */
    internal suspend fun addFan(code: String) = communityApi.registerFan(code, null, OS_CODE)

    /** Removes the signed-in user's fan registration of [code]. */
    internal suspend fun removeFan(code: String) = communityApi.deleteFan(code, null, OS_CODE)

    private companion object {
        const val OS_CODE = "CSOD0200"
    }
}

/** A label mapper over the data source; [kind] is the DI's tag (0 or 1). As the movie screen's (SwitchingProvider case 40) it removes a fan. */
class LabelMapper(val dataSource: LabelDataSource, val kind: Int) : RemoveFanUseCase {
    override suspend fun execute(contentId: String): Result<Unit> = runCatching { dataSource.removeFan(contentId); Unit }
}

/** As the movie screen's (SwitchingProvider case 40) it adds a fan. */
class LabelLoader(val dataSource: LabelDataSource) : AddFanUseCase {
    override suspend fun execute(contentId: String): Result<Unit> = runCatching { dataSource.addFan(contentId); Unit }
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
