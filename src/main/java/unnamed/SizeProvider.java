package unnamed;

public abstract class SizeProvider {
    /**
     * Turns a pair of width and height measure specs into a SizeSpec.
     */
    public abstract SizeSpec create(int widthMeasureSpec, int heightMeasureSpec);
}
