/*
 * Single-method interface for anything that supplies an untyped value on demand.
 */
package unnamed;

public interface ValueProvider4 {
    Object provideValue();
}
