package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.Supplier;

import net.cj.cjhv.gs.tving.server.ApiServerStandIn;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The program's start through the manifest (Application, initializers, launcher) against the API server stand-in; each screen reached is saved under target/screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    static final String INTRO = "com.ralromex.onboarding.presentation.intro.ScaleupIntroActivity";
    static final String MAIN = "net.cj.cjhv.gs.tving.presentation.root.MainActivity";
    static final String PERMISSION = "com.ralromex.onboarding.host.OnBoardingPermissionActivity";
    static final String SCHEME = "net.cj.cjhv.gs.tving.presentation.scheme.ScaleupSchemeActivity";
    private static ApiServerStandIn server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new ApiServerStandIn();
        System.setProperty("tving.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Before
    public void start() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Until the core compiles, the manifest names no AppApplication and these tests wait.
        Assume.assumeTrue("waits for the core: AppApplication", app.getClass().getName().equals("net.cj.cjhv.gs.tving.AppApplication"));
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        server.answering = true;
        server.paths.clear();
    }

    @Test
    public void launcherReachesMainActivity() throws Exception {
        Activity main = follow(launch(new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), INTRO)));
        assertEquals(MAIN, main.getClass().getName());
        assertTrue(server.paths.toString(), server.paths.stream().anyMatch(p -> p.matches("GET /gw/api/[^/]+/boot")));
    }

    @Test
    public void deepLinkReachesItsScreen() throws Exception {
        Uri link = Uri.parse("tvingapp://home?category=drama");
        Activity scheme = launch(new Intent(Intent.ACTION_VIEW, link).setClassName(RuntimeEnvironment.getApplication(), SCHEME));
        Intent next = await(() -> shadowOf(scheme).getNextStartedActivity());
        assertNotNull("the scheme activity handed the link on", next);
        assertEquals(INTRO, next.getComponent().getClassName());
        Activity main = follow(launch(next));
        assertEquals(MAIN, main.getClass().getName());
        assertEquals(link, main.getIntent().getData());
    }

    @Test
    public void startStaysOnIntroWhenServerDoesNotAnswer() throws Exception {
        server.answering = false;
        Activity intro = launch(new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), INTRO));
        Intent next = await(() -> shadowOf(intro).getNextStartedActivity());
        screenshot(intro, "intro_no_server");
        assertFalse(server.paths.isEmpty());
        assertNull("no screen follows the intro without the server", next);
        assertFalse(intro.isFinishing());
    }

    /** Follows the start from screen to screen (through the permission onboarding if it comes) and returns the last one. */
    private static Activity follow(Activity activity) throws Exception {
        for (int hop = 0; hop < 4; hop++) {
            screenshot(activity, activity.getClass().getSimpleName());
            if (activity.getClass().getName().equals(PERMISSION)) {
                // What the permission screen's button asks for; the permission is granted, so the answer comes at once.
                activity.getClass().getMethod("requestNotificationPermission").invoke(activity);
            }
            Activity current = activity;
            Intent next = await(() -> shadowOf(current).getNextStartedActivity());
            if (next == null) return activity;
            activity = launch(next);
        }
        return activity;
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T> T await(Supplier<T> probe) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.get();
            if (value != null) return value;
            Thread.sleep(50);
        }
        return null;
    }

    private static void screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        int w = activity.getResources().getDisplayMetrics().widthPixels, h = activity.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
