package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class GestureTracker2 {
    public final AmplitudeClient context;
    public final float dragThreshold;
    public final AutocaptureState settings;
    public final ErrorReporter2 source;
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
    public LoggingScope pendingUpdate;

    public GestureTracker2(AmplitudeClient amplitudeClient, ErrorReporter2 errorReporter2, float f, AutocaptureState autocaptureState) {
        this.context = amplitudeClient;
        this.source = errorReporter2;
        this.settings = autocaptureState;
        // dragThreshold is 50 times f. For example, f = 2.0 gives 100.
        this.dragThreshold = f * 50.0f;
        new ConcurrentHashMap();
    }
}
