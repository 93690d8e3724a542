// Library copy (served: androidx.media3:media3-extractor, androidx.compose.foundation:foundation, androidx.compose.ui:ui-text, org.jetbrains.kotlin:kotlin-stdlib, androidx.webkit:webkit): members R8 merged into UiHelpers; kept out of the build.

        @JvmStatic
        fun resolveStyle(style: CueStyle?, styleIds: Array<String>?, globalStyles: Map<String, CueStyle?>): CueStyle? {
            // With no base style, a null id list gives null. One id returns the map's own entry,
            // which may be null. Several ids chain into a new CueStyle in array order. An empty
            // array also falls through to null.
            if (style == null) {
                if (styleIds == null) {
                    return null
                }
                if (styleIds.size == 1) {
                    return globalStyles[styleIds[0]]
                }
                if (styleIds.size > 1) {
                    val chained = CueStyle()
                    for (id in styleIds) {
                        chained.chain(globalStyles[id])
                    }
                    return chained
                }
            } else {
                // A base style is chained in place and returned, so the caller's object is
                // changed.
                if (styleIds != null && styleIds.size == 1) {
                    style.chain(globalStyles[styleIds[0]])
                    return style
                }
                if (styleIds != null && styleIds.size > 1) {
                    for (id in styleIds) {
                        style.chain(globalStyles[id])
                    }
                }
            }
            return style
        }


        @JvmStatic
        fun adjustToBoundaries(layout: SelectionLayout, boundary: BoundaryFinder): Selection {
            // Only CROSSED counts as crossed; COLLAPSED and NOT_CROSSED both use the uncrossed
            // edges.
            val crossStatus = layout.crossStatus()
            val info = layout.currentInfo as SelectableInfo
            val crossed: Boolean
            if (crossStatus == CrossStatus.CROSSED) {
                crossed = true
            } else {
                crossed = false
            }
            // Both handles are snapped against the same boundary finder, and the crossed flag goes
            // into the Selection unchanged.
            return Selection(anchorOnBoundary(info, crossed, true, boundary), anchorOnBoundary(info, crossed, false, boundary), crossed)
        }


        @JvmStatic
        fun updateSelectionBoundary(layout: SelectionLayout, info: SelectableInfo, previous: SelectionAnchor): SelectionAnchor {
            val rawEnd = info.rawEndOffset
            val rawStart = info.rawStartOffset
            val isStart = layout.isStartHandle
            val offset: Int
            if (isStart) {
                offset = rawStart
            } else {
                offset = rawEnd
            }
            val textLayout = info.textLayout as TextLayout
            val previousOffset = info.rawPreviousHandleOffset
            val mode = LazyMode.NONE
            // Both values are lazy so the line lookup and the snapping are only computed on the
            // paths that read them.
            val currentLine = Lazies.lazy(mode, SelectionOffsetProvider(info, offset, 5))
            val otherOffset = if (isStart) rawEnd else rawStart
            val snapped = Lazies.lazy(mode, SelectionAdjuster(info, offset, otherOffset, layout, currentLine))
            // The previous anchor must carry selectableId 1 for the finer rules below to apply.
            // Any other id takes the snapped result at once.
            if (1L != previous.selectableId) {
                return snapped.value as SelectionAnchor
            }
            // If the handle hasn't moved, the previous anchor is returned unchanged, so repeated
            // drag events on the same offset are stable.
            if (offset == previousOffset) {
                return previous
            }
            // A move onto another line always snaps, whatever the direction.
            val previousLine = textLayout.paragraphs.lineForOffset(previousOffset)
            if ((currentLine.value as Number).toInt() != previousLine) {
                return snapped.value as SelectionAnchor
            }
            val anchorOffset = previous.offset
            val wordBoundary = textLayout.wordBoundary(anchorOffset)
            // A start offset equal to the end offset counts as COLLAPSED, not crossed.
            val crossed = (if (rawStart < rawEnd) CrossStatus.NOT_CROSSED else if (rawStart > rawEnd) CrossStatus.CROSSED else CrossStatus.COLLAPSED) ==
                CrossStatus.CROSSED
            // This branch runs when there is no previous handle offset (-1) or the handle moves
            // outward and grows the selection. An end handle moves right, a start handle moves
            // left, and crossing flips both. A move inward falls through to the raw character
            // offset.
            if (previousOffset == -1 || offset != previousOffset && (if (crossed xor isStart) offset < previousOffset else offset > previousOffset)) {
                val stable = TextRanges.stable
                // If the previous anchor sat inside a word rather than on either edge of it, the
                // move keeps character granularity. Only an anchor already on a word edge keeps
                // snapping.
                if (anchorOffset != (wordBoundary shr 32).toInt() && anchorOffset != (0xffffffffL and wordBoundary).toInt()) {
                    return info.anchorForOffset(offset)
                }
                return snapped.value as SelectionAnchor
            }
            return info.anchorForOffset(offset)
        }


        @JvmStatic
        fun anchorOnBoundary(info: SelectableInfo, crossed: Boolean, isStart: Boolean, boundary: BoundaryFinder): SelectionAnchor {
            val range = boundary.boundaryFor(info, if (isStart) info.rawStartOffset else info.rawEndOffset)
            val offset: Long
            // The handle that sits first in text order takes the word start (high half), and the
            // other takes the word end (low half). A start handle that isn't crossed takes the
            // start, and a crossed start handle takes the end.
            if (crossed xor isStart) {
                val stable = TextRanges.stable
                offset = range shr 32
            } else {
                val stable = TextRanges.stable
                offset = 0xffffffffL and range
            }
            return info.anchorForOffset(offset.toInt())
        }


        @JvmStatic
        fun changeOffset(anchor: SelectionAnchor, info: SelectableInfo, offset: Int): SelectionAnchor {
            // The direction is looked up again at the new offset because it can differ from the
            // old one in bidirectional text. The selectableId is kept.
            val direction = (info.textLayout as TextLayout).directionAt(offset)
            val selectableId = anchor.selectableId
            return SelectionAnchor(direction, offset, selectableId)
        }


        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // An element index must be below size, so index == size fails.
            if (index >= 0 && index < size) {
                return
            }
            IndexErrors.outOfBounds(SharedHelpers.formatPair(index, size, "index: ", ", size: "))
        }


        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // A position index may equal size, which points just past the last element.
            if (index >= 0 && index <= size) {
                return
            }
            IndexErrors.outOfBounds(SharedHelpers.formatPair(index, size, "index: ", ", size: "))
        }


        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked before order, so a negative fromIndex or a toIndex past size
            // fails as out of bounds. Example: (6, 2, 5) passes the bounds test and then fails as
            // fromIndex > toIndex, which also catches fromIndex past size.
            if (fromIndex >= 0 && toIndex <= size) {
                if (fromIndex <= toIndex) {
                    return
                }
                ArgumentErrors.illegalArgument(SharedHelpers.formatPair(fromIndex, toIndex, "fromIndex: ", " > toIndex: "))
                return
            }
            IndexErrors.outOfBoundsWithSize(size, StringFormats.formatTriple(fromIndex, toIndex, "fromIndex: ", ", toIndex: ", ", size: "))
        }


        @JvmStatic
        fun coerceRange(length: Int, range: Long): Long {
            // Start and end are each clamped into [0, length] on their own. A reversed range stays
            // reversed.
            val stable = TextRanges.stable
            val start = (range shr 32).toInt()
            var coercedStart: Int
            if (start < 0) {
                coercedStart = 0
            } else {
                coercedStart = start
            }
            if (coercedStart > length) {
                coercedStart = length
            }
            val end = (0xffffffffL and range).toInt()
            var coercedEnd = 0
            if (end >= 0) {
                coercedEnd = end
            }
            var limitedEnd = length
            if (coercedEnd <= length) {
                limitedEnd = coercedEnd
            }
            // A range that is already in bounds comes back as the same value without repacking.
            // Example: length 5 and range (1, 3) is returned as is, while (-1, 8) becomes (0, 5).
            if (coercedStart == start && limitedEnd == end) {
                return range
            }
            return packRange(coercedStart, limitedEnd)
        }


        @JvmStatic
        @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
        fun createWebViewProviderFactory(): InvocationHandler {
            // The class is loaded through the WebView provider's class loader, since it lives in
            // that package, not in the app. That loader is available from API 28. initialize=false
            // defers static setup to the invoke, and the static method is called with a null
            // receiver.
            return Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, WebView.getWebViewClassLoader())
                .getDeclaredMethod("createWebViewProviderFactory")
                .invoke(null) as InvocationHandler
        }

