/*
 * Callback that receives a float value tagged with an int id.
 */
package unnamed;

public interface FloatValueListener {
    void onFloatValue(int id, float value);
}
