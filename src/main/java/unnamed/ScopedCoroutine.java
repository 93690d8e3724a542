/*
 * CoroutineBase that also exposes the ScopeHandle it runs in.
 */
package unnamed;

public interface ScopedCoroutine extends CoroutineBase {
    ScopeHandle getScope();
}
