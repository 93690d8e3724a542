/*
 * Holds suspension state, including list, flag and items slots, for
 * ShortDramaViewModel.updateSelectedEpisodes; on resume it stores the result, sets state's sign
 * bit to mark resumption, and re-enters that method with itself.
 */
package unnamed;

import java.util.List;

public final class LoadCategoriesContinuation extends Continuation3 {
    public final ShortDramaViewModel owner;
    public List list;
    public Boolean flag;
    public List items;
    public Object result;
    public int state;

    public LoadCategoriesContinuation(ShortDramaViewModel owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return ShortDramaViewModel.updateSelectedEpisodes(this.owner, null, null, this);
    }
}
