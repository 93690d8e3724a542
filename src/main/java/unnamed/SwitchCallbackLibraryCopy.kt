// Library copy (served: androidx.compose.foundation:foundation; not served: the Naver login SDK): members R8 merged into SwitchCallback; kept out of the build.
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


// Also moved out of SwitchCallback (served: androidx.compose.ui:ui's traversal visit of TraversableNode, androidx.compose.foundation:foundation-layout's padding inspector info):
        14 -> {
            val cursor = targetToPass as TraversalVisitor
            val logger = data as TraversalNode
            cursor.visit(logger)

            // Always returns true, so the visit does not stop after this node.
            true
        }

        19 -> {
            val cleaner = targetToPass as PaddingSpec
            val type = data as NodeVisitor
            type.nameFallback = "padding"
            type.properties.set("paddingValues", cleaner)
            Unit
        }


// Also moved out of SwitchCallback (served: org.jetbrains.kotlinx:kotlinx-serialization-core's descriptor builder lambda, built only by ActionThunk case 22, ActionThunkLibraryCopy):
        15 -> {
            val contentEntry = targetToPass as ListSource
            val registryTarget = data as ListConsumer
            registryTarget.items = contentEntry.items
            Unit
        }

// Cases 12 and 13: the Naver login SDK's initialization-failure and uncategorized-error callbacks (nothing in the app
// builds them; the app's Naver calls go to the stand-in).
        12 -> {
            val initializer = targetToPass as NidOAuthInitializingCallback?
            val sourceExc = data as Throwable

            val config = NidOAuth
            // Clears the initializing flag before reporting, so a failed initialization can be
            // started again.
            config.p.set(false)
            val callback = initializer
            // The cast throws if the failure is a Throwable that is not an Exception.
            callback?.onFailure(sourceExc as Exception)
            Unit
        }

        13 -> {
            val contentBuilder = targetToPass as NidOAuthCallback
            val error = NidOAuthErrorCode.ERROR_NO_CATAGORIZED
            contentBuilder.onFailure(error.code, error.description)
            Unit
        }


// Moved here (case 10 of SwitchCallback.invoke): navigationevent-compose's state update on its
// NavigationEventState (ContentViewState, a library copy); nothing in the app builds SwitchCallback case 10.
        10 -> {
            val placementStrategy = targetToPass as ContentViewState
            val config = data as SealedBase?
            (placementStrategy.state as ObservableState).value = config
            Unit
        }
