/*
 * Holds a mode's text lines together with a summary and a title.
 */
package com.dordanor.duspeedbooster;

public class ModeEntry {
	String[] lines;
	String summary;
	String title;

	public ModeEntry(String[] lines, String summary, String title) {
		this.title = title;
		this.lines = lines;
		this.summary = summary;
	}
}
