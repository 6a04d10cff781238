/*
 * Maps each CoroutineScheduler.WorkerState to a 1-based case number, indexed by ordinal and filled
 * in the static block. The array is sized from values().length, and any state not assigned here
 * maps to 0.
 */
package unnamed;

import kotlinx.coroutines.scheduling.CoroutineScheduler;

public final class ThreadStateMapping {
    public static final int[] $SwitchMap$unnamed$WorkerScheduler$WorkerState = new int[CoroutineScheduler.WorkerState.values().length];

    static {
        $SwitchMap$unnamed$WorkerScheduler$WorkerState[CoroutineScheduler.WorkerState.PARKING.ordinal()] = 1;
        $SwitchMap$unnamed$WorkerScheduler$WorkerState[CoroutineScheduler.WorkerState.BLOCKING.ordinal()] = 2;
        $SwitchMap$unnamed$WorkerScheduler$WorkerState[CoroutineScheduler.WorkerState.CPU_ACQUIRED.ordinal()] = 3;
        $SwitchMap$unnamed$WorkerScheduler$WorkerState[CoroutineScheduler.WorkerState.DORMANT.ordinal()] = 4;
        $SwitchMap$unnamed$WorkerScheduler$WorkerState[CoroutineScheduler.WorkerState.TERMINATED.ordinal()] = 5;
    }
}
