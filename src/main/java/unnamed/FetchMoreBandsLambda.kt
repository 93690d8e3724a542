/*
 * Each function captures its arguments in a suspend lambda. The matching api service call runs
 * only when that lambda is invoked later.
 */
package unnamed

fun fetchMoreBands(repository: HomeRemoteDataSourceImpl, bandNo: String, nextKey: String, order: String) =
    suspend { repository.apiService.fetchMoreBands(bandNo, nextKey, order) }

fun fetchMoreContentsMore(repository: HomeRemoteDataSourceImpl, bandNo: String, nextKey: String, order: String) =
    suspend { repository.apiService.fetchMoreContentsMore(bandNo, nextKey, order) }
