package unnamed

/** What the keyword search reads from the app's singleton component: the search repository. */
@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
interface SearchEntryPoint {
    fun searchRepository(): AppDataManager
}
