package com.app.tattto.model;

/**
 * One listed app. Keys live in the annotations, so name maps to "app_name" whatever the field
 * is called.
 */
public class AppInfo {
	@com.google.gson.annotations.SerializedName("app_name")
	public String name;
	
	@com.google.gson.annotations.SerializedName("package_name")
	public String packageName;
	
	@com.google.gson.annotations.SerializedName("logo")
	public String imageUrl;
	
}
