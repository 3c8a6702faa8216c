// Stand-in for Unity's player: holds the activity that the game's scripts reach.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;
}
