package net.cj.cjhv.gs.tving.view.scaleup.vod.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.BannerView;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;

public abstract class VodView implements BannerView {
    protected ExposuresVo.Expose exposure;
    protected Animation fadeInAnimation;
    protected View rootView;

    public VodView() {
    }

    public VodView(Context context, AttributeSet set) {
    }

    protected abstract int getLayoutId();

    /**
     * Drops references only; the inflated view is not removed from its parent here.
     */
    public void reset() {
        this.exposure = null;
        this.rootView = null;
        this.fadeInAnimation = null;
    }

    public void attach(ViewGroup adNormalGroup) {
        // A null group or a layout id of 0 leaves rootView and the animation unset, so subclasses
        // must allow for null.
        if (adNormalGroup != null && getLayoutId() != 0) {
            // Inflated without a parent so addView attaches it; layout params from the XML root
            // are not applied.
            this.rootView = LayoutInflater.from(adNormalGroup.getContext()).inflate(getLayoutId(), null);
            adNormalGroup.addView(this.rootView);
            this.fadeInAnimation = AnimationUtils.loadAnimation(this.rootView.getContext(), R.anim.scaleup_fade_in);
        }
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void setActive(boolean active) {
    }
}
