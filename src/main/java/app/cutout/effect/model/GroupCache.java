package app.cutout.effect.model;

import com.video.editor.magic.camera.pic.bestcutout.cutouteffect.res.BpCutEffectRes;

import java.util.ArrayList;
import java.util.List;

/**
 * The effect groups and, at the same index, each group's effects. Both lists stay null until the
 * first group is added.
 */
public class GroupCache {
    public List<EffectGroup> groups;
    public List<List<BpCutEffectRes>> effectLists;

    public void addGroup(EffectGroup group, List<BpCutEffectRes> effects) {
        if (groups == null) {
            groups = new ArrayList<>();
        }
        if (effectLists == null) {
            effectLists = new ArrayList<>();
        }
        groups.add(group);
        effectLists.add(effects);
    }

    public List<EffectGroup> getGroups() {
        return groups;
    }

    public List<BpCutEffectRes> getEffects(int index) {
        return effectLists.get(index);
    }
}
