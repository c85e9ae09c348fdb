/*
 * Runs a tabbed song browser backed by a bundled SQLite table, tbl0. On first layout it opens the
 * database, reads settings, builds six tab pages and fills three lists, each paged 33 rows at a
 * time. Tapping a song runs gethtml, which puts the song text into one web view and downloads a
 * page whose audio sources fill another. Android lifecycle, menu and key callbacks are forwarded
 * to processBA as named events, and static subs reach views through mostCurrent. Dialog flows are
 * resumable subs that pause at WaitFor and continue from a saved state number when msgbox_result
 * or dialog_result fires.
 */
package com.telmelia.thirupugazhlearner;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example3.customlistview;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import uk.co.gingerscrack.jSoup.jSoup;

/**
 * Every sub is static and reaches views through mostCurrent, so view code only works after globals
 * and layout loading have filled that instance's fields.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; static subs
	 * that read views through it fail while it is null.
	 */
	public static main mostCurrent;
	/**
	 * Guards WaitForLayout so afterFirstLayout runs once per onCreate; onCreate resets it to false
	 * before polling starts.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process finishes; it becomes the firsttime
	 * argument that gates the agreement check.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run its body once per process, even when the activity is
     * created again.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, built once when it is null and reused by every later
	 * instance; all events below are raised through it.
	 */
	public static BA processBA;
	/**
	 * Stays null until afterFirstLayout runs; onResume uses that null to tell whether
	 * activity_create has happened yet.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem during activity_create and turned into real menu entries in
     * onCreateOptionsMenu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing, so a later onCreate can finish
     * it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Caches whether an activity_keypress sub exists; null means not looked up yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * Created in process_globals and opened in activity_create; every list loader and search reads
	 * tbl0 through it.
	 */
	public static SQL _sql1 = null;
/**
 * Four user-agent strings, reset to empty by globals and filled in activity_create; gethtml sends
 * a random entry with each download.
 */
public static String[] _uastr = null;
/**
 * The term last searched through searchpadam; highlight marks it in song text, and the clicks on
 * the three browse lists clear it.
 */
public static String _searchword = "";
/**
 * Row offset of the next page for the unsorted list; it goes up by 33 after each page, the same as
 * the query's LIMIT.
 */
public static int _vrange = 0;
/**
 * Row offset of the next page for the list sorted by OOR, advanced the same way by oorload.
 */
public static int _orange = 0;
/**
 * Row offset of the next page for the list sorted by TWD, advanced by ezhuload.
 */
public static int _erange = 0;
/**
 * Result cap for spinner searches, read from setting.txt and changed by the resultset dialog.
 */
public static int _searchlimit = 0;
public static int _fontsmall = 0;
public static int _fontbig = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Holds the HTML of every source element from the last page that showmusic parsed; it is
 * reinitialized on each call.
 */
public anywheresoftware.b4a.objects.collections.List _sources = null;
public anywheresoftware.b4a.agraham.dialogs.InputDialog _dlg = null;
public uk.co.gingerscrack.jSoup.jSoup _js1 = null;
public anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
/**
 * Shared rich-text builder; each list item calls Initialize on it again, so two items are never
 * built at the same time.
 */
