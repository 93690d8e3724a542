/*
 * Describes the version 1 log endpoint as four URLs handed to LayoutOwner, with DEFAULT as the
 * shared instance.
 */
package unnamed;

public final class LogV1Endpoint extends LayoutOwner {
    public static final LogV1Endpoint DEFAULT = new LogV1Endpoint("https://logdev.vodservice.example/v1/", "", "", "https://log.vodservice.example/v1/");

    @Override
    public final boolean equals(Object obj) {
        // Every LogV1Endpoint equals every other one regardless of its URLs, and hashCode returns
        // a constant to match.
        if (this == obj) {
            return true;
        }
        return obj instanceof LogV1Endpoint;
    }

    @Override
    public final int hashCode() {
        return -1949197422;
    }

    @Override
    public final String toString() {
        return "LogV1";
    }

    public LogV1Endpoint(String developmentUrl, String stagingUrl, String testUrl, String productionUrl) {
        super(developmentUrl, stagingUrl, testUrl, productionUrl);
    }
}
