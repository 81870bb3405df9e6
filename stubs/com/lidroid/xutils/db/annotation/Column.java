/*
 * Stand-in for xUtils 2's @Column database annotation, written from this app's one use (bean
 * ImgList1); nothing in the app stores such beans, so it only marks the field.
 */
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    String column();
}
