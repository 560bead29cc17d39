/*
 * Pairs an effect's name with the drawable resource EffectAdapter displays.
 */
package com.app.tattto.model;

public class EffectItem {
	public String name;
	public int imageResId;

	public EffectItem(String name, int imageResId) {
		this.name = name;
		this.imageResId = imageResId;
	}
}
