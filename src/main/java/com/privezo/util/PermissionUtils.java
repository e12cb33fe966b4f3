/*
 * Returns true only when every listed permission is granted, stopping at the first one that is
 * not; an empty list gives true.
 */
package com.privezo.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;

public class PermissionUtils {

	public static boolean hasSelfPermissions(Activity activity, String... permissions) {
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) return false;
		}
		return true;
	}
}
