/*
 * Places a banner ad along the bottom of a Unity game's screen and lets game code load, show and
 * hide it through static methods. setupAdsStatic must run first: it records the current Unity
 * activity and, on the UI thread, builds the banner and its wrapper layout, which the other
 * methods then act on. Each method posts its work to the UI thread and does nothing while the
 * activity or banner is unset.
 */
package com.fenlevel.fireworksfree;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.mediation.admob.AdMobAdapterExtras;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class FireworksActivity extends UnityPlayerActivity implements AdListener {
    /**
     * Set only by setupAdsStatic; while null, request, show and hide return at once without
     * posting anything.
     */
    private static Activity activity;
    /**
     * Assigned inside setup's posted runnable, not by setupAdsStatic itself, so it can still be
     * null right after that method returns; hence the check inside each runnable.
     */
    private static AdView adView;
    private static FireworksActivity instance;

    public FireworksActivity() {
    }

    /**
     * Creates the instance on first call and returns that same object afterwards; it serves as the
     * banner's ad listener. onCreate does not assign it.
     */
    public static FireworksActivity GetInstance() {
        if (instance == null) instance = new FireworksActivity();
        return instance;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void setupAdsStatic(final int size) {
        activity = UnityPlayer.currentActivity;
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                final FireworksActivity listener = GetInstance();
                AdSize adsize = adSizeFromSize(size);
                if (adsize != null) {
                    adView = new AdView(activity, adsize, "ca-app-pub-0000000000000000/0000000000");
                    adView.setAdListener(listener);
                    LinearLayout layout = new LinearLayout(activity);
                    // Pins the wrapper to the bottom.
                    FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                    adParams.gravity = Gravity.BOTTOM;
                    // The wrapper is laid over the existing Unity content rather than replacing
                    // it, and the banner fills the wrapper.
                    UnityPlayer.currentActivity.addContentView(layout, adParams);
                    LinearLayout.LayoutParams adParams2 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.FILL_PARENT,
                            LinearLayout.LayoutParams.FILL_PARENT);
                    adParams2.gravity = Gravity.BOTTOM;
                    layout.addView(adView, adParams2);
                }
            }
        });
    }

    /**
     * Picks the largest format whose threshold the size meets: 800 yields IAB_BANNER, 969 or more
     * the leaderboard, 500 the standard banner.
     */
    private static AdSize adSizeFromSize(int size) {
        if (size >= 969) {
            return AdSize.IAB_LEADERBOARD;
        } else if (size >= 702) {
            return AdSize.IAB_BANNER;
        } else {
            return AdSize.BANNER;
        }
    }

    public static void requestBannerAd() {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (adView != null) {
                        // Each call builds a fresh request tagged with a "unity" network extra.
                        AdRequest req = new AdRequest();
                        AdMobAdapterExtras extras = new AdMobAdapterExtras();
                        extras.addExtra("unity", 1);
                        req.setNetworkExtras(extras);
                        adView.loadAd(req);
                    }
                }
            });
        }
    }

    public static void showBannerView() {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (adView != null) {
                        adView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    public static void hideBannerView() {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (adView != null) {
                        // GONE rather than INVISIBLE lets the wrap-content wrapper collapse so the
                        // banner takes no space.
                        adView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * All listener callbacks are empty, so loads and failures are not acted on here.
     */
    public void onReceiveAd(Ad ad) {
    }

    public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorcode) {
    }

    public void onPresentScreen(Ad ad) {
    }

    public void onDismissScreen(Ad ad) {
    }

    public void onLeaveApplication(Ad ad) {
    }
}
