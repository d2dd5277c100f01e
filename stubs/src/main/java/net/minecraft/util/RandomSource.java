// Stand-in for Minecraft 1.20.1's RandomSource (SRG members): a seedable random number source.
package net.minecraft.util;

import java.util.Random;

/**
 * Offers only these seven instance methods, whereas the real interface also has forking and ranged
 * helpers such as nextInt with a minimum.
 */
public interface RandomSource {
    static RandomSource m_216335_(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            @Override
            public int m_188503_(int bound) {
                return random.nextInt(bound);
            }

            @Override
            public long m_188505_() {
                return random.nextLong();
            }

            @Override
            public boolean m_188499_() {
                return random.nextBoolean();
            }

            @Override
            public float m_188501_() {
                return random.nextFloat();
            }

            @Override
            public double m_188500_() {
                return random.nextDouble();
            }

            @Override
            public double m_188583_() {
                return random.nextGaussian();
            }

            @Override
            public void m_188584_(long newSeed) {
                random.setSeed(newSeed);
            }
        };
    }

    static RandomSource m_216327_() {
        return m_216335_(new Random().nextLong());
    }

    /** 0 (inclusive) to bound (exclusive). */
    int m_188503_(int bound);

    long m_188505_();

    boolean m_188499_();

    /** 0 (inclusive) to 1 (exclusive). */
    float m_188501_();

    double m_188500_();

    double m_188583_();

    void m_188584_(long seed);
}
