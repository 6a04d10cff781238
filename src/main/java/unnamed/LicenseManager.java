/*
 * Wraps a native license library. The static block loads the native libraries and initialises them
 * before any other native call, then caches the license id and key. registerLicense hands a key to
 * the native side, and the instance methods query validity, status, type and feature access from
 * it.
 */
package unnamed;

import android.text.TextUtils;

public abstract class LicenseManager {
    public static final String licenseId;
    public static final String licenseKey;
    public static boolean licenseInvalid = false;

    public static void registerLicense(String licenseKey2) throws Exception {
        // A null or empty key is ignored with no error; TextUtils.isEmpty covers both.
        if (!TextUtils.isEmpty(licenseKey2)) {
            try {
                LicenseNative.deserializeLicense(licenseKey2);
            } catch (Exception ex) {
                // Any deserialisation failure is rethrown wrapped, with the original as cause.
                throw new Exception("Error occurred deserializing a license", ex);
            }
        }
    }

    public final boolean isValid() {
        return LicenseNative.isValid();
    }

    public final int getLicenseStatusCode() {
        return LicenseNative.getStatusCode();
    }

    public final LicenseType getLicenseType() {
        // The static licenseInvalid flag overrides whatever type the native side reports.
        if (licenseInvalid) {
            return LicenseType.LicenseTypeInvalidLicense;
        }
        return LicenseType.fromValue(LicenseNative.getLicenseTypeCode());
    }

    public final boolean isLicensedFor(String userId) {
        int featureId = LicenseNative.checkFeature(userId);
        // Only the two codes 32 and 2 count as licensed; any other code returns false.
        return featureId == 32 || featureId == 2;
    }

    static {
        // Runs once, on first use of the class; the id and key fields are captured here only, so
        // later native changes do not reach them.
        NativeLoader.loadLibraries();
        LicenseNative.initialize();
        LicenseNative.setProductKey("");
        licenseId = LicenseNative.getLicenseId();
        licenseKey = LicenseNative.getLicenseKey();
    }
}
