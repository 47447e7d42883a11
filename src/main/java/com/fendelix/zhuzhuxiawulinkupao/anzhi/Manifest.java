/*
 * Holds one custom permission name as a compile-time string constant.
 */
package com.fendelix.zhuzhuxiawulinkupao.anzhi;

public final class Manifest {
  public static final class permission {
    public static final String baidu = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.fendelix.zhuzhuxiawulinkupao.baidu";
  }
}
