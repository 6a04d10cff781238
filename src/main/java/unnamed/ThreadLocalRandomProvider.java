package unnamed;

import androidx.annotation.NonNull;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends RandomSource {
    @NonNull
    @Override
    public Random createRandom() {
        // The instance belongs to the calling thread. Do not share it with other threads.
        final ThreadLocalRandom threadLocalRandom = ThreadLocalRandom.current();
        NullChecks.checkNotNullValue(threadLocalRandom, "ThreadLocalRandom.current()");
        return threadLocalRandom;
    }
}
