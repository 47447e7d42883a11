package com.fendelix.zhuzhuxiawulinkupao.anzhi;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fendelix.zhuzhuxiawulinkupao.baidu";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 226;
  public static final String VERSION_NAME = "2.2.6";
  // Fields from build type: 百度多酷
  public static final String BUILD_TYPE = "百度多酷";
}
