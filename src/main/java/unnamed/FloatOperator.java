/*
 * Combines two floats into one, or converts a single float.
 */
package unnamed;

public interface FloatOperator {
    float combine(float first, float second);
    float convert(float value);

}
