package unnamed;

/** Base of the string helpers in StringOpsKt. */
public class StringOpsBase {
    public StringOpsBase(int kind) {
    }
}
