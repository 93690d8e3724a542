package unnamed

/**
 * The signed-in account (CoreComponent.accountRepository()): its local source over the preferences
 * and data store, its remote source over the user API, the network service and the login state.
 * The current account is what the sign-in stored in the preferences (CUST_NO, LOGIN_TIME).
 */
class AccountRepository private constructor(
    @JvmField val localDataSource: DiTypes.DataSource?,
    @JvmField val remoteDataSource: DiTypes.DataSource?,
    @JvmField val networkService: StoreHolder?,
    @JvmField val loginStateProvider: LoginStateProvider?,
    @JvmField val apiCallRunner: ApiCallRunner?,
    @JvmField internal val myService: com.ralromex.core.account.data.remote.service.MyV3ApiService?,
) {
    constructor(
        localDataSource: DiTypes.DataSource,
        remoteDataSource: DiTypes.DataSource,
        networkService: StoreHolder,
        loginStateProvider: LoginStateProvider,
    ) : this(localDataSource, remoteDataSource, networkService, loginStateProvider, null, null)

    /** The my-page form (SwitchingProvider cases 31/33): the account is read from the app's preferences. */
    internal constructor(apiCallRunner: ApiCallRunner, myService: com.ralromex.core.account.data.remote.service.MyV3ApiService) :
        this(null, null, null, null, apiCallRunner, myService)

    /** The download side (DownloadServiceDeps, DownloadSystemDeps): the account is read from the app's preferences. */
    constructor() : this(null, null, null, null, null, null)

    private val preferences: PreferenceStore
        get() = localDataSource?.preferences ?: loginStateProvider?.preferences
            ?: PreferenceStore(net.cj.cjhv.gs.tving.CNApplication.getAppContext())

    fun currentAccount(): Account = Account(
        preferences.getString("CUST_NO", "").toLongOrNull() ?: 0L,
        preferences.getString("LOGIN_TIME", ""),
    )
}
