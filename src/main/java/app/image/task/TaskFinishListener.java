package app.image.task;

/**
 * Hears that a background task on a picture has finished.
 */
public interface TaskFinishListener {
    void onFinished();
}
