/*
 * Records the nested-scroll axes last started for each scroll type. Type 1 goes to consumedY and
 * any other type to consumedX. reset clears the matching field.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ScrollState
{

    public int consumedX;
    public int consumedY;

    public ScrollState(ViewGroup group)
    {
    }

    public int getConsumed()
    {
        // ORs both fields: consumedX 1 and consumedY 2 give 3.
        return consumedX | consumedY;
    }

    public void startNestedScroll(View child, View target, int axes)
    {
        setScrollState(child, target, axes, 0);
    }

    public void setScrollState(View child, View target, int axes, int type)
    {
        if (type == 1)
        {
            consumedY = axes;
        }
        else
        {
            consumedX = axes;
        }
    }

    public void reset(View target, int type)
    {
        if (type == 1)
        {
            consumedY = 0;
        }
        else
        {
            consumedX = 0;
        }
    }
}
