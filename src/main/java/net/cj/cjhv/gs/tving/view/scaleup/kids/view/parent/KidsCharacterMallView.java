package net.cj.cjhv.gs.tving.view.scaleup.kids.view.parent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class KidsCharacterMallView extends LinearLayout {

    public KidsCharacterMallView(Context context, AttributeSet attributeSet) {
        // The attribute set is passed on, so XML attributes declared on this view are applied.
        super(context, attributeSet);
    }
}
