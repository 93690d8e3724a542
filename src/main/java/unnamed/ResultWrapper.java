package unnamed;

/** A result value that carries an int code. */
public abstract class ResultWrapper {
    public final int code;

    public ResultWrapper(int code) {
        this.code = code;
    }
}
