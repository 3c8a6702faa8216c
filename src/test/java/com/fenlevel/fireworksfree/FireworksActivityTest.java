/*
 * Tests for FireworksActivity's static banner calls, run under Robolectric. Each test launches the
 * app's launcher activity, drives setupAdsStatic, requestBannerAd, showBannerView and
 * hideBannerView, then checks the banner view that setup adds at the bottom of the content view. A
 * reflective reset before each test clears the activity's static "activity" field, since static
 * state can outlive one test. The launch, engine-thread and banner-lookup helpers are also used by
 * FireworksExample.
 */
package com.fenlevel.fireworksfree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ads.AdView;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FireworksActivityTest {
    /**
     * Resolves the package's launcher intent from the manifest, loads the named class and takes it
     * through Robolectric's setup (create, start, resume, visible).
     */
    static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.fenlevel.fireworksfree");
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * Runs the calls on a fresh thread, waits for it to end, then idles the main looper so work
     * they posted there runs before anything is asserted.
     */
    static void onEngineThread(Runnable calls) throws Exception {
        Thread engine = new Thread(() -> {
            // The thread gets a Looper but never loops it, so only work posted to the main looper
            // is ever run.
            Looper.prepare();
            calls.run();
        });
        engine.start();
        engine.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AdView newestBanner(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The last child is taken because one test calls setupAdsStatic several times; with no
        // children, getChildAt(-1) gives null and the next line throws.
        ViewGroup wrapper = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) wrapper.getLayoutParams()).gravity);
        return (AdView) wrapper.getChildAt(0);
    }

    @Before
    public void forgetEarlierSetups() throws Exception {
        // set(null, null): the first null is the (absent) instance of a static field, the second
        // is the new value.
        Field activity = FireworksActivity.class.getDeclaredField("activity");
        activity.setAccessible(true);
        activity.set(null, null);
    }

    @Test
    public void launcherStartsFireworksActivityAsUnitysCurrentActivity() throws Exception {
        Activity activity = launch();
        assertSame(FireworksActivity.class, activity.getClass());
        assertSame(activity, UnityPlayer.currentActivity);
    }

    @Test
    public void setupPicksTheBannerSizeFromTheNumber() throws Exception {
        Activity activity = launch();
        // Each row is {number, width dp, height dp}, so the boundaries are 969 to 728x90, 968 and
        // 702 to 468x60, and 701 to 320x50.
        int[][] cases = {{969, 728, 90}, {968, 468, 60}, {702, 468, 60}, {701, 320, 50}};
        for (int[] c : cases) {
            FireworksActivity.setupAdsStatic(c[0]);
            AdView banner = newestBanner(activity);
            banner.measure(0, 0);
            // Pixels equal dp here because the stub multiplies by density, which is 1 on
            // Robolectric's default mdpi screen.
            assertEquals(c[1], banner.getMeasuredWidth());
            assertEquals(c[2], banner.getMeasuredHeight());
        }
    }

    @Test
    public void requestShowAndHideDriveTheBanner() throws Exception {
        Activity activity = launch();
        FireworksActivity.setupAdsStatic(800);
        AdView banner = newestBanner(activity);
        // A background appears only when the stub's loadAd runs, so it shows whether an ad was
        // requested.
        assertNull(banner.getBackground());
        FireworksActivity.requestBannerAd();
        assertNotNull(banner.getBackground());
        FireworksActivity.showBannerView();
        assertEquals(View.VISIBLE, banner.getVisibility());
        FireworksActivity.hideBannerView();
        assertEquals(View.GONE, banner.getVisibility());
        FireworksActivity.showBannerView();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void callsBeforeSetupDoNothing() throws Exception {
        ViewGroup content = launch().findViewById(android.R.id.content);
        FireworksActivity.requestBannerAd();
        FireworksActivity.showBannerView();
        FireworksActivity.hideBannerView();
        // Checks that no call before setup throws or adds a view.
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void bannerRequestedFromTheEngineRightAfterSetupLoads() throws Exception {
        Activity activity = launch();
        // Both calls run before the main looper has run anything, yet the request must still end
        // in a loaded banner.
        onEngineThread(() -> {
            FireworksActivity.setupAdsStatic(320);
            FireworksActivity.requestBannerAd();
        });
        assertNotNull(newestBanner(activity).getBackground());
    }
}
