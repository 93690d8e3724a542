package unnamed

/*
 * The shapes CheckWhiteListUseCase.fetchRemoteData runs over when its delegate is a remote data
 * repository: the repository's data source, the executor that source names, and the request it sends.
 */

/** A repository whose remote data comes from [dataSource]. */
interface RemoteDataRepository {
    val dataSource: RemoteDataRequester
}
