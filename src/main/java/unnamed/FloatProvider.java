package unnamed;

/** Gives the next float value. */
public interface FloatProvider {
    float value();
}
