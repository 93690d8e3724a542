package unnamed;

/**
 * Single-method callback that maps one float value to another.
 */
public interface FloatMapper {

  float map(float value);

}
