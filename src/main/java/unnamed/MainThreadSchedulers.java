/*
 * Supplies the RxJava scheduler that runs work on the Android main looper. The default scheduler
 * sits in a nested holder class and is passed through RxAndroidPlugins once, when this class is
 * initialized. Every getMainScheduler call then applies the plugin's main-thread hook to it again.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Scheduler;

public final class MainThreadSchedulers {
    /**
     * Built through RxAndroidPlugins, so a hook can replace the default main-looper scheduler.
     */
    public static final Scheduler scheduler = RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
        @Override
        public Scheduler call() {
            return MainLooperHolder.mainLooperScheduler;
        }
    });

    public static Scheduler getMainScheduler() {
        return RxAndroidPlugins.onMainThreadScheduler(scheduler);
    }

    public static final class MainLooperHolder {
        public static final Scheduler mainLooperScheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }
}
