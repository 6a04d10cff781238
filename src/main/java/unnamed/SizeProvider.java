package unnamed;

public abstract class SizeProvider {
    /**
     * Paints a width by height texture (a 3D series' palette or colour strip).
     */
    public abstract Texture create(int widthMeasureSpec, int heightMeasureSpec);
}
