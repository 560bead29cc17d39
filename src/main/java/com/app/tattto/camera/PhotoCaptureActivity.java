/*
 * Keeps a captured photo's file path and Uri and carries both across activity recreation.
 * onSaveInstanceState writes each non-null value as a string under a fixed key.
 * onRestoreInstanceState reads back only the keys that are present, so a value that was never set
 * stays null.
 */
package com.app.tattto.camera;

import android.net.Uri;
import android.os.Bundle;

import com.app.tattto.BaseActivity;

public class PhotoCaptureActivity extends BaseActivity {

	private String currentPhotoPath=null;
	private Uri capturedImageUri=null;
	
	public void setCapturedImageUri(Uri capturedImageUri) {
		this.capturedImageUri = capturedImageUri;
	}

	public void setCurrentPhotoPath(String currentPhotoPath) {
		this.currentPhotoPath = currentPhotoPath;
	}

	public String getCurrentPhotoPath() {
		return this.currentPhotoPath;
	}

	public Uri getCapturedImageUri() {
		return this.capturedImageUri;
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		if (savedInstanceState.containsKey("mCurrentPhotoPath")) {
			this.currentPhotoPath = savedInstanceState
					.getString("mCurrentPhotoPath");
		}

		if (savedInstanceState.containsKey("mCapturedImageURI")) {
			this.capturedImageUri = Uri.parse(savedInstanceState
					.getString("mCapturedImageURI"));
		}

		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {

		if (this.currentPhotoPath != null) {
			outState.putString("mCurrentPhotoPath", this.currentPhotoPath);
		}

		if (this.capturedImageUri != null) {
			// The Uri is stored in its string form and rebuilt with Uri.parse on restore.
			outState.putString("mCapturedImageURI",
					this.capturedImageUri.toString());
		}

		super.onSaveInstanceState(outState);
	}

}
