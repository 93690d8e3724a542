/*
 * ProviderBackedJob built from EventContent that also keeps a surface name string.
 */
package unnamed;

public final class VideoSurfaceHolder extends ProviderBackedJob {
    public final String surfaceName;

    public VideoSurfaceHolder(final EventContent content, final String surfaceName) {
        super(content);
        this.surfaceName = surfaceName;
    }

}
