/*
 * Checks the agreement flow, the Back key and the options menu on a started main activity. Each
 * test begins with firstStart() or start(), presses dialog buttons through press(), and then reads
 * the latest dialog, the latest toast, agreement.txt in the files folder, or the intent that was
 * started. The agreement file decides whether a start asks again, so the tests either write it,
 * age it, or check that it is missing.
 */
package com.telmelia.thirupugazhlearner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;

import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Agreement, Back key and the menu items. */
public class DialogsTest extends AppTest {
	/**
	 * Every test that expects the agreement dialog compares the start of its title with this
	 * string.
	 */
	static final String AGREEMENT = "\u2714 \u0bb5\u0bbf\u0bb3\u0bae\u0bcd\u0baa\u0bb0\u0bae\u0bcd";

	@Test
	public void agreeingWritesTheAgreement() throws Exception {
		main m = firstStart();
		assertTrue(shadowOf(dialog()).getTitle().toString().startsWith(AGREEMENT));
		assertEquals("EXIT \u0bb5\u0bc6\u0bb3\u0bbf\u0baf\u0bc7\u0bb1 ", dialog().getButton(DialogInterface.BUTTON_NEUTRAL).getText());
		press(DialogInterface.BUTTON_POSITIVE);
		// Only the positive button writes the file; the other buttons are checked below to leave
		// it absent.
		assertTrue(Files.readString(file("agreement.txt").toPath()).startsWith("Agreed on "));
		assertFalse(m.isFinishing());
	}

	@Test
	public void notAgreeingOrExitFinishesAndPointsToTheOtherApps() {
		// The negative and neutral buttons must take the same path: a toast, a finishing activity,
		// a follow-up message and no agreement file.
		for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
			main m = firstStart();
			press(button);
			assertTrue(ShadowToast.getTextOfLatestToast().startsWith("\u0b8f\u0bb1\u0bcd\u0b95\u0bbe\u0ba4\u0ba4\u0bbe\u0bb2\u0bcd"));
			assertTrue(m.isFinishing());
			assertEquals("\u0b8e\u0ba9\u0ba4\u0bc1 \u0bae\u0bb1\u0bcd\u0bb1 \u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0b95\u0bb3\u0bcd ", shadowOf(dialog()).getMessage());
			assertFalse(file("agreement.txt").exists());
		}
	}

	@Test
	public void anAgreementOlderThan30DaysIsAskedAgainARecentOneIsNot() throws Exception {
		// The content of the file does not matter here; only its age decides.
		Files.writeString(file("agreement.txt").toPath(), "Agreed");
		// The file is set 31 days back, one day past the 30-day limit, so the start must delete it
		// and ask again.
		file("agreement.txt").setLastModified(System.currentTimeMillis() - 31 * DateUtils.DAY_IN_MILLIS);
		firstStart();
		assertFalse(file("agreement.txt").exists());
		assertTrue(shadowOf(dialog()).getTitle().toString().startsWith(AGREEMENT));
		press(DialogInterface.BUTTON_POSITIVE);

		// Agreeing above wrote a fresh file, so this start must not ask. The latest dialog is
		// still the one just answered, and it is no longer showing.
		firstStart();
		assertFalse(dialog().isShowing());
	}

	@Test
	public void theAgreementMenuItemShowsTheDialog() throws Exception {
		menu(start(), "\u0bb5\u0bbf\u0ba4\u0bbf\u0bae\u0bc1\u0bb1\u0bc8");
		assertTrue(shadowOf(dialog()).getTitle().toString().startsWith(AGREEMENT));
	}

	@Test
	public void backAsksAndOnlyThePositiveAnswerFinishes() throws Exception {
		main m = start();
		// The key event goes straight to onKeyDown, as a Back press would, and idle() lets the
		// confirmation dialog appear.
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		assertEquals("\u0bb5\u0bc6\u0bb3\u0bbf\u0baf\u0bc7 ?", shadowOf(dialog()).getMessage());
		// The confirmation offers no negative button, only positive and neutral.
		assertEquals(View.GONE, dialog().getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
		// The neutral answer only closes the dialog, and the activity keeps running.
		press(DialogInterface.BUTTON_NEUTRAL);
		assertFalse(m.isFinishing());

		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("\u0ba8\u0ba9\u0bcd\u0bb1\u0bbf\u0b95\u0bb3\u0bcd !", ShadowToast.getTextOfLatestToast());
		assertTrue(m.isFinishing());
	}

	@Test
	public void helpShowsTheIntroductionOnTheSongPage() throws Exception {
		main m = start();
		// Opens a song and scrolls back to the first tab, so the help item has to both replace the
		// song page and switch to tab 1.
		main._showsong(6);
		m._ts1.ScrollTo(0, false);
		menu(m, "\u0b89\u0ba4\u0bb5\u0bbf");
		assertTrue(html(m._wvsong).contains("திருப்புகழ் கற்க"));
		assertEquals(1, m._ts1.getCurrentPage());
	}

	@Test
	public void kanthamShowsTheKanthamTab() throws Exception {
		main m = start();
		menu(m, "\u0b95\u0ba8\u0bcd\u0ba4\u0bae\u0bcd");
		// Index 5 is the last tab, the one that holds _webview1.
		assertEquals(5, m._ts1.getCurrentPage());
	}

	@Test
	public void acknowledgementShowsItsMessage() throws Exception {
		menu(start(), "\u0b92\u0baa\u0bcd\u0baa\u0bc1");
		assertTrue(shadowOf(dialog()).getTitle().toString().contains("\u0baa\u0ba4\u0bbf\u0baa\u0bcd\u0baa\u0bc1\u0bb0\u0bbf\u0bae\u0bc8"));
		assertTrue(shadowOf(dialog()).getMessage().toString().contains("koumaram.com"));
	}

	@Test
	public void otherAppsOpensTheStorePage() throws Exception {
		main m = start();
		menu(m, "\u0bae\u0bb1\u0bcd\u0bb1\u0bb5\u0bc8");
		// StartActivity's intent is recorded by Robolectric rather than resolved, so the test
		// reads its action and data.
		Intent intent = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=example+developer", intent.getDataString());
	}
}
