package unnamed;

import javax.microedition.m3g.Group;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Transform;
import javax.microedition.m3g.Transformable;

/**
 * Holds the group node for a "right"-side skeleton attachment and
 * supports deferred child insertion.
 *
 * Stores a snapshot of the group's transform taken at construction time.
 */
public final class NodeHolder
{
    private Transform transform;
    private Matrix4 pose;
    public Group group;

    /**
     * The pose is a one-time snapshot of the right group's transform; later changes to the group
     * are not reflected in it.
     */
    public NodeHolder( SkeletonGroups skeleton )
    {
        transform = new Transform();
        pose = new Matrix4();
        group = skeleton.rightGroup;
        group.getTransform( transform );
        pose.loadFrom( transform );
    }

    public final void addNode( Node node )
    {
        group.addChild( node );
    }
}
