/*
 * A property view that can also be called with no arguments, exposing its getter and the object it
 * delegates to.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface DelegatedGetter extends ReflectProperty, Function0 {

    NoArgFunction getGetter();

    Object getDelegate();
}
