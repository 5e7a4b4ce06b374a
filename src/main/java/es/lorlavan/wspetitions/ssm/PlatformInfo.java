package es.lorlavan.wspetitions.ssm;

import android.content.Context;

public class PlatformInfo {

    private static final String PLATFORM = "Android";

    public static String getPlatform() {
        return PLATFORM;
    }

    /**
     * get app package name
     *
     * @return app package name
     */
    public static String getAppPackageName(Context ctx) {
        // Reads the name from the given Context, so ctx must not be null.
        return ctx.getPackageName();
    }

}
