package unnamed;

/**
 * The CoordinateMode enum specifies how annotation coordinates are interpreted.
 */
public enum CoordinateMode
{
    /**
     * Coordinates are absolute.
     */
    Absolute,

    /**
     * Coordinates are relative.
     */
    Relative
}
