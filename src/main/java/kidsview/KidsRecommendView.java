package kidsview;

import android.content.Context;

import net.cj.cjhv.gs.tving.view.scaleup.kids.KidsModeActivity;
import net.cj.cjhv.gs.tving.view.scaleup.kids.view.parent.KpmView;

/** Kids mode's recommend tab: the kids home's recommendations (KPM). */
public class KidsRecommendView extends KpmView {
    private KidsModeActivity kidsModeActivity;

    public KidsRecommendView(Context context, String historyPath) {
        super(context, KidsTabs.expose("KPM", "추천"));
    }

    public void setKidsModeActivity(KidsModeActivity activity) {
        this.kidsModeActivity = activity;
    }

    /** Asks for the recommendations again (after the kids settings change). */
    public void refreshContents() {
        load();
    }
}
