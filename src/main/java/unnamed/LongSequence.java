/*
 * Declares start and end time getters, a boolean next step and a shared AppEventHelper constant.
 */
package unnamed;

public interface LongSequence {
  AppEventHelper FACTORY = new AppEventHelper(23);

  long getStartTime();

  long getEndTime();

  boolean next();
}
