/*
 * Drives MainActivity through Robolectric in two setups: with the app's own package entry removed,
 * so the signer lookup fails and the splash goes on, and with a package carrying a foreign
 * signature, so the activity kills its process during create. The first test then moves the main
 * looper forward to release the delayed start of SecondActivity. ShadowProcess records a kill
 * instead of ending the JVM, so both outcomes are checked on the current pid.
 */
package com.client.key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.widget.LinearLayout;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

/** The splash screen, started as a phone starts it, and its signer check. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The eight drawables the splash may take its background from; the test checks only
	 * membership, so any pick passes.
	 */
	private static final List<Integer> BACKGROUNDS = Arrays.asList(R.drawable.image, R.drawable.image2,
			R.drawable.image3, R.drawable.image4, R.drawable.image5, R.drawable.image6, R.drawable.image7,
			R.drawable.image8);

	/** README's start: MainActivity launched behind the signer check, through a failed package lookup. */
	@Test
	public void splashShowsBackgroundThenStartsSecondActivity() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
		// Removed before setup, since setup runs onCreate, where the signer check looks this
		// package up.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.client.key");
		MainActivity activity = controller.setup().get();
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));

		LinearLayout layout = activity.findViewById(R.id.mainLinearLayout1);
		Drawable background = layout.getBackground();
		// No background: the wallpaper branch, where the host has no wallpaper to give.
		if (background != null) {
			// getCreatedFromResId gives the resource id the drawable was loaded from, so a
			// background from one of BACKGROUNDS matches by id.
			assertTrue(BACKGROUNDS.contains(shadowOf(background).getCreatedFromResId()));
		}

		// Nothing has started yet, so the start of SecondActivity is posted with a delay and not
		// done inside onCreate.
		assertNull(shadowOf(activity).getNextStartedActivity());
		// Runs every main-looper message due within two seconds; if the next assertion passes, the
		// delay is at most 2000 ms.
		ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(SecondActivity.class.getName(), next.getComponent().getClassName());
		// The splash also calls finish after starting the next screen.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void foreignSignerKillsTheProcess() {
		PackageInfo foreign = new PackageInfo();
		foreign.packageName = "com.client.key";
		foreign.signatures = new Signature[] {new Signature(new byte[] {1, 2, 3, 4})};
		// A made-up signature under the app's own package name makes the signer comparison fail.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(foreign);

		// create alone is enough, because the kill happens in onCreate.
		Robolectric.buildActivity(MainActivity.class).create();

		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
