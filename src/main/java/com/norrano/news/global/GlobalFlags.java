package com.norrano.news.global;

/**
 * Flags shared by the detail screens.
 */
public class GlobalFlags {
	/** A news detail screen is open. */
	public static boolean detailsOpen;
}
