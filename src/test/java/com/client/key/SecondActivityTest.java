/*
 * Starts SecondActivity past the signer check and works its buttons, menu and back key through
 * Robolectric shadows. Each decoration button reads mainEditText1, writes the decorated text to
 * mainTextView1, copies it to the clipboard and shows the success toast. Empty input gives a
 * warning toast instead. The @Before method runs before each test, so every test gets a fresh
 * activity, field and clipboard. The quit menu item and a second back press both end in
 * System.exit, so the tests avoid them.
 */
package com.client.key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

/** The main screen as onCreate wires it, started behind the signer check through a failed package lookup. */
@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {
	/**
	 * The success toast: expected after every decoration and expected to be absent after empty
	 * input.
	 */
	private static final String DONE = "制作成功，内容已复制剪贴板";

	private SecondActivity activity;
	private EditText field;
	private TextView result;
	private ClipboardManager clipboard;

	@Before
	public void startBehindSignerCheck() {
		ActivityController<SecondActivity> controller = Robolectric.buildActivity(SecondActivity.class);
		// The same removal as in MainActivityTest, done before setup so that onCreate's signer
		// check does not kill the process.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.client.key");
		activity = controller.setup().get();
		field = activity.findViewById(R.id.mainEditText1);
		result = activity.findViewById(R.id.mainTextView1);
		// This is the clipboard the activity uses, so both the copy and the paste can be checked
		// through it.
		clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
	}

	@Test
	public void eachDecorationButtonShowsAndCopiesItsResult() {
		// LinkedHashMap keeps insertion order, so the buttons are clicked in a fixed order. Each
		// expected string decorates the input "ab".
		Map<Integer, String> expected = new LinkedHashMap<>();
		// Worked case: for "ab", mainButton1 puts the same three-character mark after each
		// character, giving a, mark, b, mark.
		expected.put(R.id.mainButton1, "a\u06e3\u06d6\u0e34b\u06e3\u06d6\u0e34");
		expected.put(R.id.mainButton3, "\u03b6\u0e31\u0361a \u0e31\u0361\u03b6\u0e31\u0361b \u0e31\u0361\u03b6\u0e31\u0361\u273e");
		expected.put(R.id.secondButton2, "\u2766a\u2767\u2766b\u2767");
		expected.put(R.id.secondButton3, "\u2133\u2113a\u2133\u2113b");
		expected.put(R.id.secondButton4, "\u25e4a\u25e2\u25e4b\u25e2");
		// The mirror button prefixes a no-break space and U+202E, the right-to-left override, so
		// "ab" is displayed reversed while the stored text stays "ab".
		expected.put(R.id.secondButtonjingxiang, "\u00A0\u202Eab");
		field.setText("ab");
		for (Map.Entry<Integer, String> button : expected.entrySet()) {
			// Clears earlier toasts, so the latest toast comes only from this click.
			ShadowToast.reset();
			activity.findViewById(button.getKey()).performClick();
			assertEquals(button.getValue(), result.getText().toString());
			assertEquals(button.getValue(), clipboard.getText().toString());
			assertEquals(DONE, ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void emptyFieldOnlyWarnsAndKeepsTheLastResult() {
		Map<Integer, String> warnings = new LinkedHashMap<>();
		for (int id : new int[] {R.id.mainButton1, R.id.mainButton3, R.id.secondButton2, R.id.secondButton3,
				R.id.secondButton4}) {
			warnings.put(id, "请输入内容！！");
		}
		// The mirror button's warning ends in one exclamation mark and the others end in two, so
		// it gets its own entry.
		warnings.put(R.id.secondButtonjingxiang, "请输入内容！");
		for (Map.Entry<Integer, String> button : warnings.entrySet()) {
			ShadowToast.reset();
			// Result and clipboard are preset to "kept" so the test can tell that an empty field
			// leaves both untouched.
			result.setText("kept");
			clipboard.setText("kept");
			activity.findViewById(button.getKey()).performClick();
			assertEquals(button.getValue(), ShadowToast.getTextOfLatestToast());
			assertFalse(ShadowToast.showedToast(DONE));
			assertEquals("kept", result.getText().toString());
			assertEquals("kept", clipboard.getText().toString());
		}
	}

	@Test
	public void pasteFillsTheFieldFromTheClipboard() {
		clipboard.setText("xy");
		// secondButton1 is the paste button: the clipboard text replaces the field's text.
		activity.findViewById(R.id.secondButton1).performClick();
		assertEquals("xy", field.getText().toString());
	}

	@Test
	public void clearEmptiesTheField() {
		field.setText("ab");
		activity.findViewById(R.id.mainButton2).performClick();
		assertEquals("", field.getText().toString());
	}

	@Test
	public void optionsMenuHoldsAboutAndQuitAndAboutShowsAToast() {
		// RoboMenu is Robolectric's in-memory Menu, so onCreateOptionsMenu can be called directly
		// and its items looked up by ids 1 and 2.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals("关于", menu.findItem(1).getTitle().toString());
		assertEquals("退出", menu.findItem(2).getTitle().toString());

		// Item 2 quits with System.exit, which would end the test JVM: only about is chosen.
		shadowOf(activity).clickMenuItem(1);
		// About shows one of two texts and the activity picks which, so either one is accepted.
		assertTrue(Arrays.asList("感谢: example_friend、、、", "sample_dev: sample_dev@mail.example")
				.contains(ShadowToast.getTextOfLatestToast()));
	}

	/** The only back press in the JVM: a second one within 2000 ms would call System.exit. */
	@Test
	public void firstBackPressOnlyWarns() throws InterruptedException {
		// The event goes straight to onKeyDown. The first press answers with a toast and starts a
		// 2000 ms Timer.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		// The timer that resets the flag 2000 ms later ends its thread once it has done so.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// java.util.Timer names its threads "Timer-" plus a number by default, which is how
			// the activity's timer thread is found.
			if (thread.getName().startsWith("Timer-")) {
				// Waits up to 5000 ms, well past the 2000 ms delay, so a thread still alive after
				// that means the timer never ended.
				thread.join(5000);
				assertFalse(thread.isAlive());
			}
		}
	}
}
