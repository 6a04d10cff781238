/*
 * Checks that the permission helper requests the whole list, in its given order and with the
 * caller's request code, when any entry is missing. When every entry is granted, it returns true
 * without requesting anything.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {
    @Test
    public void requestsTheWholeListUnlessAllAreGranted() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<PermissionEntry> permissions = List.of(new PermissionEntry(Manifest.permission.RECORD_AUDIO),
                new PermissionEntry(Manifest.permission.CAMERA));
        // Only CAMERA is granted, yet both permissions are requested, not just the missing one.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        assertFalse(PermissionHelper.checkAndRequestPermissionList(activity, 7, permissions));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(7, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA},
                request.requestedPermissions);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A fresh activity is used so the request recorded on the first one cannot be mistaken for
        // a new request.
        Activity granted = Robolectric.setupActivity(Activity.class);
        assertTrue(PermissionHelper.checkAndRequestPermissionList(granted, 7, permissions));
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }
}
