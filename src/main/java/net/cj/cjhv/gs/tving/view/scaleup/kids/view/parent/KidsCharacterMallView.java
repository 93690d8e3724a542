package net.cj.cjhv.gs.tving.view.scaleup.kids.view.parent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class KidsCharacterMallView extends LinearLayout {

    public KidsCharacterMallView(Context context, AttributeSet attributeSet) {
        // The attribute set is dropped, so XML attributes declared on this view are not applied.
        super(context, null);
    }
}
