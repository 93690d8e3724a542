package net.cj.cjhv.gs.tving.view.scaleup.kids.view.parent;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.scaleup.kids.KidsHomeFragment;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.KidsProfileVo;

/**
 * The kids profile (PRF): the profile's name and character, or the exposure's name while there is none. A tap asks
 * a signed-out user to sign in, and opens the profile setting otherwise.
 */
public class PrfView extends LinearLayout {

    public PrfView(Context context, ExposuresVo.Expose expose, KidsProfileVo profile, final KidsHomeFragment fragment) {
        super(context);
        TextView text = new TextView(context);
        text.setText(profile == null ? expose.expose_nm : profile.profile_name + " (" + profile.character_name + ")");
        addView(text);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginManager.isLoggedIn()) {
                    fragment.showLoginDialog();
                } else {
                    fragment.openProfileSetting("키즈 홈");
                }
            }
        });
    }
}
