/*
 * Table and column names for stored counties, each linked to its city and its province by id.
 */
package com.dortavel.db;

public interface CountyDB {
    public static final String TABLE_NAME="store_county";
    
    public static final String ID="county_id";
    
    public static final String NAME="county_name";
    
    public static final String CITY_ID="city_id";
    
    public static final String PROVINCE_ID="province_id";
}
