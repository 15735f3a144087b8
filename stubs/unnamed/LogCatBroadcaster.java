/*
 * Stand-in: the real LogCatBroadcaster comes from the on-device IDE that built this app and
 * feeds the app's log to that IDE, a host program that is not here. This one only lets the
 * activities start; it sends nothing.
 */
package unnamed;

import android.content.Context;

public final class LogCatBroadcaster {
	private LogCatBroadcaster() {
	}

	public static void start(Context context) {
	}
}
