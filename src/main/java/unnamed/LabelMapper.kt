package unnamed

/** A label mapper over the data source; [kind] is the DI's tag (0 or 1). The VOD download screen (SwitchingProvider case 42) takes programs off the fan list through it; as the movie screen's (case 40) it removes a fan. */
class LabelMapper(val dataSource: LabelDataSource, val kind: Int) : FanRepository(dataSource.api), RemoveFanUseCase {
    override suspend fun execute(contentId: String): Result<Unit> = unregister(contentId)
}
