package unnamed;

/**
 * Interface representing a continuation after a suspension point that returns a value of type `T`.
 */
public interface Continuation<T> {
    /**
     * Returns the context of the coroutine this continuation resumes.
     */
    public abstract KeyedContext getContext();

    /**
     * Resumes the execution of the corresponding coroutine so that the [result] is
     * passed as a return value of the last suspension point.
     */
    public abstract void resumeWith(Object result);

}
