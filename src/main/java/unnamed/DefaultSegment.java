package unnamed;

/**
 * The segment that SegmentBuilder.DefaultSegmentBuilder builds: a Segment with nothing added.
 */
public class DefaultSegment extends Segment {
}
