/*
 * Holds one Class reference in a final field that is set once by the constructor.
 */
package unnamed;

public final class ClassHolder {
    public final Class type;

    public ClassHolder(Class cls) {
        this.type = cls;
    }
}
