/*
 * Gson target for a page of images: offset and total_count as strings, plus the img_list entries.
 */
package com.app.tattto.model;

import java.util.ArrayList;

public class ImageListResponse {
	@com.google.gson.annotations.SerializedName("offset")
	public String offset;
	
	@com.google.gson.annotations.SerializedName("total_count")
	public String totalCount;
	
	@com.google.gson.annotations.SerializedName("img_list")
	public ArrayList<ImageItem> images;
	
}
