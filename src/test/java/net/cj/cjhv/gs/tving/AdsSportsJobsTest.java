package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

import net.cj.cjhv.gs.tving.server.AdsArea;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The ads' places (the intro's splash ad), the developer screens, sports and the live talk, each from the program's start. */
public class AdsSportsJobsTest extends StartedApp {
    @After
    public void stopAds() {
        AdsArea ads = AdsArea.of(server);
        ads.runSplash(null);
        ads.impressions.clear();
        ads.clicks.clear();
    }

    @Test
    public void splashAdShowsOnTheIntroForItsTimeAndReportsItsImpression() throws Exception {
        AdsArea ads = AdsArea.of(server);
        ads.runSplash("spring-sale");
        Activity intro = launch(new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), INTRO));
        assertNotNull("the ad's image loaded and its impression was reported", advance(() -> ads.impressions.isEmpty() ? null : true));
        assertEquals("spring-sale", ads.impressions.get(0));
        assertTrue(server.paths.toString(), server.paths.stream().anyMatch(p -> p.equals("GET /ad/splash")));
        screenshot(intro, "ScaleupIntroActivity_splash_ad");
        BufferedImage shot = ImageIO.read(new File("target/screens/ScaleupIntroActivity_splash_ad.png"));
        assertEquals("the ad's image fills the intro", Integer.parseInt(ads.splashAd("spring-sale").get("color").getAsString().substring(1), 16),
                shot.getRGB(shot.getWidth() / 2, shot.getHeight() / 2) & 0xFFFFFF);
        // The start goes on once the ad's display time has passed.
        Intent next = advance(() -> shadowOf(intro).getNextStartedActivity());
        assertNotNull("the intro went on after the ad", next);
        Activity main = follow(launch(next));
        assertEquals(MAIN, main.getClass().getName());
    }

    @Test
    public void introGoesOnWithoutASplashAdForAnOlderAppVersion() throws Exception {
        AdsArea ads = AdsArea.of(server);
        ads.runSplash("next-version");
        Activity main = startFromLauncher();
        assertEquals(MAIN, main.getClass().getName());
        assertTrue(server.paths.toString(), server.paths.contains("GET /ad/splash"));
        assertTrue(ads.impressions.isEmpty());
    }

    /** Like {@link #await}, with the main looper's clock moved on a frame at each step, so that frames and delays run. */
    private static <T> T advance(Supplier<T> probe) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            T value = probe.get();
            if (value != null) return value;
            Thread.sleep(10);
        }
        return null;
    }
}
