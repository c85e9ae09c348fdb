/*
 * Checks, after one agreed start on the shipped database, the tab labels and their typeface, which
 * tab page each view sits on, the spinner size, the first contents of the lists and web views, the
 * menu size and the load-time toast.
 */
package com.telmelia.thirupugazhlearner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.TabStripViewPager;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTest {
	@Test
	public void startBuildsTheTabsListsPagesAndMenu() throws Exception {
		main m = start();
		// tabsContainer holds one TextView label per tab, in tab order.
		LinearLayout labels = ((TabStripViewPager.Pager) m._ts1.getObject()).tabStrip.tabsContainer;
		// Each label's first character must equal the code at its index and be drawn in the
		// FONTAWESOME typeface.
		char[] glyphs = {0xf015, 0xf001, 0xf0b0, 0xf15d, 0xf160, 0xf02d};
		assertEquals(6, labels.getChildCount());
		for (int i = 0; i < 6; i++) {
			TextView label = (TextView) labels.getChildAt(i);
			assertEquals(glyphs[i], label.getText().charAt(0));
			assertEquals(TypefaceWrapper.getFONTAWESOME(), label.getTypeface());
		}
		assertEquals(0, page(m._clvall.getObject()));
		// _wvsong and _wvaudio share tab 1; the search spinner and _clvfind share tab 2.
		assertEquals(1, page(m._wvsong.getObject()));
		assertEquals(1, page(m._wvaudio.getObject()));
		assertEquals(2, page(m._clvfind.getObject()));
		assertEquals(3, page(m._clvezhu.getObject()));
		assertEquals(4, page(m._clvoor.getObject()));
		assertEquals(5, page(m._webview1.getObject()));

		ViewGroup.MarginLayoutParams spin = m._spinfind.layoutParams();
		assertEquals(192, spin.width);
		assertEquals(50, spin.height);
		assertEquals(51, m._clvfind.layoutParams().topMargin);

		// With the shipped database, each song list shows five rows, and the ID list starts with
		// song 1.
		assertEquals(5, list(m._clvall).getCount());
		assertEquals("1", list(m._clvall).getItemAtPosition(0));
		assertEquals(5, list(m._clvezhu).getCount());
		assertEquals(5, list(m._clvoor).getCount());
		// There are seven entries: the header at 0 and the six kinds that SearchTest picks as 1 to
		// 6.
		assertEquals(7, m._spinfind.getObject().getCount());
		assertTrue(html(m._wvsong).contains("திருப்புகழ் கற்க"));
		assertTrue(html(m._wvaudio).contains("file:///android_asset/skanda.jpg"));
		assertTrue(html(m._webview1).contains("<h2>கந்தம்</h2>"));
		RoboMenu menu = new RoboMenu(m);
		m.onCreateOptionsMenu(menu);
		assertEquals(7, menu.size());
		// The load-time toast comes from the start itself, and no dialog is left open once the
		// agreement is accepted.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Loaded in "));
		assertFalse(dialog().isShowing());
	}
}
