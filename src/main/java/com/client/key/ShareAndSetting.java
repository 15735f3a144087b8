/*
 * Shows the share_andsetting layout after starting the log broadcaster; it has no other logic.
 */
package com.client.key;

import android.app.Activity;
import android.os.Bundle;

import unnamed.LogCatBroadcaster;

public class ShareAndSetting extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LogCatBroadcaster.start(ShareAndSetting.this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_andsetting);
		
	}
}
