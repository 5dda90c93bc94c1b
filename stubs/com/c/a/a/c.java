// Stand-in for the expandable-list helper's item: what the helper toggles.
package com.c.a.a;

public interface c {
	boolean isOpen();

	void setOpen(boolean open);
}
