/*
 * Literal node for a single char. Its type is the module's CHAR primitive type, and its text form
 * is the code in four hex digits followed by a readable rendering in quotes.
 */
package unnamed;

import java.util.Arrays;
import kotlinx.serialization.descriptors.PrimitiveKind;

public final class CharLiteralValue extends LiteralValue {
    @Override
    public final ContentType getType(TypeModule typeModule) {
        // Both getClass calls only force a NullPointerException on a null module or a null
        // provider.
        typeModule.getClass();
        TypeProvider provider = typeModule.typeProvider();
        provider.getClass();
        return provider.typeOf(PrimitiveKind.CHAR);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Backspace, tab, newline, form feed and carriage return print as backslash escapes.
        // Otherwise the Character.getType category decides, and format, private-use and surrogate
        // characters also print as ?. Example: 'A' formats as backslash, u0041, then ('A'), and a
        // tab gives u0009 with ('\t').
        char charValue = ((Character) this.value).charValue();
        // Control, separator and unassigned characters are shown as "?".
        String valueOf = charValue == '\b' ? "\\b" : charValue == '\t' ? "\\t" : charValue == '\n' ? "\\n" : charValue == '\f' ? "\\f" : charValue == '\r' ? "\\r" : ((byte) Character.getType(((Character) this.value).charValue())) == 0 ? "?" : ((byte) Character.getType(((Character) this.value).charValue())) == 13 ? "?" : ((byte) Character.getType(((Character) this.value).charValue())) == 14 ? "?" : ((byte) Character.getType(((Character) this.value).charValue())) == 15 ? "?" : ((byte) Character.getType(((Character) this.value).charValue())) == 16 ? "?" : ((byte) Character.getType(((Character) this.value).charValue())) == 18 ? "?" : ((byte) Character.getType(((Character) this.value).charValue())) == 19 ? "?" : String.valueOf(((Character) this.value).charValue());
        return String.format("\\u%04X ('%s')", Arrays.copyOf(new Object[]{Integer.valueOf(((Character) this.value).charValue()), valueOf}, 2));
    }

    public CharLiteralValue(Object obj) {
        super(obj);
    }
}
