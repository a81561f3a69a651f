/*
 * Records a drag direction (UP_TYPE 0 or DOWN_TYPE 1), whether the tab may change, and whether it
 * has changed.
 */
package com.dortavel.bean;

public class TabState {
  public static final int UP_TYPE = 0;// 上拖动
  public static final int DOWN_TYPE = 1;// 下拖动

  public int type;
  public boolean enableChange;
  public boolean isChanged = false;

  public TabState(int type, boolean enableChange, boolean isChanged) {
    this.type = type;
    this.enableChange = enableChange;
    this.isChanged = isChanged;
  }
}
