/*
 * Builds and animates a three-bar graph of speed, battery and stability levels for nine modes.
 * getBars makes the bars at zero, named and coloured from resources. animateBars takes a graph
 * holding those bars and, over one ValueAnimator run, moves each bar from its start value to its
 * mode's row in LEVELS, redrawing on every frame. The graph's bar count must not exceed a LEVELS
 * row's length, since each bar index also reads that row.
 */
package com.dordanor.duspeedbooster;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;

import com.echo.holographlibrary.Bar;
import com.echo.holographlibrary.BarGraph;

import java.util.ArrayList;

public class GraphHelper {

	/** Speed, battery and stability levels of the modes 0-8, one row a mode. */
	static final float[][] LEVELS = { { 50, 50, 50 }, { 60, 60, 60 }, { 80, 40, 50 },
			{ 40, 80, 50 }, { 50, 50, 80 }, { 85, 35, 60 }, { 95, 35, 55 }, { 35, 95, 55 },
			{ 55, 55, 95 } };

	/**
	 * One colour resource per bar. Its length sets how many bars getBars makes, so bar_names needs
	 * at least this many entries.
	 */
	private static final int[] COLORS = { R.color.light_blue, R.color.green_light,
			R.color.purple };

	/** The three bars, at zero, named and coloured from the resources. */
	public static ArrayList<Bar> getBars(Context context) {
		Resources res = context.getResources();
		String[] names = res.getStringArray(R.array.bar_names);
		ArrayList<Bar> bars = new ArrayList<Bar>();
		for (int i = 0; i < COLORS.length; i++) {
			Bar bar = new Bar();
			bar.setName(names[i]);
			bar.setColor(res.getColor(COLORS[i]));
			bars.add(bar);
		}
		return bars;
	}

	/**
	 * Moves the graph's bars over duration ms to the levels of mode, redrawing it as they go;
	 * fromZero starts them at zero, otherwise they start where they stand.
	 */
	public static void animateBars(int mode, int duration, final BarGraph graph,
			Context context, boolean fromZero) {
		final ArrayList<Bar> bars = graph.getBars();
		final float[] start = new float[bars.size()];
		final float[] end = LEVELS[mode];
		// mode indexes LEVELS, so it must be 0-8 or this throws. Start values are captured once
		// before the animator runs, so they stay fixed while the listener changes the bars.
		for (int i = 0; i < start.length; i++)
			start[i] = fromZero ? 0 : bars.get(i).getValue();
		// The animator only supplies a 0-1 fraction; each bar's own range is applied in the
		// listener.
		ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
		animator.setDuration(duration);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float f = animation.getAnimatedFraction();
				// f is the interpolated fraction. With start 0, end 80 and f 0.25 a bar is set to
				// 20, and at f 1 it lands exactly on its level.
				for (int i = 0; i < start.length; i++)
					bars.get(i).setValue(start[i] + (end[i] - start[i]) * f);
				// Bars only hold values, so the graph must be told to redraw on each frame.
				graph.invalidate();
			}
		});
		animator.start();
	}
}