public anywheresoftware.b4a.objects.CSBuilder _cs = null;
public anywheresoftware.b4a.objects.WebViewWrapper _wvaudio = null;
public anywheresoftware.b4a.objects.WebViewWrapper _wvsong = null;
public anywheresoftware.b4a.objects.TabStripViewPager _ts1 = null;
public b4a.example3.customlistview _clvall = null;
public b4a.example3.customlistview _clvezhu = null;
public b4a.example3.customlistview _clvoor = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnfind = null;
public b4a.example3.customlistview _clvfind = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinfind = null;
public com.telmelia.thirupugazhlearner.httputils2service _httputils2service = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order is fixed: the process BA, then hooks, then the content layout, then the
        // first-layout poll.
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // A null processBA means this is the first activity of the process; later instances skip
        // this and reuse it.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.telmelia.thirupugazhlearner",
                    "com.telmelia.thirupugazhlearner.main");
            // Loads the sub table so later subExists and raiseEvent calls can find subs by their
            // lowercase names.
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (main).");
                previous.finish();
            }
        }
        // Events are treated as paused until afterFirstLayout turns this off, just before it
        // raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Drops the shared link to the old activity BA; afterFirstLayout sets a new one once this
        // instance has a layout.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The helper receives wl; only when it returns true is the first layout poll posted here,
        // 5 ms later.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true)) {
            BA.handler.postDelayed(wl, 5L);
        }
    }

    /**
     * Polls every 5 ms until the root layout has a non-zero width, so activity_create sees real
     * view sizes.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // After afterFirstLayout has run, a late or duplicate poll returns here.
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Fixes the layout params to the measured size, so later layout loads see fixed
            // dimensions.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Builds the activity BA, runs globals and then activity_create and activity_resume, all after
     * the view has a size.
     */
    private void afterFirstLayout() {
        // A newer instance may have been created while the poll waited; a stale instance does
        // nothing.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.telmelia.thirupugazhlearner",
                "com.telmelia.thirupugazhlearner.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views that layout loading is about to create.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell mode only: the runtime is told about the new activity before activity_create, and
        // the wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.telmelia.thirupugazhlearner.main", processBA,
                    activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run once per process, and then globals runs for every new activity; this
        // recreates the view wrappers that LoadLayout later binds.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // isFirst goes in as firsttime, so the agreement check and the other first-time steps see
        // true only once per process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // Checked again because another instance can become current while activity_create runs; a
        // stale one stops before resuming.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu through reflection so the action bar picks up the menu items
        // that activity_create has just added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

/**
 * True between an onCreate or onResume and the next real pause, because mostCurrent is null only
 * then.
 */
public static boolean isAnyActivityVisible() {
return mostCurrent != null;}
/**
 * Shows the acknowledgement message in an async box; nothing waits for it, so the sub returns at
 * once.
 */
public static String  _ackno_click() throws Exception{
Common.MsgboxAsync(BA.ObjectToCharSequence("\n\t\u2721 \u0bae\u0bc1\u0bb0\u0bc1\u0b95\u0b95\u0bcd \u0b95\u0b9f\u0bb5\u0bc1\u0bb3\u0bcd \u0bae\u0bc0\u0ba4\u0bc1 \u0b85\u0bb0\u0bc1\u0ba3\u0b95\u0bbf\u0bb0\u0bbf\u0ba8\u0bbe\u0ba4\u0bb0\u0bcd \u0b87\u0baf\u0bb1\u0bcd\u0bb1\u0bbf\u0baf \u0b87\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0bc1\u0baa\u0bcd\u0baa\u0bc1\u0b95\u0bb4\u0bcd ,\u0bb5\u0bbe\u0b95\u0bcd\u0b95\u0bc1, \u0b93\u0bb2\u0bc8 , \u0b95\u0bbe\u0b95\u0bbf\u0ba4\u0bae\u0bcd, \u0b95\u0ba3\u0bbf\u0ba9\u0bbf, \u0b95\u0bc8\u0baa\u0bc7\u0b9a\u0bbf \u0b8e\u0ba9 \u0baa\u0bb2\u0bcd\u0bb5\u0bc7\u0bb1\u0bc1 \u0b89\u0bb0\u0bc1\u0b95\u0bca\u0ba3\u0bcd\u0b9f\u0bc1 \u0baa\u0b95\u0bcd\u0ba4\u0bb0\u0bcd\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0b85\u0bb0\u0bc1\u0bb3\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0b95\u0bbf\u0ba9\u0bcd\u0bb1\u0ba4\u0bc1. \n\t\u2721 \u0b85\u0bb5\u0bcd\u0bb5\u0b95\u0bc8\u0b89\u0bb0\u0bc1\u0bae\u0bbe\u0bb1\u0bcd\u0bb1\u0bae\u0b9f\u0bc8\u0baf \u0bae\u0bc1\u0bb0\u0bc1\u0b95\u0baa\u0bc6\u0bb0\u0bc1\u0bae\u0bbe\u0ba9\u0bcd \u0b85\u0bb0\u0bc1\u0ba3\u0b95\u0bbf\u0bb0\u0bbf\u0baf\u0bbe\u0bb0\u0bcd \u0ba4\u0bca\u0b9f\u0b99\u0bcd\u0b95\u0bbf \u0b87\u0ba9\u0bcd\u0bb1\u0bc8\u0baf \u0ba4\u0bca\u0bb4\u0bbf\u0bb2\u0bcd\u0ba8\u0bc1\u0b9f\u0bcd\u0baa \u0ba8\u0bbf\u0bb1\u0bc1\u0bb5\u0ba9\u0b99\u0bcd\u0b95\u0bb3\u0bc1\u0bae\u0bcd \u0b87\u0ba3\u0bc8\u0baf\u0b99\u0bcd\u0b95\u0bb3\u0bc1\u0bae\u0bcd \u0b9a\u0bc6\u0bb5\u0bcd\u0bb5\u0ba9\u0bc7 \u0b9a\u0bc6\u0baf\u0bcd\u0b95\u0bbf\u0ba9\u0bcd\u0bb1\u0ba9. \n\t\u2721 \u0b85\u0bb5\u0bb1\u0bcd\u0bb1\u0bbf\u0bb2\u0bcd \u0b9a\u0bbf\u0bb2 koumaram.com, tamilvu.org, Projectmadurai, shaivam.org, \u0ba4\u0bbf\u0ba9\u0bae\u0bb2\u0bb0\u0bcd, Google \u0baa\u0bcb\u0ba9\u0bcd\u0bb1\u0bb5\u0bc8 \u0b87\u0b9a\u0bcd\u0b9a\u0bc6\u0baf\u0bb2\u0bbf \u0b89\u0bb0\u0bc1\u0bb5\u0bbe\u0b95 \u0b95\u0bbe\u0bb0\u0ba3\u0bbf\u0b95\u0bb3\u0bbe\u0b95\u0bc1\u0bae\u0bcd. \n\t\u2721 \u0b8e\u0bb2\u0bcd\u0bb2\u0bbe \u0b9a\u0bbf\u0bb1\u0baa\u0bcd\u0baa\u0bc1\u0b95\u0bb3\u0bc1\u0bae\u0bcd  \u0baa\u0bca\u0bb1\u0bc1\u0baa\u0bcd\u0baa\u0bc1\u0b95\u0bb3\u0bc1\u0bae\u0bcd \u0b85\u0bb5\u0bb0\u0bcd\u0b95\u0bb3\u0bc8\u0baf\u0bc7 \u0b9a\u0bbe\u0bb0\u0bc1\u0bae\u0bcd. \n\t\u2721 \u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bbe\u0b95\u0bcd\u0b95\u0bbf\u0baf\u0bcb\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bc1 \u0b87\u0ba4\u0ba9\u0bcd \u0bb5\u0b9f\u0bbf\u0bb5\u0bc1\u0bae\u0bcd, \u0b85\u0bae\u0bc8\u0baa\u0bcd\u0baa\u0bc1\u0bae\u0bcd, \u0b87\u0baf\u0b95\u0bcd\u0b95\u0bc1\u0bae\u0bcd  \u0baa\u0bbe\u0ba3\u0bbf \u0bae\u0b9f\u0bcd\u0b9f\u0bc1\u0bae\u0bc7 \u0baa\u0bca\u0bb1\u0bc1\u0baa\u0bcd\u0baa\u0bc1. \n\t\u2721 \u0b86\u0b95\u0bb5\u0bc7 \u0b87\u0b9a\u0bcd\u0b9a\u0bc6\u0baf\u0bb2\u0bbf \u0b86\u0b95\u0bcd\u0b95\u0ba4\u0bcd\u0ba4\u0bbf\u0bb2\u0bcd \u0baa\u0bbf\u0bb4\u0bc8 \u0b87\u0bb0\u0bc1\u0baa\u0bcd\u0baa\u0bbf\u0ba9\u0bcd \u0baa\u0bca\u0bb1\u0bc1\u0ba4\u0bcd\u0ba4\u0bb0\u0bc1\u0bb3\u0bbf \u0ba4\u0bc6\u0bb0\u0bbf\u0baf\u0baa\u0bcd\u0baa\u0b9f\u0bc1\u0ba4\u0bcd\u0ba4\u0bb5\u0bc1\u0bae\u0bcd. "+Common.SmartStringFormatter("","\n")+"\n\t\u2721 \u0ba8\u0ba9\u0bcd\u0bb1\u0bbf  "),BA.ObjectToCharSequence("\u273e \u0baa\u0ba4\u0bbf\u0baa\u0bcd\u0baa\u0bc1\u0bb0\u0bbf\u0bae\u0bc8, \u0b89\u0bb3\u0bcd\u0bb3\u0b9f\u0b95\u0bcd\u0b95\u0bae\u0bcd, \u0baa\u0bca\u0bb1\u0bc1\u0baa\u0bcd\u0baa\u0bc1 \u0bae\u0bb1\u0bc1\u0baa\u0bcd\u0baa\u0bc1 \u273e "),processBA);
return "";
}
/**
 * Runs once per activity creation, from afterFirstLayout. It checks the agreement, builds the
 * tabs, opens the database, reads settings, adds menus, and fills the first page of every list. It
 * ends with a toast giving the elapsed milliseconds.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
long _start = DateTime.getNow();
// The agreement is checked only on the first create of a process, not when the screen is rebuilt.
if (_firsttime) { 
// getagreement only shows a dialog and returns; this sub goes on building the screen while the
// dialog waits for an answer.
if (!File.Exists(File.getDirInternal(),"agreement.txt")) { 
_getagreement();
 }else {
 // ask again once the stored agreement is older than 30 days
if (File.LastModified(File.getDirInternal(),"agreement.txt")<DateTime.getNow()-DateUtils.DAY_IN_MILLIS*30) {
File.Delete(File.getDirInternal(),"agreement.txt");
_getagreement();
 };
 };
 };
// Loading the main layout binds the designer views to the fields that globals created, ts1 among
// them, so it has to come before any ts1 call.
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
// Pages are numbered in the order they are added, from 0 to 5; showsong and help_click scroll to
// page 1, and kantham_click to page 5.
mostCurrent._ts1.LoadLayout("main2",BA.ObjectToCharSequence(BA.ObjectToString(Common.Chr(0xf015))+"\u0ba4\u0bbf\u0bb0\u0bc1\u0baa\u0bcd\u0baa\u0bc1\u0b95\u0bb4\u0bcd"));
mostCurrent._ts1.LoadLayout("main1",BA.ObjectToCharSequence(BA.ObjectToString(Common.Chr(0xf001))+"\u0baa\u0bbe\u0b9f\u0bb2\u0bcd"));
mostCurrent._ts1.LoadLayout("thedal",BA.ObjectToCharSequence(BA.ObjectToString(Common.Chr(0xf0b0))+"\u0ba4\u0bc7\u0b9f\u0bb2\u0bcd"));
mostCurrent._ts1.LoadLayout("main4",BA.ObjectToCharSequence(BA.ObjectToString(Common.Chr(0xf15d))+"\u0b85\u0b95\u0bb0"));
mostCurrent._ts1.LoadLayout("main3",BA.ObjectToCharSequence(BA.ObjectToString(Common.Chr(0xf160))+"\u0b8a\u0bb0\u0bcd"));
mostCurrent._ts1.LoadLayout("main5",BA.ObjectToCharSequence(BA.ObjectToString(Common.Chr(0xf02d))+"\u0b95\u0ba8\u0bcd\u0ba4\u0bae\u0bcd"));
 // tab titles use FontAwesome icons
BA.IterableList _labels = _getalltablabels(mostCurrent._ts1);
final int limit11 = _labels.getSize();
for (int i = 0; i < limit11; i++) {
final LabelWrapper _label = AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _labels.Get(i));
_label.setTypeface(TypefaceWrapper.getFONTAWESOME());
// The padding array is left, top, right, bottom in dip, with a little more room on the right of
// each icon.
_label.setPadding(new int[]{Common.DipToCurrent(2),Common.DipToCurrent(2),Common.DipToCurrent(4),Common.DipToCurrent(2)});
 }
// The database is copied from assets only when the internal copy is missing, so an existing
// internal copy is kept.
if (!File.Exists(File.getDirInternal(),"thiruppugazh.db")) { 
File.Copy(File.getDirAssets(),"thiruppugazh.db",File.getDirInternal(),"thiruppugazh.db");
// The third argument, false, means the file is not created if missing; the copy above makes sure
// it exists.
_sql1.Initialize(File.getDirInternal(),"thiruppugazh.db",false);
 }else {
_sql1.Initialize(File.getDirInternal(),"thiruppugazh.db",false);
 };
// Copied only once, so a limit saved later by resultset survives restarts.
if (!File.Exists(File.getDirInternal(),"setting.txt")) { 
File.Copy(File.getDirAssets(),"setting.txt",File.getDirInternal(),"setting.txt");
 };
 // setting.txt: search limit, big font, small font (tab separated)
final String[] _settings = Regex.Split("\t",File.ReadString(File.getDirInternal(),"setting.txt"));
// parseDouble accepts values such as "33.0". The file must hold at least three tab-separated
// fields, or indexing _settings fails.
_searchlimit = (int) Double.parseDouble(_settings[0]);
_fontbig = (int) Double.parseDouble(_settings[1]);
_fontsmall = (int) Double.parseDouble(_settings[2]);
// The event names help, kantham, ackno, agree, adv and myapps become help_click and the others
// through B4AMenuItemsClickListener; the final true asks for a place in the action bar.
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("\u0b89\u0ba4\u0bb5\u0bbf"),"help",Common.LoadBitmap(File.getDirAssets(),"help.png").getObject(),true);
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("\u0b95\u0ba8\u0bcd\u0ba4\u0bae\u0bcd"),"kantham",Common.LoadBitmap(File.getDirAssets(),"velr.png").getObject(),true);
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("\u0b92\u0baa\u0bcd\u0baa\u0bc1 "),"ackno",Common.LoadBitmap(File.getDirAssets(),"help.png").getObject(),false);
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("\u0bb5\u0bbf\u0ba4\u0bbf\u0bae\u0bc1\u0bb1\u0bc8 \u0b8f\u0bb1\u0bcd\u0baa\u0bc1 "),"agree",Common.LoadBitmap(File.getDirAssets(),"help.png").getObject(),false);
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("\u0bb5\u0bbf\u0bb3\u0bae\u0bcd\u0baa\u0bb0\u0bae\u0bcd"),"adv",Common.LoadBitmap(File.getDirAssets(),"help.png").getObject(),false);
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("\u0bae\u0bb1\u0bcd\u0bb1\u0bb5\u0bc8 "),"myapps",Common.LoadBitmap(File.getDirAssets(),"help.png").getObject(),false);
// Added without an icon; a click raises resultset_click, which lets the user change the search
// limit.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("\u0ba4\u0bc7\u0b9f\u0bb2\u0bcd \u0b8e\u0bb2\u0bcd\u0bb2\u0bc8 "),"resultset");
// Position 0 is a header that spinfind_itemclick ignores; positions 1 to 6 pick the six search
// modes in that order.
mostCurrent._spinfind.AddAll(Common.ArrayToList(new String[]{" \u0ba4\u0bc7\u0b9f\u0bb2\u0bcd \u0bb5\u0b95\u0bc8 !","1. \u0baa\u0ba4\u0bae\u0bcd \u0ba4\u0bc7\u0b9f\u0bb2\u0bcd ","2. \u0b8a\u0bb0\u0bcd \u0ba4\u0bc7\u0b9f\u0bb2\u0bcd ","3. \u0bae\u0bc1\u0ba4\u0bb2\u0bcd \u0baa\u0ba4\u0bae\u0bcd\u0ba4\u0bc7\u0b9f\u0bb2\u0bcd ","4. \u0bb0\u0bbe\u0b95\u0bae\u0bcd \u0ba4\u0bc7\u0b9f\u0bb2\u0bcd ","5. \u0ba4\u0bbe\u0bb3\u0bae\u0bcd \u0ba4\u0bc7\u0b9f\u0bb2\u0bcd ","6. \u0b8e\u0ba3\u0bcd \u0ba4\u0bc7\u0b9f\u0bb2\u0bcd "}));
_uastr[0] = "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:72.0) Gecko/20100101 Firefox/72.0";
_uastr[1] = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.77 Safari/537.36";
_uastr[2] = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML like Gecko) Chrome/51.0.2704.79 Safari/537.36 Edge/14.14931";
_uastr[3] = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_9_3) AppleWebKit/537.75.14 (KHTML, like Gecko) Version/7.0.3 Safari/7046A194A";
// The intro page and the image fill both web views until a song is chosen.
mostCurrent._wvsong.LoadHtml(File.ReadString(File.getDirAssets(),"intro.html"));
mostCurrent._wvaudio.LoadHtml("<img src=\""+Common.SmartStringFormatter("",_webviewassetfile("skanda.jpg"))+"\"width=\"100%\"/>");
// Each loader adds its first 33 rows and moves its offset to 33, which visiblerangechanged then
// uses to load more.
_allsongload();
_ezhuload();
_oorload();
_showkantham();
Common.ToastMessageShow(BA.ObjectToCharSequence("Loaded in "+BA.NumberToString(DateTime.getNow()-_start)),false);
return "";
}
/**
 * Returns true for Back so HandleKeyDelayed treats it as handled and does not finish; the exit
 * dialog decides instead.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
// Starts the async confirmation and returns straight away, before the user answers.
_shouldcloseactivity();
return true;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _adv_click() throws Exception{
return "";
}
public static String  _agree_click() throws Exception{
// Shows the agreement dialog again on demand; agreeing rewrites agreement.txt, which restarts the
// 30-day window.
_getagreement();
return "";
}
/**
 * Adds one page of tbl0 rows in table order to clvall, starting at vrange, for example rows 0 to
 * 32 when vrange is 0 and then rows 33 to 65.
 */
public static String  _allsongload() throws Exception{
SQL.CursorWrapper _cursor = AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),_sql1.ExecQuery("SELECT * FROM tbl0 LIMIT 33 OFFSET "+Common.SmartStringFormatter("",_vrange)));
final int limit3 = _cursor.getRowCount()-1;
for (int _i = 0; _i <= limit3; _i++) {
_cursor.setPosition(_i);
// Both branches build the same item (title at size 20, then ID set to the opposite side, then OOR,
// RAGA and TALA at size 14); rows with MUSIC equal to 1 also get a music icon.
if (_cursor.GetInt("MUSIC")==1) { 
// The ID string is the item value, which the item click turns back into a number for gethtml;
// trimdash removes placeholder dashes in RAGA and TALA.
mostCurrent._clvall._addtextitem(mostCurrent._cs.Initialize().Size(20).Append(BA.ObjectToCharSequence(_cursor.GetString("TWD")+"\n")).Pop().Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_OPPOSITE")).Append(BA.ObjectToCharSequence(_cursor.GetString("ID"))).Color(Colors.Black).Size(14).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence(_cursor.GetString("OOR"))).Append(BA.ObjectToCharSequence(_trimdash("\n"+_cursor.GetString("RAGA")+"\n"))).Append(BA.ObjectToCharSequence(_trimdash(_cursor.GetString("TALA")))).Typeface(TypefaceWrapper.getFONTAWESOME()).Size(22).Append(BA.ObjectToCharSequence(" "+BA.ObjectToString(Common.Chr(0xf001)))).PopAll().getObject(),_cursor.GetString("ID"));
 }else {
mostCurrent._clvall._addtextitem(mostCurrent._cs.Initialize().Size(20).Append(BA.ObjectToCharSequence(_cursor.GetString("TWD")+"\n")).Pop().Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_OPPOSITE")).Append(BA.ObjectToCharSequence(_cursor.GetString("ID"))).Color(Colors.Black).Size(14).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence(_cursor.GetString("OOR"))).Append(BA.ObjectToCharSequence(_trimdash("\n"+_cursor.GetString("RAGA")+"\n"))).Append(BA.ObjectToCharSequence(_trimdash(_cursor.GetString("TALA")))).PopAll().getObject(),_cursor.GetString("ID"));
 };
 }
_cursor.Close();
// 3*11 is 33, the query's LIMIT, so the next page begins right after the last row fetched.
_vrange = _vrange+3*11;
return "";
}
public static String  _btnfind_click() throws Exception{
return "";
}
/**
 * Items whose value is "dummy" are headers and are skipped; the value of any other item is a song
 * ID.
 */
public static String  _clvall_itemclick(int _position,Object _value) throws Exception{
if (_value.equals("dummy") == false) { 
// Clearing the term means a song opened from a browse list shows no search marks.
_searchword = "";
_gethtml((int) (BA.ObjectToNumber(_value)));
 };
return "";
}
public static String  _clvall_scrollchanged(int _offset) throws Exception{
return "";
}
public static String  _clvall_visiblerangechanged(int _firstvisibleindex,int _lastvisibleindex) throws Exception{
 // load the next page when the end is near
if (_vrange-_lastvisibleindex<6 && _vrange>6) { 
_allsongload();
 };
return "";
}
public static String  _clvezhu_itemclick(int _position,Object _value) throws Exception{
if (_value.equals("dummy") == false) { 
_searchword = "";
_gethtml((int) (BA.ObjectToNumber(_value)));
 };
return "";
}
public static String  _clvezhu_reachend() throws Exception{
return "";
}
public static String  _clvezhu_visiblerangechanged(int _firstvisibleindex,int _lastvisibleindex) throws Exception{
// Same paging rule as clvall, using the TWD-sorted offset erange.
if (_erange-_lastvisibleindex<6 && _erange>6) { 
_ezhuload();
 };
return "";
}
/**
 * Unlike the browse lists, this keeps searchword, so showsong marks the search term in the opened
 * song.
 */
public static String  _clvfind_itemclick(int _position,Object _value) throws Exception{
if (_value.equals("dummy") == false) { 
_gethtml((int) (BA.ObjectToNumber(_value)));
 };
return "";
}
public static String  _clvfind_reachend() throws Exception{
return "";
}
public static String  _clvfind_visiblerangechanged(int _firstvisibleindex,int _lastvisibleindex) throws Exception{
return "";
}
public static String  _clvoor_itemclick(int _position,Object _value) throws Exception{
if (_value.equals("dummy") == false) { 
_searchword = "";
_gethtml((int) (BA.ObjectToNumber(_value)));
 };
return "";
}
public static String  _clvoor_reachend() throws Exception{
return "";
}
public static String  _clvoor_visiblerangechanged(int _firstvisibleindex,int _lastvisibleindex) throws Exception{
// Same paging rule, using the OOR-sorted offset orange.
if (_orange-_lastvisibleindex<6 && _orange>6) { 
_oorload();
 };
return "";
}
/**
 * Same as allsongload but sorted by TWD, so the item in each position stays the same as pages are
 * added.
 */
public static String  _ezhuload() throws Exception{
SQL.CursorWrapper _cursor = AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),_sql1.ExecQuery("SELECT * FROM tbl0 ORDER BY TWD ASC LIMIT 33 OFFSET "+Common.SmartStringFormatter("",_erange)));
final int limit3 = _cursor.getRowCount()-1;
for (int _i = 0; _i <= limit3; _i++) {
_cursor.setPosition(_i);
if (_cursor.GetInt("MUSIC")==1) { 
mostCurrent._clvezhu._addtextitem(mostCurrent._cs.Initialize().Size(20).Append(BA.ObjectToCharSequence(_cursor.GetString("TWD")+"\n")).Pop().Color(Colors.Black).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_OPPOSITE")).Append(BA.ObjectToCharSequence(_cursor.GetString("ID"))).Size(14).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence(_cursor.GetString("OOR"))).Append(BA.ObjectToCharSequence(_trimdash("\n"+_cursor.GetString("RAGA")+"\n"))).Append(BA.ObjectToCharSequence(_trimdash(_cursor.GetString("TALA")))).Typeface(TypefaceWrapper.getFONTAWESOME()).Size(22).Append(BA.ObjectToCharSequence(" "+BA.ObjectToString(Common.Chr(0xf001)))).PopAll().getObject(),_cursor.GetString("ID"));
 }else {
mostCurrent._clvezhu._addtextitem(mostCurrent._cs.Initialize().Size(20).Append(BA.ObjectToCharSequence(_cursor.GetString("TWD")+"\n")).Pop().Color(Colors.Black).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_OPPOSITE")).Append(BA.ObjectToCharSequence(_cursor.GetString("ID"))).Size(14).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence(_cursor.GetString("OOR"))).Append(BA.ObjectToCharSequence(_trimdash("\n"+_cursor.GetString("RAGA")+"\n"))).Append(BA.ObjectToCharSequence(_trimdash(_cursor.GetString("TALA")))).PopAll().getObject(),_cursor.GetString("ID"));
 };
 }
_cursor.Close();
// Advances by the page size just as allsongload does.
_erange = _erange+3*11;
return "";
}
/**
 * Starts the resumable dialog flow; control comes back here at the first WaitFor, before the user
 * answers.
 */
public static void  _getagreement() throws Exception{
ResumableSub_getagreement rsub = new ResumableSub_getagreement(null);
rsub.resume(processBA, null);
}
/**
 * Empty target event; WaitFor uses the name msgbox_result to resume the waiting sub with the
 * button code.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * State machine: state 0 shows the dialog and parks in 11; 11 stores the button, and 1, 4 and 7
 * then test POSITIVE, NEGATIVE and CANCEL in turn.
 */
public static class ResumableSub_getagreement extends BA.ResumableSub {
public ResumableSub_getagreement(com.telmelia.thirupugazhlearner.main parent) {
this.parent = parent;
}
com.telmelia.thirupugazhlearner.main parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The loop keeps running states until a case uses break, which reaches the return below and
    // suspends or ends the sub.
    while (true) {
        switch (state) {
            case -1:
break;

case 0:
this.state = 1;
// The three buttons are positive, cancel and negative; false keeps the dialog from closing on an
// outside tap, so one of the three codes always comes back.
Common.Msgbox2Async(BA.ObjectToCharSequence("1. \u0bb5\u0bbf\u0bb3\u0bae\u0bcd\u0baa\u0bb0\u0bae\u0bcd \u0b89\u0bb3\u0bcd\u0bb3\u0ba4\u0bc1  "+Common.SmartStringFormatter("","\n")+"2. \u0b95\u0bc1\u0bb4\u0ba8\u0bcd\u0ba4\u0bc8\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bbe\u0ba9\u0ba4\u0bb2\u0bcd\u0bb2 ! "+Common.SmartStringFormatter("","\n")+"3. \u0baa\u0bbf\u0bb4\u0bc8\u0baf\u0bc1\u0bb3\u0bcd\u0bb3\u0ba4\u0bc1 "+Common.SmartStringFormatter("","\n")+"4. \u0baa\u0ba4\u0bbf\u0baa\u0bcd\u0baa\u0bc1, \u0b89\u0bb0\u0bbf\u0bae\u0bc8 \u0ba8\u0bae\u0bcd\u0bae\u0ba4\u0bb2\u0bcd\u0bb2 !"),BA.ObjectToCharSequence("\u2714 \u0bb5\u0bbf\u0bb3\u0bae\u0bcd\u0baa\u0bb0\u0bae\u0bcd, \u0ba4\u0ba9\u0bbf\u0baf\u0bc1\u0bb0\u0bbf\u0bae\u0bc8, \u0b89\u0bb3\u0bcd\u0bb3\u0b9f\u0b95\u0bcd\u0b95\u0bae\u0bcd "),"AGREE \u0b8f\u0bb1\u0bcd\u0b95 ","EXIT \u0bb5\u0bc6\u0bb3\u0bbf\u0baf\u0bc7\u0bb1 ","NOT AGREE \u0bae\u0bb1\u0bc1\u0b95\u0bcd\u0b95 ",AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),main.processBA,false);
// Registers this sub to be resumed with the button code in result[0]; state 11 is set before the
// return so resume starts there.
Common.WaitFor("msgbox_result", main.processBA, this, null);
this.state = 11;
break;

case 1:
this.state = 4;
// Only POSITIVE goes to state 3; other codes move on to the NEGATIVE test in state 4.
if (_result==DialogResponse.POSITIVE) { 
this.state = 3;
}
continue;

case 3:
this.state = 4;
// The file's modified time is what activity_create compares against its 30-day window.
File.WriteString(File.getDirInternal(),"agreement.txt","Agreed on "+BA.NumberToString(DateTime.getNow()));
// The break ends the sub, so an agreeing user never reaches the NEGATIVE, CANCEL or final message
// states.
break;

case 4:
this.state = 7;
if (_result==DialogResponse.NEGATIVE) { 
this.state = 6;
}
continue;

case 6:
this.state = 7;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0b8f\u0bb1\u0bcd\u0b95\u0bbe\u0ba4\u0ba4\u0bbe\u0bb2\u0bcd \u0bb5\u0bc6\u0bb3\u0bbf\u0baf\u0bc7\u0bb1\u0bc1\u0ba4\u0bb2\u0bcd "),true);
// Finish does not stop this loop; the flow goes on to state 10, and its message is shown after the
// finish call.
main.mostCurrent._activity.Finish();
continue;

case 7:
this.state = 10;
if (_result==DialogResponse.CANCEL) { 
this.state = 9;
}
continue;

case 9:
this.state = 10;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0b8f\u0bb1\u0bcd\u0b95\u0bbe\u0ba4\u0ba4\u0bbe\u0bb2\u0bcd \u0bb5\u0bc6\u0bb3\u0bbf\u0baf\u0bc7\u0bb1\u0bc1\u0ba4\u0bb2\u0bcd"),true);
main.mostCurrent._activity.Finish();
continue;

case 10:
this.state = -1;
// Reached only from the NEGATIVE and CANCEL branches, and state -1 then ends the sub.
Common.MsgboxAsync(BA.ObjectToCharSequence("\u0b8e\u0ba9\u0ba4\u0bc1 \u0bae\u0bb1\u0bcd\u0bb1 \u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0b95\u0bb3\u0bcd "),BA.ObjectToCharSequence("\u0bae\u0bc6\u0ba9\u0bc1 >> \u0bae\u0bb1\u0bcd\u0bb1\u0bb5\u0bc8 "),main.processBA);
continue;

case 11:
this.state = 1;
// The button code comes from the msgbox_result event arguments.
_result = (Integer) result[0];
continue;

default:
continue;
            }
            return;
        }
    }
}
/**
 * Returns the TextView children of the tab strip's tabsContainer, which it reaches through the
 * private fields tabStrip and tabsContainer; if the library renames them, GetField fails.
 */
