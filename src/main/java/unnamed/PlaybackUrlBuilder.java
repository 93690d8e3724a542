/*
 * Holds four collaborators handed to its constructor, each in a public final field that is set
 * once. No method here combines them, so any URL building is done by code that reads these fields.
 */
package unnamed;

/** Bound by ProviderFactory3 (case 139): holds what the binding passes in. */
public final class PlaybackUrlBuilder {
    public final RequestParameters requestParameters;
    public final ContentRepository contentRepository;
    public final QualitySettings qualitySettings;
    public final DeviceCapabilityChecker capabilityChecker;

    public PlaybackUrlBuilder(RequestParameters requestParameters, ContentRepository contentRepository, QualitySettings qualitySettings, DeviceCapabilityChecker capabilityChecker) {
        this.requestParameters = requestParameters;
        this.contentRepository = contentRepository;
        this.qualitySettings = qualitySettings;
        this.capabilityChecker = capabilityChecker;
    }
}
