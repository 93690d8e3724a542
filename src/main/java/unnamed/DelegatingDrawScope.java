/*
 * Implements a content draw scope by forwarding drawing and unit calls to one CanvasDrawScope, and
 * keeps the draw node now drawing in contentNode. withDrawNode installs a node's coordinator,
 * layout direction, canvas, size and layer into the shared DrawContext, calls the node's w0 with
 * this scope, then puts the previous values back. Inside that call, drawContent2 passes drawing on
 * to the next draw node in the modifier chain, or to the coordinator's own content when there is
 * none, so contentNode must be set before drawContent2 runs.
 */
package unnamed;

import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function1;

/**
 * A content draw scope that delegates drawing to a wrapped {@link CanvasDrawScope}
 * and tracks the draw node whose content is being drawn.
 */
public final class DelegatingDrawScope implements ContentDrawScope {
    public final CanvasDrawScope drawScope = new CanvasDrawScope();
    /**
     * Set only for the span of withDrawNode; n and drawContent2 read it, and nested withDrawNode
     * calls save and restore the outer value.
     */
    public DrawModifierNode contentNode;

    @Override
    public final float A(long value) {
        return drawScope.A(value);
    }

    @Override
    public final void B(
            Brush brush,
            long first,
            long second,
            float value,
            DrawStyle style,
            ColorFilterHolder colorFilter,
            int mode
    ) {
        drawScope.B(brush, first, second, value, style, colorFilter, mode);
    }

    @Override
    public final long B0() {
        return drawScope.B0();
    }

    @Override
    public final void D(
            long first,
            long second,
            long third,
            long fourth,
            DrawStyle style
    ) {
        drawScope.D(first, second, third, fourth, style);
    }

    @Override
    public final long E0(long value) {
        return drawScope.E0(value);
    }

    @Override
    public final void G0(Brush brush, long first, long second, long third, float value, DrawStyle style) {
        drawScope.G0(brush, first, second, third, value, style);
    }

    @Override
    public final void I0(long first, long second, long third, float value, LineEffect effect) {
        drawScope.I0(first, second, third, value, effect);
    }

    @Override
    public final float J0(long value) {
        return drawScope.J0(value);
    }

    @Override
    public final long N(float value) {
        return drawScope.N(value);
    }

    @Override
    public final float S(int value) {
        return drawScope.S(value);
    }

    @Override
    public final float W(float value) {
        // Computed here rather than forwarded: with a() of 2.5, W(10) returns 4.
        return value / drawScope.a();
    }

    @Override
    public final void Z(long first, long second, long third, float value, DrawStyle style, int mode) {
        drawScope.Z(first, second, third, value, style, mode);
    }

    @Override
    public final float a() {
        return drawScope.a();
    }

    @Override
    public final float a0() {
        return drawScope.a0();
    }

    /**
     * Continues drawing past contentNode onto the canvas now in the draw context. It first looks
     * for a draw node further down the chain, then either draws each one found or falls back to
     * the coordinator's content.
     */
    public final void drawContent2() {
        CanvasDrawScope drawScope = this.drawScope;

        Canvas canvas = drawScope.b.w();

        DrawModifierNode drawNode = contentNode;
        // A null node means the scope is being used outside withDrawNode, for example from a
        // captured lambda; the thrown message explains this.
        if (drawNode == null) {
            throw HashUtils.k(
                    "Attempting to drawContent for a `null` node. This usually means that a"
                    + " call to ContentDrawScope#drawContent() has been captured inside a lambda,"
                    + " and is being invoked outside of the draw pass. Capturing the scope this way"
                    + " is unsupported - if you are trying to record drawContent with"
                    + " graphicsLayer.record(), make sure you are using the GraphicsLayer#record"
                    + " function within DrawScope, instead of the member function on GraphicsLayer."
            );
        }

        final ModifierNode target = (ModifierNode) drawNode;


        // Find the receiving node after the content draw node
        ModifierNode head = null;
        ModifierNode self = target.node;
        {
            ModifierNode candidate = self.child;
            // Bit 4 of aggregateChildKindSet tells whether any node below can draw, so the walk is
            // skipped when none can.
            if (candidate != null && (candidate.aggregateChildKindSet & 4) != 0) {
                while (candidate != null) {
                    // A node with kindSet bit 2 ends the search before any draw node beyond it;
                    // the first node with bit 4 becomes head.
                    if ((candidate.kindSet & 2) != 0) {
                        break;
                    }
                    if ((candidate.kindSet & 4) != 0) {
                        head = candidate;
                        break;
                    }
                    candidate = candidate.child;
                }
            }
        }


        // Default behavior, draw the next node in the sequence or parent content if there
        // is no next node
        if (head == null) {
            NodeCoordinator parent = DelegatableNodes.e(drawNode, 4);
            // When the coordinator found for the draw kind reports this node as h1(), its x
            // coordinator is used instead before x1 draws with the current layer.
            if (parent.h1() == self) {
                parent = parent.x;
            }
            parent.x1(canvas, (GraphicsLayer) drawScope.b.b);
            return ;
        }


        // If there is a node after the content draw node to receive the drawing instructions,
        // walk through the chain, descending into delegating nodes with a stack, and draw
        // every draw node found there.
        MutableVector stack = null;
        while (head != null) {
            // Each draw node is drawn through its owner view's shared draw scope, sized from its
            // coordinator, so its own drawContent can continue the chain in turn.
            if (head instanceof DrawModifierNode) {
                DrawModifierNode next = (DrawModifierNode) head;
                GraphicsLayer layer = (GraphicsLayer) drawScope.b.b;
                NodeCoordinator coordinator = DelegatableNodes.e(next, 4);
                long size = ColorUtils.o0(coordinator.c);
                LayoutNode layoutNode = coordinator.u;
                ((AndroidComposeView) LayoutNodeOwners.a(layoutNode)).getSharedDrawScope().withDrawNode(canvas, size, coordinator, next, layer);
            } else if ((head.kindSet & 4) != 0 && head instanceof DelegatingNode) {
                // A delegating node is searched through its delegate list p. For example, with
                // delegates A and C that draw and B that does not, head becomes A; then at C both
                // A and C go onto the stack and head is cleared.
                ModifierNode delegate = ((DelegatingNode) head).p;
                int count = 0;
                for (; delegate != null; delegate = delegate.child) {
                    if ((delegate.kindSet & 4) != 0) {
                        if (++count == 1) {
                            head = delegate;
                        } else {
                            if (stack == null) {
                                stack = new MutableVector(new ModifierNode[16]);
                            }
                            if (head != null) {
                                stack.b(head);
                                head = null;
                            }
                            stack.b(delegate);
                        }
                    }
                }
                // Exactly one drawing delegate is handled directly without popping. With none or
                // with several, the next node comes from the stack through DelegatableNodes.b.
                if (count == 1) {
                    continue;
                }
            }
            head = DelegatableNodes.b(stack);
        }
    }

