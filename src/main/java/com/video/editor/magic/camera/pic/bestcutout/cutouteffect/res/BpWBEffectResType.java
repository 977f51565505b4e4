/*
 * Tells CutEffectZipTask whether to fetch the zip online or from app assets.
 */
package com.video.editor.magic.camera.pic.bestcutout.cutouteffect.res;

public enum BpWBEffectResType {
    ASSETS,
    ONLINE;

    BpWBEffectResType() {
    }

}
