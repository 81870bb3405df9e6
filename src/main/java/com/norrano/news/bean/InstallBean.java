package com.norrano.news.bean;

import com.norrano.news.utils.AppUtils2;

/**
 * Tells whether the app with the given package name is installed.
 */
public class InstallBean {

	private final String packageName;

	public InstallBean(String packageName) {
		this.packageName = packageName;
	}

	public boolean isinstall() {
		return AppUtils2.isInstallByread(packageName);
	}
}
