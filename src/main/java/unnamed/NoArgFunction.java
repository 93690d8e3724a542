package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Marker interface that combines kotlin.Function with a zero-argument Kotlin function.
 */
public interface NoArgFunction extends kotlin.Function, Function0 {

}
