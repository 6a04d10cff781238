package unnamed;

public class LegendView extends com.ixvevio.charting.visuals.legend.a<ChartSurface2> {

    /**
     * The default constructor supplies a new ViewHolderCreator as the item provider factory.
     */
    public LegendView() {
        this(new ViewHolderCreator());
    }

    public LegendView(ItemProviderFactory providerFactory) {
        super(providerFactory);
    }
}
