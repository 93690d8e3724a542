/*
 * Returns a fixed image base URL string, or a Failure wrapping any throwable raised while reading
 * the developer configuration from the remote source's settings.
 */
package unnamed;

import java.io.Serializable;

public final class ImageBaseUrlProvider {
    public final ShortsRemoteSource config;
    public ImageBaseUrlProvider(ShortsRemoteSource shortsRemoteSource) {
        this.config = shortsRemoteSource;
    }
    public final Serializable getImageBaseUrl() {
        try {
            Outcome.Companion companion = Outcome.COMPANION;
            ((DeveloperConfiguration) ((ErrorReportCallback) this.config.settings).target).getClass();
            ServerEnvironment environment = ServerEnvironment.PROD;
            return "https://image.media.example";
        } catch (Throwable th) {
            Outcome.Companion companion2 = Outcome.COMPANION;
            return new Failure(th);
        }
    }
}
