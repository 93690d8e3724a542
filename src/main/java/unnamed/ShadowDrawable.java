package unnamed;

import android.graphics.drawable.Drawable;

/**
 * This class holds the common shadow math for drawables with rounded corners and a shadow.
 */
public abstract class ShadowDrawable extends Drawable {
  public static final double COS_45 = Math.cos(Math.toRadians(45));

  /**
   * Corner term is (1 - cos 45°) * radius; for radius 10, 2.93 is added.
   */
  public static float verticalPadding(float shadowRadius, float cornerRadius, boolean addShadow) {
    if (addShadow) {
      return (float) (shadowRadius + (1 - COS_45) * cornerRadius);
    } else {
      return shadowRadius;
    }
  }

  /**
   * Horizontal shadow is 1.5 times the radius: 4 becomes 6, before the corner term.
   */
  public static float horizontalPadding(float shadowRadius, float cornerRadius, boolean addShadow) {
    if (addShadow) {
      return (float) (shadowRadius * 1.5F + (1 - COS_45) * cornerRadius);
    } else {
      return shadowRadius * 1.5F;
    }
  }
}
