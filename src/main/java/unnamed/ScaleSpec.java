package unnamed;

/**
 * The scale part of an enter/exit transition's values (a fixed scale such as {@link FixedScale2}).
 */
public interface ScaleSpec {
}
