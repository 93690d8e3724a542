/*
 * Kotlin function taking seven untyped arguments and returning one value.
 */
package unnamed;

public interface SevenArgFunction extends kotlin.Function {
    
    Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7);
    
}
