package app.cutout.effect.model;

/**
 * One group of cut-out effects from the backend reply, by its name.
 */
public class EffectGroup {
    public String name;
}
