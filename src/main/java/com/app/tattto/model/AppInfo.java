package com.app.tattto.model;

/**
 * One listed app. Keys live in the annotations, so appName maps to "app_name" whatever the field
 * is called.
 */
public class AppInfo {
	@com.google.a.a.c_2(a = "app_name")
	public String appName;
	
	@com.google.a.a.c_2(a = "package_name")
	public String packageName;
	
	@com.google.a.a.c_2(a = "logo")
	public String logo;
	
}