public static anywheresoftware.b4a.objects.collections.List  _getalltablabels(anywheresoftware.b4a.objects.TabStripViewPager _tabstrip1) throws Exception{
JavaObject _jo = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _tabstrip1);
Reflection _r = new Reflection();
_r.Target = _jo.GetField("tabStrip");
BA.IterableList _p = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _r.GetField("tabsContainer"));
List _l = new List();
_l.Initialize();
final int limit4 = _p.getSize();
for (int _i = 0; _i < limit4; _i++) {
ConcreteViewWrapper _vv = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _p.Get(_i));
// Children of other view types are skipped, so the list holds only title labels, one for each tab
// in page order.
if (_vv.getObjectOrNull() instanceof TextView) { 
_l.Add(_vv.getObject());
 };
 }
return _l;
}
/**
 * Opens song _id: shows its text at once and then fetches its recordings without blocking the
 * caller.
 */
public static void  _gethtml(int _id) throws Exception{
ResumableSub_gethtml rsub = new ResumableSub_gethtml(null,_id);
rsub.resume(processBA, null);
}
/**
 * Empty target event; WaitFor resumes the gethtml sub through it with the finished job.
 */
public static void  _jobdone(httpjob _j) throws Exception{
}
/**
 * State machine: 0 shows the song and reads MUSIC; 3 ends on songs without recordings; 4 starts a
 * download; 11 receives the job; 5 routes success and failure; 10 releases the job.
 */
