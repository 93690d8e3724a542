// Library copy (served: androidx.fragment:fragment-compose): members R8 merged into ContentLambda16; kept out of the build.
package unnamed

// Members of class ContentLambda16, moved here verbatim.
// Case 11 of the `when (caseId)` in invoke: the restart lambda of fragment-compose's AndroidFragment (its app callers go
// to ComposeUi.fragmentContainer).
class ContentLambda16 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseId) {
            11 -> {
                val routeClass = capture1 as Class<*>
                val optional = capture2 as UiModifier
                val requireContext = capture3 as Bundle
                val it = capture4 as Function1<*, *>
                val uiComposer = composer as UiComposer
                // The forwarded flag value 49 differs from the 1 used by most cases and must match
                // what the fragment container expects for its arguments.
                HostComponents.fragmentContainer(routeClass, optional, requireContext, it, uiComposer, ComposeDimens.updateChangedFlags(49))
                return Unit
            }
        }
    }
}
