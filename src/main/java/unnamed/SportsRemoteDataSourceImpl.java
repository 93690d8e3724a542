package unnamed;

import com.ralromex.core.data.remote.source.SportsRemoteDataSource;
import com.ralromex.core.data.remote.source.service.SportsService;

/**
 * Every call goes through scope.runInBlockingScope with a SportsInfoLambda. The lambda's last
 * argument selects the request: 0 highlight clips, 1 multi-view games, 2 other games, 3
 * score-scene band.
 */
public final class SportsRemoteDataSourceImpl implements SportsRemoteDataSource {
   public final ApiCallRunner scope;
   public final SportsService sportsService;

   public SportsRemoteDataSourceImpl(ApiCallRunner scope, SportsService sportsService) {
      this.scope = scope;
      this.sportsService = sportsService;
   }

   @Override
   public final Object getMultiViewGames(String localDate, String gameType, String relayType, Continuation2 continuation) {
      // The methods differ only in that selector, so changing the number reroutes the call.
      return this.scope.runInBlockingScope(new SportsInfoLambda(this, localDate, gameType, relayType, null, 1), continuation);
   }

   @Override
   public final Object getHighlightClipInfo(String localDate, String gameType, String relayType, Continuation2 continuation) {
      return this.scope.runInBlockingScope(new SportsInfoLambda(this, localDate, gameType, relayType, null, 0), continuation);
   }

   @Override
   public final Object getOtherGamesInfo(String localDate, String gameType, String relayType, Continuation2 continuation) {
      return this.scope.runInBlockingScope(new SportsInfoLambda(this, localDate, gameType, relayType, null, 2), continuation);
   }

   @Override
   public final Object getScoreSceneBand(String localDate, String gameType, String relayType, Continuation2 continuation) {
      return this.scope.runInBlockingScope(new SportsInfoLambda(this, localDate, gameType, relayType, null, 3), continuation);
   }
}
