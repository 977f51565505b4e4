package app.filter.encoder;

/**
 * Gives each recorded frame its presentation time from its index and the source's frame interval.
 */
public class FrameRateControl {
    public int frameInterval = 33;

    public long presentationTimeNanos(int frameIndex) {
        return frameIndex * frameInterval * 1000000L;
    }
}
