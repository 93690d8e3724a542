package unnamed;

/**
 * A holder that R8 merged from several small app classes; the constructor picks the shape.
 * Two values ({@link #store}, {@link #source}): the Braze session/preference pair and the Braze auth
 * API pair that the DI builds (ProviderFactory3 cases 5 and 8). With a kind: kind 4 is the answer of
 * one ad tracking-event post (AdProxyManager.trackEvent): it logs how the post of that tracking URL
 * for that ad went.
 */
public final class Timer2 implements AdResponseListener {
    /** The shared empty holder (the DI reads it before it builds one). */
    public static final Timer2 DEFAULT = new Timer2(-1);

    public final int kind;
    /** The first value: the store (session store, API call runner, the ad item of kind 4). */
    public final Object store;
    /** The second value: its source (preference store, API service, the tracking URL of kind 4). */
    public final Object source;

    public Timer2(int kind) {
        this(kind, null, null);
    }

    public Timer2(Object store, Object source) {
        this(-1, store, source);
    }

    public Timer2(int kind, Object store, Object source) {
        this.kind = kind;
        this.store = store;
        this.source = source;
    }

    @Override
    public void onAdResponse(String response, AdError adError) {
        if (this.kind != 4) {
            return;
        }
        AdProxyItem adItem = (AdProxyItem) this.store;
        TrackingUrl trackingUrl = (TrackingUrl) this.source;
        String event = FormatUtils.trackingEventName(trackingUrl.eventId);
        if (adError != null) {
            net.cj.cjhv.gs.tving.common.util.Logger.verbose("Tracking Event Http Post failed : Vast(" + event + ", " + adItem.vastId + ") " + adError.cause);
        } else {
            net.cj.cjhv.gs.tving.common.util.Logger.verbose("Tracking Event Http Post done : Vast(" + event + ", " + adItem.vastId + ")");
        }
    }
}
