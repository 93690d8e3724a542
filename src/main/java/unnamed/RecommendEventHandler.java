/*
 * A single Function1 that serves two VodDetailFragment callbacks, chosen by the type given at
 * construction. Type 0 receives a PlayerAction and returns Unit; any other type receives a Context
 * and returns a new VodPlayerRecommendView.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.cj.cjhv.gs.tving.view.scaleup.common.recommend.VodPlayerRecommendView;

public final class RecommendEventHandler implements Function1 {

   public final int type;
   public final VodDetailFragment owner;

   public RecommendEventHandler(VodDetailFragment owner, int i) {
      this.type = i;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object obj) {
      switch (this.type) {
         case 0:
            PlayerAction playerAction = (PlayerAction) obj;
            playerAction.getClass();
            boolean isReportWithType = playerAction instanceof ReportWithTypeAction;
            VodDetailFragment owner = this.owner;
            // Every action goes to the view model's p. A ReportWithTypeAction also sends its
            // keyword to the shared view model's e as a ShowMetaSearch.
            if (isReportWithType) {
               owner.getViewModel().p(playerAction);
               String keyword = ((ReportWithTypeAction) playerAction).keyword;
               owner.getSharedViewModel().e(new ShowMetaSearch(keyword));
            } else {
               owner.getViewModel().p(playerAction);
            }
            return Unit.INSTANCE;
         default:
            Context context = (Context) obj;
            context.getClass();
            // Fetching the navigator and calling getClass() throws if it is null, even though the
            // view is built without it.
            VideoDisplayActivity vodNavigator = this.owner.getVodNavigator();
            vodNavigator.getClass();
            return new VodPlayerRecommendView(context, null);
      }
   }
}
