package unnamed;

/** A collection of floats that can change. */
public interface MutableFloatCollection {
}
