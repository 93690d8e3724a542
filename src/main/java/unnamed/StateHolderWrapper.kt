/*
 * A view model that only holds the StateRepository it is given.
 */
package unnamed

class StateHolderWrapper(
    @JvmField val state: StateRepository
) : BaseViewModel()
