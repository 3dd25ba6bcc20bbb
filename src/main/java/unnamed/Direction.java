/*
 * Eight distinct Direction instances act as constants compared by identity. The private
 * constructor keeps the set closed, and the instances carry no data.
 */
package unnamed;

public final class Direction
{
	public static final Direction stateOne = new Direction();
	public static final Direction stateTwo = new Direction();
	public static final Direction stateThree = new Direction();
	public static final Direction stateFour = new Direction();
	public static final Direction stateFive = new Direction();
	public static final Direction stateSix = new Direction();
	public static final Direction stateSeven = new Direction();
	public static final Direction stateEight = new Direction();
	
	
	private Direction()
	{
	}
}
