/*
 * Exposes one shared DefaultValues instance, created once when the class initializes.
 */
package unnamed;

public abstract class ConstantsHolder3 {
    public static final DefaultValues DEFAULT = new DefaultValues();
}
