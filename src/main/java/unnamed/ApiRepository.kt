package unnamed

/**
 * The content (home band) API with the request context (CoreComponent.contentApiRepository): what the
 * main, search and shopping screens' content loaders and the web view models' service holder are built over.
 */
class ApiRepository {
    lateinit var remote: HomeRemoteDataSourceImpl
    lateinit var requestContext: StoreHolder

    /** The account API form (SwitchingProvider case 63): the API holder, the dispatchers and the network state. */
    @JvmField var serviceHolder: ApiServiceHolder? = null
    @JvmField var dispatcherProvider: DispatcherProvider? = null
    @JvmField var networkStateProvider: NetworkStateProvider? = null

    constructor(remote: HomeRemoteDataSourceImpl, requestContext: StoreHolder) {
        this.remote = remote
        this.requestContext = requestContext
    }

    constructor(serviceHolder: ApiServiceHolder, dispatcherProvider: DispatcherProvider, networkStateProvider: NetworkStateProvider) {
        this.serviceHolder = serviceHolder
        this.dispatcherProvider = dispatcherProvider
        this.networkStateProvider = networkStateProvider
    }
}
