package unnamed

/** What the recently watched widget reads from the app's singleton component: the login state and the source of the recently watched list. */
@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
interface LastsWidgetEntryPoint {
    fun loginStateUseCase(): LoginStateUseCase

    fun lastsSource(): BandRepository
}
