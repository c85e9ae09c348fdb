/*
 * Holds helpers that start the main activity under Robolectric, drive its dialogs, menus and tabs,
 * and read what its lists and web views show. Every helper that sets off work ends in idle(). That
 * lets posted events, async dialogs and jobdone callbacks run on the paused main looper before a
 * test asserts anything. Subclasses hold the tests and call these helpers in order: a start first,
 * then actions, then reads.
 */
package com.telmelia.thirupugazhlearner;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import anywheresoftware.b4a.objects.WebViewWrapper;
import b4a.example3.customlistview;

import java.io.File;
import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts main as Android does and works it as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	static File file(String name) {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
	}

	/** The process's first start of main: it asks for the agreement. */
	static main firstStart() {
		// Set before the activity is built so that its start sees a first start, whatever an
		// earlier test in the same process left there.
		main.isFirst = true;
		return launch();
	}

	/** A first start on which the user agrees. */
	static main start() {
		main m = firstStart();
		press(DialogInterface.BUTTON_POSITIVE);
		return m;
	}

	static main launch() {
		// setup() takes the activity through create, start and resume, as a launch by the system
		// does.
		main m = Robolectric.buildActivity(main.class).setup().get();
		idle();
		return m;
	}

	static void idle() {
		// Advances the paused main looper's clock by 100 ms and runs every message that falls due,
		// including posts made while handling earlier ones.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	static void menu(main m, String title) {
		// The menu is built afresh on each call; findMenuItemContaining matches part of a title,
		// so a short word picks the item.
		RoboMenu menu = new RoboMenu(m);
		m.onCreateOptionsMenu(menu);
		menu.findMenuItemContaining(title).click();
		idle();
	}

	static AlertDialog dialog() {
		// Robolectric keeps the latest dialog even after it is dismissed, so tests check
		// isShowing() to tell whether a new one appeared.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void press(int button) {
		dialog().getButton(button).performClick();
		idle();
	}

	static String html(WebViewWrapper w) {
		// Only content passed to loadDataWithBaseURL is seen here; the last such call wins.
		return shadowOf(w.getObject()).getLastLoadDataWithBaseURL().data;
	}

	static ListView list(customlistview c) {
		return c.getObject();
	}

	/** The tab page that holds the view. */
	static int page(View v) {
		// The view sits in a page, and the page sits in the pager, so the page's index in its
		// parent is the tab number. For example, a list placed on the third tab gives 2.
		View page = (View) v.getParent();
		return ((ViewGroup) page.getParent()).indexOfChild(page);
	}
}
