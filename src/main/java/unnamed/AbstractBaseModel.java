/*
 * Abstract model base whose marker-taking constructor only delegates to the no-argument
 * constructor.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AbstractBaseModel extends ModelObject
{
    public AbstractBaseModel(final DefaultConstructorMarker that)
    {
        this();
    }

    public AbstractBaseModel(){}
}
