/*
 * Checks how song 6's recordings page is fetched and turned into audio players. serve() starts a
 * local HTTP server over a folder and logs each request, and the JVM's proxy properties route the
 * app's plain-HTTP request there. openSong6 taps the song and polls until the download's result
 * shows, and stop() removes the proxy and the server after each test. The expected HTML is the
 * asset css followed by one audio element and caption per recording.
 */
package com.telmelia.thirupugazhlearner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.sun.net.httpserver.Filter;
import com.sun.net.httpserver.HttpContext;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;

import kaumaram.Site;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Song 6, the shipped song with recordings, against the site's stand-in. */
public class RecordingsTest extends AppTest {
	final ArrayList<String> requests = new ArrayList<>();
	HttpContext site;

	/** Serves the folder through the proxy settings and notes each request's path and User-Agent. */
	void serve(Path folder) throws Exception {
		// The port is read back from the server below, so the test does not rely on a fixed one.
		site = Site.start(folder, 0);
		site.getFilters().add(Filter.beforeHandler("log", e ->
				requests.add(e.getRequestURI().getPath() + " " + e.getRequestHeaders().getFirst("User-Agent"))));
		// HttpURLConnection sends plain-HTTP requests through http.proxyHost and http.proxyPort,
		// so the app's request for the real host reaches the local server, which sees only the
		// path.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(site.getServer().getAddress().getPort()));
	}

	@After
	public void stop() {
		// The properties are system-wide, so they are cleared here or later tests would also go
		// through this proxy; stop(0) closes the server without waiting.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		site.getServer().stop(0);
	}

	static final String FAILED = "காக்க காக்க !";

	/** Taps song 6 and waits until its download has ended: in the recordings view, or the failure toast. */
	static void openSong6(main m) throws Exception {
		shadowOf(list(m._clvall)).performItemClick(1);
		// At most 500 rounds of 10 ms plus idle() are spent. The sleep lets the pool thread finish
		// _send, and idle() runs the posted jobdone and whatever it shows.
		for (int i = 0; i < 500 && !html(m._wvaudio).contains("</body></html>")
				&& !FAILED.equals(ShadowToast.getTextOfLatestToast()); i++) {
			Thread.sleep(10);
			idle();
		}
	}

	static String css() throws Exception {
		return Files.readString(Path.of("src/main/assets/css.txt"));
	}

	@Test
	public void aSongWithRecordingsGetsAPlayerUnderEachCaption() throws Exception {
		serve(Path.of("stubs/kaumaram/site"));
		main m = start();
		openSong6(m);
		assertEquals(css()
				+ "<audio controls preload=\"none\"><source src=\"http://kaumaram.com/audio/nnt0006_1.mp3\" type=\"audio/mpeg\"></audio><p>பாடியவர் 1</p>"
				+ "<audio controls preload=\"none\"><source src=\"http://kaumaram.com/audio/nnt0006_2.mp3\" type=\"audio/mpeg\"></audio><p>பாடியவர் 2</p>"
				+ "</body></html>", html(m._wvaudio));
		// Exactly one request means the page is fetched once per opening.
		assertEquals(1, requests.size());
		String[] request = requests.get(0).split(" ", 2);
		assertEquals("/thiru/nnt0006_u.html", request[0]);
		// The User-Agent sent must be one of the entries in main._uastr.
		assertTrue(Arrays.asList(main._uastr).contains(request[1]));
	}

	@Test
	public void aFailedDownloadToasts() throws Exception {
		// The empty folder has nothing to serve, and the single logged request shows that a
		// failure is not retried.
		serve(Files.createTempDirectory("site"));
		main m = start();
		openSong6(m);
		assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
		assertEquals(1, requests.size());
	}

	@Test
	public void captionsAndSourcesThatDifferInCountGiveNoPlayers() throws Exception {
		Path folder = Files.createTempDirectory("site");
		Files.createDirectories(folder.resolve("thiru"));
		// The page has one caption span in the t3ws div but two sources, so the counts are 1 and
		// 2.
		Files.writeString(folder.resolve("thiru/nnt0006_u.html"), "<html><body><div class=\"t3ws\"><span>a</span></div>"
				+ "<source src=\"/1.mp3\" type=\"audio/mpeg\"><source src=\"/2.mp3\" type=\"audio/mpeg\"></body></html>");
		serve(folder);
		main m = start();
		openSong6(m);
		assertEquals(css() + "</body></html>", html(m._wvaudio));
	}
}
