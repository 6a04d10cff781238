/*
 * Turns data values into plain or formatted label text and returns a list of labels, and it is
 * also a SceneController.
 */
package unnamed;

import java.util.List;

public interface LabelProvider extends SceneController {
    public CharSequence getLabel(Comparable dataValue);

    public CharSequence getFormattedLabel(Comparable dataValue);

    public List<CharSequence> getLabels();
}
