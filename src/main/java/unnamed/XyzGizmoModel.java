/*
 * Scene entity that creates an SCRTXyzGizmoEntity in its constructor and registers it as a child
 * entity.
 */
package unnamed;

import com.ixvevio.charting3d.interop.SCRTXyzGizmoEntity;

public class XyzGizmoModel extends SceneEntity {

    public final SCRTXyzGizmoEntity gizmo;

    public XyzGizmoModel(){
        gizmo = new SCRTXyzGizmoEntity();
        addChildEntityInternal(gizmo);
    }

}
