package unnamed;

/** Content that ContentHolder3 holds. */
public interface HeldContent {
}
