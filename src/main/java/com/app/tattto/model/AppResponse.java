package com.app.tattto.model;

/**
 * Root object. The annotation ties appList to the key "app_list", not to the field name.
 */
public class AppResponse {
	@com.google.a.a.c_2(a = "app_list")
	public AppListData appList;
	
}
