/*
 * componentType keeps T's class at run time, where generics are erased; series is public and set
 * from outside.
 */
package unnamed;

/**
 * Base of a component of one object of type T, the object it is made for.
 */
public abstract class TypedComponent<T> {
    public final Class<T> componentType;
    public T series;

    public TypedComponent(Class<T> componentType) {
        this.componentType = componentType;
    }
}
