package unnamed;

/** Holds the content whose video surface a subclass provides. */
public abstract class BaseSurfaceHolder {
    public final EventContent content;

    public BaseSurfaceHolder(EventContent content) {
        this.content = content;
    }
}
