/*
 * Holds static text constants, each produced by GameUtil.transformString when the class is first
 * initialized, plus named aliases that point at some of them. Every field is public and non-final,
 * so a read sees the value last assigned. Reassigning an entry does not update an alias that was
 * already copied from it.
 */
package unnamed;

/**
 * Table of transformed strings
 */
public final class StringTable
{
	/**
	 * Static initializers run top to bottom, so every textNN entry is computed before the aliases
	 * below copy them. Any exception from transformString fails class initialization, and the
	 * class then cannot be used.
	 */
	public static String text01 = GameUtil.transformString(" ");
	public static String text02 = GameUtil.transformString("!");
	public static String text03 = GameUtil.transformString("\"");
	public static String text04 = GameUtil.transformString("#");
	public static String text05 = GameUtil.transformString("5");
	public static String text06 = GameUtil.transformString("5*");
	public static String text07 = GameUtil.transformString("5h");
	public static String text08 = GameUtil.transformString("5I");
	public static String text09 = GameUtil.transformString("5J");
	public static String text10 = GameUtil.transformString("5x");
	public static String text11 = GameUtil.transformString("6");
	public static String text12 = GameUtil.transformString("6*");
	public static String text13 = GameUtil.transformString("6h");
	public static String text14 = GameUtil.transformString("6I");
	public static String text15 = GameUtil.transformString("6J");
	public static String text16 = GameUtil.transformString("6x");
	public static String text17 = GameUtil.transformString("f");
	public static String text18 = GameUtil.transformString("f*");
	public static String text19 = GameUtil.transformString("fh");
	public static String text20 = GameUtil.transformString("fI");
	public static String text21 = GameUtil.transformString("fJ");
	public static String text22 = GameUtil.transformString("g");
	public static String text23 = GameUtil.transformString("gh");
	public static String text24 = GameUtil.transformString("gI");
	public static String text25 = GameUtil.transformString("gJ");
	public static String text26 = GameUtil.transformString("h");
	public static String text27 = GameUtil.transformString("h*");
	public static String text28 = GameUtil.transformString("hh");
	public static String text29 = GameUtil.transformString("hI");
	public static String text30 = GameUtil.transformString("hJ");
	public static String text31 = GameUtil.transformString("i");
	public static String text32 = GameUtil.transformString("i*");
	public static String text33 = GameUtil.transformString("ih");
	public static String text34 = GameUtil.transformString("iI");
	public static String text35 = GameUtil.transformString("iJ");
	public static String text36 = GameUtil.transformString("j");
	public static String text37 = GameUtil.transformString("j*");
	public static String text38 = GameUtil.transformString("jh");
	public static String text39 = GameUtil.transformString("jI");
	public static String text40 = GameUtil.transformString("jJ");
	public static String text41 = GameUtil.transformString("k");
	public static String text42 = GameUtil.transformString("k*");
	public static String text43 = GameUtil.transformString("kh");
	public static String text44 = GameUtil.transformString("kI");
	public static String text45 = GameUtil.transformString("kJ");
	public static String text46 = GameUtil.transformString("kz");
	public static String text47 = GameUtil.transformString("l");
	public static String text48 = GameUtil.transformString("l*");
	public static String text49 = GameUtil.transformString("m");
	public static String text50 = GameUtil.transformString("mI");
	public static String text51 = GameUtil.transformString("mJ");
	public static String text52 = GameUtil.transformString("n");
	public static String text53 = GameUtil.transformString("o");
	public static String text54 = GameUtil.transformString("p");
	public static String text55 = GameUtil.transformString("q");
	public static String text56 = GameUtil.transformString("q*");
	public static String text57 = GameUtil.transformString("qI");
	public static String text58 = GameUtil.transformString("qJ");
	public static String text59 = GameUtil.transformString("r");
	public static String text60 = GameUtil.transformString("r*");
	public static String text61 = GameUtil.transformString("rh");
	public static String text62 = GameUtil.transformString("rJ");
	public static String text63 = GameUtil.transformString("s");
	public static String text64 = GameUtil.transformString("T");
	public static String text65 = GameUtil.transformString("T*");
	public static String text66 = GameUtil.transformString("Th");
	public static String text67 = GameUtil.transformString("TI");
	public static String text68 = GameUtil.transformString("TJ");
	public static String text69 = GameUtil.transformString("Tx");
	public static String text70 = GameUtil.transformString("u");
	public static String text71 = GameUtil.transformString("v");
	public static String text72 = GameUtil.transformString("w");
	public static String text73 = GameUtil.transformString("x");
	public static String text74 = GameUtil.transformString("y");
	public static String text75 = GameUtil.transformString("z");
	// Named resources take entries that nothing else reads.
	public static String menuResource = text01;
	/**
	 * Each alias copies the string reference at initialization. For example, victoryText takes
	 * text04, and a later assignment to text04 leaves victoryText unchanged.
	 */
	public static String victoryText = text04;
	public static String defeatText = text05;
	public static String logoImage = text37;
	public static String alphaImage = text44;
	public static String betaImage = text45;
	public static String gammaImage = text51;
	public static String alphaBackground = text53;
	public static String betaBackground = text54;
	public static String gammaBackground = text58;
	public static String footerImage = text69;
	
	/**
	 * Private constructor, since the class only holds static fields.
	 */
	private StringTable()
	{
	}
}
