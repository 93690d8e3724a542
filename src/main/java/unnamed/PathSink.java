package unnamed;

/**
 * Receives path-drawing commands: move, line, cubic and quadratic curves, elliptical arcs with
 * large-arc and sweep flags, and close.
 */
public interface PathSink {
   void moveTo(float x, float y);

   void lineTo(float x, float y);

   void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3);

   void arcTo(float rx, float ry, float theta, boolean largeArc, boolean sweep, float x, float y);

   void quadTo(float x1, float y1, float x2, float y2);

   void close();
}
