package unnamed

/** CoreComponent.castStateHolder: one CastStateHolder for the app. */
class CastStateProvider : javax.inject.Provider<CastStateHolder> {
    private val holder = CastStateHolder()
    override fun get(): CastStateHolder = holder
}
