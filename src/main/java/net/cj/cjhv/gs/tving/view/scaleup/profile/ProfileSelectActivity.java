package net.cj.cjhv.gs.tving.view.scaleup.profile;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ralromex.core.domain.config.type.WebViewUrlType;
import com.ralromex.web.scaleup.type.WebViewType;

import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.presentation.root.MainActivity;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ProfileVo;

import unnamed.ColorUtils;

/**
 * The older screens' profile selection. The program selects profiles on its profile web page (TvingWebActivity,
 * WebViewType.PROFILE), which this opens; the selected profile is kept in the preferences the older screens read.
 */
public final class ProfileSelectActivity {
    private ProfileSelectActivity() {
    }

    /**
     * Opens the profile web page for a result to the fragment (on the main screen). closable: whether the user may leave
     * without choosing; the web page keeps its own close button.
     */
    public static void start(Fragment fragment, int requestCode, boolean closable) {
        MainActivity main = (MainActivity) fragment.requireActivity();
        String url = main.getMainViewModel().encodeUrlType(WebViewUrlType.Profile.PROFILE);
        fragment.startActivityForResult(ColorUtils.webIntent(main, url, WebViewType.PROFILE), requestCode);
    }

    /** Forgets the selected profile. */
    public static void resetSelectedProfile() {
        PrefUtil.putString("PROFILE_NO", "");
        PrefUtil.putString("PROFILE_NAME", "");
        PrefUtil.putString("PROFILE_IMAGE", "");
    }

    /** Keeps the profile as the selected one. */
    public static void saveProfile(Context context, ProfileVo profile) {
        PrefUtil.putString("PROFILE_NO", profile.profileNo);
        PrefUtil.putString("PROFILE_NAME", profile.profileNm);
        PrefUtil.putString("PROFILE_IMAGE", profile.profileImgPath);
    }

    /** Whether the selection's result asks to sign out. */
    public static boolean isLogoutRequested(Intent data) {
        return data != null && data.getBooleanExtra("INTENT_EXTRA_LOGOUT", false);
    }
}
