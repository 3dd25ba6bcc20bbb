/*
 * Turns a skeleton's root group about its Z axis one step at a time and keeps or rolls back each
 * step. After a step, if the ship controller's resolve returns null the pose is saved; otherwise
 * the last saved pose is restored and the ship state is updated with the negated steer. After each
 * change, applyTransform writes the transform to the group and reloads the three axis vectors from
 * the matrix columns.
 */
package unnamed;

import javax.microedition.m3g.Group;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Transform;

/**
 * Rotates a scene group about its Z axis and keeps its local axis vectors
 * in sync with the group's transform.
 */
public final class Rotator implements SceneActor
{
    private Group group;
    private Transform transform;
    private Matrix4 matrix;
    private Transform savedTransform;
    private Vector3 axisX;
    private Vector3 axisY;
    private Vector3 axisZ;
    private ShipController ship;

    public Rotator( ShipController ship, SkeletonGroups skeleton )
    {
        transform = new Transform();
        matrix = new Matrix4();
        savedTransform = new Transform();
        axisX = new Vector3( 1.0F, 0.0F, 0.0F );
        axisY = new Vector3( 0.0F, 1.0F, 0.0F );
        axisZ = new Vector3( 0.0F, 0.0F, 1.0F );

        matrix.loadFrom( transform );
        this.ship = ship;
        group = skeleton.root;
        group.setPickingEnable( true );
        group.setScope( 8 );
        group.getTransform( transform );
        matrix.loadFrom( transform );
    }

    /**
     * Returns the same Vector3 that applyTransform overwrites, so a caller holding it sees later
     * rotations without calling again.
     */
    public final Vector3 getFrame()
    {
        return this.axisX;
    }

    public final Vector3 getPose()
    {
        return this.axisZ;
    }

    public final void setSpeed( float rotationDegree )
    {
        // postRotate adds to the existing rotation, so steps add up: 5 then -5 returns to the
        // starting pose.
        this.transform.postRotate( rotationDegree, 0.0F, 0.0F, 1.0F );
        this.applyTransform();
        // The drive steps only after the rotated pose has been written to the group.
        this.ship.drive.step();

        if( ship.controller.resolve() == null )
        {
            this.saveTransform();
        }
        else
        {
            // Before any saveTransform call, savedTransform is still the identity Transform it was
            // created as, so this resets the group to no rotation.
            this.restoreTransform();
            float steer = ship.steer;
            this.ship.updateState( -steer );
        }

        this.applyTransform();
    }

    public final void setScale( float factor )
    {
    }

    public final Node getNode()
    {
        return this.group;
    }

    public final void setNode( Node node )
    {
        this.group.addChild( node );
    }

    /**
     * Stores the current transform state for later restoration.
     */
    public final void saveTransform()
    {
        this.savedTransform.set( this.transform );
    }

    /**
     * Restores the transform state previously saved via {@code saveTransform()}.
     */
    public final void restoreTransform()
    {
        group.setTransform( this.savedTransform );
        this.transform.set( this.savedTransform );
        this.applyTransform();
    }

    /**
     * Applies the current transform matrix and recomputes the rotation basis vectors.
     */
    private void applyTransform()
    {
        group.setTransform( this.transform );
        this.matrix.loadFrom( this.transform );
        this.matrix.getColumn0( this.axisX );
        this.matrix.getColumn1( this.axisY );
        this.matrix.getColumn2( this.axisZ );
    }
}
