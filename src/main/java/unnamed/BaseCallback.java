/*
 * Marker for callbacks that are Kotlin no-argument functions, with no members of its own.
 */
package unnamed;

public interface BaseCallback extends kotlin.jvm.functions.Function0 {
}
