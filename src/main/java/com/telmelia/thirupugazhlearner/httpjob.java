/*
 * Performs one HTTP GET per job in three stages. _download builds the connection and queues the
 * job. Before the queued post runs, the caller may add headers through the Request that
 * _getrequest returns. _send then fills _success and _text on a pool thread, and the jobdone
 * handler reads them with _getstring. _release drops the text and disconnects, so it belongs after
 * the body has been read.
 */
package com.telmelia.thirupugazhlearner;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.BA;

/**
 * One download. _download prepares the GET and hands the job to httputils2service, which sends it
 * once the calling sub has set its headers; jobdone is then raised with the job.
 */
public class httpjob {
public BA ba;
public boolean _success = false;
String _text = null;
Request _req = null;

/**
 * The prepared GET. Headers set before httputils2service sends it go with the request.
 */
public static class Request {
final HttpURLConnection connection;
Request(HttpURLConnection connection) {
this.connection = connection;
}
/**
 * Works only until _send reaches getResponseCode, because HttpURLConnection throws
 * IllegalStateException for a property set after it has connected.
 */
public void SetHeader(String _name, String _value) {
connection.setRequestProperty(_name, _value);
}
}
public String  _initialize(BA _ba, String _name, Object _target) throws Exception{
ba = _ba;
return "";
}
public String  _download(String _link) throws Exception{
// openConnection only builds the connection object; nothing reaches the server until _send asks
// for the response code.
_req = new Request((HttpURLConnection) new URL(_link).openConnection());
httputils2service._submitjob(this);
return "";
}
public Request  _getrequest() throws Exception{
return _req;
}
/**
 * Runs on the service's thread: a 2xx answer is a success and its body, read as UTF-8, the text.
 */
void _send() {
try {
HttpURLConnection c = _req.connection;
// Integer division keeps the hundreds digit: 200 and 204 give 2, 304 gives 3 and 404 gives 4, so
// only 2xx answers count as success.
_success = c.getResponseCode() / 100 == 2;
if (_success) {
try (InputStream in = c.getInputStream()) {
_text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
}
}
} catch (IOException e) {
// This also turns a success back to false when reading the body fails after the status was read,
// and _text then keeps its earlier value.
_success = false;
}
}
public String  _getstring() throws Exception{
return _text;
}
public String  _release() throws Exception{
_text = null;
_req.connection.disconnect();
return "";
}
}
