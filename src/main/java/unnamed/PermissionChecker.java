/*
 * Combines a platform permission check with an app-op check into one status code. The platform
 * check runs first, and only when it passes is the permission mapped to an app op and checked for
 * the given or looked-up package.
 */
package unnamed;

import android.content.Context;
import android.os.Process;

public final class PermissionChecker {
    /**
     * Checks the calling process itself, using its own pid, uid and package name.
     */
    public static int checkPermissionForSelf(Context context, String permission) {
        int pid = Process.myPid();
        int uid = Process.myUid();
        String packageName = context.getPackageName();
        return checkPermission(context, permission, pid, uid, packageName);
    }

    // Returns 0 when granted, -1 when the permission is denied and -2 when the app op is denied
    public static int checkPermission(Context context, String permission, int pid, int uid, String packageName) {
        // A denied platform check returns at once, with no app-op lookup.
        if (context.checkPermission(permission, pid, uid) == -1) {
            return -1;
        } else {
            String op = AppOpsHelper.permissionToOp(permission);
            // A permission with no mapped app op counts as granted once the platform check has
            // passed.
            if (op == null) {
                return 0;
            } else {
                // A null package name resolves to the first package for the uid; a uid with no
                // packages counts as denied.
                if (packageName == null) {
                    String[] packs = context.getPackageManager().getPackagesForUid(uid);
                    if (packs == null || packs.length <= 0) {
                        return -1;
                    }
                    packageName = packs[0];
                }

                int ourUid = Process.myUid();
                String ourPkg = context.getPackageName();

                int checkResult;
                // When uid and package match this app, checkOpSelf is used; otherwise checkOp is
                // used.
                if ((ourUid == uid && PackageNames.isSame(ourPkg, packageName))) {
                    checkResult = AppOpsHelper.checkOpSelf(context, uid, op, packageName);
                } else {
                    checkResult = AppOpsHelper.checkOp(context, op, packageName);
                }

                return checkResult != 0 ? -2 : 0;
            }
        }
    }
}
