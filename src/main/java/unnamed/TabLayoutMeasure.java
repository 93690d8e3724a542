/*
 * Measure step for a tab row. It subcomposes the tabs and finds the tallest intrinsic height. Each
 * tab is measured with constraints derived from the incoming ones, the rounded 90 value and that
 * height. Each tab's content width is recorded in dp, and the total width is the sum of tab widths
 * plus padding on both sides. The measured nodes, widths and sizes go into a TabLayoutContent,
 * which LayoutHelper.layout uses for placement.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class TabLayoutMeasure implements Function2 {
    public final float $tabPadding;
    public final ComposableLambda $tabStyle;
    public final ComposableLambda $tabsStyle;
    public final TabSpacing $tabsVisibility;
    public final int $tabs;
    public final ComposableLambda $indicatorStyle;

    public TabLayoutMeasure(float f, ComposableLambda composableLambda, ComposableLambda composableLambda2, TabSpacing tabSpacing, int i, ComposableLambda composableLambda3) {
        this.$tabPadding = f;
        this.$tabStyle = composableLambda;
        this.$tabsStyle = composableLambda2;
        this.$tabsVisibility = tabSpacing;
        this.$tabs = i;
        this.$indicatorStyle = composableLambda3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LayoutScope layoutScope = (LayoutScope) obj;
        LayoutConstraints constraints = (LayoutConstraints) obj2;
        // Both 90 and tabPadding are rounded to whole pixels through the layout scope before use.
        int iY0 = layoutScope.roundToPx(90.0f);
        int iY02 = layoutScope.roundToPx(this.$tabPadding);
        List listM = layoutScope.subcompose(TabSlot.Tabs, this.$tabStyle);
        // height of the tallest tab
        int iMax = 0;
        int count = listM.size();
        for (int i = 0; i < count; i++) {
            MeasurableBox measurableBox = (MeasurableBox) listM.get(i);
            // Heights are taken at unbounded width; an empty tab list leaves iMax at 0, giving a
            // zero-height row.
            iMax = Math.max(iMax, measurableBox.intrinsicHeight(Integer.MAX_VALUE));
        }
        // The tallest height is passed as both of the height values, so every tab is measured
        // against the same height.
        long jA = LayoutConstraints.copy(constraints.value, iY0, 0, iMax, iMax, 2);
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        int count2 = listM.size();
        for (int i = 0; i < count2; i++) {
            MeasurableBox measurableBox = (MeasurableBox) listM.get(i);
            LayoutNode layoutNodeZ = measurableBox.measure(jA);
            // The smaller of the intrinsic width at the measured height and the measured width is
            // converted to dp, then reduced by TabDefaults.padding on each side. For example, 120
            // px at density 2 is 60 dp, minus twice the padding.
            float fMin = layoutScope.toDp(Math.min(measurableBox.intrinsicWidth(layoutNodeZ.height), layoutNodeZ.width)) - TabDefaults.padding * 2.0F;
            arrayList.add(layoutNodeZ);
            arrayList2.add(new DpValue(fMin));
        }
        // The total starts at padding on both sides; with 16 px padding and tabs 100 and 120 px
        // wide it reaches 32 + 220 = 252.
        int size = iY02 * 2;
        int count3 = arrayList.size();
        for (int i = 0; i < count3; i++) {
            size += ((LayoutNode) arrayList.get(i)).width;
        }
        TabLayoutContent tabLayoutContent = new TabLayoutContent(iY02, arrayList, layoutScope, this.$tabsStyle, this.$tabsVisibility, this.$tabs, arrayList2, constraints, size, iMax, this.$indicatorStyle);
        // The row is laid out at the computed total width and the tallest tab height.
        return LayoutHelper.layout(layoutScope, size, iMax, tabLayoutContent);
    }
}
