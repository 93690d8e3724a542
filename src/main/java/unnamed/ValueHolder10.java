/*
 * A Compose State subtype whose value is read through an Object-typed getValue.
 */
package unnamed;

public interface ValueHolder10 extends androidx.compose.runtime.State {
    Object getValue();
}
