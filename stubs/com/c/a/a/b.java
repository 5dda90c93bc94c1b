// Stand-in for the expandable-list helper's callback, under the shrunk build's name.
package com.c.a.a;

public interface b {
	/** Called with the position of the item that was just toggled. */
	void a(int position);
}
