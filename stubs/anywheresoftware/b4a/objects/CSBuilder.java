// Stand-in for the runtime's CSBuilder: builds styled text; each style runs from where it is set
// until Pop (the latest one) or PopAll closes it. Spans go in as their styles are set, so an inner one wins.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;

import java.util.ArrayList;

public class CSBuilder {
	private SpannableStringBuilder sb;
	private final ArrayList<Object> open = new ArrayList<>();

	public CSBuilder Initialize() {
		sb = new SpannableStringBuilder();
		open.clear();
		return this;
	}

	public CSBuilder Append(CharSequence text) {
		sb.append(text);
		return this;
	}

	/** The text size in dip. */
	public CSBuilder Size(float size) {
		return style(new AbsoluteSizeSpan((int) size, true));
	}

	public CSBuilder Color(int color) {
		return style(new ForegroundColorSpan(color));
	}

	public CSBuilder Alignment(Layout.Alignment alignment) {
		return style(new AlignmentSpan.Standard(alignment));
	}

	public CSBuilder Typeface(Typeface typeface) {
		return style(new TypefaceSpan(typeface));
	}

	public CSBuilder Pop() {
		Object span = open.remove(open.size() - 1);
		sb.setSpan(span, sb.getSpanStart(span), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return this;
	}

	public CSBuilder PopAll() {
		while (!open.isEmpty())
			Pop();
		return this;
	}

	public CharSequence getObject() {
		return sb;
	}

	private CSBuilder style(Object span) {
		open.add(span);
		sb.setSpan(span, sb.length(), sb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		return this;
	}
}
