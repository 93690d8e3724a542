/*
 * Surface holder for a fragment that also keeps a useTextureView flag fixed at construction.
 */
package unnamed;

public final class TextureSurfaceHolder extends BaseSurfaceHolder {
    public final boolean useTextureView;

    public TextureSurfaceHolder(EventContent fragment, boolean z) {
        super(fragment);
        this.useTextureView = z;
    }
}
