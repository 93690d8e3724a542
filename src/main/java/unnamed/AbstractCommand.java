package unnamed;

/** A named command. */
public abstract class AbstractCommand {
    public abstract String getName();
}