public static class ResumableSub_gethtml extends BA.ResumableSub {
public ResumableSub_gethtml(com.telmelia.thirupugazhlearner.main parent,int _id) {
this.parent = parent;
this.__id = _id;
}
com.telmelia.thirupugazhlearner.main parent;
int __id;
SQL.CursorWrapper _cursor = null;
String _url = "";
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
break;

case 0:
this.state = 1;
// Shows the song text and a placeholder in the audio view before the network work starts.
_showsong(__id);
_cursor = AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._sql1.ExecQuery("SELECT ID, MUSIC FROM tbl0 WHERE ID = "+BA.NumberToString(__id)));
_cursor.setPosition(0);
continue;

case 1:
this.state = 4;
// Every MUSIC value other than 1 counts as no recordings; the cursor is closed in either case
// before moving on.
if (_cursor.GetInt("MUSIC")!=1) { 
this.state = 3;
}
_cursor.Close();
continue;

case 3:
 // no recordings for this song
this.state = 4;
main.mostCurrent._wvaudio.LoadHtml("<html> <meta charset=\"UTF-8\"><body><h3>! \u0b87\u0b9a\u0bc8\u0baa\u0ba4\u0bbf\u0bb5\u0bc1\u0b95\u0bb3\u0bcd \u0b87\u0bb2\u0bcd\u0bb2\u0bc8 !</h3> <img src=\""+Common.SmartStringFormatter("",main._webviewassetfile("skanda.jpg"))+"\"width=\"100%\"/></body></html>");
// The break ends the sub here, so no download happens for songs without recordings.
break;

case 4:
this.state = 5;
// The song ID is padded to four digits with no grouping, so 7 becomes 0007 and 1234 stays 1234.
_url = "http://kaumaram.com/thiru/nnt"+Common.SmartStringFormatter("",Common.NumberFormat2(__id,4,0,0,false))+"_u.html";
_j = new httpjob();
// main.getObject() is given as the job's target so the jobdone result comes back to this
// activity's subs.
_j._initialize(main.processBA,"",main.getObject());
_j._download(_url);
// The header is set after _download, on the request it created, and before WaitFor lets the job
// run.
_j._getrequest().SetHeader("User-Agent",main._uastr[Common.Rnd(0,3)]);
// _j is passed as the sender filter, so only this job's jobdone resumes this sub.
Common.WaitFor("jobdone", main.processBA, this, _j);
this.state = 11;
break;

