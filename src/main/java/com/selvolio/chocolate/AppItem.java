/*
 * Immutable record of one linked app, one per resource line parsed by AppLinks.readItems.
 */
package com.selvolio.chocolate;

/**
 * One app of the maker's; the category is its store id.
 */
class AppItem {

	private final String appName;
	private final String category;
	private final String iconUrl;

	AppItem(String appName, String category, String iconUrl) {
		this.appName = appName;
		this.category = category;
		this.iconUrl = iconUrl;
	}

	String getAppName() {
		return appName;
	}

	String getCategory() {
		return category;
	}

	String getIconUrl() {
		return iconUrl;
	}

	/**
	 * ArrayAdapter rows such as the main screen's simple_list_item_1 show toString, so they
	 * display appName.
	 */
	@Override
	public String toString() {
		return appName;
	}
}
