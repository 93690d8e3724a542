package unnamed;

/** Base of AbstractStateHolder. */
public class StateHolderBase {
}
