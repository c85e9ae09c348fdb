// Stand-in for the runtime's ServiceHelper. This app has no starter service, so an activity goes on
// with its start at once.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable onStarted,
				boolean isMainActivity) {
			return true;
		}
	}
}
