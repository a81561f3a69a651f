/*
 * Table and column names for stored cities, each linked to a province by id.
 */
package com.dortavel.db;

public interface CityDB {
    public static final String TABLE_NAME="store_city";
    
    public static final String ID="city_id";
    
    public static final String NAME="city_name";
    
    public static final String PROVINCE_ID="province_id";
}
