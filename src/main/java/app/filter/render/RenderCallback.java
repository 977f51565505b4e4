/*
 * Surface lifecycle callbacks: created, resized with new dimensions, paused.
 */
package app.filter.render;

public interface RenderCallback {
    void onPause();

    void onSurfaceChanged(int width, int height);

    void onSurfaceCreated();
}
