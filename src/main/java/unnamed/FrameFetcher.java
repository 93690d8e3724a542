/*
 * Single-method contract that returns SizedContent for a FrameRequest under a caller-given
 * maxSize.
 */
package unnamed;

public interface FrameFetcher {
   SizedContent fetch(FrameRequest frameRequest, long maxSize);
}
