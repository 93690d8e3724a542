/*
 * Two static steps: fold a float's hash into a running hash, and append four strings and return
 * the whole builder's text.
 */
package unnamed;

/** hashCode and toString helpers of data classes. */
public final class BuilderFinisher {
    public static int hashWith(int hash, float value, int multiplier) {
        // Adds before multiplying; the int product wraps on overflow.
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static String concat(StringBuilder sb, String a, String b, String c, String d) {
        return sb.append(a).append(b).append(c).append(d).toString();
    }
}
