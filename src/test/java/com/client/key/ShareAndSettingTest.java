/*
 * Runs ShareAndSetting through a full setup and checks that the first child of its layout root is
 * a TextView showing the string resource hello.
 */
package com.client.key;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareAndSettingTest {
	@Test
	public void showsItsLayout() {
		ShareAndSetting activity = Robolectric.buildActivity(ShareAndSetting.class).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Assumes the content's root is a ViewGroup whose first child is that TextView; any other
		// layout breaks the cast.
		TextView hello = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		assertEquals(activity.getString(R.string.hello), hello.getText().toString());
	}
}
