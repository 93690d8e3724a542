// Library copy (served: com.google.android.material:material): members R8 merged into LayoutChangeListener; kept out of the build.
// Case 1 of onLayoutChange(): material's CarouselLayoutManager size-change listener (reposts the keyline refresh).
package unnamed

// case of LayoutChangeListener.onLayoutChange()'s when (id)
            1 -> {
                val snapHelper = target as CarouselLayoutManager
                // Any edge change, including a move, reposts the layout manager work after the
                // current layout pass.
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(ActionRunnable(snapHelper, 14))
                }
            }
