/*
 * Declares a WorkSpec test and a builder of StateFlowHolder from PlaybackConfig.
 */
package unnamed;

public interface PlaybackSourceFactory {
    public boolean canHandle(androidx.work.impl.model.WorkSpec config);

    public StateFlowHolder createSource(PlaybackConfig config);
}
