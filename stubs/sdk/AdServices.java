// Stand-in for the ads SDK's services entry point: the runtime whose resources hold the close
// icons. Those icons are platform drawables here (res.CloseIcons), so its resources are the platform's.
package sdk;

import android.content.res.Resources;

public final class AdServices {
    private static final AdServices RUNTIME = new AdServices();

    private AdServices() {
    }

    public static AdServices runtime() {
        return RUNTIME;
    }

    public Resources getResources() {
        return Resources.getSystem();
    }
}
