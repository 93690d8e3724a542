// Library copy (served: androidx.compose.foundation (pager snap position), androidx.compose.ui:ui-text (span typeface)): cases that R8 merged into ComposeContentLambda2; kept out of the build.
// cases of ComposeContentLambda2 moved here
// case 17 (Compose ui-text: the typeface span of a span style)
            case 17: {
                // Case 17 applies a typeface span: first is the spannable, second holds the
                // resolver state, p1 is the span style, and p2 and p3 are the start and end
                // offsets.
                Spannable spannable = (Spannable) first;
                SpanHolder fontHolder = (SpanHolder) second;
                TextSpanStyle spanStyle = (TextSpanStyle) p1;
                int start = (Integer) p2;
                int end = (Integer) p3;
                FontFamily fontFamily = spanStyle.fontFamily;
                ItemState itemState = spanStyle.itemState;
                // A missing itemState falls back to ItemState.DEFAULT, so the resolver never gets
                // a null state.
                ItemState resolvedState = itemState == null ? ItemState.DEFAULT : itemState;
                // With no weight the resolver receives 0, and with no style it receives 65535.
                Weight weight = spanStyle.weight;
                int weightValue = weight != null ? weight.value : 0;
                Style style = spanStyle.style;
                int styleValue = style != null ? style.value : 65535;
                TypefaceHolder holder = (TypefaceHolder) fontHolder.resolverState;
                ResultValue result = ((FontResolver) holder.fontResolver).resolve(fontFamily, resolvedState, weightValue, styleValue);
                Typeface typeface;
                // A result that is not yet loaded is pushed onto the holder's pending chain, and
                // the typeface is read from the new ResourceHolder's tertiary field. A loaded
                // result gives its value directly.
                if (!(result instanceof LoadedResult)) {
                    // Keep the pending result chained on the holder
                    ResourceHolder previous = holder.pending;
                    Object pendingValue = (holder.pending = new ResourceHolder(result, previous)).tertiary;
                    // getClass() throws NullPointerException on a null value, so a missing
                    // typeface fails here before any span is set.
                    pendingValue.getClass();
                    typeface = (Typeface) pendingValue;
                } else {
                    Object loaded = ((LoadedResult) result).value;
                    loaded.getClass();
                    typeface = (Typeface) loaded;
                }
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of
                // the range does not take the typeface.
                spannable.setSpan(new TypefaceSpan(typeface, 1), start, end, 33);
                return Unit.INSTANCE;
            }
// case 11 (Compose foundation pager: the snap target chooser of the fling behaviour)
            case 11: {
                // Case 11 picks a snap target. It returns p2, p3 or 0, decided by the snap
                // direction, the paging direction and how far the current page is offset.
                androidx.compose.foundation.pager.PagerState pagerState = (androidx.compose.foundation.pager.PagerState) first;
                LayoutDirection layoutDirection = (LayoutDirection) second;
                float page = (Float) p1;
                float pageOffsetLimit = (Float) p2;
                float currentVelocity = (Float) p3;
                boolean forward = LifecycleOwnerUtil.isScrollingForward(pagerState, page);
                // In right-to-left horizontal layouts the direction is mirrored
                boolean towardsEnd;
                if (pagerState.layoutInfo().orientation == Orientation.Vertical || layoutDirection == LayoutDirection.Ltr) {
                    towardsEnd = forward;
                } else {
                    towardsEnd = !forward;
                }
                int pageSize = pagerState.layoutInfo().pageSize;
                float offsetFraction;
                // A zero page size gives an offset fraction of 0 instead of dividing by zero.
                if (pageSize == 0) {
                    offsetFraction = 0.0f;
                } else {
                    offsetFraction = LifecycleOwnerUtil.currentPageOffset(pagerState) / pageSize;
                }
                // Keeps only the part past whole pages; the cast truncates toward zero. For
                // example, 1.7 becomes 0.7 and -1.3 becomes -0.3.
                float fraction = offsetFraction - (int) offsetFraction;
                // When snap is 1 the result is p3, when it is 2 the result is p2, and any value
                // other than 0, 1 or 2 leaves the result at 0.
                int snap = ScreenMode.snapDirection(pagerState.density, page);
                float result = 0.0f;
                if (snap == 0) {
                    // Past half a page, direction alone decides: towards the end takes p3,
                    // otherwise p2.
                    if (Math.abs(fraction) > 0.5f) {
                        if (!towardsEnd) {
                            result = pageOffsetLimit;
                        } else {
                            result = currentVelocity;
                        }
                    } else {
                        float absOffset = Math.abs(offsetFraction);
                        androidx.compose.ui.unit.Density density = pagerState.density;
                        SpringSpec springSpec = SpringSpecs.spring;
                        // The threshold is the smaller of 56 dp in pixels and half the viewport,
                        // as a share of the viewport. With a 1000 px viewport at density 2 it is
                        // min(112, 500)/1000 = 0.112. At or above it direction decides; below it
                        // p2 wins only if its magnitude is smaller than p3's.
                        if (absOffset >= Math.abs(Math.min(density.toPx(56.0f), pagerState.viewportSize() / 2.0f) / pagerState.viewportSize()) ? !towardsEnd
                                : Math.abs(pageOffsetLimit) < Math.abs(currentVelocity)) {
                            result = pageOffsetLimit;
                        } else {
                            result = currentVelocity;
                        }
                    }
                } else if (snap != 1) {
                    if (snap == 2) {
                        result = pageOffsetLimit;
                    }
                } else {
                    result = currentVelocity;
                }
                return result;
            }
