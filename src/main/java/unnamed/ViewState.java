/*
 * Holds mutable failure and loading flags together with the current view model state.
 */
package unnamed;

public final class ViewState extends BaseViewState {
    public boolean failed;
    public boolean loading;
    public ViewModelState model;
}
