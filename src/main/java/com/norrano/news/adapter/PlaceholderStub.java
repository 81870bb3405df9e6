/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.norrano.news.adapter;

class PlaceholderStub {

}
