package app.cutout.view;

/**
 * A config.json view ("paste", "fore_back_filter", "stuff_body"): saved as a bitmap of the
 * config's width.
 */
public interface ImageCutPasteView extends CutPasteView {
}
