/*
 * Measures one item of a lazy layout for a given index. It returns the item's placeables together
 * with the settings that the later placement needs. The constructor captures the constraints,
 * spacing, padding, orientation and provider. createRequest forwards to measureItem, which reads
 * the item's key and content type from the provider. It then reuses cached measurements and packs
 * them with those settings.
 */
package unnamed;

import java.util.List;

public final class ItemMeasurable extends AnalyticsEvent {
        public final FrameRequest measureInput;
        public final ScrollController measureScope;
        public final boolean isVertical;
        public final int spacing;
        public final int crossAxisSpacing;
        public final long contentPadding;
        public final ItemProvider itemProvider;
        public final FrameRequest measureState;
    public final int constraintMode;

        /**
         * measureInput and measureState hold the same constraints object. The first supplies the
         * layout direction, and the second is passed to the item cache.
         */
        public ItemMeasurable(ItemProvider itemProvider, FrameRequest layoutConstraints, int constraintMode, ScrollController measureScope, boolean isVertical, int mainAxisSpacing, int crossAxisSpacing, long contentPadding) {
            super(11);
            this.measureInput = layoutConstraints;
            this.measureScope = measureScope;
            this.isVertical = isVertical;
            this.spacing = mainAxisSpacing;
            this.crossAxisSpacing = crossAxisSpacing;
            this.contentPadding = contentPadding;
            this.itemProvider = itemProvider;
            this.measureState = layoutConstraints;
            this.constraintMode = constraintMode;
        }

        /**
         * The cross-axis size is the max width when the width is fixed. Otherwise the height must
         * be fixed, and its max height is used. A constraint with neither fixed goes to
         * ArgumentChecks.failIllegalArgument.
         */
        public final PackedPositionValue measureItem(int index, long constraints, int leadingFixed, int spacingBetweenItems, int trailingFixed) {
            ItemProvider provider = this.itemProvider;
            Object key = provider.getKey(index);
            Object contentType = provider.content.getContentType(index);
            List placeables = this.getCachedItems(this.measureState, index, constraints);
            boolean fixedWidth = ConstraintsUtil.hasFixedWidth(constraints);
            int crossAxisSize;
            ItemLayoutDirection layoutDirection;
            if (fixedWidth) {
                crossAxisSize = ConstraintsUtil.maxWidth(constraints);
            } else {
                if (!ConstraintsUtil.hasFixedHeight(constraints)) {
                    ArgumentChecks.failIllegalArgument("does not have fixed height");
                }
                crossAxisSize = ConstraintsUtil.maxHeight(constraints);
            }
            layoutDirection = this.measureInput.layoutScope.getLayoutDirection();
            ItemPlacement placement = this.measureScope.placement;
            int crossSpacing = this.crossAxisSpacing;
            long padding = this.contentPadding;
            boolean vertical = this.isVertical;
            int mainSpacing = this.spacing;
            return new PackedPositionValue(index, key, vertical, crossAxisSize, trailingFixed, layoutDirection, mainSpacing, crossSpacing, placeables, padding, contentType, placement, constraints, leadingFixed, spacingBetweenItems);
        }

    @Override
    public final MeasureSource createRequest(int index, int leadingFixed, int spacingBetweenItems, long constraints) {
        return this.measureItem(index, constraints, leadingFixed, spacingBetweenItems, this.constraintMode);
    }

}
