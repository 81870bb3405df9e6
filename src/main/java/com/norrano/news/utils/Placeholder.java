/*
 * Declares an empty public class with no fields or methods.
 */
package com.norrano.news.utils;

public class Placeholder {
}
