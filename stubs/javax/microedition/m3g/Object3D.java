// Stand-in for JSR-184 (javax.microedition.m3g): keeps the scene graph and its maths; renders nothing.
package javax.microedition.m3g;

/**
 * Base of every scene object: a user ID, find and duplicate.
 */
public abstract class Object3D implements Cloneable {
    private int userID;

    Object3D() {
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getUserID() {
        return userID;
    }

    /** Returns this object or one below it (Groups search their subtree) with the user ID, or null. */
    public Object3D find(int userID) {
        return this.userID == userID ? this : null;
    }

    /**
     * Returns a copy of the same class. Node copies have no parent, Groups copy their children deeply,
     * and referenced components (Appearance, Image2D, ...) are shared.
     */
    public Object3D duplicate() {
        try {
            Object3D copy = (Object3D) clone();
            copy.afterClone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e.toString());
        }
    }

    /** Called on a fresh shallow copy to replace the state the copy must not share. */
    void afterClone() {
    }
}
