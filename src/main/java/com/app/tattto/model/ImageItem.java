/*
 * One image entry; Gson fills photoUrl from the "photo" key.
 */
package com.app.tattto.model;

public class ImageItem {
	@com.google.gson.annotations.SerializedName("photo")
	public String photoUrl;
}
