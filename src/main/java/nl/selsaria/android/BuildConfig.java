package nl.selsaria.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "nl.selsaria.android.callsync";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "2.4.0";

  public static final int VERSION_CODE = 53;
}
