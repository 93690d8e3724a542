/*
 * Lazy-list content builder: invoked with a LazyContentScope, it adds a container item, then an
 * optional top bar item, then one item per entry of the paged list state, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ThemeContentLambda implements Function1 {
    public final Function2 topBarContent;
    public final PagedListState viewModelState;
    public final SingleItem navController;
    public final int containerId;
    public final Function1 onNavigate;
    public final float startPadding;
    public final float endPadding;
    public final Function1 onClose;

    public ThemeContentLambda(Function2 topBarContent, PagedListState viewModelState, SingleItem navController, int containerId, Function1 onNavigate, float startPadding, float endPadding, Function1 onClose) {
        this.topBarContent = topBarContent;
        this.viewModelState = viewModelState;
        this.navController = navController;
        this.containerId = containerId;
        this.onNavigate = onNavigate;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyContentScope scope = (LazyContentScope) obj;
        scope.getClass();
        int i = this.containerId;
        SingleItem navController = this.navController;
        Function1 onNavigate = this.onNavigate;
        // Keys are built from containerId plus a tag: 2 for the container item and 3 for the top
        // bar item.
        LazyContentScope.item(scope, new ItemKeyFactory(i, 2), new ComposableContent(-2146671729, new ContainerItemContent(navController, onNavigate, this.startPadding, this.endPadding, this.onClose), true));
        Function2 function2 = this.topBarContent;
        // The top bar item is added only when topBarContent is non-null, so the list holds one
        // item fewer without it.
        if (function2 != null) {
            LazyContentScope.item(scope, new ItemKeyFactory(i, 3), new ComposableContent(2114730153, new WrappedContent(1, function2), true));
        }
        PagedListState state = this.viewModelState;
        // The count is read from the current value of itemsState each time invoke runs, and every
        // item draws on the same state, navController and onNavigate.
        LazyContentScope.items(scope, ((ItemSnapshot) ((ObservableValue) state.itemsState).getValue()).itemCount(), new SwitchFunction1(state, 16), new ComposableContent(-256625336, new ComposeSlotContent(0, state, navController, onNavigate), true), 12);
        navController.getClass();
        return Unit.INSTANCE;
    }
}
