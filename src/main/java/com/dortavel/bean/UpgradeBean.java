/*
 * Describes an available app version with its name, notes, download link, date and a forced-update
 * flag. hashCode combines seven fields through BeanTools.createHashcode, and equals matches beans
 * whose hashes agree.
 */
package com.dortavel.bean;

import com.dortavel.util.BeanTools;

import java.io.Serializable;

public class UpgradeBean implements Serializable {
  private static final long serialVersionUID = 1L;

  public int DataType;
  public int SystemType = 4;
  public int VersionType = 2;
  public int VersionId;
  public int Version;
  public String VersionName;
  public String Content;
  public String DownloadUrl;
  public String ModifyDate;
  public boolean IsCoerce;

  // 计算hashcode
  @Override
  public int hashCode() {
    // VersionId, SystemType and VersionType are left out, so beans that differ only in those
    // fields compare equal.
    int hashcode = BeanTools.createHashcode(Version, VersionName, Content, DownloadUrl, IsCoerce, DataType, ModifyDate);
    return hashcode;
  }

  @Override
  public boolean equals(Object o) {
    boolean result = false;
    if (o != null && o instanceof UpgradeBean) {
      UpgradeBean upbean = (UpgradeBean) o;
      if (this.hashCode() == upbean.hashCode())
        result = true;
    }
    return result;
  }
}
