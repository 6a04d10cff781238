/*
 * Scene entity that wraps one SCRTFpsEntity and adds it as its child when constructed.
 */
package unnamed;

import com.ixvevio.charting3d.interop.SCRTFpsEntity;

public class FpsCounterEntity extends SceneEntity {
    public final SCRTFpsEntity fpsEntity = new SCRTFpsEntity();

    public FpsCounterEntity() {
        addChildEntityInternal(fpsEntity);
    }
}