    public final void withDrawNode(
            Canvas canvas,
            long size,
            NodeCoordinator coordinator,
            DrawModifierNode drawNode,
            GraphicsLayer layer
    ) {
        // The previous node and context values are kept so that a nested call restores the outer
        // draw's state.
        DrawModifierNode prevDrawNode = contentNode;
        contentNode = drawNode;

        LayoutDirection layoutDirection = coordinator.u.A;
        CanvasDrawScope drawScope = this.drawScope;
        Density prevDensity = drawScope.b.z();
        DrawContext drawContext = drawScope.b;
        LayoutDirection prevLayoutDirection = drawContext.C();
        Canvas prevCanvas = drawContext.w();
        long prevSize = drawContext.D();
        GraphicsLayer prevLayer = (GraphicsLayer) drawContext.b;

        // The coordinator itself is passed to Q as the density source.
        drawContext.Q(coordinator);
        drawContext.S(layoutDirection);
        drawContext.O(canvas);
        drawContext.T(size);
        drawContext.b = layer;

        // h() is matched by a() in finally, so the canvas call pair stays balanced even if w0
        // throws.
        canvas.h();
        try {
            drawNode.w0(this);
        } finally {
            canvas.a();

            drawContext.Q(prevDensity);
            drawContext.S(prevLayoutDirection);
            drawContext.O(prevCanvas);
            drawContext.T(prevSize);
            drawContext.b = prevLayer;
        }

        contentNode = prevDrawNode;
    }

    @Override
    public final void c0(Path path, Brush brush, float value, DrawStyle style, int mode) {
        drawScope.c0(path, brush, value, style, mode);
    }

    @Override
    public final void d0(float value, long first, long second) {
        drawScope.d0(value, first, second);
    }

    @Override
    public final long e() {
        return drawScope.e();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        // Reads the layout direction straight from the scope's a field.
        return drawScope.a.b;
    }

    @Override
    public final float j0(float value) {
        // Multiplies by a() locally; with a() of 2.5, j0(10) is 25.
        return drawScope.a() * value;
    }

    @Override
    public final void m0(long first, float value, float value2, long second, long third, float value3, StrokeStyle stroke) {
        drawScope.m0(first, value, value2, second, third, value3, stroke);
    }

    @Override
    public final void n(long size, GraphicsLayer layer, Function1 block) {
        // The node is read at call time, so the lambda given to layer.e keeps the node active when
        // n was called even if contentNode later changes.
        DrawModifierNode drawNode = this.contentNode;
        layer.e(this, getLayoutDirection(), size, new DispatchingLambda(this, drawNode, block, 17));
    }

    @Override
    public final void n0(Path path, long first, float value, DrawStyle style) {
        drawScope.n0(path, first, value, style);
    }

    @Override
    public final DrawContext p0() {
        return drawScope.b;
    }

    @Override
    public final long q(float value) {
        return drawScope.q(value);
    }

    @Override
    public final int q0(long value) {
        return drawScope.q0(value);
    }

    @Override
    public final long r(long value) {
        return drawScope.r(value);
    }

    @Override
    public final void u(ImageSource image, long first, float value, ColorFilterHolder colorFilter, int mode) {
        drawScope.u(image, first, value, colorFilter, mode);
    }

    @Override
    public final void x0(ImageSource image, long first, long second, long third, float value, ColorFilterHolder colorFilter, int mode) {
        drawScope.x0(image, first, second, third, value, colorFilter, mode);
    }

    @Override
    public final int y0(float value) {
        return drawScope.y0(value);
    }
}
