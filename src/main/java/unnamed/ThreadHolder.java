package unnamed;

public final class ThreadHolder extends EventLoopBase {
   /**
    * Set once at construction and never changed afterwards.
    */
   public final Thread thread;

   public ThreadHolder(Thread thread) {
      this.thread = thread;
   }

   @Override
   public Thread getThread() {
      return this.thread;
   }
}
