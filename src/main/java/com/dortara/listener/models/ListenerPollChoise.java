/*
 * Holds one poll option's title, fixed at construction, and whether the listener has selected it,
 * which starts as false.
 */
package com.dortara.listener.models;

public class ListenerPollChoise
{
	private final String title;
	private boolean isSelected = false;

	public ListenerPollChoise(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public boolean isSelected() {
		return isSelected;
	}
}
