// Stand-in for the bar chart library's bar: a colour, a value and a name.
package com.echo.holographlibrary;

public class Bar {
	private int color;
	private float value;
	private String name;

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public float getValue() {
		return value;
	}

	public void setValue(float value) {
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
