/*
 * Main editing screen: the user types or pastes text, and each button turns it into a decorated
 * form, shows it in the result view and copies it to the clipboard. onCreate repeats the signing
 * certificate check and exits the VM on a mismatch. It then looks up the views and wires one
 * listener per button, and each listener holds the same input field, result view and clipboard.
 * The options menu offers an about toast and an exit. The back key quits only on a second press
 * within 2000 ms, coordinated through a static flag and a Timer.
 */
package com.client.key;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.LogCatBroadcaster;

public class SecondActivity extends Activity{
	/**
	 * Shared by all instances because it is static. It is set by the first back press and cleared
	 * by ResetExitFlagTask.
	 */
	private static boolean isExit = false;
	/**
	 * Timer holding the pending flag reset. Each first back press replaces it, and its own task
	 * cancels it.
	 */
	private Timer exitTimer;
	

	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		LogCatBroadcaster.start(SecondActivity.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second);
        try {
			// Same certificate hash check as the splash screen, but here a mismatch calls
			// System.exit(0). NameNotFoundException is again ignored.
			PackageInfo pi = this.getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_SIGNATURES);
			Signature ss = pi.signatures[0]; 
			String s = new StringBuffer().append(ss.hashCode()).append("").toString();
			int hc = ss.hashCode();
			if(hc!=1049008750){
				System.exit(0);
			} 
		} catch (PackageManager.NameNotFoundException e) {}
        // Only the text-only getText and setText methods of this clipboard service are used below.
        final ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);  
        // IDs named main* are resolved against the second layout here. Each lookup must find a
        // view, or the setOnClickListener call on it throws NullPointerException.
        final EditText inputField = findViewById(R.id.mainEditText1);
        final Button encodedButton = findViewById(R.id.mainButton1);
        final Button prefixedButton = findViewById(R.id.mainButton3);
        final Button framedButton = findViewById(R.id.secondButton2);
        final Button markedButton = findViewById(R.id.secondButton3);
        final Button bracketedButton = findViewById(R.id.secondButton4);
        final Button clearButton = findViewById(R.id.mainButton2);
        final TextView resultView = findViewById(R.id.mainTextView1);
        final Button pasteButton = findViewById(R.id.secondButton1);
        
        // All listeners share one result view and one clipboard, so whichever button was clicked
        // last decides what both hold.
        encodedButton.setOnClickListener(new CopyEncodedTextListener(inputField, resultView, clipboardManager));
        clearButton.setOnClickListener(new ClearTextListener(inputField));
        pasteButton.setOnClickListener(new PasteTextListener(clipboardManager, inputField));
        prefixedButton.setOnClickListener(new CopyPrefixedTextListener(inputField, resultView, clipboardManager));
          
        framedButton.setOnClickListener(new CopyFramedTextListener(inputField, resultView, clipboardManager));  
        markedButton.setOnClickListener(new CopyMarkedTextListener(inputField, resultView, clipboardManager));  
        bracketedButton.setOnClickListener(new CopyBracketedTextListener(inputField, resultView, clipboardManager));    
        Button mirrorButton = findViewById(R.id.secondButtonjingxiang);
        mirrorButton.setOnClickListener(new CopyWithPrefixListener(inputField, resultView, clipboardManager));

    }  
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The arguments are group, item id, order and title. onOptionsItemSelected matches the
		// item ids 1 and 2.
		menu.add(1, 1, 1, "关于");
		menu.add(2,2,2,"退出");
		return true;
	}
    

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == 1) {
			 // toastIndex runs from 0 to 2, and only 1 shows the first toast, so that happens about
			 // one time in three.
			 int toastIndex = (int)(Math.random()*3);
	        // Both branches show a toast; the lengths passed are 2000 and 3500.
	        if(toastIndex==1){
	        	Toast.makeText(SecondActivity.this, "感谢: example_friend、、、", 2000)
				.show();
	        }else{
	    		 Toast.makeText(SecondActivity.this, "sample_dev: sample_dev@mail.example", 3500)
	    			.show();
	        }
		} else if (item.getItemId() == 2) {
			// Ends the VM directly without finishing the activity.
			System.exit(0);

		}
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key reaches the exit logic. Every key returns false, so none is reported
		// as consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitBy2Click();
		}
		return false;
	}
	// 退出程序时
	private void exitBy2Click() {
		// The first press sets the static flag and schedules a reset 2000 ms later. A second press
		// before then finishes and ends the process. Each first press creates a new Timer, which
		// the reset task cancels.
		if (isExit == false) {
			isExit = true; // 准备退出
			Toast.makeText(SecondActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT)
					.show();

			// Each first press creates a new Timer, and with it a new background thread, that
			// fires once after 2000 ms.
			exitTimer = new Timer();
			exitTimer.schedule(new ResetExitFlagTask(), 2000);
		} else {
			// The activity is finished before the VM is ended.
			finish();
			System.exit(0);
		}
	}
	/**
	 * Decorates each input character with a four-character template whose first character is the
	 * placeholder. No tail is added, so input "ab" gives 8 characters.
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
				Toast.makeText(SecondActivity.this, "请输入内容！！", 200).show(); 
				return;
			}
			char[] chars = text.toCharArray();
			StringBuffer result = new StringBuffer("");
			for (int i = 0; i < chars.length; i++) {

				// replace runs on the template and not on the input, so input characters equal to
				// the placeholder are copied through unchanged.
				result.append("\u654f\u06e3\u06d6\u0e34".replace('\u654f', chars[i]));
			}
			resultView.setText(result);
			clipboardManager.setText(result.toString());
			Toast.makeText(SecondActivity.this, "制作成功，内容已复制剪贴板", 300).show(); 
		}
		
	}
	/**
	 * Copies the clipboard text into the input field, replacing its contents rather than
	 * appending.
	 */
	class PasteTextListener implements View.OnClickListener{
		private final ClipboardManager clipboardManager;
		private final EditText inputField;
		PasteTextListener(ClipboardManager clipboardManager,EditText inputField){
			this.clipboardManager = clipboardManager;
			this.inputField = inputField;
		}
		public void onClick(View v) {
			CharSequence clipText = clipboardManager.getText();
			inputField.setText(clipText);
		}
	}
	/**
	 * Empties the input field; the result view and clipboard are left alone.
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
	 * This runs on the Timer's thread, not the UI thread. It ends that thread and clears the flag.
	 */
	class ResetExitFlagTask extends TimerTask{
		@Override
		public void run() {
			// Cancelling from inside the running task is allowed: this run still completes, and
			// the Timer's thread then ends.
			exitTimer.cancel();
			isExit = false;
		}
	}

		/**
		 * Same output as MainActivity's CopyEncodedTextListener: one template copy per character
		 * carrying that character, then the fixed tail.
		 */
		class CopyPrefixedTextListener implements View.OnClickListener{
			private final EditText inputField;
			private final TextView resultView;
			private final ClipboardManager clipboardManager;
			CopyPrefixedTextListener(EditText inputField,TextView resultView,ClipboardManager clipboardManager){
				this.resultView = resultView;
				this.inputField = inputField;
				this.clipboardManager = clipboardManager;
			}
			
			
			public void onClick(View v) {
				String text = inputField.getText().toString();
				if (text.equals("")) {
					Toast.makeText(SecondActivity.this, "请输入内容！！", 500).show(); 
					return;
				}
				char[] chars = text.toCharArray();
				StringBuffer result = new StringBuffer("");
				for (int i = 0; i < chars.length; i++) {

					result.append("\u03b6\u0e31\u0361\u6211 \u0e31\u0361".replace('\u6211', chars[i]));
				}
				resultView.setText(result + "\u03b6\u0e31\u0361\u273e");
				clipboardManager.setText(result .toString()+ "\u03b6\u0e31\u0361\u273e");
				Toast.makeText(SecondActivity.this, "制作成功，内容已复制剪贴板", 300).show(); 
			}
			
		}
		/**
		 * Wraps each character between two fixed characters. The template has three characters
		 * with the placeholder in the middle, so "ab" gives 6 characters.
		 */
		class CopyFramedTextListener implements View.OnClickListener{
			private final EditText inputField;
			private final TextView resultView;
			private final ClipboardManager clipboardManager;
			CopyFramedTextListener(EditText inputField,TextView resultView,ClipboardManager clipboardManager){
				this.resultView = resultView;
				this.inputField = inputField;
				this.clipboardManager = clipboardManager;
			}
			
			
			public void onClick(View v) {
				String text = inputField.getText().toString();
				if (text.equals("")) {
					Toast.makeText(SecondActivity.this, "请输入内容！！", 200).show(); 
					return;
				}
				char[] chars = text.toCharArray();
				StringBuffer result = new StringBuffer("");
				for (int i = 0; i < chars.length; i++) {

					result.append("\u2766\u6211\u2767".replace('\u6211', chars[i]));
				}
				resultView.setText(result);
				clipboardManager.setText(result .toString());
				Toast.makeText(SecondActivity.this, "制作成功，内容已复制剪贴板", 300).show(); 
			}
			
		}
		/**
		 * Puts two fixed characters before each input character; the placeholder is the template's
		 * last character.
		 */
		class CopyMarkedTextListener implements View.OnClickListener{
			private final EditText inputField;
			private final TextView resultView;
			private final ClipboardManager clipboardManager;
			CopyMarkedTextListener(EditText inputField,TextView resultView,ClipboardManager clipboardManager){
				this.resultView = resultView;
				this.inputField = inputField;
				this.clipboardManager = clipboardManager;
			}
			
			
			public void onClick(View v) {
				String text = inputField.getText().toString();
				if (text.equals("")) {
					Toast.makeText(SecondActivity.this, "请输入内容！！", 200).show(); 
					return;
				}
				char[] chars = text.toCharArray();
				StringBuffer result = new StringBuffer("");
				for (int i = 0; i < chars.length; i++) {

					result.append("\u2133\u2113\u6211".replace('\u6211', chars[i]));
				}
				resultView.setText(result);
				clipboardManager.setText(result .toString());
				Toast.makeText(SecondActivity.this, "制作成功，内容已复制剪贴板", 300).show(); 
			}
			
		}
		/**
		 * Wraps each character between two fixed characters, the same as CopyFramedTextListener
		 * but with a different pair.
		 */
		class CopyBracketedTextListener implements View.OnClickListener{
			private final EditText inputField;
			private final TextView resultView;
			private final ClipboardManager clipboardManager;
			CopyBracketedTextListener(EditText inputField,TextView resultView,ClipboardManager clipboardManager){
				this.resultView = resultView;
				this.inputField = inputField;
				this.clipboardManager = clipboardManager;
			}
			
			
			public void onClick(View v) {
				String text = inputField.getText().toString();
				if (text.equals("")) {
					Toast.makeText(SecondActivity.this, "请输入内容！！", 200).show(); 
					return;
				}
				char[] chars = text.toCharArray();
				StringBuffer result = new StringBuffer("");
				for (int i = 0; i < chars.length; i++) {

					result.append("\u25e4\u6211\u25e2".replace('\u6211', chars[i]));
				}
				resultView.setText(result);
				clipboardManager.setText(result .toString());
				Toast.makeText(SecondActivity.this, "制作成功，内容已复制剪贴板", 300).show(); 
			}
			
		}
		/**
		 * Adds a fixed two-character prefix once, before the whole text, with no per-character
		 * loop.
		 */
		class CopyWithPrefixListener implements View.OnClickListener{
			private final EditText inputField;
			private final TextView resultView;
			private final ClipboardManager clipboardManager;
			CopyWithPrefixListener(EditText inputField,TextView resultView,ClipboardManager clipboardManager){
				this.resultView = resultView;
				this.inputField = inputField;
				this.clipboardManager = clipboardManager;
			}
			
			
			public void onClick(View v) {
				String text = inputField.getText().toString();
				
				// Empty input only warns, using an else branch instead of an early return; the
				// result view and the clipboard stay unchanged.
				if (text.equals("")) {
					Toast.makeText(SecondActivity.this, "请输入内容！", 200).show(); 
				} else {
					resultView.setText("\u00A0\u202E" + text);
					// The clipboard is filled from the result view's text, so it holds exactly
					// what is displayed.
					clipboardManager.setText(resultView.getText());
					Toast.makeText(SecondActivity.this, "制作成功，内容已复制剪贴板", 300).show(); 
				}
				
			}
			
		}
}