case 5:
this.state = 10;
// On success the page HTML is parsed; on failure a short toast is shown and the audio view keeps
// the placeholder.
if (_j._success) { 
this.state = 7;
}else {
this.state = 9;
}
continue;

case 7:
this.state = 10;
_showmusic(_j._getstring());
continue;

case 9:
this.state = 10;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0b95\u0bbe\u0b95\u0bcd\u0b95 \u0b95\u0bbe\u0b95\u0bcd\u0b95 !"),true);
continue;

case 10:
this.state = -1;
// Each path after the download passes through here, so the job is always released.
_j._release();
continue;

case 11:
this.state = 5;
_j = (httpjob) result[0];
continue;

default:
continue;
            }
            return;
        }
    }
}
/**
 * Runs on every activity creation through the globals event, making new view wrappers and
 * resetting paging offsets and settings to 0 until activity_create reads setting.txt again.
 */
public static String  _globals() throws Exception{
mostCurrent._sources = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._dlg = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
// Four empty slots; activity_create fills them, so gethtml can use any index from 0 to 3.
_uastr = new String[4];
Arrays.fill(_uastr,"");
_searchword = "";
mostCurrent._js1 = new uk.co.gingerscrack.jSoup.jSoup();
mostCurrent._sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
mostCurrent._cs = new anywheresoftware.b4a.objects.CSBuilder();
mostCurrent._wvaudio = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._wvsong = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._ts1 = new anywheresoftware.b4a.objects.TabStripViewPager();
mostCurrent._clvall = new b4a.example3.customlistview();
// A new activity starts every list from the first page again.
_vrange = 0;
_orange = 0;
_erange = 0;
_searchlimit = 0;
_fontsmall = 0;
_fontbig = 0;
mostCurrent._clvezhu = new b4a.example3.customlistview();
mostCurrent._clvoor = new b4a.example3.customlistview();
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._btnfind = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._clvfind = new b4a.example3.customlistview();
mostCurrent._spinfind = new anywheresoftware.b4a.objects.SpinnerWrapper();
return "";
}
/**
 * Shows the intro page again on page 1, replacing any song text.
 */
public static String  _help_click() throws Exception{
mostCurrent._wvsong.LoadHtml(File.ReadString(File.getDirAssets(),"intro.html"));
mostCurrent._ts1.ScrollTo(1,true);
return "";
}
/**
 * Wraps every exact, case-sensitive match of searchword in mark tags; for example "vel" in "vel
 * vel" gives two marks.
 */
public static String  _highlight(String _x) throws Exception{
// With an empty term, replace would insert the tags between every character, so empty terms are
// skipped.
if ((_searchword).equals("") == false) { 
_x = _x.replace(_searchword,"<mark>"+Common.SmartStringFormatter("",_searchword)+"</mark>");
 };
return _x;
}
public static String  _kantham_click() throws Exception{
// Page 5 is the sixth tab added in activity_create.
if (mostCurrent._ts1.getCurrentPage()!=5) { 
mostCurrent._ts1.ScrollTo(5,true);
 };
return "";
}
/**
 * Opens an external page through an ACTION_VIEW intent; the system picks the app that handles it.
 */
public static String  _myapps_click() throws Exception{
IntentWrapper _i = new IntentWrapper();
_i.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/developer?id=example+developer");
Common.StartActivity(processBA,_i.getObject());
return "";
}
/**
 * Like allsongload but sorted by OOR and showing OOR in blue.
 */
public static String  _oorload() throws Exception{
SQL.CursorWrapper _cursor = AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),_sql1.ExecQuery("SELECT * FROM tbl0 ORDER BY OOR ASC LIMIT 33 OFFSET "+Common.SmartStringFormatter("",_orange)));
final int limit3 = _cursor.getRowCount()-1;
for (int _i = 0; _i <= limit3; _i++) {
_cursor.setPosition(_i);
if (_cursor.GetInt("MUSIC")==1) { 
// In the music branch, the Pop after OOR ends the blue color, so RAGA and TALA go back to the
// color below it.
mostCurrent._clvoor._addtextitem(mostCurrent._cs.Initialize().Size(20).Append(BA.ObjectToCharSequence(_cursor.GetString("TWD")+"\n")).Pop().Color(Colors.Black).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_OPPOSITE")).Append(BA.ObjectToCharSequence(_cursor.GetString("ID"))).Size(14).Append(BA.ObjectToCharSequence("\n")).Color(Colors.Blue).Append(BA.ObjectToCharSequence(_cursor.GetString("OOR"))).Pop().Append(BA.ObjectToCharSequence(_trimdash("\n"+_cursor.GetString("RAGA")+"\n"))).Append(BA.ObjectToCharSequence(_trimdash(_cursor.GetString("TALA")))).Typeface(TypefaceWrapper.getFONTAWESOME()).Size(22).Append(BA.ObjectToCharSequence(" "+BA.ObjectToString(Common.Chr(0xf001)))).PopAll().getObject(),_cursor.GetString("ID"));
 }else {
mostCurrent._clvoor._addtextitem(mostCurrent._cs.Initialize().Size(20).Append(BA.ObjectToCharSequence(_cursor.GetString("TWD")+"\n")).Pop().Color(Colors.Black).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_OPPOSITE")).Append(BA.ObjectToCharSequence(_cursor.GetString("ID"))).Size(14).Append(BA.ObjectToCharSequence("\n")).Color(Colors.Blue).Append(BA.ObjectToCharSequence(_cursor.GetString("OOR"))).Append(BA.ObjectToCharSequence(_trimdash("\n"+_cursor.GetString("RAGA")+"\n"))).Append(BA.ObjectToCharSequence(_trimdash(_cursor.GetString("TALA")))).PopAll().getObject(),_cursor.GetString("ID"));
 };
 }
_cursor.Close();
_orange = _orange+3*11;
return "";
}
/**
 * Opens a spinner's dropdown by calling its performClick through reflection, as if the user had
 * tapped it.
 */
public static String  _openspinner(anywheresoftware.b4a.objects.SpinnerWrapper _spin) throws Exception{
Reflection _r = new Reflection();
_r.Target = _spin.getObject();
_r.RunMethod("performClick");
return "";
}
/**
 * Runs this activity's process globals and then those of httputils2service, once per process; a
 * checked failure is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            _process_globals();
            httputils2service._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
/**
 * Only creates the SQL object; activity_create opens the database file.
 */
public static String  _process_globals() throws Exception{
_sql1 = new SQL();
return "";
}
/**
 * Lets the user pick a result limit of 66, 33 or 100 and saves it.
 */
public static void  _resultset_click() throws Exception{
ResumableSub_resultset_Click rsub = new ResumableSub_resultset_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine: 0 shows the dialog and parks in 25; 25 stores the button; 1, 7 and 13 set the
 * limit; 19 reports; 24 saves. States 6, 12 and 18 only join branches.
 */
public static class ResumableSub_resultset_Click extends BA.ResumableSub {
public ResumableSub_resultset_Click(com.telmelia.thirupugazhlearner.main parent) {
this.parent = parent;
}
com.telmelia.thirupugazhlearner.main parent;
int _lstsl = 0;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
break;

case 0:
this.state = 1;
// Saves the old limit so state 19 can tell whether it changed.
_lstsl = main._searchlimit;
// Buttons are positive "66", cancel "33" and negative "100"; each code maps to the number on its
// label.
Common.Msgbox2Async(BA.ObjectToCharSequence(" \u0ba4\u0bc7\u0b9f\u0bb2\u0bcd \u0bae\u0bc1\u0b9f\u0bbf\u0bb5\u0bc1 \u0b8e\u0bb2\u0bcd\u0bb2\u0bc8 ?"),BA.ObjectToCharSequence("\u0baa\u0bc1\u0ba4\u0bbf\u0baf \u0b8e\u0bb2\u0bcd\u0bb2\u0bc8 ? [\u0ba4\u0bb1\u0bcd\u0baa\u0bcb\u0ba4\u0bc1 "+Common.SmartStringFormatter("",main._searchlimit)+" ]"),"66","33","100",AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),main.processBA,false);
Common.WaitFor("msgbox_result", main.processBA, this, null);
this.state = 25;
break;

case 1:
this.state = 6;
if (_result==DialogResponse.POSITIVE) { 
this.state = 3;
}
continue;

case 3:
this.state = 6;
main._searchlimit = 66;
continue;

case 6:
this.state = 7;
continue;

case 7:
this.state = 12;
if (_result==DialogResponse.NEGATIVE) { 
this.state = 9;
}
continue;

case 9:
this.state = 12;
main._searchlimit = 100;
continue;

case 12:
this.state = 13;
continue;

case 13:
this.state = 18;
if (_result==DialogResponse.CANCEL) { 
this.state = 15;
}
continue;

case 15:
this.state = 18;
main._searchlimit = 33;
continue;

case 18:
this.state = 19;
continue;

case 19:
this.state = 24;
// For example, going from 33 to 66 shows the new value, while choosing 33 again shows the
// unchanged value.
if (_lstsl!=main._searchlimit) { 
this.state = 21;
}else {
this.state = 23;
}
continue;

case 21:
this.state = 24;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0ba4\u0bb1\u0bcd\u0baa\u0bcb\u0ba4\u0bc1 \u0ba4\u0bc7\u0b9f\u0bb2\u0bcd \u0baa\u0bb2\u0ba9\u0bcd : "+BA.NumberToString(main._searchlimit)),false);
continue;

case 23:
this.state = 24;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0bae\u0bbe\u0bb1\u0bcd\u0bb1\u0bae\u0bbf\u0bb2\u0bcd\u0bb2\u0bc8 ! "+BA.NumberToString(main._searchlimit)),false);
continue;

case 24:
this.state = -1;
// Written as limit, big font, small font, separated by tabs, the order activity_create reads;
// searches already built keep their old LIMIT.
File.WriteString(File.getDirInternal(),"setting.txt",""+Common.SmartStringFormatter("",BA.NumberToString(main._searchlimit)+"\t"+BA.NumberToString(main._fontbig)+"\t"+BA.NumberToString(main._fontsmall)));
continue;

case 25:
this.state = 1;
_result = (Integer) result[0];
continue;

default:
continue;
            }
            return;
        }
    }
}
/**
 * Runs _query with _padam bound as its only parameter and rebuilds clvfind with the matches; if
 * nothing matches, only a toast is shown and the old results stay.
 */
