/*
 * Checks the search tab and the search-limit menu item. search() picks a kind in the spinner,
 * which opens an input dialog; it types the term and presses the positive button. Results land in
 * _clvfind, whose row 0 is a header labelled dummy, followed by song IDs. The limit chosen in the
 * menu is written to setting.txt and read again on the next launch.
 */
package com.telmelia.thirupugazhlearner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;

import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The search tab and the search limit. */
public class SearchTest extends AppTest {
	/** On the search tab, picks the kind and searches for the term. */
	static void search(main m, int kind, String term) {
		// Choosing a kind opens the input dialog; the assertion below requires it to start with
		// that kind's spinner label.
		m._spinfind.getObject().setSelection(kind);
		idle();
		EditText input = (EditText) shadowOf(dialog()).getView();
		assertEquals(m._spinfind.getObject().getItemAtPosition(kind), input.getText().toString());
		input.setText(term);
		press(DialogInterface.BUTTON_POSITIVE);
	}

	static main searchTab() throws Exception {
		main m = start();
		m._ts1.ScrollTo(2, false);
		idle();
		// Moving to the search tab must not open a dialog by itself.
		assertFalse(dialog().isShowing());
		return m;
	}

	@Test
	public void aWordSearchListsTheSongsAndMarksTheWordInTheOpenedSong() throws Exception {
		main m = searchTab();
		search(m, 1, "மயில்");
		ListView found = list(m._clvfind);
		// There are three rows: the header, then songs 1 and 15.
		assertEquals(3, found.getCount());
		assertEquals("dummy", found.getItemAtPosition(0));
		assertEquals("1", found.getItemAtPosition(1));
		assertEquals("15", found.getItemAtPosition(2));
		shadowOf(found).performItemClick(2);
		// Opened from the results, the song page wraps the searched word in mark tags.
		assertTrue(html(m._wvsong).contains("தொழுது<br><mark>மயில்</mark> வாகனா"));
	}

	@Test
	public void eachKindQueriesItsFieldAndShortOrUnfoundTermsOrTheHeaderListNothing() throws Exception {
		main m = searchTab();
		ListView found = list(m._clvfind);
		// A one-letter term lists nothing at all, not even the header.
		search(m, 1, "x");
		assertEquals(0, found.getCount());
		search(m, 2, "பழநி");
		assertEquals("60", found.getItemAtPosition(1));
		search(m, 3, "கரு");
		assertEquals("183", found.getItemAtPosition(1));
		search(m, 6, "60");
		// Kind 6 matches on song number, so 60 gives the header plus one song.
		assertEquals(2, found.getCount());
		assertEquals("60", found.getItemAtPosition(1));
		search(m, 4, "it's");
		assertEquals("it's தேடல் பலன் தரவில்லை! \nமாற்றி தேடுக ", ShadowToast.getTextOfLatestToast());
		// An unfound term only toasts, and the list keeps the two rows from the previous search.
		assertEquals(2, found.getCount());
		search(m, 6, "ab");
		assertEquals("ab தேடல் பலன் தரவில்லை! \nமாற்றி தேடுக ", ShadowToast.getTextOfLatestToast());
		// Position 0 is the spinner's header entry and opens no input dialog.
		m._spinfind.getObject().setSelection(0);
		idle();
		assertFalse(dialog().isShowing());
	}

	@Test
	public void theSearchLimitIsChosenToastedAndKeptForTheNextStart() throws Exception {
		menu(start(), "தேடல் எல்லை");
		press(DialogInterface.BUTTON_NEGATIVE);
		// The negative button sets the limit to 100, and the toast reports the new value.
		assertEquals("தற்போது தேடல் பலன் : 100", ShadowToast.getTextOfLatestToast());
		// The limit is the first of three tab-separated values in the file.
		assertEquals("100\t20\t14", Files.readString(file("setting.txt").toPath()));

		// A plain launch, without resetting isFirst, stands for the next start; it must read the
		// limit back from setting.txt.
		main m = launch();
		assertEquals(100, main._searchlimit);
		menu(m, "தேடல் எல்லை");
		press(DialogInterface.BUTTON_NEGATIVE);
		// Choosing the same limit again gives the no-change toast instead.
		assertEquals("மாற்றமில்லை ! 100", ShadowToast.getTextOfLatestToast());
	}
}
