package unnamed;

/** Kind of the fold or hinge of a foldable display. */
public abstract class HingeType {
}
