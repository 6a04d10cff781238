/*
 * Declares request counting, error and state queries, and handing a handle to an observer.
 */
package unnamed;

public interface Emitter<T, U> {

    int requestCount(int count);

    Throwable getError();

    void accept(Observer<? super U> observer, T handle);

    boolean isComplete();

    boolean isCancelled();
}
