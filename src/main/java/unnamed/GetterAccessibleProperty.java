/*
 * Describes a reflected property that offers a getter and reports whether it is lateinit or const.
 */
package unnamed;

public interface GetterAccessibleProperty extends ReflectedFunction {
    public ExtendedBinding getGetter();
    public boolean isLateinit();
    public boolean isConst();
}
