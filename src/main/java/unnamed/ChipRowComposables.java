package unnamed;

/** Base of the build modes (dev, ...). */
public abstract class ChipRowComposables {
}
