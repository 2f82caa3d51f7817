package is.dorrezo.zidane.android;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "is.dorrezo.zidane.android";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "prod";
    public static final int VERSION_CODE = 222;
    public static final String VERSION_NAME = "2.2.8";
    public static final boolean SHOW_LOG = true;
    public static final String BASE_ENDPOINT = "http://api.example/zidane/api/v1/";
}
