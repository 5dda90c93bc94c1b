/*
 * Builds the about screen. One button composes a support email through a chooser, another opens
 * this app's store listing, and the plus-one button is handed a fixed listing URL. openStore tries
 * a market: URI first and, if no activity can handle it, retries with the web listing URL for the
 * same package. readMemTotal reads the first line of /proc/meminfo and keeps only its digits, so
 * "MemTotal: 2048000 kB" yields "2048000".
 */
package com.dordanor.duspeedbooster;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.plus.PlusOneButton;

import java.io.IOException;
import java.io.RandomAccessFile;

public class AboutFragment extends android.support.v4.a.h {
	private Button emailButton;
	private Button rateButton;

	private View rootView;
	private static PlusOneButton plusOneButton;
	int counter = 0;

	/**
	 * Only ActivityNotFoundException from the first call is caught. The second startActivity runs
	 * outside the try, so a failure there reaches the caller.
	 */
	private void openStore(String packageName) {
		try {

			b().startActivity(
					new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=" + packageName)));

		} catch (ActivityNotFoundException anfe) {
			b().startActivity(
					new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id="
									+ packageName)));
		}

	}

	/**
	 * Returns null if the file can't be opened or read, because line keeps its initial value when
	 * the IOException is caught.
	 */
	public static String readMemTotal() {
		String line = null;

		try {

			RandomAccessFile reader = new RandomAccessFile("/proc/meminfo", "r");
			line = reader.readLine();
			reader.close();
			line = line.replaceAll(":      ", ": ");
			line = line.replaceAll("[^0-9]", "");

		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return line;
	}

	@Override
	public View a(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_about, container, false);
		emailButton = rootView.findViewById(R.id.button2);
		rateButton = rootView.findViewById(R.id.button3);
		plusOneButton = rootView
				.findViewById(R.id.plus_one_button);
		plusOneButton
				.a("https://play.google.com/store/apps/details?id=com.example.booster", 0);

		Integer.parseInt(readMemTotal());

		emailButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// ACTION_SENDTO with a mailto URI limits the chooser's candidates to apps that
				// handle that scheme. The subject goes in as an extra.
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
						Uri.fromParts("mailto",
								"support@mail.example", null));
				emailIntent.putExtra(Intent.EXTRA_SUBJECT,
						"Du Speed Booster PROBLEM");
				a(Intent.createChooser(emailIntent,
						"Send email..."));
			}
		});
		rateButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openStore(b().getPackageName());

			}
		});

		return rootView;
	}

}
