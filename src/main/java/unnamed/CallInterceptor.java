/*
 * Contract for one step that turns a call chain into a call result.
 */
package unnamed;

public interface CallInterceptor {
    CallResult intercept(CallChain p0);
}
