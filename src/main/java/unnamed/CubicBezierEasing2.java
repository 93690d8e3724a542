/*
 * Parses a definition of the form name(x1, y1, x2, y2) into two control points and evaluates the
 * cubic Bezier curve whose end points are fixed at (0,0) and (1,1). get finds, by bisection on the
 * curve parameter t, the point whose x matches the input and returns its y. getDiff runs the same
 * search more finely and returns the slope dy/dx there.
 */
package unnamed;

public final class CubicBezierEasing2 extends Easing {
   public final double x1;
   public final double y1;
   public final double x2;
   public final double y2;

   /**
    * Expects four comma-separated numbers after the first '('. A missing separator makes indexOf
    * return -1 so substring throws, and a non-number makes parseDouble throw
    * NumberFormatException. Example: "c(0.4, 0, 0.2, 1)" gives x1 0.4, y1 0, x2 0.2, y2 1.
    */
   public CubicBezierEasing2(String definition) {
      this.definition = definition;
      int start = definition.indexOf('(');
      int end = definition.indexOf(',', start);
      this.x1 = Double.parseDouble(definition.substring(start + 1, end).trim());
      start = end + 1;
      end = definition.indexOf(',', start);
      this.y1 = Double.parseDouble(definition.substring(start, end).trim());
      start = end + 1;
      end = definition.indexOf(',', start);
      this.x2 = Double.parseDouble(definition.substring(start, end).trim());
      start = end + 1;
      end = definition.indexOf(')', start);
      this.y2 = Double.parseDouble(definition.substring(start, end).trim());
   }

   /**
    * Bernstein form with P0 = 0 and P3 = 1: 3(1-t)^2 t x1 + 3(1-t) t^2 x2 + t^3. At t = 0.5 with
    * x1 0.4 and x2 0.2 this gives 0.15 + 0.075 + 0.125 = 0.35.
    */
   public final double bezierX(double t) {
      double inverse = 1.0 - t;
      double factor = 3.0 * inverse;
      double term = this.x1 * (inverse * factor * t);
      return this.x2 * (factor * t * t) + term + t * t * t;
   }

   public final double bezierY(double t) {
      double inverse = 1.0 - t;
      double factor = 3.0 * inverse;
      double term = this.y1 * (inverse * factor * t);
      return this.y2 * (factor * t * t) + term + t * t * t;
   }

   // Bisects the curve parameter for x, then interpolates y linearly between the bracketing points.
   @Override
   public final double get(double x) {
      if (x <= 0.0) {
         return 0.0;
      } else if (x >= 1.0) {
         return 1.0;
      } else {
         double step = 0.5;
         double t = 0.5;

         // The step is halved before each move, so t shifts by 0.25, 0.125 and so on. The loop
         // stops after six moves, when step reaches 0.0078125. The search assumes bezierX
         // increases with t.
         while (step > 0.01) {
            double current = this.bezierX(t);
            step *= 0.5;
            if (current < x) {
               t += step;
            } else {
               t -= step;
            }
         }

         // Brackets the final t one step on each side and interpolates y linearly along the chord
         // between those two curve points.
         double low = t - step;
         double lowX = this.bezierX(low);
         double high = t + step;
         double highX = this.bezierX(high);
         double lowY = this.bezierY(low);
         return (x - lowX) * (this.bezierY(high) - lowY) / (highX - lowX) + lowY;
      }
   }

   @Override
   public final double getDiff(double x) {
      // Same bisection as get, but with no clamping of x. It runs thirteen moves, until step falls
      // to about 6.1e-5.
      double step = 0.5;
      double t = 0.5;

      while (step > 1.0E-4) {
         double current = this.bezierX(t);
         step *= 0.5;
         if (current < x) {
            t += step;
         } else {
            t -= step;
         }
      }

      double low = t - step;
      double lowX = this.bezierX(low);
      double high = t + step;
      double highX = this.bezierX(high);
      double lowY = this.bezierY(low);
      // Slope of the chord from t - step to t + step, standing in for dy/dx at the input x.
      return (this.bezierY(high) - lowY) / (highX - lowX);
   }
}
