/*
 * Each constant fixes baseUrl from the first URL it is given, passed through rebase. rebase reads
 * a system property while the enum initializes, so that property must be set before any constant
 * is first used; setting it later has no effect.
 */
package unnamed;

public enum ServiceDomain {
    TVING("https://www.service.example", "https://qa.service.example", "https://dev.service.example", "https://qc.service.example"),
    USER("https://user.service.example", "https://userqa.service.example", "https://userdev.service.example", "https://userqc.service.example"),
    M("https://m.service.example", "https://mqa.service.example", "https://mdev.service.example", "https://mqc.service.example"),
    BILL("https://bill.service.example/bill/", "https://billqa.service.example/bill/", "https://billdev.service.example/bill/", "https://billqc.service.example/bill/"),
    TEAM("https://team.service.example/", "https://team.service.example/", "https://team.service.example/", "https://team.service.example/"),
    MALL("https://mallapi.service.example/", "https://qcmallapi.service.example/", "https://devmallapi.service.example/", "https://qcmallapi.service.example/");

    public final String baseUrl;

    // The setting tving.server (e.g. http://localhost:8080) points every domain at that server, keeping its path.
    public static String rebase(String url) {
        String server = System.getProperty("tving.server", "");
        // An empty property leaves the URL unchanged. Otherwise the server loses one trailing
        // slash and the URL loses its scheme and host, so BILL's path /bill/ is appended directly
        // to the server.
        return server.isEmpty() ? url : server.replaceAll("/$", "") + url.replaceFirst("^https?://[^/]+", "");
    }

    private ServiceDomain(String str, String str2, String str3, String str4) {
        this.baseUrl = rebase(str);
    }
}
