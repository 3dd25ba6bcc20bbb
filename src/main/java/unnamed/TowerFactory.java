/*
 * Builds a tower scene holding turrets, and builds each turret from a model node loaded from a
 * scene file and placed at a fixed offset. Each turret also gets an animated sprite at the
 * bottom-left, an icon at the top-right corner and a text label under the icon. Each of the three
 * turret kinds picks its own model, texture, config and label from fixed strings, and the label is
 * run through GameUtil.transformString first.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.m3g.Node;

import app.game.GameMidlet;

public final class TowerFactory
{
	public final GameScene createTower(String name, TowerKind variant)
	{
		GameScene result = new GameScene(name);

		// The scene gets the two kinds other than the one asked for, in the order sniper, basic,
		// cannon; asking for BASIC gives sniper and cannon.
		if (variant != TowerKind.SNIPER)
		{
			Renderable turret = createTurret(TowerKind.SNIPER);
			result.addItem(turret);
		}

		if (variant != TowerKind.BASIC)
		{
			Renderable turret = createTurret(TowerKind.BASIC);
			result.addItem(turret);
		}

		if (variant != TowerKind.CANNON)
		{
			Renderable turret = createTurret(TowerKind.CANNON);
			result.addItem(turret);
		}

		return result;
	}

	public final EntityNode createTurret(TowerKind variant)
	{
		EntityNode result = null;

		// The variant must be one of the three kinds; any other value, including null, leaves
		// result null and the owner assignment throws NullPointerException.
		if (variant == TowerKind.SNIPER)
		{
			final float offset = 0.0f + 7.0f;
			final int modelId = 0 + 1 + 118;
			String modelName = StringTable.text21;
			String labelName = StringTable.text32;
			String configName = StringTable.text48;
			String iconName = StringTable.text22;
			String encodedPrefix = "H&f( u'l%w";
			// transformString reseeds GameUtil.random on each call.
			String labelPrefix = GameUtil.transformString(encodedPrefix);

			result = buildTurret(modelName, labelName, configName, iconName, labelPrefix, offset, modelId);
		}
		else if (variant == TowerKind.BASIC)
		{
			final float offset = 0.0f + 6.0f;
			final int modelId = 0 + 1 + 118;
			String modelName = StringTable.text13;
			String labelName = StringTable.text36;
			String configName = StringTable.text50;
			String iconName = StringTable.text22;
			String encodedPrefix = "RJFI";
			String labelPrefix = GameUtil.transformString(encodedPrefix);

			result = buildTurret(modelName, labelName, configName, iconName, labelPrefix, offset, modelId);
		}
		else if (variant == TowerKind.CANNON)
		{
			final float offset = 0.0f + 7.0f;
			final int modelId = 0 + 1 + 137;
			String modelName = StringTable.text03;
			String labelName = StringTable.text35;
			String configName = StringTable.text52;
			String iconName = StringTable.text22;
			String encodedPrefix = "_m_7HI";
			String labelPrefix = GameUtil.transformString(encodedPrefix);

			result = buildTurret(modelName, labelName, configName, iconName, labelPrefix, offset, modelId);
		}

		result.owner = variant;
		return result;
	}

	private EntityNode buildTurret(
		String modelName,
		String labelName,
		String configName,
		String iconName,
		String labelPrefix,
		float offset,
		int configId)
	{
		// loadNode detaches the node from its loaded world so the entity can take it as a child.
		Node structure = (Node)Assets.loadNode(modelName, configId);
		// x is the per-kind offset, 7 or 6; y is 0 and z is 1.6.
		MutableVector3 position = new MutableVector3(offset, 0.0f, 1.6f);
		EntityNode core = new EntityNode(null, structure, position, configName);

		Drawable2 animation = loadAnimatedSprite(labelName);
		core.add(animation);

		Image iconImage = Assets.loadImage(iconName);
		// The label's bottom centre sits at y 120 under the middle of the icon. For example, a
		// 240-wide screen and a 40-wide icon put the label at x 220 and the icon at x 200.
		int labelX = GameMidlet.getScreen().getWidth() - iconImage.getWidth() / 2;
		final int labelY = 0 + 120;
		final int anchor = Graphics.HCENTER | Graphics.BOTTOM;
		TextLabel label = new TextLabel(labelPrefix, labelX, labelY, anchor);
		core.overlay = label;

		ImageSprite sprite = new ImageSprite(iconImage);
		// The icon's right edge meets the screen's right edge, at the top.
		int spriteX = GameMidlet.getScreen().getWidth() - iconImage.getWidth() + 0;
		final int spriteY = 0;
		sprite.setSize(spriteX, spriteY);

		core.add(sprite);
		return core;
	}

	private Drawable2 loadAnimatedSprite(String textureName)
	{
		final int rowSpan = 0;
		final int columnSpan = 0;
		Image atlas = Assets.loadImage(textureName);
		// Frames are 60 wide and 80 high.
		Sprite sprite = new Sprite(atlas, 60, 80);
		int startFrame = 0;
		final int frameHeight = 80;
		// The frame count is the atlas width divided by the frame width 60, and the sequence lists
		// frames in order. A width of 240 gives {0, 1, 2, 3}.
		int rowCount = atlas.getWidth() / 60;
		final int columnCount = 1;
		final int rowStep = 0 + 1;
		final int columnStep = 0 + 1;
		int[] sequence = new int[rowCount * columnCount];
		int index = 0;
		int r = 0;

		while (r < rowCount)
		{
			int c = 0;
			while (c < columnCount)
			{
				sequence[index] = r * columnCount + c;
				index = index + 1;
				c = c + columnStep;
			}
			r = r + rowStep;
		}

		sprite.setFrameSequence(sequence);

		// The sprite sits at the left edge with its 80-pixel frame touching the bottom, so a
		// 320-high screen puts it at y 240.
		int spriteY = GameMidlet.getScreen().getHeight() - 80;
		Screen node = new SpriteWidget(sprite);
		node.setSize(0, spriteY);

		return node;
	}
}
