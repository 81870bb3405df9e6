/*
 * Declares no fields or methods, so instances carry no state.
 */
package com.norrano.news.view;

class EmptyHolder {
}
