/*
 * Contract for objects that expose a replaceable StateEntry together with a Timer2.
 */
package unnamed;

public interface StateHolder9 {
  void setState(StateEntry state);
  Timer2 getTimer();
  StateEntry getState();
}
