package unnamed;

/** Base that keeps the object a command works on and the command's type. */
public abstract class CommandBase {
    public final Object source;
    public final int type;

    public CommandBase(Object source, int type) {
        this.source = source;
        this.type = type;
    }
}
