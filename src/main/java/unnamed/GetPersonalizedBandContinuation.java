/*
 * Resumes a suspended getPersonalizedBand call. invokeSuspend stores the value it is resumed with,
 * sets the top bit of label and calls getPersonalizedBand again, passing null as its first
 * argument and this object as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class GetPersonalizedBandContinuation extends Continuation3 {
    public final HomeRemoteDataSourceImpl bandRepository;
    public int label;
    public Object savedResultObject;

    public GetPersonalizedBandContinuation(HomeRemoteDataSourceImpl homeRemoteDataSourceImpl, Continuation continuation2) {
        super(continuation2);
        this.bandRepository = homeRemoteDataSourceImpl;
    }

    @Override // unnamed.Continuation3
    public final Object invokeSuspend(Object obj) {
        this.savedResultObject = obj;
        // Integer.MIN_VALUE turns on only the sign bit and leaves label's lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.bandRepository.getPersonalizedBand(null, this);
    }
}
