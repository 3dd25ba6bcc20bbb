/*
 * Returns the character from factory.selectModel only when the entity's body is StateKind.NONE,
 * casting its renderer to TowerKind; otherwise returns null.
 */
package unnamed;

/**
 * Utility class for resolve character action
 */
public final class ActionResolver
{
	private ActionResolver()
	{
	}
	 
	public static final Character resolveAction(final ModelFactory factory, final Entity entity)
	{
		Character action = null;  
		
		if (entity.body == StateKind.NONE) 
		{
			action = factory.selectModel((TowerKind) entity.renderer, entity);
		}
		return action;
	}
}
