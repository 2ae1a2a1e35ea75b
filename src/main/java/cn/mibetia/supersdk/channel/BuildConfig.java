package cn.mibetia.supersdk.channel;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "cn.mibetia.supersdk.channel";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "1605_samplech";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Fields from product flavor: 1605_samplech
  public static final String CHANNEL_SDK_VERSION_CODE = "6631";
  public static final String CHANNEL_SDK_VERSION_NAME = "6.6.3.1";
}
