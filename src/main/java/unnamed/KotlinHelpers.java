package unnamed;

/** Pieces of the hashCode and toString that Kotlin data classes generate. */
public final class KotlinHelpers {
    private KotlinHelpers() {
    }

    public static int hashBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static String appendLast(StringBuilder sb, boolean value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