public static String  _searchpadam(String _query,String _padam) throws Exception{
SQL.CursorWrapper _cursor = AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),_sql1.ExecQuery2(_query,new String[]{_padam}));
if (_cursor.getRowCount()>0) { 
mostCurrent._clvfind._clear();
// The header item uses white and black and has the value "dummy", so item clicks ignore it.
mostCurrent._clvfind._defaulttextbackgroundcolor = Colors.White;
mostCurrent._clvfind._defaulttextcolor = Colors.Black;
// The header shows the term, the number of rows found and the current limit; the row count can
// never be above that limit.
mostCurrent._clvfind._addtextitem("\u0ba4\u0bc7\u0b9f\u0bb2\u0bcd: "+Common.SmartStringFormatter("",_padam)+" \u0b89\u0bb3\u0bcd\u0bb3 "+Common.SmartStringFormatter("",_cursor.getRowCount())+" \u0baa\u0bbe\u0b9f\u0bb2\u0bcd\u0b95\u0bb3\u0bcd \u0b95\u0bc0\u0bb4\u0bc7."+Common.SmartStringFormatter("","\n"+BA.NumberToString(_searchlimit))+" = \u0baa\u0bb2\u0ba9\u0bcd \u0b85\u0bb3\u0bb5\u0bc1!","dummy");
// Set only when something matches, so showsong marks this term in songs opened from the results.
_searchword = _padam;
// The default colors change after the header is added, so only the song items get the grey
// background and dark red text.
mostCurrent._clvfind._defaulttextbackgroundcolor = Colors.RGB(230,230,230);
mostCurrent._clvfind._defaulttextcolor = Colors.RGB(139,0,0);
final int limit6 = _cursor.getRowCount()-1;
for (int _i = 0; _i <= limit6; _i++) {
_cursor.setPosition(_i);
if (_cursor.GetInt("MUSIC")==1) { 
mostCurrent._clvfind._addtextitem(mostCurrent._cs.Initialize().Size(20).Append(BA.ObjectToCharSequence(_cursor.GetString("TWD")+"\n")).Pop().Color(Colors.Black).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_OPPOSITE")).Append(BA.ObjectToCharSequence(_cursor.GetString("ID"))).Size(14).Append(BA.ObjectToCharSequence("\n")).Color(Colors.Blue).Append(BA.ObjectToCharSequence(_cursor.GetString("OOR"))).Pop().Append(BA.ObjectToCharSequence(_trimdash("\n"+_cursor.GetString("RAGA")+"\n"))).Append(BA.ObjectToCharSequence(_trimdash(_cursor.GetString("TALA")))).Typeface(TypefaceWrapper.getFONTAWESOME()).Size(22).Append(BA.ObjectToCharSequence(" "+BA.ObjectToString(Common.Chr(0xf001)))).PopAll().getObject(),_cursor.GetString("ID"));
 }else {
mostCurrent._clvfind._addtextitem(mostCurrent._cs.Initialize().Size(20).Append(BA.ObjectToCharSequence(_cursor.GetString("TWD")+"\n")).Pop().Color(Colors.Black).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_OPPOSITE")).Append(BA.ObjectToCharSequence(_cursor.GetString("ID"))).Size(14).Append(BA.ObjectToCharSequence("\n")).Color(Colors.Blue).Append(BA.ObjectToCharSequence(_cursor.GetString("OOR"))).Append(BA.ObjectToCharSequence(_trimdash("\n"+_cursor.GetString("RAGA")+"\n"))).Append(BA.ObjectToCharSequence(_trimdash(_cursor.GetString("TALA")))).PopAll().getObject(),_cursor.GetString("ID"));
 };
 }
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence(Common.SmartStringFormatter("",_padam)+" \u0ba4\u0bc7\u0b9f\u0bb2\u0bcd \u0baa\u0bb2\u0ba9\u0bcd \u0ba4\u0bb0\u0bb5\u0bbf\u0bb2\u0bcd\u0bb2\u0bc8! "+Common.SmartStringFormatter("","\n")+"\u0bae\u0bbe\u0bb1\u0bcd\u0bb1\u0bbf \u0ba4\u0bc7\u0b9f\u0bc1\u0b95 "),false);
 };
_cursor.Close();
return "";
}
/**
 * Starts the exit confirmation; onKeyDown and activity_keypress have already consumed Back, so
 * closing happens only here.
 */
public static void  _shouldcloseactivity() throws Exception{
ResumableSub_ShouldCloseActivity rsub = new ResumableSub_ShouldCloseActivity(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_ShouldCloseActivity extends BA.ResumableSub {
public ResumableSub_ShouldCloseActivity(com.telmelia.thirupugazhlearner.main parent) {
this.parent = parent;
}
com.telmelia.thirupugazhlearner.main parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
break;

case 0:
this.state = 1;
// Only POSITIVE finishes the activity; any other code ends the sub and leaves the activity open.
Common.Msgbox2Async(BA.ObjectToCharSequence("\u0bb5\u0bc6\u0bb3\u0bbf\u0baf\u0bc7 ?"),BA.ObjectToCharSequence("\u0bb5\u0bc6\u0bb3\u0bbf\u0baf\u0bc7\u0bb1\u0bcd\u0bb1\u0bae\u0bcd !"),"\u0bb5\u0bc6\u0bb3\u0bbf\u0baf\u0bc7\u0bb1\u0bc1 !","\u0b89\u0bb3\u0bcd\u0bb3\u0bc7 ","",Common.LoadBitmap(File.getDirAssets(),"help.png"),main.processBA,false);
Common.WaitFor("msgbox_result", main.processBA, this, null);
this.state = 5;
break;

case 1:
this.state = 4;
if (_result==DialogResponse.POSITIVE) { 
this.state = 3;
}
continue;

case 3:
this.state = 4;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0ba8\u0ba9\u0bcd\u0bb1\u0bbf\u0b95\u0bb3\u0bcd !"),false);
main.mostCurrent._activity.Finish();
continue;

case 4:
this.state = -1;
continue;

case 5:
this.state = 1;
_result = (Integer) result[0];
continue;

default:
continue;
            }
            return;
        }
    }
}
/**
 * Fills webview1 with inline styles, the icon image and the raw contents of kantham1.txt, which
 * goes into the body as HTML.
 */
