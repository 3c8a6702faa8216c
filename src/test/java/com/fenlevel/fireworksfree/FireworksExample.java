/*
 * Runs the four banner calls in the order a game script would, each on an engine-like thread, and
 * prints the newest banner's size, visibility and load state after each one. The size passed to
 * setup comes from a system property, for example -Dsize=800 for the middle banner size.
 */
package com.fenlevel.fireworksfree;

import android.app.Activity;
import android.view.View;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The start: Android's part and the game scripts' part, printing the banner after each call.
@RunWith(RobolectricTestRunner.class)
public class FireworksExample {
    @Test
    public void play() throws Exception {
        int size = Integer.getInteger("size", 320);
        Activity activity = FireworksActivityTest.launch();
        // size is captured by the lambda, so it must stay effectively final.
        step(activity, "setupAdsStatic(" + size + ")", () -> FireworksActivity.setupAdsStatic(size));
        step(activity, "requestBannerAd()", FireworksActivity::requestBannerAd);
        step(activity, "hideBannerView()", FireworksActivity::hideBannerView);
        step(activity, "showBannerView()", FireworksActivity::showBannerView);
    }

    private static void step(Activity activity, String call, Runnable calls) throws Exception {
        FireworksActivityTest.onEngineThread(calls);
        AdView banner = FireworksActivityTest.newestBanner(activity);
        // getWidth and getHeight come from the last layout pass, not from a measure call, so they
        // read 0 until one has run.
        System.out.println(call + ": " + banner.getWidth() + "x" + banner.getHeight() + " px, "
                + (banner.getVisibility() == View.VISIBLE ? "visible" : "gone")
                + (banner.getBackground() != null ? ", ad loaded" : ", no ad"));
    }
}
