/*
 * Calls SocialSignInInitializer.create directly on the test application and checks that
 * KakaoSdkHolder and NidOAuth were set up from the app's string resources.
 */
package com.ralromex.core.sociallogin;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.navercorp.nid.NidOAuth;

import net.cj.cjhv.gs.tving.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.KakaoSdkHolder;

@RunWith(RobolectricTestRunner.class)
public class SocialSignInInitializerTest {
    @Test
    public void readiesKakaoAndNaverWithTheAppKeys() {
        Application app = RuntimeEnvironment.getApplication();
        // create is called by hand rather than through AppInitializer, so no App Startup machinery
        // takes part.
        new SocialSignInInitializer().create(app);
        String key = app.getString(R.string.kakao_app_key);
        assertEquals(key, KakaoSdkHolder.INSTANCE.getApplicationContextInfo().getAppKey());
        // The custom scheme is expected to be the literal prefix kakao joined to the same app key.
        assertEquals("kakao" + key, KakaoSdkHolder.INSTANCE.getApplicationContextInfo().getCustomScheme());
        assertEquals(app.getString(R.string.naver_client_id), NidOAuth.INSTANCE.getClientId());
    }
}
