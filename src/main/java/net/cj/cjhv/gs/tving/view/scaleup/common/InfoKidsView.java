/*
 * Inflates the kids info layout into this LinearLayout and scales it. Taps on its agreement,
 * provider and privacy text links go to Navigator, which is given the tapped view's context.
 */
package net.cj.cjhv.gs.tving.view.scaleup.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

public class InfoKidsView extends LinearLayout implements View.OnClickListener {

    public InfoKidsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public InfoKidsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Both constructors run this. Inflating with this view as the root attaches the layout's
     * children directly here, so findViewById on this view reaches the three links. Scaling runs
     * before the listeners are attached.
     */
    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.scaleup_view_info_kids, this);
        ViewUtils.applyScale(contentView);

        findViewById(R.id.agreementText).setOnClickListener(this);
        findViewById(R.id.providerText).setOnClickListener(this);
        findViewById(R.id.privacyText).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the three ids registered in initView reach here; any other id falls through and
        // does nothing.
        switch (v.getId()) {
            case R.id.agreementText:
                Navigator.openAgreement(v.getContext());
                break;

            case R.id.providerText:
                Navigator.openProvider(v.getContext());
                break;

            case R.id.privacyText:
                Navigator.openPrivacy(v.getContext());
                break;
        }
    }
}
