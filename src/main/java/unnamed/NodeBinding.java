/*
 * A Position2 that also holds an M3G node through abstract accessors.
 */
package unnamed;

import javax.microedition.m3g.Node;

public abstract class NodeBinding extends Position2 {
	public abstract void setNode(Node paramNode);
	public abstract Node getNode();
}
