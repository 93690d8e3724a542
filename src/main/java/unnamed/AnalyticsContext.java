package unnamed;

public abstract class AnalyticsContext {
    public final String value;

    protected AnalyticsContext(String value) {
        this.value = value;
    }
}
