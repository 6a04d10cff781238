package unnamed;

public class CharComparer extends ComparerBase {

    /**
     * Identical characters match even when case is not ignored. Otherwise both the uppercase and
     * the lowercase forms are compared.
     */
    public static final boolean charsEqual(char c1, char c2, boolean ignoreCase)
    {
        if(c1 == c2) {
            return true;
        }

        if(!ignoreCase) {
            return false;
        }

        char u1 = Character.toUpperCase(c1);
        char u2 = Character.toUpperCase(c2);

        // exact match
        if(u1 == u2) {
            return true;
        }

        // otherwise compare the lowercase forms of the uppercase characters
        return Character.toLowerCase(u1) == Character.toLowerCase(u2);
    }
}
