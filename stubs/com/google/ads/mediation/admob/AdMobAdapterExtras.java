// Stand-in for the AdMob SDK: extras for the AdMob network.
package com.google.ads.mediation.admob;

public class AdMobAdapterExtras {
    public void addExtra(String key, Object value) {
    }
}
