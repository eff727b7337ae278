package com.elsazo.buildshop;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.elsazo.buildshop";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "online";
  public static final int VERSION_CODE = 49;
  public static final String VERSION_NAME = "v1.1.49-online-release";
  public static final String ASSET_BUILD_PATH = "file:///android_asset/build-online/";
  public static final String ASSET_MAIN_PATH = "file:///android_asset/main-online/";
  public static final String MGR_URL = "https://api.boss.example/";
  public static final String PASSPORT_URL = "https://api.passport.example/";
  public static final String SHOP_URL = "https://api.shop.example/";
}
