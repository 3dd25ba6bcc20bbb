/*
 * Holds eight fixed colour constants and picks one of seven of them at random.
 */
package unnamed;

/**
 * Index z krotkim opisem numerycznej wartosci koloru (ze stalego zakresu) 
 */
public final class Colour
{
	/**
	 * Custom color definitions
	 */
	public static final Colour colorOne = new Colour(0xFDB6AF);
    public static final Colour colorTwo = new Colour(0x88B5DD);
    public static final Colour colorThree = new Colour(0xBEC0CD);
    public static final Colour colorFour = new Colour(0x7B796C);
    public static final Colour colorFive = new Colour(0xFDF796);
    public static final Colour colorSix = new Colour(0xFF8421);
    public static final Colour colorSeven = new Colour(0xFFFFFF);
    public static final Colour colorEight = new Colour(0x66FF00);
    /**
     * Packed 0xRRGGBB value, as given to the constructor.
     */
    public int rgb;

	private Colour(final int rgb)
	{
		this.rgb = rgb;
	}
	
	/**
	 * Get random colour
	 * @return instance of RGB tuple
	 */
	public static final Colour randomColor()
	{
		// A new LcgRandom is created on each call. Each index from 0 to 6 maps to one colour
		// below, colorEight has no case, and any other index throws IllegalStateException.
		final int index = new LcgRandom().nextInt(7);
		Colour color = null;
		
		switch (index)
		{
			case 0: color = Colour.colorSeven; break;
			case 1: color = Colour.colorOne; break;
			case 2: color = Colour.colorTwo; break;
			case 3: color = Colour.colorThree; break;
			case 4: color = Colour.colorFour; break;
			case 5: color = Colour.colorFive; break;
			case 6: color = Colour.colorSix; break;
			default: throw new IllegalStateException();
		}
		return color;
	}
}
