/*
 * Deprecated pair of callbacks, one for a show event and one for a hide event.
 */
package unnamed;

@Deprecated
public interface LegacyCallback {
    void onShow();
    void onHide();
}
