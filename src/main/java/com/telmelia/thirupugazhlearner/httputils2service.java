/*
 * Queues each httpjob onto a cached thread pool and reports its end through the job's own BA as
 * jobdone, with the job as the argument. _process_globals must run before the first _submitjob,
 * because _submitjob uses _executor.
 */
package com.telmelia.thirupugazhlearner;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import anywheresoftware.b4a.BA;

/**
 * Sends the httpjobs off the main thread and raises jobdone on the main thread when each ends.
 */
public class httputils2service {
static ExecutorService _executor = null;
public static String  _process_globals() throws Exception{
_executor = Executors.newCachedThreadPool();
return "";
}
/**
 * Posted, so the job goes out after the sub that called _download has set its headers.
 */
public static String  _submitjob(final httpjob _job) throws Exception{
BA.handler.post(() -> _executor.execute(() -> {
_job._send();
// Runs on the pool thread after _send has returned; the raise posts jobdone back to the main
// looper, where the job's fields are read.
_job.ba.raiseEventFromDifferentThread(_job, null, 0, "jobdone", true, new Object[] {_job});
}));
return "";
}
}
