package unnamed;

import com.ralromex.core.data.remote.source.service.ContentDetailApiService;

/**
 * The content detail API client (CoreComponent.contentDetailApiClient(), ProviderFactory3 case 175):
 * the content detail service and the call runner its calls run on.
 */
public final class ContentDetailApiClient {
    public final ApiCallRunner runner;
    public final ContentDetailApiService service;

    public ContentDetailApiClient(ApiCallRunner runner, ContentDetailApiService service) {
        this.runner = runner;
        this.service = service;
    }
}
