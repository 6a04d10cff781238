package unnamed;

/**
 * An axis with a label: its title.
 */
public interface HasLabel extends Axis2 {
    CharSequence getAxisTitle();
}
