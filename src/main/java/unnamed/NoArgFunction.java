package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Marker interface that combines qn6 with a zero-argument Kotlin function.
 */
public interface NoArgFunction extends qn6, Function0 {

}
