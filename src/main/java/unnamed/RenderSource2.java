/*
 * Supplies a frame buffer and a timeline object through two getters.
 */
package unnamed;

public interface RenderSource2 {

    ContentType getFrameBuffer();

    CopyableBuilder getTimeline();
}
