/*
 * Builds the all-sections home screen as a vertical stack of section views inside bodyLayout.
 * onCreateView inflates the layout, then onActivityCreated calls populateExposes, which needs
 * bodyLayout to be set already. populateExposes adds a banner, then one view per entry of the
 * shared exposure list, in list order, skipping entries that the login and payment state rule out.
 * An info view is appended after a one-second delay. The T2N views are kept in addedViews so that
 * updateFilterButton can refresh them, and onDestroyView cancels the delayed post.
 */
package net.cj.cjhv.gs.tving.view.scaleup.all;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.scaleup.BaseSubSectionFragment;
import net.cj.cjhv.gs.tving.view.scaleup.all.view.AllHomeBannerView;
import net.cj.cjhv.gs.tving.view.scaleup.all.view.AllHomeContinueView;
import net.cj.cjhv.gs.tving.view.scaleup.all.view.AllHomeEventView;
import net.cj.cjhv.gs.tving.view.scaleup.all.view.AllHomeMoviePaymentView;
import net.cj.cjhv.gs.tving.view.scaleup.all.view.AllHomeMusicThemeView;
import net.cj.cjhv.gs.tving.view.scaleup.all.view.AllHomePopularStyleView;
import net.cj.cjhv.gs.tving.view.scaleup.clip.view.home.ClipHomePopularClipView;
import net.cj.cjhv.gs.tving.view.scaleup.common.InfoView;
import net.cj.cjhv.gs.tving.view.scaleup.live.view.home.LiveHomeCrView;
import net.cj.cjhv.gs.tving.view.scaleup.live.view.home.LiveHomeT2nView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.payment.MovieHomeCurationView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.payment.MovieHomePopularView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.payment.MovieHomePpvView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.recommend.MovieHomeLikingView;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;
import net.cj.cjhv.gs.tving.view.scaleup.vod.view.exposure.NewbHomeView;
import net.cj.cjhv.gs.tving.view.scaleup.vod.view.exposure.NewvHomeView;
import net.cj.cjhv.gs.tving.view.scaleup.vod.view.exposure.NmipHomeView;
import net.cj.cjhv.gs.tving.view.scaleup.vod.view.exposure.NqvodHomeView;
import net.cj.cjhv.gs.tving.view.scaleup.vod.view.exposure.PopvHomeView;
import net.cj.cjhv.gs.tving.view.scaleup.vod.view.exposure.RcmdHomeView;
import net.cj.cjhv.gs.tving.view.scaleup.vod.view.exposure.ThemeHomeView;

public class AllHomeFragment extends BaseSubSectionFragment {

