package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

/**
 * The constructor chooses between two uses. With a Path (mode 0), each visible text chunk's glyph
 * outline is appended to that path. Otherwise (mode 1), a RectF grows to cover each visible
 * chunk's bounds. In both modes currentX advances by the measured width of every chunk, visible or
 * not. In acceptsClipChild, mode 0 refuses textPath elements with a warning, and mode 1 handles
 * them itself by adding the referenced path's bounds.
 */
public final class SvgTextHandler extends TextProcessor {
    public final DelayedCleanup renderer;
    public final int mode;
    public final Object target;
    public float currentX;
    public final float baselineY;

    public SvgTextHandler(DelayedCleanup renderer, float currentX, float baselineY) {
        super();
        this.mode = 1;
        this.renderer = renderer;
        // The RectF starts empty, and RectF.union replaces an empty rectangle instead of expanding
        // it, so the first visible chunk sets the bounds.
        this.target = new RectF();
        this.currentX = currentX;
        this.baselineY = baselineY;
    }

    public SvgTextHandler(DelayedCleanup renderer, float currentX, float baselineY, Path path) {
        super();
        this.mode = 0;
        this.renderer = renderer;
        this.currentX = currentX;
        this.baselineY = baselineY;
        this.target = path;
    }

    @Override
    public final void onTextChunk(String text) {
        int mode = this.mode;
        Object target = this.target;
        DelayedCleanup renderer = this.renderer;
        float f = baselineY;
        switch (mode) {
            case 0: {
                if (renderer.visible()) {
                    Path glyphPath = new Path();
                    ((RendererState) renderer.state).fillPaint.getTextPath(text, 0, text.length(), currentX, f, glyphPath);
                    ((Path) target).addPath(glyphPath);
                }
                // The advance comes from measureText, which is the full advance width, so a chunk
                // ending in spaces still pushes the next chunk to the right.
                float f1 = ((RendererState) renderer.state).fillPaint.measureText(text);
                currentX += f1;
                return;
            }
            default: {
                if (renderer.visible()) {
                    // getTextBounds returns bounds with the baseline at y 0, and the offset moves
                    // them into place. For example, a top of -12 and bottom of 3 at baseline 100
                    // become 88 and 103.
                    Rect bounds = new Rect();
                    ((RendererState) renderer.state).fillPaint.getTextBounds(text, 0, text.length(), bounds);
                    RectF rect = new RectF(bounds);
                    rect.offset(currentX, f);
                    ((RectF) target).union(rect);
                }
                float f1 = ((RendererState) renderer.state).fillPaint.measureText(text);
                currentX += f1;
                return;
            }
        }
    }

    @Override
    public final boolean acceptsClipChild(TextContainer textContainer) {
        int mode = this.mode;
        switch (mode) {
            case 0: {
                if (!(textContainer instanceof TextPathElement)) {
                    return true;
                }
                Log.w("SVGAndroidRenderer", "Using <textPath> elements in a clip path is not supported.");
                return false;
            }
            default: {
                if (textContainer instanceof TextPathElement) {
                    TextPathElement tpath = (TextPathElement) textContainer;
                    // The href is resolved through the element's document, and a missing target
                    // only logs a warning.
                    SvgNode ref = textContainer.document.resolveIri(tpath.href);
                    if (ref == null) {
                        DelayedCleanup.warn("TextPath path reference \'%s\' not found", new Object[]{tpath.href});
                    } else {
                        // The cast expects a PathElement, so a reference to any other node type
                        // throws ClassCastException.
                        PathElement pathContainer = (PathElement) ref;
                        Path path = new PathRecorder(pathContainer.pathData).path;
                        Matrix m = pathContainer.transform;
                        // The element's own transform is applied before measuring, so the bounds
                        // reflect the transformed path.
                        if (m != null) {
                            path.transform(m);
                        }

                        RectF bounds = new RectF();
                        path.computeBounds(bounds, true);
                        ((RectF) this.target).union(bounds);
                    }
                    // The textPath is reported as not accepted whether or not its path was found.
                    return false;
                }
                return true;
            }
        }
    }
}
