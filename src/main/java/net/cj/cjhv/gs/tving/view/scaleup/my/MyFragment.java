/*
 * Shows the My screen by putting exactly one child fragment into a FrameLayout built in code:
 * MyLoggedInFragment when LoginManager reports a login, otherwise MyLoggedOutFragment. The child
 * is checked again when the view is created and whenever refreshContent is called, and it is
 * replaced only if its type no longer matches the login state. The container id is generated once
 * and saved in the instance state so a restored child finds its container again. The settings
 * screen is opened from here, and its result can navigate to other sections, both at once and
 * again when this fragment detaches.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.presentation.root.MainActivity;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.pick.LoginStatus;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;
import com.ralromex.account.my.setting.MySettingActivity;

/**
 * 마이 화면을 담는 Fragment. 로그인 여부에 따라 표시하는 하위 화면이 다름.
 */
public class MyFragment extends BaseScaleupFragment {

    /**
     * Id of the FrameLayout that holds the child fragment; 0 means it has not been assigned yet.
     */
    private int containerId;
    /**
     * Set from the settings result and read again in onDetach, so a section change also causes
     * navigation when the fragment goes away.
     */
    private boolean sectionChanged = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On re-creation the child FragmentManager restores its child into a container with the
        // old id, so the same id must be reused rather than generating a new one.
        if (containerId == 0 && savedInstanceState != null) {
            containerId = savedInstanceState.getInt("containerId");
        }
        if (containerId == 0) {
            containerId = View.generateViewId();
        }
        FrameLayout layout = new FrameLayout(inflater.getContext());
        layout.setId(containerId);
        layout.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        refreshChildFragment();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("containerId", containerId);
    }

    @Override
    public void refreshContent() {
        refreshChildFragment();
    }

    /**
     * Treats the first fragment of the child manager as the only child; returns null when there is
     * none.
     */
    private Fragment findChildFragment() {
        List<Fragment> children = getChildFragmentManager().getFragments();
        return (children.size() > 0) ? children.get(0) : null;
    }

    private void refreshChildFragment() {
        boolean loggedIn = LoginManager.isLoggedIn();
        Fragment fragment = findChildFragment();
        // Rebuild when there is no child or its type disagrees with the login state; for example,
        // logged in with a MyLoggedOutFragment showing gives true, so the child is swapped.
        boolean rebuild = fragment == null || (loggedIn ? !(fragment instanceof MyLoggedInFragment) : !(fragment instanceof MyLoggedOutFragment));
        if (rebuild == true) {
            BaseScaleupFragment newFragment = loggedIn ? new MyLoggedInFragment() : new MyLoggedOutFragment();
            // The transaction commits asynchronously, so a findChildFragment call made right after
            // this may still see the old child.
            getChildFragmentManager().beginTransaction().replace(containerId, newFragment).commit();
        }
    }

    public void openSettings() {
        Intent intent = new Intent(getContext(), MySettingActivity.class);
        // The same request code is matched in onActivityResult to recognise the settings result.
        startActivityForResult(intent, 10016);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the settings request is handled; a null data intent is ignored.
        if(resultCode == Activity.RESULT_OK && requestCode == 10016){
            if(data != null){
                sectionChanged = data.getBooleanExtra("INTENT_EXTRA_SECTION_CHANGED",false);
                if(sectionChanged){
                    Navigator.openSection(getContext(), LoginStatus.CATEGORY);
                }
                // A style change opens the HISTORY section and, when hosted by MainActivity, lets
                // it apply the new style.
                if(data.getBooleanExtra("STYLE_CHANGE",false)){
                    Navigator.openSection(getContext(),LoginStatus.HISTORY);
                    if(getActivity() instanceof MainActivity) {
                        ((MainActivity)getActivity()).onStyleChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Navigates to the home sections when a settings result reported a section change during
        // this fragment's life.
        if (sectionChanged){
            Navigator.openSection(getContext(), LoginStatus.HOME);
            Navigator.openSection(getContext(), SectionType.ALL_HOME);
        }
    }

    /**
     * Forwarded only to a logged-in child; with a logged-out child or no child this does nothing.
     */
    public void setNaverPlusVisibility(int section) {
        Fragment fragment = findChildFragment();
        if (fragment != null && fragment instanceof MyLoggedInFragment) {
            ((MyLoggedInFragment) fragment).setNaverPlusWelcomeVisibility(section);
        }
    }

    public void onNaverPlusWelcomeClicked() {
        Fragment fragment = findChildFragment();
        if (fragment != null && fragment instanceof MyLoggedInFragment) {
            ((MyLoggedInFragment) fragment).openNaverPlusWelcome();
        }
    }
}
