package es.lorlavan.wspetitions.ssm;

/**
 * Holds process-wide settings in static fields, so a value set here is seen by every later caller
 * in the same process.
 */
public class IAConfigurationLibrary {

    /**
     * Version of the SDK
     */
    private static final String verSDK = "1.3";

    /**
     * License of the application
     */
    private static String appLicense = null;

    /**
     * API environment
     */
    private static int environment = 2;

    /**
     * Get the license of the application
     *
     * @return license of the application
     */
    public static String getAppLicense() {
        // Returns null until setAppLicense has been called.
        return appLicense;
    }

    /**
     * @return API environment
     */
    public static int getEnviroment() {
        // Returns 2 unless setEnviroment has changed it.
        return environment;
    }

    /**
     * @return SDK version
     */
    public static String getVerSdk() {
        return verSDK;
    }

    /**
     * Assign the license of the application
     *
     * @param nLicense license of the application
     */
    public static void setAppLicense(String nLicense) {
        appLicense = nLicense;
    }

    /**
     * Assign the API environment
     *
     * @param environment API environment
     */
    public static void setEnviroment(int environment) {
        IAConfigurationLibrary.environment = environment;
    }

}
