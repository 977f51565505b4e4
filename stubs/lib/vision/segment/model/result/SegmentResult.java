// Stand-in: the segmentation result under the name the square editor and the bestcutout mask
// screen read (buffer, width, height); it is the ML Kit stand-in's SegmentationMask.
package lib.vision.segment.model.result;

import com.google.mlkit.vision.segmentation.SegmentationMask;

import java.nio.ByteBuffer;

public class SegmentResult extends SegmentationMask {
    public SegmentResult(ByteBuffer buffer, int width, int height) {
        super(buffer, width, height);
    }
}
