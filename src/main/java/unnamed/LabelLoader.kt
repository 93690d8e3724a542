package unnamed

/** The VOD download screen's (SwitchingProvider case 42) fan list: register and status through the data source's community API; as the movie screen's (case 40) it adds a fan. */
class LabelLoader(val dataSource: LabelDataSource) : FanRepository(dataSource.api), AddFanUseCase {
    override suspend fun execute(contentId: String): Result<Unit> = register(contentId)
}
