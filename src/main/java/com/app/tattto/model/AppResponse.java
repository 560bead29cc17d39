package com.app.tattto.model;

/**
 * Root object. The annotation ties data to the key "app_list", not to the field name.
 */
public class AppResponse {
	@com.google.gson.annotations.SerializedName("app_list")
	public AppListData data;
	
}
