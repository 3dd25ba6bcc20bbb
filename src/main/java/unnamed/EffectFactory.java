/*
 * Maps type codes 4, 5, 6 and 7 to a Projectile built with the same code; any other code throws
 * IllegalArgumentException.
 */
package unnamed;

public final class EffectFactory {

    public final Effect createEffect(final byte type) {
        Projectile effect = null;
        if (type == 6) effect = new Projectile((byte)6);
        else if (type == 4) effect = new Projectile((byte)4);
        else if (type == 5) effect = new Projectile((byte)5);
        else if (type ==  7) effect = new Projectile((byte)7);
        else
        {
        	throw new IllegalArgumentException();
        }
        
        return effect;
    }
}
