/*
 * Holds the app entries Gson reads from the "more_app_list" key.
 */
package com.app.tattto.model;

import java.util.ArrayList;

public class AppListData {
	@com.google.gson.annotations.SerializedName("more_app_list")
	public ArrayList<AppInfo> appList;
}
