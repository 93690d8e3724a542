package kidsview;

import android.content.Context;

import net.cj.cjhv.gs.tving.view.scaleup.kids.view.parent.HcrtView;

/** Kids mode's character tab: the kids characters (HCRT). */
public class KidsCharacterView extends HcrtView {

    public KidsCharacterView(Context context, String historyPath) {
        super(context, KidsTabs.expose("HCRT", "캐릭터"));
    }
}
