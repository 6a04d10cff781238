/*
 * Maps the licence library's codes 0 to 4 to named constants; fromValue scans the constants one by
 * one.
 */
package unnamed;

/**
 * Kind of licence the licence library reports, by its code.
 */
public enum LicenseType {
    LicenseTypeNoLicense(0),
    LicenseTypeTrial(1),
    LicenseTypeTrialExpired(2),
    LicenseTypeSubscriptionExpired(3),
    LicenseTypeInvalidLicense(4);

    /**
     * fromValue matches on this code and returns the first match, so codes must stay unique.
     */
    public final int value;

    LicenseType(int value) {
        this.value = value;
    }

    /**
     * A code that names no type counts as an invalid licence.
     */
    public static LicenseType fromValue(int value) {
        // values() returns a new array on each call; the scan stops at the first match.
        for (LicenseType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return LicenseTypeInvalidLicense;
    }
}
