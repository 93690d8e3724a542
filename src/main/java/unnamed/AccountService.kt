package unnamed

/** The account service that the search and DelegatingWrapper use. */
class AccountService(val accountRepository: AccountRepository, val dispatcherProvider: DispatcherProvider) {
    fun current(): Any? = accountRepository.currentAccount()

    /** Nothing here sends the five values: they come back as given. */
    suspend fun submit(first: String, second: String, third: String, fourth: String, fifth: String): Any? =
        listOf(first, second, third, fourth, fifth)
}
