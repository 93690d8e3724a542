/*
 * Abstract base for LayerSpec implementations that declares no members of its own.
 */
package unnamed;

public abstract class BaseLayer implements LayerSpec {
}
