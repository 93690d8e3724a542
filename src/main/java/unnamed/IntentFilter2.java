/*
 * Decides whether an IntentInfo matches within a given Context2.
 */
package unnamed;

public interface IntentFilter2 {
    boolean matches(Context2 context2, IntentInfo intentInfo);
}
