/*
 * Remote data source for short dramas. The two fetch methods wrap the URL in a
 * ShortDramaEpisodeFetchSuspend and run it through ApiCallRunner with the caller's continuation.
 * Like and unlike go straight to the API service without the runner. All four methods return
 * whatever their delegate returns for the coroutine.
 */
package unnamed;

import com.ralromex.core.data.remote.source.ShortDramaRemoteDataSource;
import com.ralromex.core.data.remote.source.service.ShortDramaApiService;

public final class ShortDramaRemoteDataSourceImpl implements ShortDramaRemoteDataSource {
    public final ApiCallRunner runner;
    public final ShortDramaApiService apiService;

    @Override
    public final Object fetchShortDramaEpisodeBands(String url, kotlin.coroutines.Continuation continuation) {
        // Mode 0 of the suspend block selects the episode-bands request for this URL.
        ShortDramaEpisodeFetchSuspend shortDramaEpisodeFetchSuspend = new ShortDramaEpisodeFetchSuspend(this, url, 0);
        return this.runner.execute(shortDramaEpisodeFetchSuspend, continuation);
    }

    @Override
    public final Object fetchShortDramaEpisodes(String apiUrl, kotlin.coroutines.Continuation continuation) {
        // Mode 1 selects the episode-list request. Apart from the mode, the call is the same as
        // the bands fetch.
        ShortDramaEpisodeFetchSuspend shortDramaEpisodeFetchSuspend = new ShortDramaEpisodeFetchSuspend(this, apiUrl, 1);
        return this.runner.execute(shortDramaEpisodeFetchSuspend, continuation);
    }

    @Override
    public final Object likeShortDrama(ShortDramaLikeRequest request, kotlin.coroutines.Continuation continuation) {
        // The service is called directly, so none of the runner's handling applies to its result.
        return this.apiService.likeShortDrama(request, continuation);
    }

    @Override
    public final Object unlikeShortDrama(ShortDramaLikeRequest request, kotlin.coroutines.Continuation continuation) {
        return this.apiService.unlikeShortDrama(request, continuation);
    }

    public ShortDramaRemoteDataSourceImpl(ApiCallRunner apiCallRunner, ShortDramaApiService shortDramaApiService) {
        // The service is null-checked but the runner is not.
        shortDramaApiService.getClass();
        this.runner = apiCallRunner;
        this.apiService = shortDramaApiService;
    }
}
