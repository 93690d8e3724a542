/*
 * Job that only passes its event content on to ProviderBackedJob.
 */
package unnamed;

public final class PlayerSurfaceHolder2 extends ProviderBackedJob {
    public PlayerSurfaceHolder2(EventContent content) {
        super(content);
    }

}
