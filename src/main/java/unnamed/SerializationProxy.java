/*
 * Serialized form of a ProxiedRecord that holds its two strings and two flags; on deserialization,
 * readResolve rebuilds the ProxiedRecord in its place.
 */
package unnamed;

import java.io.ObjectStreamException;
import java.io.Serializable;

import org.json.JSONException;

public final class SerializationProxy implements Serializable {
    // Field names are part of the serialized form.
    public final String a;
    public final String b;
    public final boolean c;
    public final boolean d;

    public SerializationProxy(String first, boolean firstFlag, boolean secondFlag, String second) {
        // Both strings must be non-null, or getClass throws NullPointerException.
        first.getClass();
        second.getClass();
        this.a = first;
        this.b = second;
        this.c = firstFlag;
        this.d = secondFlag;
    }

    private final Object readResolve() throws JSONException, ObjectStreamException {
        Object companion = ProxiedRecord.Companion;
        boolean firstFlag = this.c;
        boolean secondFlag = this.d;
        String first = this.a;
        String second = this.b;
        // The argument order differs from the field order: first string, then both flags, then the
        // second string.
        return new ProxiedRecord(first, firstFlag, secondFlag, second);
    }
}
