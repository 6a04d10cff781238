/*
 * Runs its runnable on the calling thread as a Callable, recording the runner thread meanwhile.
 * The finally block marks the task FINISHED and clears runner even when run throws.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

/**
 * 在当前线程中执行 Runnable 的任务，执行期间记录运行线程。
 */
public final class CancellableRunnableTask extends DirectTask implements Callable<Void> {
    public CancellableRunnableTask(@NonNull Runnable runnable) {
        /**
         * 字段：runnable
         * 类型：Runnable
         * 含义：传入的任务体
         */
        super(runnable);
    }

    @Override
    public Void call() {
        runner = Thread.currentThread();
        try {
            runnable.run();
        } finally {
            lazySet(DirectTask.FINISHED);
            runner = null;
        }
        return null;
    }
}
