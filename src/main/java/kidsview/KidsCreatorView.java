package kidsview;

import android.content.Context;

import net.cj.cjhv.gs.tving.view.scaleup.kids.view.parent.KcreView;

/** Kids mode's creator tab: the kids creators (KCRE). */
public class KidsCreatorView extends KcreView {

    public KidsCreatorView(Context context, String historyPath) {
        super(context, KidsTabs.expose("KCRE", "크리에이터"));
    }
}
