package com.app.tattto.model;

import java.util.ArrayList;

/**
 * offset and totalCount arrive as strings, matching the String offset taken by
 * getIdeaImagesParams.
 */
public class ImageListResponse {
	@com.google.a.a.c_2(a = "offset")
	public String offset;
	
	@com.google.a.a.c_2(a = "total_count")
	public String totalCount;
	
	@com.google.a.a.c_2(a = "img_list")
	public ArrayList<ImageItem> images;
	
}
