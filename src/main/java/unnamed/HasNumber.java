package unnamed;

/** An enum value that has a wire number. */
public interface HasNumber {
    int getNumber();
}
