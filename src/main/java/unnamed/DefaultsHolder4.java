/*
 * Exposes DefaultValues.defaultValue as a shared interface constant.
 */
package unnamed;

public interface DefaultsHolder4 {
    public static final DefaultValues defaultValue = DefaultValues.defaultValue;
}
