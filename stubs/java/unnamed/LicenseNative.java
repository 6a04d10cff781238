/*
 * Stands in for the product's native licence library (LicenseNative), which cannot be had. It
 * always refuses: no key is accepted, nothing is licensed, and the licence type is "no licence".
 */
package unnamed;

public final class LicenseNative {
    public static void initialize() {
    }

    public static void setProductKey(String productKey) {
    }

    public static String getLicenseId() {
        return "";
    }

    public static String getLicenseKey() {
        return "";
    }

    /**
     * Every key is refused.
     */
    public static void deserializeLicense(String licenseKey) throws Exception {
        throw new Exception("The license key was refused");
    }

    public static boolean isValid() {
        return false;
    }

    public static int getStatusCode() {
        return 0;
    }

    public static int getLicenseTypeCode() {
        return LicenseType.LicenseTypeNoLicense.value;
    }

    public static int checkFeature(String userId) {
        return 0;
    }
}
