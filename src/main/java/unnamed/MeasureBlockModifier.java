/*
 * Layout node that hands each measure call to measureBlock, wrapping the constraints long in
 * MathUtils and casting the result to MeasureResult.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureResult;
public final class MeasureBlockModifier extends androidx.compose.ui.Modifier.Node implements MeasureModifierNode {
    public ActionContent measureBlock;

    /**
     * measureBlock must be set before the first measure, otherwise the call throws
     * NullPointerException.
     */
    @Override
    public final MeasureResult measure(MeasureScope measureScope, MeasurableBox measurableBox, long j) {
        return (MeasureResult) measureBlock.invoke(measureScope, measurableBox, new MathUtils(j));
    }

    @Override
    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + measureBlock + ')';
    }
}