public static String  _showkantham() throws Exception{
mostCurrent._webview1.LoadHtml("<html><meta charset=\"UTF-8\"> <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"><style>body {color: blue;padding:1px;} h2 {color:Red; font-size:125%;background-color: lavender;text-align:center;padding:6px;margin:6px;border-radius:12px;} .tab { padding-left: 20%;}  p::first-letter {font-size:150%;margin-left:20%;color:blueviolet; } .BR {font-size:125%; color:red;}\n\t\t\t\tp {Border: 2px solid red; border-radius: 12px;padding:3px; text-align:justify;line-height:1.6;} #para {color:darkgreen;} h3 {color:Blue; font-size:125%;background-color: aqua;text-align:center;padding:6px; border-radius:12px;}\n\t\t\t</style><body><img src=\" "+Common.SmartStringFormatter("",_webviewassetfile("icon.png"))+"\" width=\"100%\" height=\"auto\"/> "+Common.SmartStringFormatter("",File.ReadString(File.getDirAssets(),"kantham1.txt"))+"</body> </html>");
return "";
}
/**
 * Turns a downloaded page into an audio list: css.txt first, then one player per recording
 * followed by its caption, then closing tags, loaded into wvaudio.
 */
public static String  _showmusic(String _html) throws Exception{
mostCurrent._sources.Initialize();
mostCurrent._sb.Initialize();
mostCurrent._sb.Append(File.ReadString(File.getDirAssets(),"css.txt"));
// Every source tag is kept here; the loop below keeps only those typed audio/mpeg.
mostCurrent._sources.AddAll(jSoup.getElementsByTag(_html,"source"));
BA.IterableList _blocks = jSoup.getElementsByClass(_html,"t3ws");
List _captions = new List();
List _audios = new List();
_captions.Initialize();
_audios.Initialize();
 // captions of the recordings
final int groupLen17 = _blocks.getSize();
for (int index17 = 0; index17 < groupLen17; index17++){
String _block = BA.ObjectToString(_blocks.Get(index17));
_captions.Add(jSoup.selectorElementText(_block,"span").Get(0));
 }
 // mp3 sources with absolute addresses
final int limit20 = mostCurrent._sources.getSize()-1;
for (int _j = 0; _j <= limit20; _j++){
String _src = BA.ObjectToString(mostCurrent._sources.Get(_j));
// The page's own src value is prefixed with the site root so the web view gets an absolute
// address.
if (_src.contains("audio/mpeg")) { 
_audios.Add("<source src=\"http://kaumaram.com"+Common.SmartStringFormatter("",jSoup.selectorElementAttr(_src,"source","src").Get(0))+"\" type=\"audio/mpeg\">");
 };
 }
// Captions and sources are matched by index only when the counts are equal; for example 3 and 2
// add no players, and the page shows just the styles and closing tags.
if (_captions.getSize()==_audios.getSize()) { 
final int limit55 = _audios.getSize()-1;
for (int _i = 0; _i <= limit55; _i++) {
// preload="none" means no audio is fetched until a player is started.
mostCurrent._sb.Append("<audio controls preload=\"none\">"+Common.SmartStringFormatter("",_audios.Get(_i))+"</audio><p>"+Common.SmartStringFormatter("",_captions.Get(_i))+"</p>");
 }
 };
mostCurrent._sb.Append("</body></html>");
mostCurrent._wvaudio.LoadHtml(mostCurrent._sb.ToString());
return "";
}
/**
 * Shows a waiting verse in wvaudio, then puts the song's text into wvsong and switches to page 1;
 * an ID that does not match exactly one row leaves wvsong unchanged.
 */
public static String  _showsong(int _id) throws Exception{
SQL.CursorWrapper _cursor = null;
String _twd = "";
String _oor = "";
String _raga = "";
String _tala = "";
String _sg = "";
String _html = "";
mostCurrent._wvaudio.LoadHtml("<b> \u0b95\u0bbe\u0b95\u0bcd\u0b95 \u0b95\u0bbe\u0b95\u0bcd\u0b95 !<br>\u0bb5\u0bb0\u0bc1\u0b95 \u0bb5\u0bb0\u0bc1\u0b95 \u0bae\u0baf\u0bbf\u0bb2\u0bcb\u0ba9\u0bcd \u0bb5\u0bb0\u0bc1\u0b95\n\t\u0b87\u0ba8\u0bcd\u0ba4\u0bbf\u0bb0 \u0bae\u0bc1\u0ba4\u0bb2\u0bbe \u0b8e\u0ba3\u0bcd\u0ba4\u0bbf\u0b9a\u0bc8 \u0baa\u0bcb\u0bb1\u0bcd\u0bb1 <br>\n\t\u0bae\u0ba8\u0bcd\u0ba4\u0bbf\u0bb0 \u0bb5\u0b9f\u0bbf\u0bb5\u0bc7\u0bb2\u0bcd \u0bb5\u0bb0\u0bc1\u0b95 \u0bb5\u0bb0\u0bc1\u0b95<br>\n\t\u0bb5\u0bbe\u0b9a\u0bb5\u0ba9\u0bcd \u0bae\u0bb0\u0bc1\u0b95\u0bbe \u0bb5\u0bb0\u0bc1\u0b95 \u0bb5\u0bb0\u0bc1\u0b95<br>\n\t\u0ba8\u0bc7\u0b9a\u0b95\u0bcd \u0b95\u0bc1\u0bb1\u0bae\u0b95\u0bb3\u0bcd \u0ba8\u0bbf\u0ba9\u0bc8\u0bb5\u0bcb\u0ba9\u0bcd \u0bb5\u0bb0\u0bc1\u0b95<br>\n\t\u0b86\u0bb1\u0bc1\u0bae\u0bc1\u0b95\u0bae\u0bcd \u0baa\u0b9f\u0bc8\u0ba4\u0bcd\u0ba4 \u0b90\u0baf\u0bbe \u0bb5\u0bb0\u0bc1\u0b95<br>\n\t\u0ba8\u0bc0\u0bb1\u0bbf\u0b9f\u0bc1\u0bae\u0bcd \u0bb5\u0bc7\u0bb2\u0bb5\u0ba9\u0bcd \u0ba8\u0bbf\u0ba4\u0bcd\u0ba4\u0bae\u0bcd \u0bb5\u0bb0\u0bc1\u0b95<br>\n\t\u0b9a\u0bbf\u0bb0\u0b95\u0bbf\u0bb0\u0bbf \u0bb5\u0bc7\u0bb2\u0bb5\u0ba9\u0bcd \u0b9a\u0bc0\u0b95\u0bcd\u0b95\u0bbf\u0bb0\u0bae\u0bcd \u0bb5\u0bb0\u0bc1\u0b95 </b>");
_cursor = AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),_sql1.ExecQuery("SELECT * FROM tbl0 WHERE ID = "+BA.NumberToString(_id)));
// Zero or several matching rows are treated alike: the cursor is closed and nothing else happens.
if (_cursor.getRowCount()!=1) { 
_cursor.Close();
 }else {
_cursor.setPosition(0);
_twd = _cursor.GetString("TWD");
_oor = _cursor.GetString("OOR");
_raga = _cursor.GetString("RAGA");
_tala = _cursor.GetString("TALA");
// Only SG goes through highlight; the title, OOR, RAGA and TALA are inserted as stored.
_sg = _highlight(_cursor.GetString("SG"));
_cursor.Close();
_html = "<html><META HTTP-EQUIV=\"Content-Type\" CONTENT=\"text/html; charset=UTF-8\"> <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"> <style> body {background-color:LightSeaGreen;border-radius:10px;padding:4px;} table {Border:2px solid blue;width:98%;border-radius:10px;background-color:bisque;} td  {border-bottom-style: solid;border-color: green;border-width:1px; width:98%; } b {display:block;border:1px dotted brown;border-radius:6px; padding:3px;} </style>\n<body>\n<b>"+Common.SmartStringFormatter("",_id)+" - "+Common.SmartStringFormatter("",_twd)+"</b><b>\u0b8a\u0bb0\u0bcd:"+Common.SmartStringFormatter("",_oor)+"</b>\n<b>\u0bb0\u0bbe\u0b95\u0bae\u0bcd:"+Common.SmartStringFormatter("",_raga)+" \u0ba4\u0bbe\u0bb3\u0bae\u0bcd : "+Common.SmartStringFormatter("",_tala)+" </b> "+Common.SmartStringFormatter("",_sg)+"</body></html> ";
mostCurrent._wvsong.LoadHtml(_html);
mostCurrent._ts1.ScrollTo(1,true);
 };
return "";
}
/**
 * Asks for a search term for the mode chosen in spinfind and runs it; the spinner position picks
 * the mode.
 */
public static void  _spinfind_itemclick(int _position,Object _value) throws Exception{
ResumableSub_spinfind_ItemClick rsub = new ResumableSub_spinfind_ItemClick(null,_position,_value);
rsub.resume(processBA, null);
}
/**
 * State machine: 1 drops the header; 6 resets; 7 picks a mode state from 9 to 19 that sets the
 * hint and query; 20 shows the input dialog and parks in 29; 21 and 24 check the answer; 26 runs
 * the search.
 */
