/*
 * A singleton visibility flag named private_to_this, constructed with false, whose label prints as
 * private followed by an inline comment.
 */
package unnamed;

public final class PrivateToThisFlag extends VisibilityFlag {
    public static final PrivateToThisFlag PRIVATE_TO_THIS = new PrivateToThisFlag("private_to_this", false);

    public PrivateToThisFlag(String str, boolean z) {
        super(str, z);
    }

    @Override
    public final String getLabel() {
        return "private/*private to this*/";
    }
}
