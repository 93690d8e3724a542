/*
 * Abstract event base that passes both constructor arguments straight to AnalyticsEvent.
 */
package unnamed;

public abstract class ClickEvent3 extends AnalyticsEvent {

  public ClickEvent3(Object obj, int i) {
    super(obj, i);
  }
}
