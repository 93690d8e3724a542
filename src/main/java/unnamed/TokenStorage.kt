package unnamed

/** The account's preferences: its local source's, else its login state's, else the app's. */
@Suppress("USELESS_ELVIS", "UNNECESSARY_SAFE_CALL")
private fun AccountRepository.accountPreferences(): PreferenceStore =
    localDataSource?.preferences ?: loginStateProvider?.preferences ?: PreferenceStore(net.cj.cjhv.gs.tving.CNApplication.getAppContext())

/** The account's stored tokens, over its preferences (the crash reports' user info). */
val AccountRepository.tokenStorage: AccountTokenStorage get() = AccountTokenStorage(AccountTokens(accountPreferences()))

/** The signed-in user's number (CUST_NO, "" before any sign-in). */
fun AccountRepository.getUserNo(): Result<String> = runCatching { accountPreferences().getString("CUST_NO", "") }
