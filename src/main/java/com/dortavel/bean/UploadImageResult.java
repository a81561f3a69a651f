/*
 * Wraps an upload response whose Data holds the list of returned image URLs.
 */
package com.dortavel.bean;

import java.util.ArrayList;

public class UploadImageResult extends OldBaseBean {

  public UploadImageBean Data;

  class UploadImageBean {
    public ArrayList<String> ImgUrlList;
  }
}
