/*
 * Holds placement status; InterstitialAd checks index against 34 before rotating.
 */
package com.baidu.ssp.mobile.model;

public class AdStatus {

	public int state = 1;
	
	public int mode = 1;
	public int index = -1;
	public int count = 0;
}