public static class ResumableSub_spinfind_ItemClick extends BA.ResumableSub {
public ResumableSub_spinfind_ItemClick(com.telmelia.thirupugazhlearner.main parent,int _position,Object _value) {
this.parent = parent;
this._position = _position;
this._value = _value;
}
com.telmelia.thirupugazhlearner.main parent;
int _position;
Object _value;
String _hintz = "";
String _padam = "";
String _query = "";
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
break;

case 0:
this.state = 1;
continue;

case 1:
this.state = 6;
// The header entry (position 0) ends the sub here without opening the dialog.
if (_position==0) { 
this.state = 3;
}
continue;

case 3:
this.state = 6;
break;

case 6:
this.state = 7;
_hintz = "";
 // "xxx" is replaced by the parameter that takes the entered search term
_padam = "xxx";
_query = "";
continue;

case 7:
this.state = 20;
// Any position outside 1 to 6 keeps state 20 with an empty query and hint.
switch (_position) {
case 1:
this.state = 9;
continue;
case 2:
this.state = 11;
continue;
case 3:
this.state = 13;
continue;
case 4:
this.state = 15;
continue;
case 5:
this.state = 17;
continue;
case 6:
this.state = 19;
continue;
default:
continue;
}

case 9:
this.state = 20;
_hintz = " \u0ba4\u0bc7\u0b9f\u0bc1\u0bae\u0bcd \u0baa\u0ba4\u0bae\u0bcd ? [\u0bae\u0baf\u0bbf\u0bb2\u0bcd,\u0bb5\u0bc7\u0bb2\u0bcd,\u0bb5\u0bb3\u0bcd\u0bb3\u0bbf ...]";
// Substring match on SG; with a limit of 33 the result is SELECT * FROM tbl0 WHERE SG LIKE '%' ||
// xxx || '%' ORDER BY ID ASC LIMIT 33, and xxx is swapped out later.
_query = "SELECT * FROM tbl0 WHERE SG LIKE '%' || "+Common.SmartStringFormatter("",_padam)+" || '%' ORDER BY ID ASC LIMIT "+Common.SmartStringFormatter("",main._searchlimit)+" ";
continue;

case 11:
this.state = 20;
_hintz = " \u0ba4\u0bc7\u0b9f\u0bc1\u0bae\u0bcd \u0b8a\u0bb0\u0bcd ? [\u0bae\u0bb2\u0bc8,\u0b95\u0bbe\u0b9f\u0bc1,\u0ba4\u0bc1\u0bb1\u0bc8 ...]";
_query = "SELECT * FROM tbl0 WHERE OOR LIKE '%' || "+Common.SmartStringFormatter("",_padam)+" || '%' ORDER BY ID ASC LIMIT "+Common.SmartStringFormatter("",main._searchlimit)+" ";
continue;

case 13:
this.state = 20;
_hintz = " \u0bae\u0bc1\u0ba4\u0bb2\u0bcd \u0baa\u0ba4\u0bae\u0bcd ? [\u0ba4\u0b9f ,\u0baa\u0bca\u0bb0\u0bc1, \u0baa\u0ba4\u0bbf, \u0b95\u0bc1\u0b95  ...]";
// Prefix match: only titles that begin with the term match, since the leading % is left out.
_query = "SELECT * FROM tbl0 WHERE TWD LIKE "+Common.SmartStringFormatter("",_padam)+" || '%' ORDER BY ID ASC LIMIT "+Common.SmartStringFormatter("",main._searchlimit)+" ";
continue;

case 15:
this.state = 20;
_hintz = " \u0ba4\u0bc7\u0b9f\u0bc1\u0bae\u0bcd \u0bb0\u0bbe\u0b95\u0bae\u0bcd ? [\u0b95\u0bc1\u0bb1\u0bbf\u0b9e\u0bcd\u0b9a\u0bbf, \u0b9a\u0bbe\u0bb0\u0bc1, \u0baa\u0bc8\u0bb0\u0bb5\u0bbf ...]";
_query = "SELECT * FROM tbl0 WHERE RAGA LIKE '%' || "+Common.SmartStringFormatter("",_padam)+" || '%' ORDER BY ID ASC LIMIT "+Common.SmartStringFormatter("",main._searchlimit)+" ";
continue;

case 17:
this.state = 20;
_hintz = " \u0ba4\u0bc7\u0b9f\u0bc1\u0bae\u0bcd \u0ba4\u0bbe\u0bb3\u0bae\u0bcd ?  [\u0b85\u0b99\u0bcd\u0b95, \u0b86\u0ba4\u0bbf, \u0bae\u0bbf\u0bb8\u0bcd\u0bb0\u0b9a\u0bbe\u0baa\u0bc1 ...]";
_query = "SELECT * FROM tbl0 WHERE TALA LIKE '%' || "+Common.SmartStringFormatter("",_padam)+" || '%' ORDER BY ID ASC LIMIT "+Common.SmartStringFormatter("",main._searchlimit)+" ";
continue;

case 19:
this.state = 20;
_hintz = " \u0baa\u0bbe\u0b9f\u0bb2\u0bcd \u0b8e\u0ba3\u0bcd ? [183, 891...]";
// Exact match on ID, so the LIMIT has no effect beyond capping the single result.
_query = "SELECT * FROM tbl0 WHERE ID = "+Common.SmartStringFormatter("",_padam)+" ORDER BY ID ASC LIMIT "+Common.SmartStringFormatter("",main._searchlimit)+" ";
continue;

case 20:
this.state = 21;
main.mostCurrent._dlg.setHintColor(Colors.DarkGray);
main.mostCurrent._dlg.setHint(_hintz);
// The chosen spinner text is passed in as the dialog's text; the async dialog reports back through
// dialog_result.
main.mostCurrent._dlg.ShowAsync(" \u0ba4\u0bc7\u0b9f\u0bc1\u0bae\u0bcd \u0baa\u0ba4\u0bae\u0bcd \u0b8e\u0ba9\u0bcd\u0ba9 ?",BA.ObjectToString(_value)," \u0ba4\u0bc7\u0b9f\u0bc1\u0b95 ",""," \u0bb5\u0bc6\u0bb3\u0bbf\u0baf\u0bc7\u0bb1\u0bc1 ",main.mostCurrent.activityBA,Common.LoadBitmap(File.getDirAssets(),"velr.png").getObject(),false);
Common.WaitFor("dialog_result", main.processBA, this, null);
this.state = 29;
break;

case 21:
this.state = 28;
// Only POSITIVE goes on; any other button ends the sub without searching.
if (_result==DialogResponse.POSITIVE) { 
this.state = 23;
}
continue;

case 23:
this.state = 24;
continue;

case 24:
this.state = 27;
// Input of one character or less is ignored with no message, so a search needs at least two
// characters.
if (main.mostCurrent._dlg.getInput().length()>1) { 
this.state = 26;
}
continue;

case 26:
this.state = 27;
_padam = main.mostCurrent._dlg.getInput();
 // the term is bound to the query's parameter, never spliced into the SQL
main._searchpadam(_query.replace("xxx","?"),_padam);
continue;

case 27:
this.state = 28;
continue;

case 28:
this.state = -1;
continue;

case 29:
this.state = 21;
_result = (Integer) result[0];
continue;

default:
continue;
            }
            return;
        }
    }
}
/**
 * Empty target event; WaitFor resumes the spinner search with the dialog's button code.
 */
public static void  _dialog_result(int _result) throws Exception{
}
/**
 * Treats short dashed text as empty; for example "\n-\n" has length 3 and becomes "", while
 * "\nAdi\n" has length 5 and is kept.
 */
public static String  _trimdash(String _x) throws Exception{
 // a lone dash marks an empty field
if (_x.length()<4 && _x.contains("-")) { 
return "";
 }else {
return _x;
 }
}
public static String  _ts1_pageselected(int _position) throws Exception{
return "";
}
/**
 * Returning true keeps the web view from following the tapped link, so these views only show HTML
 * loaded by code.
 */
public static boolean  _webview1_overrideurl(String _url) throws Exception{
return true;
}
public static String  _webviewassetfile(String _filename) throws Exception{
JavaObject _file = new JavaObject();
_file.InitializeStatic("anywheresoftware.b4a.objects.streams.File");
// A virtual assets folder instead means the file is unpacked there and addressed by its absolute
// path.
if (_file.GetField("virtualAssetsFolder")== null) { 
return "file:///android_asset/"+_filename.toLowerCase();
 }else {
return "file://"+File.Combine(BA.ObjectToString(_file.GetField("virtualAssetsFolder")),BA.ObjectToString(_file.RunMethod("getUnpackedVirtualAssetFile",new Object[]{_filename})));
 }
}
public static boolean  _wvaudio_overrideurl(String _url) throws Exception{
return true;
}
public static boolean  _wvsong_overrideurl(String _url) throws Exception{
return true;
}

/**
 * Items are only stored here; onCreateOptionsMenu turns them into real menu entries later.
 */
@Override
public void addMenuItem(B4AMenuItem item) {
    if (menuItems == null)
        menuItems = new ArrayList<B4AMenuItem>();
    menuItems.add(item);
}
@Override
public boolean onCreateOptionsMenu(android.view.Menu menu) {
	super.onCreateOptionsMenu(menu);
	try {
        // The home button is enabled only when an activity_actionbarhomeclick sub exists, and it
        // is done through reflection on ActionBar.
        if (processBA.subExists("activity_actionbarhomeclick")) {
            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                getClass().getMethod("getActionBar").invoke(this), true);
        }
	} catch (Exception e) {
		e.printStackTrace();
	}
    // A hook that returns true takes over the whole menu and skips the stored items.
    if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
        return true;
    if (menuItems == null)
        return false;
    for (B4AMenuItem bmi : menuItems) {
        android.view.MenuItem mi = menu.add(bmi.title);
        if (bmi.drawable != null)
            mi.setIcon(bmi.drawable);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
                // addToBar comes from the last argument of AddMenuItem3, so help and kantham ask
                // for a place in the action bar.
                if (bmi.addToBar) {
			        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The event name is lowercased, so "kantham" raises kantham_click and lands in
        // _kantham_click.
        mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
    }
	return true;
}
@Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home button is handled here; ordinary items are handled by their own click
    // listeners.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    } else {
        return super.onOptionsItemSelected(item); 
    }
}
@Override
public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
}
@Override
protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
@Override
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when the matching sub exists; none is shown here, so nothing is raised.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a menu click into the item's <event>_click event, with the item title as the sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Used as the event target when gethtml creates download jobs.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Raises activity_keypress for key kc; a true or null result means the key was handled, and a
     * false result on Back finishes the activity.
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int kc) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, kc);
			if (res == null || res == true)
				return true;
			else if (kc == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
    	
    }
    @Override 
	 public boolean onKeyDown(int keyCode, KeyEvent event)  {
        // A hook that returns true handles the key, and nothing else runs.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and above, Back is posted to the handler and handled later, while other
            // keys are handled at once.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			if (new HandleKeyDelayed().runDirectly(keyCode))
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Same pattern for key-up: a hook first, then activity_keyup if it exists; a null or true
     * result counts as handled.
     */
    private Boolean onKeyUpHandler(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true) {
				return true;
            }
		}
        return false;
	}
    @Override 
	 public boolean onKeyUp(int keyCode, KeyEvent event)  {
		if (onKeyUpHandler(keyCode, event))
			return true;
		else
			return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout, or on a stale instance, raises no events.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        // dontPause keeps this instance as the current one, so static subs can still reach its
        // views.
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Only an instance that is not finishing is kept, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override 
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // Before the first layout, activity_resume is raised by afterFirstLayout instead of
        // through this message.
        if (activityBA != null) { //null while activity create waits for the first layout
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on the next turn of the message loop, but only if the same instance
     * is still current at that point.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
            main current = mostCurrent;
			// If the instance was paused or replaced in the meantime, the resume is dropped.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (current == mostCurrent)
                processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	 protected void onActivityResult(int requestCode, int resultCode,
	     android.content.Intent data) {
		// The BA gets the result first, then the hook is run with the request and result codes
		// only.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals to create a new set of view wrappers for this
	 * instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // permissions and grantResults are read by the same index, one event per permission.
        for (int i = 0;i < permissions.length;i++) {
            // Each permission is reported with a granted flag.
            Object[] o = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
}
