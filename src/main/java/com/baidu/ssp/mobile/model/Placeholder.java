/*
 * Declares an empty model class with no fields or methods.
 */
package com.baidu.ssp.mobile.model;

public class Placeholder {
}
