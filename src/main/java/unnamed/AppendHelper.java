package unnamed;

import com.ralromex.logger.TvingLog;

public final class AppendHelper {
    private AppendHelper() {
    }

    /** Binds a singleton-component provider by its number, built once on its first get(). */
    public static ExtendedMarker bind(CoreComponent component, int providerIndex) {
        return LazyScopedProvider.scoped(new ProviderFactory3(component, providerIndex));
    }

    public static void logConcat(String prefix, String name, String suffix) {
        TvingLog.d(prefix + name + suffix);
    }
}
