/*
 * Deprecated subclass of BaseComponent that adds nothing of its own.
 */
package unnamed;

@Deprecated
public class LegacyComponent extends BaseComponent {
}
