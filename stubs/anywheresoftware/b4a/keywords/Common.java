// Stand-in for the runtime's Common keywords that this app calls: dialogs, toasts, bitmaps, numbers
// and resumable subs, on Android's own classes.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Toast;

import java.io.InputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
	public static float Density = 1;
	public static final Object Null = null;
	private static final Random random = new Random();

	public static char Chr(int code) {
		return (char) code;
	}

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	/** Every call in this app gives an empty format: the value's plain text. */
	public static String SmartStringFormatter(String format, Object value) {
		// The format argument is ignored here, whereas B4A's own formatter applies a non-empty
		// format such as 1.2 to numbers.
		return BA.ObjectToString(value);
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions,
			int minimumFractions, boolean groupingUsed) {
		NumberFormat f = NumberFormat.getInstance(BA.cul);
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		f.setMinimumFractionDigits(minimumFractions);
		f.setGroupingUsed(groupingUsed);
		return f.format(number);
	}

	/** A random number from min to max, max excluded. */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.setObject(new ArrayList<>(Arrays.asList(array)));
		return list;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
		try (InputStream in = File.open(dir, fileName)) {
			return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), BitmapFactory.decodeStream(in));
		}
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void StartActivity(BA ba, Object intent) {
		activity(ba).startActivity((Intent) intent);
	}

	/** Parks the sub until the event (from that sender, when one is given) is raised. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object sender) {
		ba.waitFor(event, sub, sender);
	}

	public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		return Msgbox2Async(message, title, "OK", "", "", new CanvasWrapper.BitmapWrapper(), ba, true);
	}

	public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
			String negative, CanvasWrapper.BitmapWrapper icon, BA ba, boolean cancelable) {
		AlertDialog d = dialog(ba, title, positive, cancel, negative, icon.getObjectOrNull(), cancelable,
				"msgbox_result").setMessage(message).show();
		Msgbox.open.add(d);
		d.setOnDismissListener(x -> Msgbox.open.remove(d));
		return d;
	}

	/**
	 * The async dialogs: each button whose text is not empty raises the event with its DialogResponse
	 * (positive, cancel as the neutral button, negative).
	 */
	public static AlertDialog.Builder dialog(BA ba, CharSequence title, String positive, String cancel,
			String negative, Bitmap icon, boolean cancelable, String event) {
		Activity a = activity(ba);
		AlertDialog.Builder b = new AlertDialog.Builder(a).setTitle(title).setCancelable(cancelable);
		android.content.DialogInterface.OnClickListener click = (d, which) -> ba.raiseEventFromUI(d, event, which);
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		if (icon != null)
			b.setIcon(new BitmapDrawable(a.getResources(), icon));
		return b;
	}

	private static Activity activity(BA ba) {
		return ba.activity != null ? ba.activity : ba.sharedProcessBA.activityBA.get().activity;
	}
}
