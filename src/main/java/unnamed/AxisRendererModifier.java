package unnamed;

/**
 * An axis renderer modifier, as ChartFactory.newAxisRendererModifier takes it. No modifier of the
 * kind is in the tree, so it has no members.
 */
public interface AxisRendererModifier {
}
