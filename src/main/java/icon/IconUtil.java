/*
 * Returns the URI an Icon was built from, via Icon.getUri.
 */
package icon;

import android.graphics.drawable.Icon;
import android.net.Uri;

public final class IconUtil {
    public static Uri getUri(Icon icon) {
        return icon.getUri();
    }
}
