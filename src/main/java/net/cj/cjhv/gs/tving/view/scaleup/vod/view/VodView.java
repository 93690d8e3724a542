/*
 * Base for the VOD home's exposure sections: create picks the subclass for an exposure type, and
 * that subclass supplies the layout. attachTo must run before load, because load does nothing
 * without a root view. The list response goes through CNJsonParser into ListHandler, which
 * rebuilds the item views and reveals the section. reset drops the exposure, the view and the
 * animation, so a later load returns at once and a list result that arrives late is ignored.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.scaleup.Activatable;
import net.cj.cjhv.gs.tving.view.scaleup.BannerView;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;
import net.cj.cjhv.gs.tving.view.scaleup.vod.view.exposure.NewbHomeView;
import net.cj.cjhv.gs.tving.view.scaleup.vod.view.exposure.NewvHomeView;
import net.cj.cjhv.gs.tving.view.scaleup.vod.view.exposure.NmipHomeView;
import net.cj.cjhv.gs.tving.view.scaleup.vod.view.exposure.NqvodHomeView;
import net.cj.cjhv.gs.tving.view.scaleup.vod.view.exposure.PopvHomeView;
import net.cj.cjhv.gs.tving.view.scaleup.vod.view.exposure.RcmdHomeView;
import net.cj.cjhv.gs.tving.view.scaleup.vod.view.exposure.ThemeHomeView;

/**
 * A VOD home section: it inflates itself into the home's body (attachTo), then shows its exposure's name over
 * the VOD list its api_param_app asks for (load); it stays hidden until the list comes, a tapped item opens it.
 */
public abstract class VodView implements BannerView, Activatable {
    /**
     * Set by the subclass constructor; it supplies the section title (expose_nm) and the request
     * parameter (api_param_app).
     */
    protected ExposuresVo.Expose exposure;
    /**
     * Loaded in attachTo and played when ListHandler turns the section visible.
     */
    protected Animation fadeInAnimation;
    protected View rootView;

    public VodView() {
    }

    public VodView(Context context, AttributeSet set) {
    }

    protected VodView(ExposuresVo.Expose exposure) {
        this.exposure = exposure;
    }

    /** The section view of an exposure's type; null for a type the VOD home has no view for. */
    public static VodView create(ExposuresVo.Expose expose) {
        // Callers must skip a null result, which any other type string gives.
        switch (expose.expose_type) {
            case "NQVOD": return new NqvodHomeView(expose);
            case "POPV": return new PopvHomeView(expose);
            case "NEWB": return new NewbHomeView(expose);
            case "NMIP": return new NmipHomeView(expose);
            case "NEWV": return new NewvHomeView(expose);
            case "RCMD": return new RcmdHomeView(expose);
            case "THEME": return new ThemeHomeView(expose);
            default: return null;
        }
    }

    /**
     * A subclass that returns 0 makes attachTo do nothing, so that section is never inflated or
     * shown.
     */
    protected abstract int getLayoutId();

    public void reset() {
        this.exposure = null;
        this.rootView = null;
        this.fadeInAnimation = null;
    }

    public void attachTo(ViewGroup adNormalGroup) {
        if (adNormalGroup != null && getLayoutId() != 0) {
            this.rootView = LayoutInflater.from(adNormalGroup.getContext()).inflate(getLayoutId(), null);
            adNormalGroup.addView(this.rootView);
            this.fadeInAnimation = AnimationUtils.loadAnimation(this.rootView.getContext(), R.anim.scaleup_fade_in);
            // Stays hidden until ListHandler has at least one item to show.
            this.rootView.setVisibility(View.GONE);
        }
    }

    /** Asks for the exposure's VOD list; the section shows when it comes. */
    public void load() {
        // With no attached view, or after reset, there is nothing to fill.
        if (rootView == null || exposure == null) return;
        ((TextView) rootView.findViewById(R.id.txt_title)).setText(exposure.expose_nm);
        new CmsContentPresenter(rootView.getContext(), new ResultCallback<String>() {
            @Override
            public void onResult(int nReqId, String result) {
                CNJsonParser parser = new CNJsonParser();
                // A response that is not a success is dropped, leaving the section as it was.
                if (parser.isSuccess(result)) parser.getVodList(result, new ListHandler());
            }
        }).request(exposure.api_param_app);
    }

    private class ListHandler extends CNJsonParser.ResultHandler {
        @Override
        public void onResult(Object result) {
            // The result can arrive after reset; this check ignores it then.
            if (rootView == null) return;
            ViewGroup list = rootView.findViewById(R.id.vodList);
            // Clears earlier items, so a repeated load replaces the list instead of appending to
            // it.
            list.removeAllViews();
            if (result instanceof ArrayList) {
                for (Object item : (ArrayList<?>) result) {
                    // Entries that are not CNVodInfo are skipped, so a result made only of such
                    // entries shows nothing.
                    if (item instanceof CNVodInfo) list.addView(itemView(list, (CNVodInfo) item));
                }
            }
            // Fades in only when the section is not yet visible; a later result refreshes the
            // items without replaying the animation, and an empty result leaves the visibility
            // unchanged.
            if (list.getChildCount() > 0 && rootView.getVisibility() != View.VISIBLE) {
                rootView.setVisibility(View.VISIBLE);
                rootView.startAnimation(fadeInAnimation);
            }
        }
    }

    private View itemView(ViewGroup list, final CNVodInfo vod) {
        // Inflated against the list with attachToRoot false, so it gets the list's layout params;
        // ListHandler adds it afterwards.
        View item = LayoutInflater.from(list.getContext()).inflate(R.layout.scaleup_item_vod_exposure, list, false);
        ((TextView) item.findViewById(R.id.vodExposureName)).setText(vod.getProgramName());
        ImageLoader.load(list.getContext(), vod.getVposterImgOrg(), "480", (ImageView) item.findViewById(R.id.vodExposureThumbnail), R.drawable.empty_poster);
        item.findViewById(R.id.vodExposureAdultTag).setVisibility(vod.isForAdult() ? View.VISIBLE : View.GONE);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the program first, as the popular section does
                String code = !TextUtils.isEmpty(vod.getProgramCode()) ? vod.getProgramCode() : vod.getEpisodeCode();
                if (!TextUtils.isEmpty(code)) Navigator.openContent(v.getContext(), ContentType.VOD, code);
            }
        });
        return item;
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void setActive(boolean active) {
    }
}
