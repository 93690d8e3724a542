/*
 * Contract for collecting with a SuspendBlock against a RenderSurface, with an untyped result.
 */
package unnamed;

public interface Collector {
   Object collect(RenderSurface surface, SuspendBlock block);
}
