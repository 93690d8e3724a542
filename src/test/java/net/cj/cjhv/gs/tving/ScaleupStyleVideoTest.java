package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.view.scaleup.player.concurrent.ConcurrentDeviceAlertDialog;
import net.cj.cjhv.gs.tving.view.scaleup.style.StyleVideoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The older style clip's full-screen player (StyleVideoActivity): it asks the streaming info of its clip on opening. */
public class ScaleupStyleVideoTest extends StartedApp {

    private static Activity open(Activity main, String mediaCode) throws Exception {
        return launch(new Intent(main, StyleVideoActivity.class).putExtra("STYLE_MEDIA_CODE", mediaCode).putExtra("STYLE_CONTENT_TYPE", "SMR"));
    }

    /** A code the server does not know: its message shows as a toast and the spinner stops. */
    @Test
    public void unknownClipShowsTheServersMessage() throws Exception {
        Activity player = open(startFromLauncher(), "S999999");
        assertNotNull(await(() -> "No content information for S999999".equals(ShadowToast.getTextOfLatestToast()) ? true : null));
        assertTrue(server.paths.contains("GET /v1/streamingInfo"));
        assertEquals(View.GONE, player.findViewById(R.id.progress).getVisibility());
    }

    /** A clip that plays on the account's other devices: the concurrent-device dialog shows the server's message and the devices; close ends the player. */
    @Test
    public void clipPlayingElsewhereAsksToRetryOrClose() throws Exception {
        Activity player = open(startFromLauncher(), "S000201");
        ConcurrentDeviceAlertDialog dialog = await(() -> (ConcurrentDeviceAlertDialog) ((FragmentActivity) player)
                .getSupportFragmentManager().findFragmentByTag("ConcurrentDeviceAlertDialog"));
        assertNotNull(dialog);
        View content = dialog.getView();
        assertEquals("Spring Look Clip is playing on 2 other devices.",
                ((TextView) content.findViewById(R.id.text_message)).getText().toString());
        // the devices it plays on, one row each
        assertEquals(2, ((RecyclerView) content.findViewById(R.id.list_device)).getAdapter().getItemCount());
        content.findViewById(R.id.button_close).performClick();
        assertTrue(player.isFinishing());
    }
}
