/*
 * Continuation frame for requestRefreshToken on the OAuth remote data source. On resume it stores
 * the result, sets the top bit of label and calls requestRefreshToken again with four null
 * arguments and itself, returning whatever that call returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import com.navercorp.nid.oauth.data.datasource.NidOAuthRemoteDataSource;

public final class RefreshTokenContinuation2 extends Continuation3 {
   public Object result;
   public int label;

   public final NidOAuthRemoteDataSource dataSource;

   public RefreshTokenContinuation2(NidOAuthRemoteDataSource dataSource, Continuation continuation) {
      super(continuation);
      this.dataSource = dataSource;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.dataSource.requestRefreshToken(null, null, null, null, this);
   }
}
