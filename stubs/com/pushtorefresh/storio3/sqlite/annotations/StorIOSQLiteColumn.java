// Stand-in for StorIO3's sqlite-annotations (not served): marks the column an entity property maps to. The generated resolvers are in the source, so nothing reads it here.
package com.pushtorefresh.storio3.sqlite.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface StorIOSQLiteColumn {
    String name();

    boolean key() default false;
}
