package app.cutout.effect;

import app.net.NetworkClient;

public class GroupLoadCallback implements NetworkClient.NetworkListener {
    public final GroupLoadTask task;
    public final NetworkClient that;
    public GroupLoadCallback(GroupLoadTask task, NetworkClient that) {
        this.task = task;
        this.that = that;
    }

    /**
     * setChanged comes first because Observable skips notifying when nothing is marked changed.
     */
    @Override
    public void onComplete() {
        CutoutEffectManager.refreshEffects(task.manager);
        CutoutEffectManager.markChanged(task.manager);
        task.manager.notifyObservers();
    }
}
