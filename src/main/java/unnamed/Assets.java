/*
 * Loads bundled resources by name: images, M3G textures and sprites built on those images, and
 * single nodes taken out of a loaded M3G world. Each path is the given name with a leading "/"
 * added, so names are relative to the resource root. A failed read prints the stack trace instead
 * of throwing, and loadImage then returns null.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.Loader;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Object3D;
import javax.microedition.m3g.Sprite3D;
import javax.microedition.m3g.World;

import app.game.GameMidlet;

public final class Assets
{
	private Assets()
	{
	}

	public static final Image loadImage(String name)
	{
		Image img = null;

		try
		{
			img = Image.createImage(new StringBuffer("/").append(name).toString());
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		return img;
	}

	public static final Image2D loadImage2D(String name)
	{
		Image img = loadImage(name);
		// RGBA is the format when none is given; the overload below lets the caller choose it.
		return new Image2D(Image2D.RGBA, img);
	}

	public static final Image2D loadImage2D(int format, String name)
	{
		Image img = loadImage(name);
		return new Image2D(format, img);
	}

	public static final Sprite3D loadSprite3D(boolean scaled, String name)
	{
		Image2D img2D = loadImage2D(name);
		// The sprite uses the Appearance held by the game data rather than one of its own.
		Appearance appearance = GameMidlet.getGameData().appearance;
		return new Sprite3D(scaled, img2D, appearance);
	}

	public static final Object3D loadNode(String name, int id)
	{
		World worldNode = null;
		Object3D result = null;

		try
		{
			Object3D[] roots = Loader.load(new StringBuffer("/").append(name).toString());
			// Only the first root object is used, and it must be a World or the cast throws
			// ClassCastException.
			worldNode = (World)roots[0];
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		result = worldNode.find(id);

		if (result instanceof Node)
		{
			Node targetNode = (Node)result;
			// Detaching the node lets it be added to another group, since an M3G node can have
			// only one parent.
			Group parentGroup = (Group)targetNode.getParent();

			parentGroup.removeChild(targetNode);
			worldNode.removeChild(targetNode);

			if (targetNode instanceof Group)
			{
				// Culling is set up only when the found node is a group.
				NodeUtil.setCulling((Group)targetNode);
			}
		}

		return result;
	}
}
