/*
 * Value record tying a Compose Modifier to an inspector entry and an associated value, with a
 * readable toString.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class ModifierInfo {
    public final Modifier modifier;
    public final UiStateValue inspector;
    public final Object value;

    public ModifierInfo(Modifier modifier, InspectorEntry inspectorInfo, ModifierValue value) {
        this.modifier = modifier;
        this.inspector = inspectorInfo;
        this.value = value;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints as ModifierInfo(modifier, inspector, value). appendTail adds the value and
        // closing parenthesis and returns the finished string.
        StringBuilder sb = new StringBuilder("ModifierInfo(");
        sb.append(this.modifier);
        sb.append(", ");
        sb.append(this.inspector);
        sb.append(", ");
        return FacetButton.appendTail(sb, this.value, ")");
    }
}
