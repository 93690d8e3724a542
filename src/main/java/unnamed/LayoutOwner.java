package unnamed;

/** Named base of the singleton screens, routes and kinds; subclasses define equality. */
public abstract class LayoutOwner {
    public final String name;

    public LayoutOwner(String name) {
        this.name = name;
    }

    /** Server addresses of an endpoint kind, by stage. */
    public String developmentUrl, stagingUrl, testUrl, productionUrl;

    public LayoutOwner(String developmentUrl, String stagingUrl, String testUrl, String productionUrl) {
        this.name = null;
        this.developmentUrl = developmentUrl;
        this.stagingUrl = stagingUrl;
        this.testUrl = testUrl;
        this.productionUrl = productionUrl;
    }
}
