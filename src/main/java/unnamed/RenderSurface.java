/*
 * Maps a UiStateValue to a Rect and a long size, and exposes a decoder.
 */
package unnamed;

public interface RenderSurface {
    androidx.compose.ui.geometry.Rect createTexture(final UiStateValue p0);
    
    long getSize(final UiStateValue p0);
    
    SurfaceDecoder getDecoder();
}
