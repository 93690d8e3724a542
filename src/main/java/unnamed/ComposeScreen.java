package unnamed;

/** Base of the shorts button sizes (small, large). */
public abstract class ComposeScreen {
}
