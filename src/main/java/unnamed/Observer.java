/*
 * Callback contract for a subscription handle, each item, an error, and completion.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

public interface Observer<T> {

    void onSubscribe(Disposable s);

    void onNext(T t);

    void onError(Throwable e);

    void onCompleted();
}
