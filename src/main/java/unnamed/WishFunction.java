package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Function type that also serves as a FunctionDescriptor.
 */
public interface WishFunction extends FunctionDescriptor, Function1 {
}
