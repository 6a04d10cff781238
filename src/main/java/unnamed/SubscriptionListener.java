/*
 * Three yes-or-no checks that a caller can run on an RxJava Disposable; the implementing class
 * decides each answer.
 */
package unnamed;

import androidx.annotation.NonNull;
import io.reactivex.rxjava3.disposables.Disposable;

public interface SubscriptionListener {
    boolean canSkip(@NonNull Disposable subscription);

    boolean accept(@NonNull Disposable subscription);

    boolean isBlocked(@NonNull Disposable subscription);
}
