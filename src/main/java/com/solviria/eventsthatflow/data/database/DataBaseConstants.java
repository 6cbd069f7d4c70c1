/*
 * SQL fragments for CREATE TABLE strings: each type fragment starts with a space so it can follow
 * a column name directly, and BOOLEAN_TYPE maps to INTEGER.
 */
package com.solviria.eventsthatflow.data.database;

public interface DataBaseConstants {
    String TEXT_TYPE = " TEXT";
    String REAL_TYPE = " REAL";
    String INTEGER_TYPE = " INTEGER";
    String COMMA_SEP = ", ";
    String PRIMARY_KEY = " PRIMARY KEY";
    String BOOLEAN_TYPE = " INTEGER";
    String AUTOINCREMENT = " AUTOINCREMENT";
}
