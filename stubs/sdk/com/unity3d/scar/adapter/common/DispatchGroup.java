// Stand-in for Unity Ads' com.unity3d.scar.adapter.common.DispatchGroup (the Unity Ads SDK is not
// served): counts the tasks of a group and runs the notify action when the last one leaves.
package com.unity3d.scar.adapter.common;

public class DispatchGroup {
    private int count;
    private Runnable onDone;

    public synchronized void enter() {
        count++;
    }

    public synchronized void leave() {
        count--;
        if (count <= 0 && onDone != null) {
            onDone.run();
        }
    }

    public synchronized void notify(Runnable onDone) {
        this.onDone = onDone;
        if (count <= 0) {
            onDone.run();
        }
    }
}
