/*
 * A labeled element that also reports its declaration visibility.
 */
package unnamed;

public interface Named extends Labeled {
    public DeclarationVisibility getVisibility();
}
