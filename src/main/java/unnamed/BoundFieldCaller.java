/*
 * Writes the first call argument into a reflected field on a receiver fixed at construction, and
 * returns Unit.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.Objects;

import kotlin.Unit;

public final class BoundFieldCaller extends ReflectiveMemberCaller implements Caller {
    public final Object receiver;

    public BoundFieldCaller(Field field, boolean z, Object obj) {
        // The field must not be null. The receiver is not checked.
        super(Objects.requireNonNull(field), z, false);
        this.receiver = obj;
    }

    @Override
    public final Object call(Object[] objArr) throws IllegalAccessException {
        objArr.getClass();
        // The argument array is validated before its first element is written into the field.
        checkArguments(objArr);
        ((Field) member).set(this.receiver, ArrayUtils.first(objArr));
        return Unit.INSTANCE;
    }
}
