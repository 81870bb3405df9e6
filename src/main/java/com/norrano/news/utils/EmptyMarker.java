/*
 * Declares a package-private class that has no members.
 */
package com.norrano.news.utils;

class EmptyMarker {
}
