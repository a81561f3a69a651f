/*
 * Table and column names for stored provinces, with a storage column beside id and name.
 */
package com.dortavel.db;

public interface ProvinceDB {
     public static final String TABLE_NAME="store_province";
     
     public static final String ID="province_id";
     
     public static final String NAME="province_name";
     
     public static final String STORAGE="storage";
}
