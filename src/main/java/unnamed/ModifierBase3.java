/*
 * Adds nothing to ModifierBase beyond passing the node through.
 */
package unnamed;

public class ModifierBase3 extends ModifierBase {

    public ModifierBase3(RenderableNode node){
        super(node);
    }
}
