/*
 * Robolectric test that hands a push action intent straight to the receiver and reads which
 * activity it starts on the application. A link with a scheme opens the scheme screen with that
 * link as its data, and a link without one starts nothing.
 */
package net.cj.cjhv.gs.tving.gcm.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import net.cj.cjhv.gs.tving.common.data.CNGCMMessageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CNGCMMessageActionReceiverTest {
    private Intent receive(String schemeUrl) {
        Application app = RuntimeEnvironment.getApplication();
        CNGCMMessageInfo info = new CNGCMMessageInfo();
        info.setAppUrlScheme("tvingapp://home");
        // The started screen carries this scheme url extra as its data, not the info's own app
        // scheme.
        Intent push = new Intent("com.intent.action.message.CNGCMManager").putExtra("GCM_INFO", info).putExtra("GCM_ACTION_SCHEME_URL", schemeUrl);
        new CNGCMMessageActionReceiver().onReceive(app, push);
        // Null when the receiver started no activity, which the second test asserts.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void pushActionOpensItsLinkThroughTheSchemeScreen() {
        Intent started = receive("tvingapp://player?code=E000001");
        assertEquals("tvingapp://player?code=E000001", started.getDataString());
        assertEquals("net.cj.cjhv.gs.tving.presentation.scheme.ScaleupSchemeActivity", started.getComponent().getClassName());
    }

    @Test
    public void linkWithoutSchemeOpensNothing() {
        assertNull(receive("player?code=E000001"));
    }
}
