/*
 * Looks up installed packages through the context's PackageManager, which is fetched again on each
 * call.
 */
package pm;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Package look-ups answered by the context's PackageManager.
 */
public final class PackageManagerAccess {
    public final Context context;

    public PackageManagerAccess(Context context) {
        this.context = context;
    }

    public static PackageManagerAccess from(Context context) {
        return new PackageManagerAccess(context);
    }

    public final ApplicationInfo getApplicationInfo(String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when no package with that name is installed; flags choose
        // the extra data PackageManager fills in.
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }
}
