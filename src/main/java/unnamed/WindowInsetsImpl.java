/*
 * Base insets implementation that reports nothing: getters return InsetsValues.NONE, null or empty
 * lists, consume methods hand back the wrapped insets, and setters and hooks do nothing;
 * subclasses can override any of them. equals and hashCode go through those getters, so they
 * follow whatever a subclass reports.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class WindowInsetsImpl {
  /**
   * Built once when the class loads; inset returns it whatever amounts are asked for.
   */
  public static final WindowInsetsWrapper CONSUMED;
  public final WindowInsetsWrapper insets;

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof WindowInsetsImpl)) return false;
    WindowInsetsImpl that = (WindowInsetsImpl) o;
    // The wrapped insets field is ignored; two instances of any subclasses are equal when these
    // five values match.
    return isRound() == that.isRound() && isConsumed() == that.isConsumed() && Objects.equals(getSystemWindowInsets(), that.getSystemWindowInsets()) && Objects.equals(getStableInsets(), that.getStableInsets()) && Objects.equals(getDisplayCutout(), that.getDisplayCutout());

  }

  @Override
  public int hashCode() {
    // Hashes the same five values as equals, keeping the two consistent.
    return Objects.hash(isRound(), isConsumed(), getSystemWindowInsets(), getStableInsets(), getDisplayCutout());
  }

  public WindowInsetsImpl(WindowInsetsWrapper insets) {
    this.insets = insets;
  }

  public boolean isRound() {
    return false;
  }

  public boolean isConsumed() {
    return false;
  }

  /**
   * Nothing to remove in the base, so the wrapped insets come back unchanged.
   */
  public WindowInsetsWrapper consumeSystemWindowInsets() {
    return this.insets;
  }

  public WindowInsetsWrapper consumeStableInsets() {
    return this.insets;
  }

  public WindowInsetsWrapper consumeDisplayCutout() {
    return this.insets;
  }

  public WindowInsetsWrapper inset(int left, int top, int right, int bottom) {
    return CONSUMED;
  }

  public boolean isVisible(int type) {
    return true;
  }

  public InsetsValues getInsets(int typeMask) {
    return InsetsValues.NONE;
  }

  public InsetsValues getMaxInsets(int typeMask) {
    // Masks without bit 8 get NONE; a mask with it reaches throwIllegalArgument with the IME
    // message.
    if ((typeMask & 8) == 0) {
      return InsetsValues.NONE;
    }
    EnumValidator.throwIllegalArgument("Unable to query the maximum insets for IME");
    return null;
  }

  public InsetsValues getSystemWindowInsets() {
    return InsetsValues.NONE;
  }

  /**
   * Gesture and tappable insets fall back to system window insets, so overriding
   * getSystemWindowInsets changes all three.
   */
  public InsetsValues getSystemGestureInsets() {
    return this.getSystemWindowInsets();
  }

  public InsetsValues getMandatorySystemGestureInsets() {
    return getSystemWindowInsets();
  }

  public InsetsValues getTappableElementInsets() {
    return getSystemWindowInsets();
  }

  public InsetsValues getStableInsets() {
    return InsetsValues.NONE;
  }

  public DisplayCutoutInfo getDisplayCutout() {
    return null;
  }

  /**
   * This and the setters and hooks below are empty in the base.
   */
  public void copyRootViewBounds(View rootView) {
  }

  public void copyWindowDataInto(WindowInsetsWrapper other) {
  }

  public List<Rect> getBoundingRects(int type) {
    return Collections.emptyList();
  }

  public List<Rect> getPreferredRects(int type) {
    return Collections.emptyList();
  }

  public void setDisplayCutout(DisplayCutoutData displayCutout) {
  }

  public void setSystemWindowInsets(InsetsValues systemWindowInsets) {
  }

  public void setStableInsets(InsetsValues stableInsets) {
  }

  public void setOverriddenInsets(InsetsValues[] insetsArray) {
  }

  public void setRootWindowInsets(WindowInsetsWrapper rootWindowInsets) {
  }

  public void setBoundingRects(Rect[][] boundingRects) {
  }

  public void setPreferredRects(Rect[][] preferredRects) {
  }

  public void setVisibility(int visibility) {
  }

  public void clearCache() {
  }

  public void onViewAttached(View view) {
  }

  static {
    // Picks the newest builder not above the SDK level; for example SDK 33 uses InsetsBuilderApi31
    // and SDK 28 the base builder. The built insets then have display cutout, stable and system
    // window insets consumed in turn.
    int sdk = Build.VERSION.SDK_INT;
    CONSUMED = (sdk >= 36 ? new InsetsBuilderApi36()
            : sdk >= 35 ? new InsetsBuilderApi35()
            : sdk >= 34 ? new InsetsBuilderApi34() : sdk >= 31 ? new InsetsBuilderApi31() : sdk >= 30 ? new InsetsBuilderApi30() : sdk >= 29 ? new InsetsBuilderApi29() : new InsetsBuilder()).build().impl
            .consumeDisplayCutout().impl.consumeStableInsets().impl.consumeSystemWindowInsets();
  }
}
