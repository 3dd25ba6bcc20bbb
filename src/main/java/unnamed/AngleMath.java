package unnamed;

import javax.microedition.m3g.Node;
import javax.microedition.m3g.Transform;

/**
 * Trigonometric utility based on a 91-entry lookup table (0-90 degrees).
 */
public final class AngleMath
{
    /** Sine values for integer degrees 0-90, used as a precomputed lookup table. */
    private static final float[] SINE_TABLE =
    {
        0.0F, 0.017452406F, 0.034899496F, 0.052335955F,
        0.06975647F, 0.087155744F, 0.104528464F, 0.12186934F,
        0.1391731F, 0.15643446F, 0.17364818F, 0.190809F,
        0.20791169F, 0.22495106F, 0.2419219F, 0.25881904F,
        0.27563736F, 0.2923717F, 0.309017F, 0.32556817F,
        0.34202015F, 0.35836795F, 0.37460658F, 0.39073113F,
        0.40673664F, 0.42261827F, 0.43837115F, 0.4539905F,
        0.46947157F, 0.4848096F, 0.5F, 0.5150381F,
        0.52991927F, 0.54463905F, 0.5591929F, 0.57357645F,
        0.58778524F, 0.60181504F, 0.6156615F, 0.6293204F,
        0.64278764F, 0.656059F, 0.6691306F, 0.6819984F,
        0.6946584F, 0.70710677F, 0.7193398F, 0.7313537F,
        0.7431448F, 0.7547096F, 0.76604444F, 0.777146F,
        0.7880108F, 0.7986355F, 0.809017F, 0.81915206F,
        0.82903755F, 0.83867055F, 0.8480481F, 0.8571673F,
        0.8660254F, 0.8746197F, 0.88294756F, 0.8910065F,
        0.89879405F, 0.9063078F, 0.9135454F, 0.92050487F,
        0.92718387F, 0.9335804F, 0.9396926F, 0.94551855F,
        0.95105654F, 0.9563047F, 0.9612617F, 0.9659258F,
        0.9702957F, 0.97437006F, 0.9781476F, 0.98162717F,
        0.9848077F, 0.98768836F, 0.99026805F, 0.99254614F,
        0.9945219F, 0.9961947F, 0.9975641F, 0.9986295F,
        0.99939084F, 0.9998477F, 1.0F
    };

    /**
     * Squared cosine values for integer degrees 0-90. Not referenced by the methods below.
     */
    private static final float[] SQUARED_COSINE_TABLE =
    {
        1.0F, 0.9996954F, 0.99878204F, 0.9972609F,
        0.99513406F, 0.99240386F, 0.9890738F, 0.98514783F,
        0.9806309F, 0.97552824F, 0.9698463F, 0.96359193F,
        0.95677274F, 0.949397F, 0.9414738F, 0.9330127F,
        0.92402405F, 0.9145188F, 0.9045085F, 0.89400536F,
        0.88302225F, 0.87157243F, 0.8596699F, 0.8473292F,
        0.8345653F, 0.8213938F, 0.80783075F, 0.7938926F,
        0.77959645F, 0.76495963F, 0.75F, 0.7347358F,
        0.7191856F, 0.7033683F, 0.6873033F, 0.6710101F,
        0.6545085F, 0.6378187F, 0.62096095F, 0.60395586F,
        0.58682406F, 0.5695866F, 0.5522642F, 0.53487825F,
        0.51744974F, 0.5F, 0.48255026F, 0.46512178F,
        0.44773576F, 0.43041345F, 0.4131759F, 0.39604416F,
        0.37903905F, 0.36218134F, 0.3454915F, 0.32898992F,
        0.3126967F, 0.29663166F, 0.28081444F, 0.2652642F,
        0.25F, 0.23504037F, 0.22040355F, 0.20610738F,
        0.19216926F, 0.1786062F, 0.1654347F, 0.15267082F,
        0.1403301F, 0.12842758F, 0.11697778F, 0.10599463F,
        0.095491506F, 0.08548121F, 0.075975955F, 0.0669873F,
        0.058526203F, 0.050602976F, 0.04322727F, 0.036408074F,
        0.03015369F, 0.024471741F, 0.019369151F, 0.014852137F,
        0.0109262F, 0.0075961235F, 0.004865966F, 0.0027390523F,
        0.0012179748F, 0.0003045865F, 0.0F
    };

