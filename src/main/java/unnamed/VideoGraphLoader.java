/*
 * Looks up the media3 SingleInputVideoGraph factory class by name, builds it with this object's
 * FrameProcessorFactory, and calls loadVideoGraph on the result.
 */
package unnamed;

public final class VideoGraphLoader {
    public final FrameProcessorFactory factory = new FrameProcessorFactory();

    public final void loadVideoGraph() {
        VideoGraphLoader videoGraphLoaderNewInstance;
        try {
            videoGraphLoaderNewInstance = (VideoGraphLoader) Class.forName("androidx.media3.effect.SingleInputVideoGraph$Factory").getConstructor(FrameProcessorFactory.class).newInstance(this.factory);
        } catch (Exception e) {
            // A failure in lookup, construction or the cast is logged and the method returns;
            // exceptions from the final call propagate.
            SignatureErrorLogger.log(e);
            return;
        }
        videoGraphLoaderNewInstance.loadVideoGraph();
    }
}
