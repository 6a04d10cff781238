/*
 * Backs Kotlin's Random API with the calling thread's ThreadLocalRandom, fetched on every getImpl
 * call so each thread uses its own generator.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomProvider extends AbstractPlatformRandom {
    @NonNull
    @Override
    public Random getImpl() {
        final ThreadLocalRandom threadLocalRandom = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(threadLocalRandom, "ThreadLocalRandom.current()");
        return threadLocalRandom;
    }
}
