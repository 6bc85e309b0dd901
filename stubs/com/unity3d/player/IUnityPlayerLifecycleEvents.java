/*
 * Stand-in for Unity's player lifecycle listener (not Unity's code).
 */
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
