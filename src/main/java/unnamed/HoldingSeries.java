package unnamed;

/**
 * An ItemCollection of SeriesEntry with no added behaviour.
 */
public class HoldingSeries extends ItemCollection<SeriesEntry> {

}
