// Stand-in for the AdMob SDK: what the listener's callbacks receive.
package com.google.ads;

public interface Ad {
}
