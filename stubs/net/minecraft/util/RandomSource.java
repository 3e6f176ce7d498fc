// Stand-in for Minecraft's RandomSource: a seeded java.util.Random underneath.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {

    private final Random random;

    public RandomSource(long seed) {
        random = new Random(seed);
    }

    public double m_188500_() { // nextDouble
        return random.nextDouble();
    }

    public long m_188505_() { // nextLong
        return random.nextLong();
    }

    public int m_188503_(int bound) { // nextInt(bound)
        return random.nextInt(bound);
    }
}
