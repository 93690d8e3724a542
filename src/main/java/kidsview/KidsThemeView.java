package kidsview;

import android.content.Context;

import net.cj.cjhv.gs.tving.view.scaleup.kids.view.parent.KthmView;

/** Kids mode's theme tab: the kids themes (KTHM). */
public class KidsThemeView extends KthmView {

    public KidsThemeView(Context context, String historyPath) {
        super(context, KidsTabs.expose("KTHM", "테마관"));
    }
}
