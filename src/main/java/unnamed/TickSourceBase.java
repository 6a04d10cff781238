/*
 * Holds the axis it reads and one reused Ticks pair. setServiceLocator hands over to onAttached,
 * which looks up the Axis2 service, and isInitialized is true from then until reset. updateTicks
 * empties both lists and lets the subclass's generateTicks fill them. getTickValues always returns
 * that same Ticks object, so readers see each pass's result in place.
 */
package unnamed;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;

/**
 * Base of the axis tick providers: takes the axis from the services it is attached to and
 * generates its minor and major tick values.
 */
public abstract class TickSourceBase implements SceneController {
    public final Ticks tickValues = new Ticks();
    public Axis2 axis;

    @Override
    public void setServiceLocator(AttachContext services) {
        onAttached(services);
    }

    /**
     * An override that skips this call leaves axis null and isInitialized false.
     */
    public void onAttached(AttachContext services) {
        this.axis = services.getService(Axis2.class);
    }

    @Override
    public void reset() {
        this.axis = null;
        // The lists are emptied, not replaced, so references already handed out stay valid.
        tickValues.clear();
    }

    @Override
    public boolean isInitialized() {
        return axis != null;
    }

    public final Ticks getTickValues() {
        return tickValues;
    }

    /**
     * Replaces the ticks with the ones generateTicks finds for the current range and deltas.
     */
    public void updateTicks() {
        // Cleared first so generateTicks starts from empty lists rather than the last pass's
        // values.
        tickValues.clear();
        generateTicks(tickValues.minorTicks, tickValues.majorTicks);
    }

    public abstract void generateTicks(DoubleValues minorTicks, DoubleValues majorTicks);

    /**
     * Whether the first of the given ticks counts as an even one, for alternating bands.
     */
    public abstract boolean isEvenStart(DoubleValues hostTickValues);

    /**
     * Adds one weight per tick value; heavier ticks are drawn more prominently.
     */
    public abstract void fillTickWeights(IntegerValues modTickValues, DoubleValues hostTickValues);

    /**
     * The minor and major tick values of one pass.
     */
    public static final class Ticks {
        public final DoubleValues minorTicks = new DoubleValues();
        public final DoubleValues majorTicks = new DoubleValues();

        public void clear() {
            minorTicks.clear();
            majorTicks.clear();
        }
    }
}
