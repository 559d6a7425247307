package com.sylarel.snappy.utils;

/**
 * One video of the page's list. Its value is the video's URL.
 */
public class VideoItem {

	/**
	 * All fields are final, so an item never changes once built.
	 */
	private final String name, description, value;

	public VideoItem(String name, String iconName, String description, String uploadedOn, String value) {
		this.name = name;
		this.description = description;
		this.value = value;
	}

	public String getVideoName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getVideo_URL() {
		return value;
	}
}
