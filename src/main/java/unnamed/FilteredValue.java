/*
 * Wraps a value with its converter and scope; check returns this same instance when the predicate
 * accepts the value, otherwise a FilteredNode built from the value, message, scope and converter.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FilteredValue extends FileLocator {

    public final Object value;
    public final ValueConverter converter;
    public final ValueScope scope;

    public FilteredValue(Object value, ValueConverter converter, ValueScope scope) {
        this.value = value;
        this.converter = converter;
        this.scope = scope;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public FileLocator check(String message, Function1 predicate) {
        Object value = this.value;
        // The predicate must return a Boolean; a null result throws on unboxing.
        return (Boolean)predicate.invoke(value) ? this : (FileLocator)(new FilteredNode(value, message, this.scope, this.converter));
    }

}
