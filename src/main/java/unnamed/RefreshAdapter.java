/*
 * Wraps an integer property so that any change to its value invokes the stored callback, ignoring
 * both values.
 */
package unnamed;

public class RefreshAdapter extends IntProperty
{
    public final Callback target;
    public RefreshAdapter(final Callback target, final int v)
    {
        super(v);
        this.target = target;
    }

    @Override
    public void onChange(final int oldv, final int newv)
    {
        target.invoke();
    }
}
