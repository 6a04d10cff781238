/*
 * Chainable path builder: curveTo and quadTo return a builder for chaining.
 */
package unnamed;

public interface PathSegmentBuilder {

    PathSegmentBuilder curveTo(Paint2 paint, float x, float y);

    PathSegmentBuilder quadTo(float x, float y);

    void close();
}
