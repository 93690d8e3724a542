package unnamed

/**
 * The label feature's DI parts as SwitchingProvider's label cases (LabelSyncViewModel,
 * LabelListViewModel) build them; the data source holds the community (fan) API.
 */
class LabelDataSource internal constructor(internal val api: com.ralromex.core.account.data.remote.service.CommunityV3ApiService)