    private ViewGroup bodyLayout;
    /**
     * Only T2N views are recorded here, so that updateFilterButton can refresh them later. The
     * list is cleared at the start of each rebuild.
     */
    private ArrayList<View> addedViews = new ArrayList<View>();
    /**
     * Carries the pending InfoView post from populateExposes; onDestroyView removes it so that it
     * cannot run against a layout that is gone.
     */
    private final Handler infoHandler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false: the container only supplies layout parameters, and the
        // fragment framework attaches the returned view itself.
        View layout = inflater.inflate(R.layout.scaleup_fragment_all_home, container, false);
        // The single parent for every section view; populateExposes and the delayed InfoView post
        // both add to this field.
        bodyLayout = layout.findViewById(R.id.bodyLayout);
        ViewUtils.applyScale(layout);
        return layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView has set bodyLayout, which the first line of populateExposes
        // dereferences.
        populateExposes();
    }

    @Override
    protected SectionType getSection() {
        return SectionType.ALL_HOME;
    }

    @Override
    public void resetState() {
        // Only the image cache is cleared here; the section views already in bodyLayout are not
        // rebuilt.
        ImageLoader.clearCache();
    }

    @Override
    public void onDestroyView() {
        // A null token removes every pending callback and message on this handler. getContext()
        // stays non-null after onDestroyView while the fragment is still attached, so the check
        // inside run() would not stop the InfoView from being added by itself.
        infoHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Rebuilds the whole body from scratch; each run discards the previous section views before
     * adding new ones.
     */
    private void populateExposes() {
        // Old views and the T2N record are cleared before the context check, so a detached
        // fragment ends with an empty body rather than stale sections.
        bodyLayout.removeAllViews();
        if (addedViews != null) addedViews.clear();

        if (getContext() == null) return;

        // Added before the loop and without conditions, so the banner is the first child on every
        // rebuild that gets past the context check.
        AllHomeBannerView allHomeBannerView = new AllHomeBannerView(getActivity());
        bodyLayout.addView(allHomeBannerView);

        // Read from the application-wide data holder. A null holder result, a null main list or an
        // empty main list leaves only the banner plus the later info view.
        ExposuresVo exposuresVo = CNApplication.dataHolder.getExposures();
        // If the preference was never written, the default false treats the user as non-paying, so
        // paid-only and ADB exposures stay visible.
        boolean payYn = PrefUtil.getBoolean("PAY_YN", false);

        if (exposuresVo != null && exposuresVo.main != null && !exposuresVo.main.isEmpty()) {
            for (ExposuresVo.Expose expose : exposuresVo.main) {

                // Entries that are null or have no type are skipped, which also keeps the string
                // switch below from receiving null.
                if (expose != null && expose.expose_type != null) {
                    // Skip login-only exposures for guests, and paid-only or ad exposures for paying users
                    if ("Y".equals(expose.login_yn) && !LoginManager.isLoggedIn()) continue;
                    if ("Y".equals(expose.pay_yn) && payYn) continue;
                    if ( TextUtils.equals(expose.expose_type, "ADB") && payYn ) continue;

                    // Each branch appends to bodyLayout, so the order of exposuresVo.main is the
                    // on-screen order. For example, a list of CR, LASTS, EVENT yields banner, CR
                    // view, continue view, event view. Types with no case fall to default and add
                    // nothing.
                    switch (expose.expose_type) {
                        case "T2N":
                            // T2N is the only branch whose view is recorded in addedViews, which
                            // is what lets updateFilterButton refresh it later.
                            LiveHomeT2nView t2nView = new LiveHomeT2nView(getActivity(), expose, 20);
                            bodyLayout.addView(t2nView);
                            if (addedViews != null) addedViews.add(t2nView);
                            break;
                        case "CR":
                            LiveHomeCrView crView = new LiveHomeCrView(getActivity(), expose);
                            bodyLayout.addView(crView);
                            break;
                        case "LASTS":
                            AllHomeContinueView allHomeContinueView = new AllHomeContinueView(getContext());
                            // The expose is passed to the continue view before it joins the
                            // layout.
                            allHomeContinueView.loadExpose(expose);
                            bodyLayout.addView(allHomeContinueView);
                            break;
                        case "NQVOD":
                            // This view takes no context and is never passed to addView here.
                            // attachTo receives bodyLayout, and load is called only after
                            // attaching. The same pattern is used for POPV, NEWB, NMIP, NEWV, RCMD
                            // and THEME.
                            NqvodHomeView nqvodHomeView = new NqvodHomeView(expose);
                            nqvodHomeView.attachTo(bodyLayout);
                            nqvodHomeView.load();
                            break;
                        case "POPV":
                            PopvHomeView popvHomeView = new PopvHomeView(expose);
                            popvHomeView.attachTo(bodyLayout);
                            popvHomeView.load();
                            break;
                        case "NEWB":
                            NewbHomeView newbHomeView = new NewbHomeView(expose);
                            newbHomeView.attachTo(bodyLayout);
                            newbHomeView.load();
                            break;
                        case "NMIP":
                            NmipHomeView nmipHomeView = new NmipHomeView(expose);
                            nmipHomeView.attachTo(bodyLayout);
                            nmipHomeView.load();
                            break;
                        case "NEWV":
                            NewvHomeView newvHomeView = new NewvHomeView(expose);
                            newvHomeView.attachTo(bodyLayout);
                            newvHomeView.load();
                            break;
                        case "POPM":
                            MovieHomePopularView movieHomePopularView = new MovieHomePopularView(getContext());
                            // Movie-style sections are bound and loaded before addView, the
                            // reverse of the attachTo-then-load order used by the exposure views.
                            movieHomePopularView.bind(expose);
                            movieHomePopularView.load();
                            bodyLayout.addView(movieHomePopularView);
                            break;
                        case "SMA":
                            AllHomeMoviePaymentView allHomeMoviePaymentView = new AllHomeMoviePaymentView(getContext());
                            // Only bindExpose is called for this view; no separate load call is
                            // made here.
                            allHomeMoviePaymentView.bindExpose(expose);
                            bodyLayout.addView(allHomeMoviePaymentView);
                            break;
                        case "RMC":
                            MovieHomeLikingView movieHomeLikingView = new MovieHomeLikingView(getContext());
                            movieHomeLikingView.bind(expose);
                            movieHomeLikingView.load();
                            bodyLayout.addView(movieHomeLikingView);
                            break;
                        case "CVD":
                            ClipHomePopularClipView clipHomePopularClipView = new ClipHomePopularClipView(getContext(), 30);
                            clipHomePopularClipView.bindExpose(expose);
                            bodyLayout.addView(clipHomePopularClipView);
                            break;
                        case "PST":
                            AllHomePopularStyleView allHomePopularStyleView = new AllHomePopularStyleView(getContext());
                            allHomePopularStyleView.bind(expose);
                            bodyLayout.addView(allHomePopularStyleView);
                            break;
                        case "MTHM":
                            AllHomeMusicThemeView allHomeMusicThemeView = new AllHomeMusicThemeView(getContext());
                            allHomeMusicThemeView.bind(expose);
                            bodyLayout.addView(allHomeMusicThemeView);
                            break;
                        case "RCMD":
                            RcmdHomeView rcmdHomeView = new RcmdHomeView(expose);
                            rcmdHomeView.attachTo(bodyLayout);
                            rcmdHomeView.load();
                            break;
                        case "THEME":
                            ThemeHomeView themeHomeView = new ThemeHomeView(expose);
                            themeHomeView.attachTo(bodyLayout);
                            themeHomeView.load();
                            break;
                        case "CURM":
                            MovieHomeCurationView movieHomeCurationView = new MovieHomeCurationView(getContext());
                            movieHomeCurationView.bind(expose);
                            movieHomeCurationView.load();
                            bodyLayout.addView(movieHomeCurationView);
                            break;
                        case "PPVM":
                            MovieHomePpvView movieHomePpvView = new MovieHomePpvView(getContext());
                            movieHomePpvView.bind(expose);
                            movieHomePpvView.load();
                            bodyLayout.addView(movieHomePpvView);
                            break;
                        case "EVENT":
                            AllHomeEventView allHomeEventView = new AllHomeEventView(getContext());
                            allHomeEventView.loadEvents(expose);
                            bodyLayout.addView(allHomeEventView);
                            break;
                        // Unrecognised types are ignored without an error, so a new server-side
                        // type simply does not appear.
                        default:
                            break;
                    }
                }
            }
        }

        // The info view is added one second later, so it usually lands below the sections that
        // were attached synchronously. The handler is bound to the looper of the thread that
        // created the fragment.
        infoHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may detach during the one-second delay; without a context no
                // InfoView is built.
                if (getContext() != null) {
                    InfoView infoView = new InfoView(getContext());
                    // Because every other section was appended synchronously before the post, the
                    // info view normally ends up as the last child. Sections that load later do
                    // not change their own position.
                    bodyLayout.addView(infoView);
                }
            }
        }, 1000);

        // Called right after scheduling the info view, so it runs before the delayed add and
        // before any section's own loading finishes.
        finishRefresh();
    }

    /**
     * Refreshes every T2N view recorded by the most recent populateExposes. When none were added,
     * for example because the exposure list had no T2N entry, this does nothing.
     */
    public void updateFilterButton() {
        if (addedViews != null && addedViews.size() > 0) {
            for (int i = 0; i < addedViews.size(); i++) {
                // The type check guards the cast, even though only LiveHomeT2nView instances are
                // ever stored.
                if (addedViews.get(i) instanceof LiveHomeT2nView) {
                    ((LiveHomeT2nView) addedViews.get(i)).refresh();
                }
            }
        }
    }
}
