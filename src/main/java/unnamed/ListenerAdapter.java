/*
 * Observable boolean flag that calls a Callback from onChanged and ignores both the old and new
 * values. The two constructors differ only in whether an initial state is passed to the base
 * class.
 */
package unnamed;

public class ListenerAdapter extends ObservableFlag {
  public final Callback listener;

  public ListenerAdapter(Callback listener) {
    this.listener = listener;
  }

  public ListenerAdapter(Callback listener, boolean initialState) {
    super(initialState);
    this.listener = listener;
  }

  @Override
  public void onChanged(boolean oldState, boolean newState) {
    listener.invoke();
  }
}
