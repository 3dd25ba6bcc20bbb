package unnamed;

/**
 * Resource names that have no StringTable field of their own; each takes an entry that nothing
 * else reads. Images of one kind and size share an entry.
 */
public final class Resources
{
	public static final String HEAD_SMALL_MODEL = StringTable.text10;
	public static final String HEAD_LARGE_MODEL = StringTable.text12;
	public static final String BODY_SMALL_MODEL = StringTable.text14;
	public static final String BODY_LARGE_MODEL = StringTable.text16;
	public static final String TAIL_SMALL_MODEL = StringTable.text18;
	public static final String TAIL_LARGE_MODEL = StringTable.text24;
	public static final String SCOPE_OUTER_IMAGE = StringTable.text74;
	public static final String SCOPE_INNER_IMAGE = StringTable.text74;
	public static final String EFFECT_SCENE_SPRITE_1 = StringTable.text75;
	public static final String EFFECT_SCENE_SPRITE_2 = StringTable.text75;
	public static final String EFFECT_SCENE_SPRITE_3 = StringTable.text75;
	public static final String EFFECT_SCENE_SPRITE_4 = StringTable.text75;
	public static final String BURST_SCENE_SPRITE_1 = StringTable.text75;
	public static final String BURST_SCENE_SPRITE_2 = StringTable.text75;

	private Resources()
	{
	}
}
