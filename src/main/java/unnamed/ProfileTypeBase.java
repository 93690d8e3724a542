/*
 * Abstract layout owner that only passes its name to LayoutOwner.
 */
package unnamed;

public abstract class ProfileTypeBase extends LayoutOwner {
    public ProfileTypeBase(String name) {
        super(name);
    }
}
