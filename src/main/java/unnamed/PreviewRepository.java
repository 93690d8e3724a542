package unnamed;

/** Bound by ProviderFactory3 (case 153): holds what the binding passes in. */
public final class PreviewRepository {
    public final PreviewApi previewApi;
    public final DeviceInfo appEnvironment;
    public final MediaInfoApi streamInfoApi;

    public PreviewRepository(PreviewApi previewApi, DeviceInfo appEnvironment, MediaInfoApi streamInfoApi) {
        this.previewApi = previewApi;
        this.appEnvironment = appEnvironment;
        this.streamInfoApi = streamInfoApi;
    }
}
