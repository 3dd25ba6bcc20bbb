/*
 * Keeps a template animated sprite of eight 100 by 100 frames and hands out effect units built
 * from copies of it, reusing released units through a pool. setup must run before spawnEffect or
 * getBoard, since both call copy on the template. Each spawn places the effect, picks a random
 * starting mode, sets its scale and plays a sound at its position.
 */
package unnamed;

import javax.microedition.m3g.Image2D;

import app.game.GameMidlet;

public final class EffectManager
{
	public EffectManager()
	{
		pool = new ObjectPool();
	}

	public final void setup(boolean isAir)
	{
		Image2D source = null;
		String textureName;

		if (isAir)
		{
			textureName = StringTable.text27;
		}
		else
		{
			textureName = StringTable.text30;
		}

		// The eight frames step right by 100 pixels along one row, so the texture must be at least
		// 800 wide and 100 high.
		source = Assets.loadImage2D(textureName);
		final int spriteWidth = 100;
		final int spriteHeight = 100;
		final int[] spriteDef0 = {0, 0, spriteWidth, spriteHeight};
		final int[] spriteDef1 = {100, 0, spriteWidth, spriteHeight};
		final int[] spriteDef2 = {200, 0, spriteWidth, spriteHeight};
		final int[] spriteDef3 = {300, 0, spriteWidth, spriteHeight};
		final int[] spriteDef4 = {400, 0, spriteWidth, spriteHeight};
		final int[] spriteDef5 = {500, 0, spriteWidth, spriteHeight};
		final int[] spriteDef6 = {600, 0, spriteWidth, spriteHeight};
		final int[] spriteDef7 = {700, 0, spriteWidth, spriteHeight};
		int[][] frames = {
			spriteDef0,
			spriteDef1,
			spriteDef2,
			spriteDef3,
			spriteDef4,
			spriteDef5,
			spriteDef6,
			spriteDef7,
		};

		board = new SpriteAnimation(true, source, GameMidlet.getGameData().appearance);
		board.setCropTable(frames);
	}

	public final SpriteAnimation getBoard()
	{
		// Callers get the result of copy, not the template that spawnEffect builds from.
		return board.copy();
	}

	public final Unit spawnEffect(float x, float y, float z, int variant)
	{
		Unit effect = (Unit)pool.acquire();
		SpriteAnimation anim = null;

		// An empty pool returns null, so a new unit is built; a reused unit gets the new range and
		// restarts playback.
		if (effect == null)
		{
			effect = new Unit(board.copy(), variant);
			anim = effect.sprite;
		}
		else
		{
			anim = effect.sprite;
			effect.setRange(variant);
			anim.play();
		}

		// nextInt(4) gives a mode from 0 to 3, drawn from the same generator that
		// GameUtil.transformString reseeds.
		int startFrame = GameUtil.random.nextInt(4);
		anim.setMode((byte)startFrame);

		Placeable placeable = anim.state;
		placeable.setPosition(x, y, z);
		RenderStates gameData = GameMidlet.getGameData();
		gameData.projectiles.playAtPoint(StringTable.text28, x, y, 1);
		float scale = 10.0f;

		anim.setScale3(scale);
		return effect;
	}

	public final void recycleEffect(Unit effect)
	{
		// The pool resets the unit before storing it.
		pool.release(effect);
	}

	private final ObjectPool pool;
	private SpriteAnimation board;
}
