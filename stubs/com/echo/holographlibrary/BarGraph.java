// Stand-in for the bar chart library's view: draws each bar in its colour, as high as its value
// against the largest one, with its name below.
package com.echo.holographlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class BarGraph extends View {
	private ArrayList<Bar> bars = new ArrayList<Bar>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public BarGraph(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(14 * getResources().getDisplayMetrics().density);
	}

	public ArrayList<Bar> getBars() {
		return bars;
	}

	public void setBars(ArrayList<Bar> bars) {
		this.bars = bars;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float max = 1;
		for (Bar bar : bars)
			max = Math.max(max, bar.getValue());
		float slot = getWidth() / (float) Math.max(1, bars.size());
		float bottom = getHeight() - 1.5f * paint.getTextSize();
		for (int i = 0; i < bars.size(); i++) {
			Bar bar = bars.get(i);
			paint.setColor(bar.getColor());
			canvas.drawRect(slot * i + slot / 4, bottom - bottom * bar.getValue() / max,
					slot * (i + 1) - slot / 4, bottom, paint);
			paint.setColor(Color.DKGRAY);
			canvas.drawText(bar.getName(), slot * i + slot / 2,
					getHeight() - paint.getTextSize() / 3, paint);
		}
	}
}
