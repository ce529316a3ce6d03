/*
 * Defines four public int constants numbered 0 to 3.
 */
package com.lorrirel.mall;

public class BR {
  public static final int _all = 0;

  public static final int brokerage = 1;

  public static final int brokerageListData = 2;

  public static final int brokerageStat = 3;
}
