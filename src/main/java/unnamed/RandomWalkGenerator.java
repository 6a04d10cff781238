/*
 * Produces random-walk series: each point adds a uniform step in [-0.5 + drift, 0.5 + drift) to a
 * running value. The index and the value carry over between generate calls until reset.
 */
package unnamed;

import java.util.Random;

public class RandomWalkGenerator {
    public final Random random;
    public int pointIndex;
    public double currentValue;
    public double drift = 0.01;

    public RandomWalkGenerator() {
        this.random = new Random();
    }

    /**
     * A seeded Random gives a repeatable sequence.
     */
    public RandomWalkGenerator(int random) {
        this.random = new Random(random);
    }

    public DoubleSeries generate(int count) {
        DoubleSeries result = new DoubleSeries(count);
        for (int i = 0; i < count; i++) {
            double changeInPrice = random.nextDouble() - 0.5 + drift;
            currentValue += changeInPrice;
            result.add(pointIndex++, currentValue);
        }

        return result;
    }

    /**
     * Restarts the index and value at 0 but keeps the Random and its sequence.
     */
    public void reset() {
        pointIndex = 0;
        currentValue = 0;
    }

    /**
     * Returns this so calls can be chained.
     */
    public RandomWalkGenerator setDrift(double drift) {
        this.drift = drift;
        return this;
    }
}
