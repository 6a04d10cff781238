/*
 * Legend adapter over Object items whose default constructor supplies a ViewHolderCreator as the
 * item factory.
 */
package unnamed;

public class LegendView extends com.ixvevio.charting.visuals.legend.LegendAdapter<Object> {

    public LegendView() {
        this(new ViewHolderCreator());
    }

    public LegendView(LegendItemFactory providerFactory) {
        super(providerFactory);
    }
}
