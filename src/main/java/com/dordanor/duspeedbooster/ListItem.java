/*
 * Holds one expandable row's state. The list helper flips open through the com.c.a.a.c methods,
 * getHeight then picks one of the two heights given to setHeights, and ListItemAdapter sizes the
 * row with that height.
 */
package com.dordanor.duspeedbooster;

import android.text.SpannableString;

/**
 * One line of an expandable list: its text, its collapsed and expanded heights, whether it is
 * open, and its arrow.
 */
public class ListItem implements com.c.a.a.c {
	private final SpannableString text;
	/**
	 * Both heights stay 0 until setHeights is called, so a row shown before that call has height
	 * 0.
	 */
	private int collapsedHeight;
	private int expandedHeight;
	private boolean open;
	/**
	 * The arrow starts as the down drawable and changes only through setDrawable, not when open
	 * flips.
	 */
	private int drawable = R.drawable.down;

	public ListItem(SpannableString text) {
		this.text = text;
	}

	public SpannableString getText() {
		return text;
	}

	public void setHeights(int collapsedHeight, int expandedHeight, boolean open) {
		this.collapsedHeight = collapsedHeight;
		this.expandedHeight = expandedHeight;
		this.open = open;
	}

	/** The height that the row takes in its current state. */
	public int getHeight() {
		return open ? expandedHeight : collapsedHeight;
	}

	@Override
	public boolean isOpen() {
		return open;
	}

	@Override
	public void setOpen(boolean open) {
		this.open = open;
	}

	public int getDrawable() {
		return drawable;
	}

	public void setDrawable(int drawable) {
		this.drawable = drawable;
	}
}
