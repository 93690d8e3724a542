package unnamed;

/** Base of the value wrappers (see ValueWrapper2). */
public abstract class WrapperBase {
}
