// Library copy (served: androidx.slidingpanelayout:slidingpanelayout's fold-feature listener of SlidingPaneLayout; androidx.compose.foundation:foundation text input session): members R8 merged into UiEventHandler; kept out of the build.
            13 -> {
                val foldingFeature = value as FoldState
                val binding = (target as SplitLayoutFragment).binding
                if (binding != null) {
                    val root = binding.slidingPane as SlidingPaneLayout
                    // The fold state is stored before the delayed transition begins, so the
                    // relayout animates to the new pane bounds.
                    root.u = foldingFeature
                    val bounds = ChangeBounds().apply {
                        this.duration = 300L
                        // The transition lasts 300 ms and uses a decelerating cubic curve with
                        // control points (0.2, 0) and (0, 1).
                        this.interpolator = PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f)
                    }
                    TransitionRunner.beginDelayed(root, bounds)
                    root.requestLayout()
                }
                return Unit

            }

// Case 0 of emit(): androidx.compose.foundation's text input session collecting the stylus-handwriting trigger (API 34 startStylusHandwriting on the input method manager and view; obfuscated names as R8 left them).
            0 -> {
                val w = target as ViewHost
                // Only runs on API level 34 and above; on older versions the event is ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    CustomTabsUtils.applyFor(w.hostActivity(), w.rootView as View)
                }
                return Unit

            }
