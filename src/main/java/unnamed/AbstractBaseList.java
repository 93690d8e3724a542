package unnamed;

/** Read-only list base (Kotlin's AbstractList, raw for its Java subclasses); the int they pass carries no state. */
public abstract class AbstractBaseList extends kotlin.collections.AbstractList {
    public AbstractBaseList(int flags) {
    }
}
