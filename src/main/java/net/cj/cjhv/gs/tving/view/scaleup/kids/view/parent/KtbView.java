package net.cj.cjhv.gs.tving.view.scaleup.kids.view.parent;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.view.scaleup.kids.KidsHomeFragment;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;

/** The kids mode button (KTB): the exposure's name; a tap enters kids mode through the kids home. */
public class KtbView extends LinearLayout {

    public KtbView(Context context, ExposuresVo.Expose expose, final KidsHomeFragment fragment) {
        super(context);
        TextView text = new TextView(context);
        text.setText(expose.expose_nm);
        addView(text);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.enterKidsMode();
            }
        });
    }
}