    private AngleMath()
    {
    }

    /**
     * Computes the angle in degrees whose sine equals the given value using binary search
     * over the pre-computed lookup table.
     */
    public static final int asinDegrees( float value )
    {
        // The table covers 0 to 90 only, so the sign is stripped here and reapplied to the result;
        // asinDegrees(-0.5) returns -30.
        int sign = 1;
        if( value < 0.0F )
        {
            value = -value;
            sign = -1;
        }

        // The first probe at 90 matches 1.0, drops high to 89, or for a value that rounds above 1
        // raises low past high and returns 90, keeping every index inside the table.
        int low = 0;
        int high = 90;
        int mid = 90;

        do
        {
            if( value > SINE_TABLE[ mid ] )
            {
                low = (byte)( mid + 1 );
            }
            else
            {
                if( !( value < SINE_TABLE[ mid ] ) )
                {
                    return sign * mid;
                }

                high = (byte)( mid - 1 );
            }

            mid = (short)( ( high + low ) >> 1 );
        }
        while( low <= high );

        // Without an exact match this is the lower neighbouring degree, e.g. 0.52 gives 31
        // although the true angle is about 31.3.
        return sign * mid;
    }

    /**
     * Returns the angle in degrees between the Y axis and the given 2D vector.
     *
     * Vectors pointing in positive exclusive Y-direction (up) return 0;
     * vectors pointing in positive exclusive X-direction (right) return 90.
     */
    public static final int vectorAngle( Vec2 v )
    {
        // v must be unit length so |v.x| stays within 1. Results span -90 to 270: (1,0) gives 90,
        // (0,-1) gives 180 and (-1,0) gives -90.
        int angle = asinDegrees( v.x );

        int result;
        if( v.y >= 0.0F )
        {
            if( v.y >= 0.0F )
            {
                result = angle;
            }
            else
            {
                result = 360 + angle;
            }
        }
        else
        {
            result = 180 - angle;
        }

        return result;
    }

    /**
     * Computes the angle in degrees between the positive X axis and the (x, y) vector.
     */
    public static final int atan2Degrees( float x, float y )
    {
        // toUnitVector swaps the components, so the angle runs from the X axis toward Y: (1,0)
        // gives 0, (0,1) gives 90, (-1,0) gives 180.
        return vectorAngle( toUnitVector( x, y ) );
    }

    /**
     * Converts an angle from 0-360 degrees to the range -180 to 180.
     */
    public static final int wrapAngle( int angle )
    {
        // Subtracts 360 only once, so input above 540 stays above 180; 270 becomes -90 while 180
        // itself is kept.
        if( angle > 180 )
        {
            angle += -360;
        }

        return angle;
    }

    /**
     * Computes the angle between two nodes using a caller-supplied transform and matrix.
     */
    public static final int angleBetween( Node from, Node to, Transform transform, Matrix4 matrix )
    {
        Vec2 direction = DirectionUtil.computeDirection( from, to, transform, matrix );
        return vectorAngle( direction );
    }

    /**
     * Computes the angle between two nodes using the shared transform and matrix instances.
     */
    public static final int angleBetween( Node from, Node to )
    {
        Vec2 direction = DirectionUtil.computeDirection( from, to, MatrixHolder.tmpTransform, MatrixHolder.matrix );
        return vectorAngle( direction );
    }

    /**
     * Normalizes the given (x, y) pair to a unit-length vector with the components swapped.
     */
    public static final Vec2 toUnitVector( float x, float y )
    {
        // A zero vector divides by zero, giving an infinite scale and NaN components.
        float invLength = 1.0F / (float)Math.sqrt( x * x + y * y );
        return new Vec2( y * invLength, x * invLength );
    }
}
