package tq;

/** A stream's DRM licence server entry: the server URL and the request header (key and value) it wants. */
public class DrmLicenseData {
    private final String serverUrl;
    private final String headerKey;
    private final String headerValue;

    public DrmLicenseData(String serverUrl, String headerKey, String headerValue) {
        this.serverUrl = serverUrl;
        this.headerKey = headerKey;
        this.headerValue = headerValue;
    }

    public String getServerUrl() { return serverUrl; }

    public String getHeaderKey() { return headerKey; }

    public String getHeaderValue() { return headerValue; }
}
