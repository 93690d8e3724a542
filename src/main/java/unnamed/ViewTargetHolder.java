/*
 * SurfaceViewBase subclass that passes content to its superclass and also stores a name string.
 */
package unnamed;

public final class ViewTargetHolder extends SurfaceViewBase {
    public final String name;

    public ViewTargetHolder(EventContent content, String name) {
        super(content);
        this.name = name;
    }
}
