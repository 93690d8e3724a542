/*
 * Named layout owner with one shared editProfile instance. Equality and hash ignore the name: any
 * two EditProfileType objects compare equal and share one fixed hash code.
 */
package unnamed;

public final class EditProfileType extends LayoutOwner {
    public static final EditProfileType editProfile = new EditProfileType("EDIT_PROFILE");

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditProfileType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 2052459893;
    }

    @Override
    public String toString() {
        return "Edit";
    }

    public EditProfileType(String name) {
        super(name);
    }
}
