/*
 * Checks the song lists, their paging, the row layout, opening a song and link handling in the web
 * views. Most tests run on the shipped database. fortySongs() writes a 40-row table to the app's
 * files folder before start(), so that paging and the sort orders can be seen. Rows are read back
 * through the ListView adapter, and each list item's value is the song ID as text.
 */
package com.telmelia.thirupugazhlearner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ListView;

import anywheresoftware.b4a.objects.WebViewWrapper;

import org.junit.Test;

/** The song lists, their paging, opening a song, and links in the web views. */
public class ListsTest extends AppTest {
	/** 40 songs: TWD runs against the ID order, OOR in blocks of seven. */
	static void fortySongs() {
		// The database is created before the activity starts, and the try block closes it so that
		// the app opens a finished file.
		try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file("thiruppugazh.db"), null)) {
			db.execSQL("CREATE TABLE tbl0 (ID INTEGER, TWD TEXT, OOR TEXT, RAGA TEXT, TALA TEXT, SG TEXT, MUSIC INTEGER)");
			for (int i = 1; i <= 40; i++)
				db.execSQL("INSERT INTO tbl0 VALUES (?, ?, ?, 'r', 't', 'sg', 0)",
						new Object[] {i, "twd" + (100 - i), "oor" + (i % 7) + "-" + (10 + i)});
		}
	}

	static String value(ListView list, int position) {
		return (String) list.getItemAtPosition(position);
	}

	@Test
	public void eachListShowsItsFirstPageInItsOwnOrderAndPagesOnScrolling() throws Exception {
		fortySongs();
		main m = start();
		ListView all = list(m._clvall), ezhu = list(m._clvezhu), oor = list(m._clvoor);
		// The first page holds 33 of the 40 rows in each list.
		assertEquals(33, all.getCount());
		assertEquals(33, ezhu.getCount());
		assertEquals(33, oor.getCount());
		for (int i = 1; i < 33; i++) {
			assertTrue(Integer.parseInt(value(all, i - 1)) < Integer.parseInt(value(all, i)));
			// Sorted by TWD, twd60 (ID 40) comes first and twd99 (ID 1) comes last, so the IDs
			// fall.
			assertTrue(Integer.parseInt(value(ezhu, i - 1)) > Integer.parseInt(value(ezhu, i)));
		}
		// The OOR order starts with the IDs divisible by seven: oor0-17 is ID 7 and oor0-24 is ID
		// 14.
		assertEquals("7", value(oor, 0));
		assertEquals("14", value(oor, 1));

		// Selecting the last loaded row loads the next page, which adds the remaining 7 rows and
		// brings the count to 40.
		all.setSelection(32);
		idle();
		assertEquals(40, all.getCount());
		assertEquals("40", value(all, 39));
	}

	@Test
	public void aRowShowsTheSongsFieldsWithoutALoneDashAndTheMusicGlyph() throws Exception {
		main m = start();
		ListView all = list(m._clvall);
		// On the shipped database, row 2 is song 15; the row's text is one Spanned whose lines are
		// title, ID, place and tala.
		Spanned plain = (Spanned) ((android.widget.TextView) all.getAdapter().getView(2, null, all)).getText();
		assertEquals("உனைத் தினம்\n15\nதிருப்பரங்குன்றம்ஆதி", plain.toString());
		AbsoluteSizeSpan first = plain.getSpans(0, 1, AbsoluteSizeSpan.class)[0];
		// The first character carries a 20 dip size span.
		assertEquals(20, first.getSize());
		assertTrue(first.getDip());
		// Row 1 is a song with music, and its text ends in the glyph character.
		Spanned music = (Spanned) ((android.widget.TextView) all.getAdapter().getView(1, null, all)).getText();
		assertTrue(music.toString().endsWith("\nஆதி \uf001"));
		AbsoluteSizeSpan[] glyph = music.getSpans(music.length() - 1, music.length(), AbsoluteSizeSpan.class);
		assertEquals(22, glyph[glyph.length - 1].getSize()); // the inner size wins
	}

	@Test
	public void tappingASongWithoutRecordingsShowsItsPageAndTheNotice() throws Exception {
		main m = start();
		shadowOf(list(m._clvoor)).performItemClick(1); // by place: 183, 15, 6, 60, 1
		String song = html(m._wvsong);
		assertTrue(song.contains("<b>15 - உனைத் தினம்</b><b>ஊர்:திருப்பரங்குன்றம்</b>"));
		assertTrue(song.contains("ராகம்:- தாளம் : ஆதி </b> உனைத் தினம் தொழுது<br>மயில் வாகனா"));
		// A song opened from a list, rather than from a search, has no marked words.
		assertFalse(song.contains("<mark>"));
		// Song 15 has no recordings, so the audio view shows the notice and the asset image
		// instead of players.
		assertTrue(html(m._wvaudio).contains("! இசைபதிவுகள் இல்லை !</h3> <img src=\"file:///android_asset/skanda.jpg\""));
		assertEquals(1, m._ts1.getCurrentPage());
	}

	@Test
	public void linksInTheWebViewsAreNotFollowed() throws Exception {
		main m = start();
		for (WebViewWrapper w : new WebViewWrapper[] {m._wvsong, m._wvaudio, m._webview1})
			assertTrue(shadowOf(w.getObject()).getWebViewClient().shouldOverrideUrlLoading(w.getObject(), "http://example.org/"));
	}
}
