/*
 * Abstract base holding one integer code fixed at construction.
 */
package unnamed;

public abstract class CodedType {
    public final int code;

    public CodedType(int code) {
        this.code = code;
    }
}
