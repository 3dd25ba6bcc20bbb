package unnamed;

/**
 * Linear congruential generator (LCG) PRNG.
 * Uses standard LCG parameters with 48-bit internal state.
 */
public final class LcgRandom {
    private long seed;

    public LcgRandom() {
        // Two generators made in the same millisecond produce the same sequence.
        this(System.currentTimeMillis());
    }

    public LcgRandom(long seed) {
        this.setSeed(seed);
    }

    /**
     * Synchronized, so setSeed and next never interleave. The two calls inside nextLong are not
     * atomic together.
     */
    public final synchronized void setSeed(long seed) {
        // Standard LCG seeding with 48-bit mask
        this.seed = (seed ^ 25214903917L) & 281474976710655L;
    }

    public final synchronized int next(int bits) {
        // LCG update: seed = (multiplier * seed + increment) mod 2^48
        long nextSeed = this.seed * 25214903917L + 11L & 281474976710655L;
        this.seed = nextSeed;
        // Returns the top bits of the 48-bit state; bits should be 1 to 32.
        return (int)(nextSeed >>> 48 - bits);
    }

    public final int nextInt() {
        return this.next(32);
    }

    public final int nextInt(int bound) {
        if (bound <= 0) {
            throw new IllegalArgumentException();
        } else {
            int bits;
            if ((bound & -bound) == bound) {
                // For a power of two, takes the high bits: bound 8 uses the top 3 of the 31.
                return (int)((long)bound * (long)this.next(31) >> 31);
            } else {
                // reject values from the incomplete last range to avoid bias
                do {
                    bits = this.next(31);
                } while (bits - (bits %= bound) + (bound - 1) < 0);

                return bits;
            }
        }
    }

    /** Returns a pseudo-random long value. */
    public final long nextLong() {
        // The low half is sign-extended before adding, so it can subtract from the high half.
        return ((long)this.next(32) << 32) + (long)this.next(32);
    }

    /** Rotates the low 27 bits left, keeping the high 5 bits. */
    public static final int rotateBits(int value, int shift) {
        // Mask 134217727 is 2^27 - 1; shift should be 0 to 27. Value 2^26 with shift 1 gives 1.
        return (value << shift | (value & 134217727) >>> 27 - shift) & 134217727 | value & -134217728;
    }
}
