/*
 * Runs on the manager's handler thread. It installs a newly parsed cache and effect list together,
 * then pushes the cache to groupLiveData observers.
 */
package app.cutout.effect;

import app.cutout.effect.model.GroupCache;

import java.util.List;

public class UpdateGroupsTask implements Runnable {
    public final CutoutEffectManager manager;
    public final GroupCache groups;
    public final List effects;
    public UpdateGroupsTask(CutoutEffectManager manager, GroupCache groups, List effects) {
        this.manager = manager;
        this.groups = groups;
        this.effects = effects;
    }
    @Override
    public void run() {
        manager.groupCache = groups;
        manager.effects = effects;
        manager.groupLiveData.setValue(groups);
    }
}
