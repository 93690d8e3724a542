package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;
import net.cj.cjhv.gs.tving.server.ApiServerStandIn;
import net.cj.cjhv.gs.tving.view.commonview.login.CNLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/** The base of the tests that run the program from its start: the manifest (Application, initializers, launcher) against the API server stand-in; each screen reached is saved under target/screens. */
@RunWith(StartedApp.DeviceStartRunner.class)
@Config(application = AppApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class StartedApp {
    static final String INTRO = "com.ralromex.onboarding.presentation.intro.ScaleupIntroActivity";
    static final String MAIN = "net.cj.cjhv.gs.tving.presentation.root.MainActivity";
    static final String PERMISSION = "com.ralromex.onboarding.host.OnBoardingPermissionActivity";
    static final String SCHEME = "net.cj.cjhv.gs.tving.presentation.scheme.ScaleupSchemeActivity";
    protected static ApiServerStandIn server;
    protected static final List<ActivityController<? extends Activity>> launched = new ArrayList<>();
    private static final List<Throwable> crashes = Collections.synchronizedList(new ArrayList<>());

    /** Robolectric's runner, with the device's keystore and the manifest's content providers installed before the Application starts, as a device does (androidx.startup's and Firebase's start run from them). */
    public static class DeviceStartRunner extends RobolectricTestRunner {
        public DeviceStartRunner(Class<?> testClass) throws InitializationError {
            super(testClass);
            // The device's keystore is there before the app starts (its sign-in keeps the session in encrypted preferences).
            AndroidKeyStoreStandIn.install();
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, java.lang.reflect.Method bootstrappedMethod) throws Throwable {
            Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }

    /** One server for the whole run: the app reads its address once (ServiceDomain), and Robolectric keeps the app's classes across test classes. */
    @BeforeClass
    public static void startServer() throws IOException {
        if (server != null) return;
        server = new ApiServerStandIn();
        System.setProperty("tving.server", server.url());
    }

    @Before
    public void start() {
        // A crash on any of the app's threads fails the test at its end.
        crashes.clear();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            System.err.println("UNCAUGHT in " + thread.getName());
            error.printStackTrace();
            crashes.add(error);
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        server.answering = true;
        server.paths.clear();
    }

    @After
    public void end() {
        for (int i = launched.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = launched.get(i);
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        launched.clear();
        shadowOf(Looper.getMainLooper()).idle();
        // The older sign-in lives in static fields for the whole run (CNLoginProcessor's, and the older settings that
        // CNUtilPreference keeps): sign out once the screens are gone, so that every test starts signed out. A test's own
        // @After runs before this one, so a step that needs the session (deleting a kids profile) still has it.
        new CNLoginProcessor(RuntimeEnvironment.getApplication()).removeAppLoginData();
        assertEquals("crashes: " + crashes, 0, crashes.size());
    }

    /**
     * On a device one Application lives as long as the process; Robolectric makes one per test, while the older settings
     * (CNUtilPreference) keep the file of the first one they saw, and the older HTTP client reads the sign-in's token from
     * this test's application: point the settings at it, as on a device.
     */
    protected static void useOlderSettingsOfThisApplication() throws ReflectiveOperationException {
        SharedPreferences cygnus = RuntimeEnvironment.getApplication().getSharedPreferences("cygnus", Context.MODE_PRIVATE);
        for (String name : new String[] {"m_context", "cygnus", "editor"}) {
            Field field = CNUtilPreference.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("cygnus") ? cygnus : name.equals("editor") ? cygnus.edit() : RuntimeEnvironment.getApplication());
        }
    }

    /**
     * Signs viewer01 in through the older login screen, with the older settings pointed at this application first, and
     * takes the moves the login makes off the main screen's queue.
     */
    protected static void signInOnTheOlderLogin(Activity main) throws Exception {
        useOlderSettingsOfThisApplication();
        Activity login = launch(new Intent(main, CNLoginActivity.class));
        ((EditText) login.findViewById(R.id.LOGIN_ET_ID)).setText("viewer01");
        ((EditText) login.findViewById(R.id.LOGIN_ET_PW)).setText("tving-pass-01");
        login.findViewById(R.id.LOGIN_BTN_LOGIN).performClick();
        assertEquals(Boolean.TRUE, await(() -> login.isFinishing() ? Boolean.TRUE : null));
        assertEquals(Boolean.TRUE, LoginManager.isLoggedIn());
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the moves made before the screen under test
        }
    }

    /** Shows the fragment in the main screen as its section host would. */
    protected static View show(Activity host, Fragment fragment) {
        ((FragmentActivity) host).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    /** Lays the view out on a phone screen, so a list's rows are made and bound. */
    protected static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The inserts the list's adapter announces from now on, each as "start+count". */
    protected static List<String> inserts(androidx.recyclerview.widget.RecyclerView list) {
        List<String> seen = new ArrayList<>();
        list.getAdapter().registerAdapterDataObserver(new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                seen.add(start + "+" + count);
            }
        });
        return seen;
    }

    /** Sets the screen's page counter, as its scroller raises it at the list's end. */
    protected static void turnPage(Object screen, String counter, int page) throws ReflectiveOperationException {
        Field field = screen.getClass().getDeclaredField(counter);
        field.setAccessible(true);
        field.setInt(screen, page);
    }

    /** Taps the text view under [root] that shows [text] (or the clickable view holding it); false while there is none. */
    protected static boolean tap(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            for (View view = root; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
                if (view.isClickable()) return view.performClick();
            }
            return false;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (tap(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Starts the program from its launcher and returns the screen the start routes to (the main screen). */
    protected static Activity startFromLauncher() throws Exception {
        return follow(launch(new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), INTRO)));
    }

    /** Follows the start from screen to screen (through the permission onboarding if it comes) and returns the last one. */
    protected static Activity follow(Activity activity) throws Exception {
        for (int hop = 0; hop < 4; hop++) {
            screenshot(activity, activity.getClass().getSimpleName());
            if (activity.getClass().getName().equals(PERMISSION)) {
                // What the permission screen's button asks for; the permission is granted, so the answer comes at once.
                activity.getClass().getMethod("requestNotificationPermission").invoke(activity);
            }
            Activity current = activity;
            Intent next = await(() -> shadowOf(current).getNextStartedActivity());
            if (next == null) return activity;
            if (next.getComponent().getClassName().equals(current.getClass().getName())) {
                // A screen that starts itself (the single-task main screen) gets the intent as a new intent, as on a device.
                launched.stream().filter(c -> c.get() == current).findFirst().get().newIntent(next);
                continue;
            }
            activity = launch(next);
        }
        return activity;
    }

    protected static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The window gains focus as on a device: the intro starts on its first focus.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true);
        launched.add(controller);
        return controller.get();
    }

    protected static <T> T await(Supplier<T> probe) throws InterruptedException {
        return await(probe, 10);
    }

    protected static <T> T await(Supplier<T> probe, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.get();
            if (value != null) return value;
            Thread.sleep(50);
        }
        return null;
    }

    protected static void screenshot(Activity activity, String name) throws IOException {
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
