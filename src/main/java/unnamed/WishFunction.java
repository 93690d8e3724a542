package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;

/**
 * Function type that also serves as a FunctionDescriptor (kotlin-reflect's).
 */
public interface WishFunction extends FunctionDescriptor, Function1 {
}
