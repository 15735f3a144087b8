/*
 * Splash screen that shows for 2000 ms and then hands off to SecondActivity. On creation it starts
 * the log broadcaster and inflates the main layout. It then compares the hash code of the app's
 * first signing certificate with a fixed value and ends the process if they differ. Next it picks
 * a random background. A delayed runnable then opens SecondActivity, finishes this activity and
 * applies a randomly chosen transition. The class also holds text-decorating and clearing click
 * listeners, plus a task that clears a static exit flag.
 */
package com.client.key;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.TimerTask;

import unnamed.LogCatBroadcaster;

public class MainActivity extends Activity {
	/**
	 * Delay in milliseconds between onCreate and the switch to SecondActivity.
	 */
	private final int SPLASH_DISPLAY_LENGTH = 2000; 
	@Override
    public void onCreate(Bundle savedInstanceState) {
		LogCatBroadcaster.start(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		try {
			// GET_SIGNATURES fills the signatures array, and index 0 is the first certificate. On
			// a hash mismatch the process is killed before the layout work below runs. A
			// NameNotFoundException is swallowed, so startup then continues without the check.
			PackageInfo pi = this.getPackageManager().getPackageInfo(
					this.getPackageName(), PackageManager.GET_SIGNATURES);
			Signature ss = pi.signatures[0];
			String s = new StringBuffer().append(ss.hashCode()).append("")
					.toString();
			int hc = ss.hashCode();
			if (hc != 1049008750) {
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		} catch (PackageManager.NameNotFoundException e) {
		}

		// Root layout of the splash screen; its background is replaced below.
		LinearLayout mainLayout = findViewById(R.id.mainLinearLayout1);
		// backgroundIndex runs from 0 to 8. Values 1 to 8 pick a bundled image, and 0 falls
		// through to the wallpaper branch, so image9 is never chosen.
		int backgroundIndex = (int) (Math.random() * 9);
		if (backgroundIndex == 1) {
			mainLayout.setBackgroundResource(R.drawable.image);
		} else if (backgroundIndex == 2) {
			mainLayout.setBackgroundResource(R.drawable.image2);
		} else if (backgroundIndex == 3) {
			mainLayout.setBackgroundResource(R.drawable.image3);
		} else if (backgroundIndex == 4) {
			mainLayout.setBackgroundResource(R.drawable.image4);
		} else if (backgroundIndex == 5) {
			mainLayout.setBackgroundResource(R.drawable.image5);
		} else if (backgroundIndex == 6) {
			mainLayout.setBackgroundResource(R.drawable.image6);
		} else if (backgroundIndex == 7) {
			mainLayout.setBackgroundResource(R.drawable.image7);
		} else if (backgroundIndex == 8) {
			mainLayout.setBackgroundResource(R.drawable.image8);
		} else {
			// Index 0 uses the current system wallpaper as the background.
			mainLayout.setBackground(this.getWallpaper());
		}

		// 随机动画
		int animIndex = (int) (Math.random() * 13);
		// animIndex runs from 0 to 12; 0 hits the default case and keeps the platform transition.
		Handler handler = new Handler();
		// The Handler is created on the UI thread, so the runnable runs on the main looper after
		// the delay. The animation index is fixed now and carried by the runnable.
		handler.postDelayed(new StartSecondRunnable(animIndex), SPLASH_DISPLAY_LENGTH);
	}
	/**
	 * Opens SecondActivity, finishes this activity, then picks the enter and exit animations for
	 * that switch from animIndex.
	 */
	class StartSecondRunnable implements Runnable{

		private final int animIndex;
		
		StartSecondRunnable(int animIndex){
			this.animIndex = animIndex;
		}
		
		
		public void run(){
			Intent intent = new Intent(MainActivity.this,SecondActivity.class);
			MainActivity.this.startActivity(intent);
			MainActivity.this.finish();

			// overridePendingTransition only affects a transition if it comes right after
			// startActivity or finish, which is why it follows them here. Cases 1 and 12 use the
			// same zoom pair, so zoom is twice as likely as any other pair. For example, animIndex
			// 5 gives push_left_in and push_left_out.
			switch (animIndex) {
			case 1:MainActivity.this.overridePendingTransition(R.anim.zoom_enter,
					R.anim.zoom_exit);break;
			case 2:MainActivity.this.overridePendingTransition(R.anim.fade, R.anim.hold);break;
			case 3:MainActivity.this.overridePendingTransition(R.anim.hyperspace_in,
					R.anim.hyperspace_out);break;
			case 4:MainActivity.this.overridePendingTransition(R.anim.my_alpha_action,
					R.anim.my_scale_action);break;
			case 5:MainActivity.this.overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);break;
			case 6:MainActivity.this.overridePendingTransition(R.anim.push_up_in,
					R.anim.push_up_out);break;
			case 7:MainActivity.this.overridePendingTransition(R.anim.scale_rotate,
					R.anim.scale_translate);break;
			case 8:MainActivity.this.overridePendingTransition(R.anim.scale_translate,
					R.anim.scale_translate);break;
			case 9:MainActivity.this.overridePendingTransition(R.anim.slide_down_out,
					R.anim.slide_left);break;
			case 10:MainActivity.this.overridePendingTransition(R.anim.slide_right,
					R.anim.slide_up_in);break;
			case 11:MainActivity.this.overridePendingTransition(R.anim.wave_scale,
					R.anim.slide_left);		break;
			case 12:MainActivity.this.overridePendingTransition(R.anim.zoom_enter,
					R.anim.zoom_exit);	break;
				default:break;
			}
		}
	}
	/**
	 * Builds decorated text one input character at a time and both shows it and copies it to the
	 * clipboard.
	 */
	class CopyEncodedTextListener implements View.OnClickListener{

		private final EditText inputField;
		private final TextView resultView;
		private final ClipboardManager clipboardManager;
		
		CopyEncodedTextListener(EditText inputField,TextView resultView,ClipboardManager clipboardManager){
			this.resultView = resultView;
			this.inputField = inputField;
			this.clipboardManager = clipboardManager;
		}
		
		
		public void onClick(View v) {
			String text = inputField.getText().toString();
			// Empty input only warns and leaves the result view and the clipboard as they were.
			if (text.equals("")) {
				Toast.makeText(MainActivity.this, "请输入内容！！", 500).show(); 
				return;
			}
			// toCharArray works on UTF-16 units, so a character outside the BMP is split across
			// two template copies.
			char[] chars = text.toCharArray();
			StringBuffer result = new StringBuffer("");
			for (int i = 0; i < chars.length; i++) {

				result.append("\u03b6\u0e31\u0361\u6211 \u0e31\u0361".replace('\u6211', chars[i]));
			}
			// The result view and the clipboard get the same string: the loop output followed by a
			// fixed closing tail.
			resultView.setText(result + "\u03b6\u0e31\u0361\u273e");
			clipboardManager.setText(result .toString()+ "\u03b6\u0e31\u0361\u273e");
			Toast.makeText(MainActivity.this, "制作成功，内容已复制剪贴板", 500).show(); 
		}
		
	}
	/**
	 * Empties the bound input field on each click.
	 */
	class ClearTextListener implements View.OnClickListener{
		private final EditText inputField;
		ClearTextListener(EditText inputField){
			this.inputField = inputField;
		}
		public void onClick(View v) {
			inputField.setText("");
		}
	}
	/**
	 * Being static, this flag is shared by all MainActivity instances and outlives any one of
	 * them. It is separate from SecondActivity's own isExit.
	 */
	private static boolean isExit = false;
	/**
	 * Meant to run on a Timer thread; its only effect is clearing the static flag.
	 */
	class ResetTask extends TimerTask{
		public void run() {
			 isExit = false;
		}
	}
}
