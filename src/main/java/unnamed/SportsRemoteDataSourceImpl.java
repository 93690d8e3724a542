/*
 * Each sports query is wrapped in a SportsInfoLambda and run through the ApiCallRunner with the
 * caller's continuation, and the runner's result is returned. All four methods pass the same date,
 * game type and relay type and differ only in the final integer given to the lambda.
 */
package unnamed;

import com.ralromex.core.data.remote.source.SportsRemoteDataSource;
import com.ralromex.core.data.remote.source.service.SportsService;

public final class SportsRemoteDataSourceImpl implements SportsRemoteDataSource {
   public final ApiCallRunner scope;
   public final SportsService sportsService;

   /**
    * The lambda receives this instance, so it can reach sportsService when the runner invokes it.
    */
   public SportsRemoteDataSourceImpl(ApiCallRunner scope, SportsService sportsService) {
      this.scope = scope;
      this.sportsService = sportsService;
   }

   @Override
   public final Object getMultiViewGames(String localDate, String gameType, String relayType, kotlin.coroutines.Continuation continuation) {
      // As a compiled suspend call, the result may be the coroutine-suspended marker rather than a
      // value.
      return this.scope.execute(new SportsInfoLambda(this, localDate, gameType, relayType, 1), continuation);
   }

   @Override
   public final Object getHighlightClipInfo(String localDate, String gameType, String relayType, kotlin.coroutines.Continuation continuation) {
      return this.scope.execute(new SportsInfoLambda(this, localDate, gameType, relayType, 0), continuation);
   }

   @Override
   public final Object getOtherGamesInfo(String localDate, String gameType, String relayType, kotlin.coroutines.Continuation continuation) {
      return this.scope.execute(new SportsInfoLambda(this, localDate, gameType, relayType, 2), continuation);
   }

   @Override
   public final Object getScoreSceneBand(String localDate, String gameType, String relayType, kotlin.coroutines.Continuation continuation) {
      return this.scope.execute(new SportsInfoLambda(this, localDate, gameType, relayType, 3), continuation);
   }
}
