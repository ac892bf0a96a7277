package unnamed;

/**
 * Parts of the house-ad (MAD) server's URL: a setting, pointing at the backend on this machine
 * (the same host as the api_base_url string).
 */
public class UrlConstants {
    /**
     * These fields are not final and can be reassigned at run time. The parameter pieces carry
     * their own ? and & separators, so the id comes first.
     */
    public static String HOST_PREFIX = "http://127.0.0.1:8077/";
    public static String HOST_SUFFIX = "json";
    public static String ID_PARAM = "?id=";
    public static String LANGUAGE_PARAM = "&lang=";
    public static String SDK_INT_PARAM = "&sdk_int=";
    public static String PACKAGE_PARAM = "&pkg=";
}
