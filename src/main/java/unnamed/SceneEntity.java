/*
 * addEntity and removeEntity only delegate to the inherited internal child calls; no Java-side
 * list of children is kept here.
 */
package unnamed;

import com.ixvevio.charting3d.interop.SCRTSceneEntity;

/**
 * An entity of the 3D scene made on the Java side. Each instance owns a new native scene entity;
 * subclasses add the engine's own entities to it as children, and other scene entities join it
 * through addEntity.
 */
public class SceneEntity extends SCRTSceneEntity {

    public void addEntity(SceneEntity entity) {
        addChildEntityInternal(entity);
    }

    public void removeEntity(SceneEntity entity) {
        removeChildEntityInternal(entity);
    }
}
