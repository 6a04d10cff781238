/*
 * A Kotlin Random backed by a java.util.Random kept per thread, so each thread draws from its own
 * generator and no instance is shared.
 */
package unnamed;

import java.util.Random;
import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomSource extends AbstractPlatformRandom {
    public final RandomStorage randomStorage = new RandomStorage();

    @Override
    public Random getImpl() {
        /**
         * 方法：getImpl
         * 类型：Random
         * 含义：从线程局部存储中获取 Random 实例
         */
        return randomStorage.get();
    }
}
