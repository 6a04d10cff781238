package unnamed;

/**
 * The segments of a pie or donut series, with no added behaviour.
 */
public class HoldingSeries extends ObservableCollection<Segment> {

}
