/*
 * Continuation for MovieRepository.fetchEditionMovies: on resume it saves the value, sets label's
 * sign bit and calls that method again with a null first argument and itself; owner2 is not used
 * here.
 */
package unnamed;

public final class SuspendWrapper2 extends Continuation3 {
    public MovieRepository owner2;
    public Object result;
    public int label;
    public final MovieRepository owner;

    public SuspendWrapper2(MovieRepository repositoryImpl, Continuation3 continuation) {
        super(continuation);
        this.owner = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchEditionMovies(null, this);
    }
}
