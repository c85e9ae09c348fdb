// Stand-in for the jSoup library wrapper: the four calls the app makes, handed on to org.jsoup.
package uk.co.gingerscrack.jSoup;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.function.Function;

import anywheresoftware.b4a.objects.collections.List;

public class jSoup {
	/** The outer HTML of each element with that tag. */
	public static List getElementsByTag(String html, String tag) {
		return list(Jsoup.parse(html).getElementsByTag(tag), Element::outerHtml);
	}

	/** The outer HTML of each element of that class. */
	public static List getElementsByClass(String html, String className) {
		return list(Jsoup.parse(html).getElementsByClass(className), Element::outerHtml);
	}

	/** The text of each element that the CSS selector picks. */
	public static List selectorElementText(String html, String selector) {
		return list(Jsoup.parse(html).select(selector), Element::text);
	}

	/** The attribute's value on each element that the CSS selector picks. */
	public static List selectorElementAttr(String html, String selector, String attribute) {
		return list(Jsoup.parse(html).select(selector), e -> e.attr(attribute));
	}

	private static List list(Elements elements, Function<Element, String> value) {
		List list = new List();
		list.Initialize();
		for (Element e : elements)
			list.Add(value.apply(e));
		return list;
	}
}
