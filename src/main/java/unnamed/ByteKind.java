/*
 * Builds five kinds with codes 0 to 4 at class load, and keeps only code 2, as TWO.
 */
package unnamed;

public final class ByteKind implements Kind
{
	public static final ByteKind TWO;
	public byte code;
	
	static
	{
		new ByteKind(0);
		new ByteKind(1);
		TWO = new ByteKind(2);
		new ByteKind(3);
		new ByteKind(4);
	}
	
	
	private ByteKind(final int code)
	{
		this.code = (byte) code;		
	}
}
