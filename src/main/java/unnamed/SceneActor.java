/*
 * Implementers expose and replace their node and accept a scale factor and a speed.
 */
package unnamed;

import javax.microedition.m3g.Node;

/**
 * 场景演员——持有场景图节点并提供其参考框架与姿态。
 */
public interface SceneActor {

    Vector3 getFrame();

    void setNode(Node node);

    Vector3 getPose();

    Node getNode();

    void setScale(float factor);

    void setSpeed(float speed);
}
