// Stand-in for the AdMob SDK: a request for an ad.
package com.google.ads;

import com.google.ads.mediation.admob.AdMobAdapterExtras;

public class AdRequest {
    public enum ErrorCode {
    }

    public void setNetworkExtras(AdMobAdapterExtras extras) {
    }
}
