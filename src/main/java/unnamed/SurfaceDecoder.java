package unnamed;

/**
 * What a text toolbar surface (RenderSurface, the shape of compose foundation's text toolbar data
 * provider) hands to the toolbar as its data: the toolbar's items. ContextMenuSurface's MenuDecoder
 * is the one the app's surfaces give.
 */
public interface SurfaceDecoder {
}
