/*
 * Plugin contract for an Amplitude client. attach defaults to apply, and transform defaults to
 * returning the event unchanged.
 */
package unnamed;

public interface KeyedPlugin {
    PluginType getType();

    void apply(AmplitudeClient amplitudeClient);

    default void attach(AmplitudeClient amplitudeClient) {
        apply(amplitudeClient);
    }

    default Event5 transform(Event5 event5) {
        return event5;
    }
}
