/*
 * Finishes a network group request. It parses the reply stored in the client's cache for the
 * groups URL, using the task's manager, context and type. It then re-publishes and notifies
 * observers a second time, after parseGroups' own notification.
 */
package app.cutout.effect;

import app.net.Backend;
import app.net.NetworkClient;

public class GroupLoadCallback implements NetworkClient.NetworkListener {
    public final GroupLoadTask task;
    public final NetworkClient that;
    public GroupLoadCallback(GroupLoadTask task, NetworkClient that) {
        this.task = task;
        this.that = that;
    }

    @Override
    public void onComplete() {
        // The reply the request stored is parsed into the groups.
        CutoutEffectManager.parseGroups(task.manager, that.getCache(Backend.url("http://api.example/V2/PicBlend/getGroupMattingNews")), task.context, task.type);
        CutoutEffectManager.refreshEffects(task.manager);
        CutoutEffectManager.markChanged(task.manager);
        task.manager.notifyObservers();
    }
}
