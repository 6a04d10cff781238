package unnamed;

public abstract class AbstractBaseModel extends ModelObject
{
    /**
     * The marker argument is ignored, and this just delegates to the no-argument constructor.
     */
    public AbstractBaseModel(final ConstructorMarker that)
    {
        this();
    }

    public AbstractBaseModel(){}
}
