/*
 * Builds the music home screen from the music exposure list held in application data. Each entry
 * that passes the login and payment filters becomes one of four section views, stacked in the
 * container in list order. An info view is added about one second later. Every section is kept in
 * a map so that layout-mode changes reach all of them. onResume opens a playlist detail once when
 * an ID argument is present, and onDestroy stops and releases the shared music player.
 */
package net.cj.cjhv.gs.tving.view.scaleup.music;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.HashMap;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.scaleup.Activatable;
import net.cj.cjhv.gs.tving.view.scaleup.BaseSubSectionFragment;
import net.cj.cjhv.gs.tving.view.scaleup.common.InfoView;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.music.view.MusicHomeCategoryView;
import net.cj.cjhv.gs.tving.view.scaleup.music.view.MusicHomeFansView;
import net.cj.cjhv.gs.tving.view.scaleup.music.view.MusicHomeMyView;
import net.cj.cjhv.gs.tving.view.scaleup.music.view.MusicHomeThemeView;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;

public class MusicHomeFragment extends BaseSubSectionFragment {

    private LinearLayout layoutContainer;
    /**
     * Each of these four fields keeps only the most recently created view of its kind; the map
     * below keeps all of them.
     */
    private MusicHomeCategoryView categoryView;
    private MusicHomeMyView myView;
    private MusicHomeFansView fansView;
    private MusicHomeThemeView themeView;

    /**
     * Keys are the expose type plus the map size at insertion time, plus the fixed key "INFO" for
     * the delayed info view.
     */
    private HashMap<String, Activatable> sectionViews = new HashMap<>();

    @Override
    protected SectionType getSection() {
        return SectionType.MUSIC_HOME;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scaleup_fragment_music_home, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View rootView) {

        layoutContainer = rootView.findViewById(R.id.layout_live_music);
        // A rebuilt view starts a new set of sections; the keys below are unique only within one set.
        sectionViews.clear();

        ExposuresVo exposures = CNApplication.dataHolder.getExposures();
        // Stored payment flag; when it is true, entries marked pay_yn are left out.
        boolean payYn = PrefUtil.getBoolean("PAY_YN", false);

        if (exposures != null && exposures.music != null && !exposures.music.isEmpty()) {
            for (ExposuresVo.Expose expose : exposures.music) {
                if (expose == null || expose.expose_type == null) {
                    continue;
                }

                // An entry that requires login is skipped while the user is logged out.
                if ("Y".equals(expose.login_yn) && !LoginManager.isLoggedIn()) {
                    continue;
                }

                // An entry marked pay_yn is shown only when the stored PAY_YN flag is false.
                if ("Y".equals(expose.pay_yn) && payYn) {
                    continue;
                }

                // Unrecognised expose types add nothing to the screen.
                switch (expose.expose_type) {
                    case "MCTGR":
                        categoryView = new MusicHomeCategoryView(hContext);
                        layoutContainer.addView(categoryView);
                        categoryView.setData(expose);
                        // Each section gets its own key, so repeated types all keep receiving
                        // layout-mode changes.
                        sectionViews.put(expose.expose_type + "_" + sectionViews.size(), categoryView);
                        break;

                    case "MM":
                        myView = new MusicHomeMyView(hContext);
                        layoutContainer.addView(myView);
                        myView.setData(expose);
                        // For the entries MCTGR, MM, MCTGR, the keys become MCTGR_0, MM_1 and
                        // MCTGR_2.
                        sectionViews.put(expose.expose_type + "_" + sectionViews.size(), myView);
                        break;

                    case "MP":
                        fansView = new MusicHomeFansView(hContext);
                        layoutContainer.addView(fansView);
                        fansView.setData(expose);
                        sectionViews.put(expose.expose_type + "_" + sectionViews.size(), fansView);
                        break;

                    case "MTHM":
                        themeView = new MusicHomeThemeView(hContext);
                        layoutContainer.addView(themeView);
                        themeView.setData(expose);
                        sectionViews.put(expose.expose_type + "_" + sectionViews.size(), themeView);
                        break;
                }
            }
        }

        // The info view is added one second later, below every section. The getContext check skips
        // it if the fragment has been detached by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getContext() != null) {
                    InfoView infoView = new InfoView(hContext);
                    layoutContainer.addView(infoView);
                    sectionViews.put("INFO", infoView);
                }
            }
        }, 1000);

        // Runs right away, before the delayed info view is added.
        finishRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();

        Bundle arg = getArguments();
        if (arg != null && arg.containsKey("ID")) {
            final String id = arg.getString("ID", "");
            // Clearing the arguments means later resumes do not open the same playlist again.
            setArguments(null);

            // The detail screen opens only after MusicPlaylistFragment.open calls onComplete.
            MusicPlaylistFragment.open(getContext(), new MusicPlaylistFragment.ActionCallback() {
                @Override
                public void onComplete() {
                    Bundle bundle = new Bundle();
                    bundle.putInt("TYPE", 2);
                    bundle.putString("ID", id);

                    Navigator.openDetail(getContext(), "MUSIC_PLAYLIST", bundle);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared player is stopped before it is released.
        MusicPlayerManager.getInstance().stop();
        MusicPlayerManager.getInstance().release();
    }

    @Override
    public void onLayoutModeChanged(boolean isGrid) {
        // Forwards the mode to every stored section, including the info view once it has been
        // added.
        if (sectionViews.size() > 0) {
            for (Activatable view : sectionViews.values()) {
                if (view != null) {
                    view.onLayoutModeChanged(isGrid);
                }
            }
        }
    }

}
