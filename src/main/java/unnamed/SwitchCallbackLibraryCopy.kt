// Library copy (served: androidx.compose.foundation:foundation): members R8 merged into SwitchCallback; kept out of the build.
// `when (index)` case of SwitchCallback.invoke, reached only from FlingSettleHandler (the pager's snap fling, kept out).
        20 -> {
            val estimator = targetToPass as FlingSettleHandler
            val delta = data as Float
            val state = estimator.pagerState
            // Converts the fling distance into a whole number of pages
            val pages = Rounding.toNearestInt(if (state.pageSize() != 0) delta / state.pageSize() else 0.0f)
            val target = state.coercePage(state.currentPage() + pages)
            state.pageState.update(target)
            Unit
        }

