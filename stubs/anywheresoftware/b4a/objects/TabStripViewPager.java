// Stand-in for the runtime's TabStripViewPager: a strip of tab labels over pages, one page shown at a
// time; a tap on a label shows its page and raises <eventName>_pageselected(position).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.constants.Colors;

public class TabStripViewPager extends ViewWrapper<TabStripViewPager.Pager> {
	/** The view: the strip above, the pages below. */
	public static class Pager extends LinearLayout {
		public final Strip tabStrip;
		final FrameLayout pages;
		final int stripHeight = Common.DipToCurrent(48);
		int current;

		public Pager(Context context, AttributeSet attrs) {
			super(context, attrs);
			setOrientation(VERTICAL);
			tabStrip = new Strip(context);
			addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, stripHeight));
			pages = new FrameLayout(context);
			// The pages sit in a FrameLayout, so no swipe moves between them. The runtime's pager
			// also changes page on a swipe and raises _pageselected.
			addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		}
	}

	/** The scrolling strip; its labels are the children of tabsContainer. */
	public static class Strip extends HorizontalScrollView {
		public final LinearLayout tabsContainer;

		Strip(Context context) {
			super(context);
			tabsContainer = new LinearLayout(context);
			addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
	}

	/** Adds a page under the label title and loads the layout into it. */
	public void LoadLayout(String layout, CharSequence title) throws Exception {
		Pager p = getObject();
		BALayout page = new BALayout(p.getContext());
		p.pages.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		int index = p.pages.getChildCount() - 1;
		TextView label = new TextView(p.getContext());
		label.setText(title);
		label.setTextColor(Colors.White);
		label.setGravity(Gravity.CENTER);
		label.setOnClickListener(v -> ScrollTo(index, true));
		p.tabStrip.tabsContainer.addView(label, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		show(p);
		ViewGroup.LayoutParams lp = p.getLayoutParams();
		LayoutBuilder.loadLayout(layout, page, lp.width, lp.height - p.stripHeight, ba);
	}

	/**
	 * smooth is ignored and the page changes at once, where the runtime's pager slides to the page
	 * when smooth is true.
	 */
	public void ScrollTo(int index, boolean smooth) {
		Pager p = getObject();
		if (index == p.current)
			return;
		p.current = index;
		show(p);
		ba.raiseEvent(p, eventName + "_pageselected", index);
	}

	public int getCurrentPage() {
		return getObject().current;
	}

	/** Shows the current page, and its label in a darker colour than the others. */
	private static void show(Pager p) {
		for (int i = 0; i < p.pages.getChildCount(); i++) {
			p.pages.getChildAt(i).setVisibility(i == p.current ? View.VISIBLE : View.GONE);
			p.tabStrip.tabsContainer.getChildAt(i).setBackgroundColor(
					i == p.current ? Colors.RGB(21, 101, 192) : Colors.RGB(84, 110, 122));
		}
	}
}
