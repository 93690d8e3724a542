/*
 * Base class that stores a description string and a variant number. Formatting goes through
 * TextHelpers.describe.
 */
package unnamed;

public abstract class LabeledOption implements Describable {
    public final int variant;
    public final String description;

    public LabeledOption(String str, int variant) {
        this.variant = variant;
        this.description = str;
    }

    @Override
    public final String format(FunctionDescriptor dfVar) {
        // Both branches make the same call, so the variant does not change the formatted text.
        switch (this.variant) {
            case 0:
                return TextHelpers.describe(this, dfVar);
            default:
                return TextHelpers.describe(this, dfVar);
        }
    }

    @Override
    public final String getDescription() {
        // The description is returned whatever the variant is.
        int variant = this.variant;
        return this.description;
    }
}
