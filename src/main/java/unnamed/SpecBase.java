package unnamed;

/** Base of DefaultSpec. */
public abstract class SpecBase {
}
