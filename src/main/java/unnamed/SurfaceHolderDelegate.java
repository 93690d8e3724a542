/*
 * Passes a target object and an int id straight to CommandBase and adds nothing.
 */
package unnamed;

public final class SurfaceHolderDelegate extends CommandBase {
    public SurfaceHolderDelegate(Object target, int id) {
        super(target, id);
    }
}
