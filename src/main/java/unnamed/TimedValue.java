package unnamed;

/** A value stamped with the time it was taken. */
public abstract class TimedValue {
}
