/*
 * Shows one member's savings and loan statement in a nine-column b4xtable, loaded from a remote
 * database through dbrequestmanager requests. The Android lifecycle methods create a process-wide
 * BA, wait for the first layout, and then raise named events such as activity_create,
 * activity_resume, activity_pause, key, menu and permission events. Those events are handled by
 * the static underscore methods. Activity_Create fills two parallel spinners with financial
 * periods. The load button then runs the savings loader and the loan loader in that order; both
 * append rows to the shared globals._cmndatalist before the table is sized and filled. State is
 * shared through static fields (mostCurrent, processBA) and globals members, and each resumable
 * sub pauses at Sleep or WaitFor by storing its next numbered state.
 */
package my.World;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class memberstatement extends Activity implements B4AActivity{
	/**
	 * Instance that is currently in front. It is set in onCreate and onResume and cleared in
	 * onPause unless dontPause is set. Every static handler reaches its views through it, so those
	 * handlers expect it to be non-null.
	 */
	public static memberstatement mostCurrent;
	/**
	 * Stops WaitForLayout once the first layout has been handled; each onCreate resets it to
	 * false.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised in this process, and is passed to
	 * that event as FirstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built only by the first onCreate that finds it null; later instances reuse
	 * it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA that stays null until afterFirstLayout. onResume uses that null to tell the
	 * first create apart from a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it,
     * so at most one older instance is kept alive by this path.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process BA as paused.
     */
    public static boolean dontPause;
    /**
     * Cached results of subExists for the key handlers; they stay null until the first key event,
     * so the lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	@Override
	 public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 mostCurrent = this;
         // Only the first instance in the process builds processBA, registers the handler subs
         // found on this class and sets the layout scale from the display density.
         if (processBA == null) {
             processBA = new BA(this.getApplicationContext(), null, null, "my.World", "my.World.memberstatement");
             processBA.loadHtSubs(this.getClass());
             float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
             BALayout.setDeviceScale(deviceScale);
         }
         else if (previousOne != null) {
			Activity p = previousOne.get();
			// A later create finishes the older paused instance, unless the saved reference points
			// to this same object.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (memberstatement).");
				p.finish();
			}
		}
         // The process stays marked as paused until afterFirstLayout or a ResumeMessage clears the
         // flag.
         processBA.setActivityPaused(true);
         processBA.runHook("oncreate", this, null);
        // Drops the shared activity BA so nothing reaches an older instance's BA before
        // afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout poll is scheduled here only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width. For example, if measuring
	 * finishes after 12 ms, it runs about three times. It then copies the measured width and
	 * height into the layout params and calls afterFirstLayout exactly once.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
            // Ends polling if the instance was paused meanwhile, because onPause clears
            // mostCurrent.
            if (mostCurrent == null)
                return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes the create sequence once the views have a size. It builds the activity BA and
	 * wrapper, initializes globals, raises activity_create, and then raises activity_resume
	 * directly, because the earlier onResume skipped it while activityBA was null.
	 */
	private void afterFirstLayout() {
        // A stale instance that was replaced while layout was pending does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "my.World", "my.World.memberstatement");

        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the shared view id counter at 0 for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "my.World.memberstatement", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals and then activity globals must run before activity_create, because
        // _globals creates the wrappers that Activity_Create uses.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (memberstatement) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because activity_create can start work that pauses this instance or
		// replaces it with another one; in that case, resume is not raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (memberstatement) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, the options menu is rebuilt so items added during activity_create
        // appear. The method is called through reflection, and any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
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
            // The action bar home button is enabled only when a handler for the home click exists;
            // reflection errors are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items added, the method returns false, so no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lowercased, so the item added as "mnuExit" raises "mnuexit_click",
            // which reaches _mnuexit_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only this fixed item id is routed to activity_actionbarhomeclick; any other id gets the
    // default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
 @Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Returns true after the hook so the menu is always allowed to show.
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
       // The focus change is forwarded only when a handler sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the stored lowercased event name with "_click" appended and the item title as sender.
	 * It always returns true, so the click is consumed.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Gives _createrequest the class that the request manager is initialized with.
     */
    public static Class<?> getObject() {
		return memberstatement.class;
	}
	@Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before any handler check.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, the back key is handled in a posted runnable and consumed
			// immediately. Its later result is discarded, but runDirectly still finishes the
			// activity when the handler returns false.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				// Other keys are handled inline, and a false result falls through to the default
				// handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result (no value) or true consumes the key. False on the back key finishes
			// the activity explicitly and consumes it. False on any other key lets the system
			// handle it.
			if (res == null || res == true)
				return true;
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		// Mirrors onKeyDown without the posting: null or true from activity_keyup consumes the
		// key, and anything else goes to the default handling.
		if (onKeyUpSubExist) {
			Boolean ret = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (ret == null || ret == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later reads of getIntent see it and not the one that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	 public void onPause() {
		super.onPause();
		// Before afterFirstLayout there is no wrapper, so there is nothing to pause.
		if (_activity == null)
			return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (memberstatement) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (memberstatement) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	 public void onDestroy() {
        super.onDestroy();
		// Clears the reference so a destroyed instance is never finished again by a later create.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	 public void onResume() {
		super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted, not raised inline. ResumeMessage holds only a weak
        	// reference, so if another instance is current when it runs, nothing happens.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			// Runs only when the instance it was created for is still the current one.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (memberstatement) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	 @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        
        // The result is handed to processBA first, then the hook receives the request and result
        // codes without the intent.
        processBA.onActivityResult(requestCode, resultCode, data);
            processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});    }
	private static void initializeGlobals() {
		// Raises "globals", which runs _globals and rebuilds the view wrappers on mostCurrent.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per requested permission. A grant result of 0
        // becomes true. For example, two permissions with results 0 and -1 raise the events
        // (first, true) and (second, false).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Calls the static initializeProcessGlobals of the package's main class by name. Any
            // failure is rethrown unchecked, which aborts afterFirstLayout.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * View wrappers start as null and are replaced with fresh wrappers by _globals before the layout
 * loads.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public b4xtable _tblstatement = null;
public SpinnerWrapper _cbfinacialperiod = null;
public SpinnerWrapper _cbdbname = null;
public ButtonWrapper _btnloadstatement = null;
public ButtonWrapper _btnprinttable = null;
public ScrollViewWrapper _scrollview1 = null;
/**
 * These module references are never assigned in this class; code below reads _globals and _main
 * members through them.
 */
public dateutils _dateutils = null;
public main _main = null;
public globals _globals = null;
public memberloansinservice _memberloansinservice = null;
public memberprofile _memberprofile = null;
public groupmembersloanbalances _groupmembersloanbalances = null;
public officemaindashboard _officemaindashboard = null;
public staffloanapproval _staffloanapproval = null;
public staffmaindashboard _staffmaindashboard = null;
public memberloanschedule _memberloanschedule = null;
public newinst2 _newinst2 = null;
public scaleviews _scaleviews = null;
public staffmaindashboard_b _staffmaindashboard_b = null;
public staffotplogin _staffotplogin = null;
public staffpasswordlogin _staffpasswordlogin = null;
public starter _starter = null;
public verifyotp _verifyotp = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * No process-level state is kept by this activity.
 */
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
// Replaces every view wrapper on the current instance each time afterFirstLayout runs, so earlier
// instances' wrappers are not reused.
mostCurrent._tblstatement = new b4xtable();
mostCurrent._cbfinacialperiod = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._cbdbname = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._btnloadstatement = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnprinttable = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
return "";
}
public static void  _activity_create(boolean _firsttime) throws Exception{
// The parent is passed as null. Inside the resumable subs, parent.mostCurrent reads the static
// field, so it still resolves to the current instance.
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * A state machine for the create sequence. Each resume call runs cases until a Sleep or WaitFor
 * stores the next state and returns; the framework later calls resume again with the awaited
 * result. State -1 ends it.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(my.World.memberstatement parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
my.World.memberstatement parent;
boolean _firsttime;
Object _dbsok = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = 1;
mostCurrent._activity.LoadLayout("lytmemberstatement",mostCurrent.activityBA);
scaleviews._space = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*scaleviews._getscalex(mostCurrent.activityBA));
// Adds nine text columns in the order the loaders fill each nine-element row: date, document,
// narration, three principal amounts and three interest amounts. Each is 300 wide except Narration
// at 700, for a total of 3100.
mostCurrent._tblstatement._addcolumn("Date",mostCurrent._tblstatement._column_type_text);
mostCurrent._tblstatement._getcolumn("Date").Width = (int) (300);
mostCurrent._tblstatement._addcolumn("Doc Number",mostCurrent._tblstatement._column_type_text);
mostCurrent._tblstatement._getcolumn("Doc Number").Width = (int) (300);
mostCurrent._tblstatement._addcolumn("Narration",mostCurrent._tblstatement._column_type_text);
mostCurrent._tblstatement._getcolumn("Narration").Width = (int) (700);
mostCurrent._tblstatement._addcolumn("Debit",mostCurrent._tblstatement._column_type_text);
mostCurrent._tblstatement._getcolumn("Debit").Width = (int) (300);
mostCurrent._tblstatement._addcolumn("Credit",mostCurrent._tblstatement._column_type_text);
mostCurrent._tblstatement._getcolumn("Credit").Width = (int) (300);
mostCurrent._tblstatement._addcolumn("Balance",mostCurrent._tblstatement._column_type_text);
mostCurrent._tblstatement._getcolumn("Balance").Width = (int) (300);
mostCurrent._tblstatement._addcolumn("Int Debit",mostCurrent._tblstatement._column_type_text);
mostCurrent._tblstatement._getcolumn("Int Debit").Width = (int) (300);
mostCurrent._tblstatement._addcolumn("Int Credit",mostCurrent._tblstatement._column_type_text);
mostCurrent._tblstatement._getcolumn("Int Credit").Width = (int) (300);
mostCurrent._tblstatement._addcolumn("Int Balance",mostCurrent._tblstatement._column_type_text);
mostCurrent._tblstatement._getcolumn("Int Balance").Width = (int) (300);
// Registers the exit item with event name mnuExit, which becomes "mnuexit_click" in
// onCreateOptionsMenu.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Exit Statement"),"mnuExit");
// The progress dialog cannot be cancelled; Sleep then returns to the message loop so the dialog
// can draw before the request starts.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Loading Financial Periods..."),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (10));
this.state = 5;
return;

case 5:
this.state = 1;
// Waits for the "complete" event of the period loader; result[0] carries its true or false.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _loadperioddbs());
this.state = 6;
return;

case 6:
this.state = 1;
_dbsok = result[0];
break;

case 1:
this.state = 4;
// Only a false result clears both spinners.
if ((_dbsok).equals(anywheresoftware.b4a.keywords.Common.False)) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
mostCurrent._cbfinacialperiod.Clear();
mostCurrent._cbdbname.Clear();
break;

case 4:
this.state = -1;
// Sleep(0) yields once to the message loop before the dialog is hidden.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 7;
return;

case 7:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Sizes the empty table for 10 rows (560 by the formula in _adjusttablesize) and hides the paging
// labels, because each size call puts all rows on one page.
_adjusttablesize((int) (10),mostCurrent._tblstatement);
mostCurrent._tblstatement._lblfirst.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tblstatement._lbllast.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tblstatement._lblnext.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tblstatement._lblback.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tblstatement._lblnumber.setVisible(anywheresoftware.b4a.keywords.Common.False);
break;

            default:
                break;
        }
    }
}
}
/**
 * Empty handler; "complete" is the event name that the resumable subs here pass to WaitFor.
 */
public static void  _complete(Object _dbsok) throws Exception{
}
public static void  _jobdone(httpjob _job) throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static void  _req_result(main._dbresult _res) throws Exception{
}
/**
 * Places the table's base view inside the scroll view at the height needed for the given number of
 * rows, and makes one page show all of them.
 */
public static String  _adjusttablesize(int _numberofrecords,b4xtable _btbl) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _v = null;
int _h = 0;
_v = new anywheresoftware.b4a.objects.B4XViewWrapper();
_v = _btbl._mbase;
// header margin of 60 plus 50 per row
_h = (int) ((_numberofrecords)*(30+20)+60);
// The view is detached before it is added again, because Android does not allow adding a view that
// already has a parent; this matters since the size is set at create and again after each load.
if (_v.getParent().IsInitialized()) { 
_v.RemoveViewFromParent();
 };
// With 10 rows, h is 560. If the scroll view is 900 tall, the panel becomes 900; otherwise it is
// 560. The panel is never shorter than its viewport.
mostCurrent._scrollview1.getPanel().setHeight((int) (anywheresoftware.b4a.keywords.Common.Max(_h,mostCurrent._scrollview1.getHeight())));
// The table spans the full scroll view width at height h, starting at the panel's top left.
mostCurrent._scrollview1.getPanel().AddView((View)(_v.getObject()),(int) (0),(int) (0),mostCurrent._scrollview1.getWidth(),_h);
_btbl._rowheight = (int) (50);
// Maximum rows per page equals the row count, so all rows fit on one page. A count of 0 gives
// height 60 and zero rows per page.
_btbl._maximumrowsperpage = _numberofrecords;
anywheresoftware.b4a.keywords.Common.LogImpl("37077910","Adjusted table size for "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_numberofrecords))+" rows",0);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Changes the text alignment of one column's cells, looking the column up by name.
 */
public static String  _setcolumnalignment(b4xtable _table,String _name,String _align) throws Exception{
b4xtable._b4xtablecolumn _col = null;
int _ii = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _v = null;
_col = _table._getcolumn(_name);
{
final int step3 = 1;
// Cell layouts are updated from index 1 to the last one, so index 0 is left unchanged. For
// example, 21 layouts means 20 are updated; with 0 or 1 layouts, nothing changes.
final int limit3 = (int) (_col.CellsLayouts.getSize()-1);
_ii = (int) (1) ;
for (;_ii <= limit3 ;_ii = _ii + step3 ) {
_v = new anywheresoftware.b4a.objects.B4XViewWrapper();
_v = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _col.CellsLayouts.Get(_ii));
// The first child of each cell is centered vertically and aligned horizontally by the uppercased
// argument, so "left" becomes "LEFT".
_v.GetView((int) (0)).SetTextAlignment("CENTER",_align.toUpperCase());
 }
};
return "";
}
/**
 * Asks for confirmation before leaving the statement screen.
 */
public static void  _mnuexit_click() throws Exception{
ResumableSub_mnuExit_Click rsub = new ResumableSub_mnuExit_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_mnuExit_Click extends BA.ResumableSub {
public ResumableSub_mnuExit_Click(my.World.memberstatement parent) {
this.parent = parent;
}
my.World.memberstatement parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = 1;
// Buttons are Yes (positive) and No (negative), with an empty cancel text and the app icon from
// assets. The dialog handle is stored in main._msgresp and awaited as "msgbox_result".
main._msgresp = main._xui.Msgbox2Async(processBA, BA.ObjectToCharSequence("Exit Member Statement, continue?"), BA.ObjectToCharSequence("Cancel Log.."), "Yes", "", "No", anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"eworldicon.png"));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, main._msgresp);
this.state = 7;
return;
case 7:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 6;
// -1 is the positive ("Yes") response, -2 the negative ("No") one
if (_result==main._xui.DialogResponse_Positive) { 
this.state = 3;
}else if(_result==main._xui.DialogResponse_Negative) { 
this.state = 5;
}
break;

case 3:
this.state = 6;
// Yes opens StaffMainDashBoard and then finishes this activity. Any result other than Yes or No
// does nothing.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"StaffMainDashBoard");
parent.mostCurrent._activity.Finish();
break;

case 5:
this.state = 6;
// No only shows a short toast and stays on the screen.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Cancelled !!"),anywheresoftware.b4a.keywords.Common.False);
break;

case 6:
this.state = -1;
break;

            default:
                break;
        }
    }
}
}
public static String  _cbfinacialperiod_itemclick(int _position,Object _value) throws Exception{
// The two spinners are filled in parallel by _loadperioddbs, so selecting index 2 in one moves the
// other to index 2.
mostCurrent._cbdbname.setSelectedIndex(mostCurrent._cbfinacialperiod.getSelectedIndex());
return "";
}
public static String  _cbdbname_itemclick(int _position,Object _value) throws Exception{
mostCurrent._cbfinacialperiod.setSelectedIndex(mostCurrent._cbdbname.getSelectedIndex());
return "";
}

/**
 * Loads the full statement for the member number held in globals.
 */
public static void  _btnloadstatement_click() throws Exception{
ResumableSub_btnLoadStatement_Click rsub = new ResumableSub_btnLoadStatement_Click(null);
rsub.resume(processBA, null);
}
/**
 * Order matters. The savings loader initializes and clears the shared list, and the loan loader
 * appends to it. Running them the other way round would drop the loan rows.
 */
public static class ResumableSub_btnLoadStatement_Click extends BA.ResumableSub {
public ResumableSub_btnLoadStatement_Click(my.World.memberstatement parent) {
this.parent = parent;
}
my.World.memberstatement parent;
Object _savingsloaded = null;
Object _loansloaded = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = 1;
break;

case 1:
this.state = 4;
// Without a selected database, the sub shows a toast, focuses the period spinner and stops.
if (parent.mostCurrent._cbdbname.getSelectedIndex()==-1) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Select the Financial period to view member statement first !!"),anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._cbfinacialperiod.RequestFocus();
return;

case 4:
this.state = 5;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("Processing..."),anywheresoftware.b4a.keywords.Common.False);
// The 50 ms sleep lets the progress dialog show before the request starts.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (50));
this.state = 13;
return;
case 13:
this.state = 5;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(parent._loadmembersavingsstatement(parent.mostCurrent._globals._strsacconumber)));
this.state = 14;
return;
case 14:
this.state = 5;
_savingsloaded = result[0];
break;

case 5:
this.state = 8;
// When savings fail to load, an error box is shown, the dialog is hidden and the loan load is
// skipped.
if ((_savingsloaded).equals(anywheresoftware.b4a.keywords.Common.False)) { 
this.state = 7;
}
break;

case 7:
this.state = 8;
parent.mostCurrent._main._xui.MsgboxAsync(processBA,BA.ObjectToCharSequence("App was unable to load member savings statement!!"),BA.ObjectToCharSequence("Error"));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (50));
this.state = 15;
return;
case 15:
this.state = 9;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(parent._loadmemberloanstatement(parent.mostCurrent._globals._strsacconumber)));
this.state = 16;
return;
case 16:
this.state = 9;
_loansloaded = result[0];
break;

case 9:
this.state = 12;
// A loan load failure shows its own error. The savings rows are already in the table by then,
// because the savings loader called setData.
if ((_loansloaded).equals(anywheresoftware.b4a.keywords.Common.False)) { 
this.state = 11;
}
break;

case 11:
this.state = 12;
parent.mostCurrent._main._xui.MsgboxAsync(processBA,BA.ObjectToCharSequence("App was unable to load member Loan statement!!"),BA.ObjectToCharSequence("Error"));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return;

case 12:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Alignment is applied after both loads. Date is right-aligned, Doc Number centered and Narration
// left-aligned; the other columns keep their default.
_setcolumnalignment(parent.mostCurrent._tblstatement,"Date","RIGHT");
_setcolumnalignment(parent.mostCurrent._tblstatement,"Doc Number","CENTER");
_setcolumnalignment(parent.mostCurrent._tblstatement,"Narration","LEFT");
parent.mostCurrent._tblstatement._refresh();
break;

            default:
                break;
        }
    }
}
}
public static String  _btnprinttable_click() throws Exception{
// Prints the table with the company name, the address line built from Address1 and Town, and a
// subtitle of the user's full name followed by the member number.
mostCurrent._globals._printtable(mostCurrent.activityBA,mostCurrent._tblstatement,mostCurrent._globals._companyparams.CompanyName,mostCurrent._globals._companyparams.Address1+" "+mostCurrent._globals._companyparams.Town,mostCurrent._globals._struserfullnames+"   Mno : "+mostCurrent._globals._strsacconumber);
return "";
}
/**
 * Starts the loan loader, which runs until its first WaitFor, and returns a wrapper that callers
 * await as "complete".
 */
public static Common.ResumableSubWrapper  _loadmemberloanstatement(String _strmembern) throws Exception{
ResumableSub_LoadMemberLoanStatement rsub = new ResumableSub_LoadMemberLoanStatement(null,_strmembern);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Appends, for each loan in service, six summary rows and then its monthly payment rows, followed
 * by a blank separator. It returns true on success or when the member has no loans, and false when
 * the first request fails or its job name is not "DBRequest".
 */
public static class ResumableSub_LoadMemberLoanStatement extends BA.ResumableSub {
public ResumableSub_LoadMemberLoanStatement(my.World.memberstatement parent,String _strmembern) {
this.parent = parent;
this._strmembern = _strmembern;
}
my.World.memberstatement parent;
String _strmembern;
String _seldbl = "";
String _strloanserialno = "";
my.World.dbrequestmanager _req = null;
my.World.main._dbcommand _cmd = null;
my.World.main._dbresult _res = null;
httpjob _j = null;
my.World.main._dbresult _nlsresult = null;
BA.IterableList group12;
int index12;
int groupLen12;
Object[] _records = null;
Object[] _row = null;
httpjob _cmddbjob = null;
my.World.main._dbresult _resscbal = null;
BA.IterableList group89;
int index89;
int groupLen89;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this,null);
            return;

            case 0:
                this.state = 1;
// Uses the selected database name, which is kept at the same index as the selected financial
// period.
_seldbl = parent.mostCurrent._cbdbname.getSelectedItem();
_strloanserialno = "";
_req = parent._createrequest();
_cmd = parent._createcommand("select_LoansInservice",new Object[]{(Object)(_strmembern)});
// WaitFor "jobdone" resumes with the finished httpjob in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_req._executequery(_cmd,(int) (0),anywheresoftware.b4a.keywords.Common.Null)));
this.state = 33;
return;
case 33:
this.state = 1;
_j = (my.World.httpjob) result[0];
break;

case 1:
this.state = 32;
// A failed loan list request goes to state 32, which returns false.
if (_j._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// Parses the job asynchronously; the parsed result arrives through "req_result".
_req._handlejobasync(_j,"req");
anywheresoftware.b4a.keywords.Common.WaitFor("req_result", processBA, this, (Object)(_req));
this.state = 34;
return;
case 34:
this.state = 4;
_res = (my.World.main._dbresult) result[0];
break;

case 4:
this.state = 31;
// An empty loan list goes to state 31 and returns true, so having no loans is not an error.
if (_res.Rows.getSize()>0) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 30;
if ((_j._jobname).equals("DBRequest")) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
// The same job is parsed again synchronously; these rows are the ones iterated, while _res is only
// used for its row count.
_nlsresult = _req._handlejob(_j);
break;

case 10:
this.state = 29;
group12 = _nlsresult.Rows;
index12 = 0;
groupLen12 = group12.getSize();
this.state = 35;
break;

case 35:
this.state = 29;
if (index12 < groupLen12) {
this.state = 12;
_records = (Object[])(group12.Get(index12));}
break;

case 36:
this.state = 35;
index12++;
break;

case 12:
this.state = 13;
// Columns maps a column name to its index in each record. For example, if "LoanSerialNumber" maps
// to 3, the serial is _records[3].
_strloanserialno = BA.ObjectToString(_records[(int) (BA.ObjectToNumber(_nlsresult.Columns.Get("LoanSerialNumber")))]);
// Summary rows put the label in the Date column and the value in the Doc Number column, with the
// other seven cells empty, to match the nine table columns.
_row = new Object[]{"Loan Code : ", _records[(int) (BA.ObjectToNumber(_nlsresult.Columns.Get("LoanLetterIdentifier")))], "", "", "", "", "", "", ""};
parent.mostCurrent._globals._cmndatalist.Add((Object)(_row));
_row = new Object[]{"Loan Name : ", _records[(int) (BA.ObjectToNumber(_nlsresult.Columns.Get("LoanProductName")))], "", "", "", "", "", "", ""};
parent.mostCurrent._globals._cmndatalist.Add((Object)(_row));
_row = new Object[]{"Loan Number : ", _strloanserialno, "", "", "", "", "", "", ""};
parent.mostCurrent._globals._cmndatalist.Add((Object)(_row));
// Amounts use two decimals with grouping, so 12345.5 is shown as "12,345.50".
_row = new Object[]{"Amount Kshs : ", anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(_records[(int) (BA.ObjectToNumber(_nlsresult.Columns.Get("ApprovedAmount")))]),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True), "", "", "", "", "", "", ""};
parent.mostCurrent._globals._cmndatalist.Add((Object)(_row));
_row = new Object[]{"Repayment Period : ", BA.ObjectToString(_records[(int) (BA.ObjectToNumber(_nlsresult.Columns.Get("RepaymentPeriod")))])+" Months", "", "", "", "", "", "", ""};
parent.mostCurrent._globals._cmndatalist.Add((Object)(_row));
_row = new Object[]{"Monthly Install : ", anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(_records[(int) (BA.ObjectToNumber(_nlsresult.Columns.Get("MonhtlyInstallment")))]),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True), "", "", "", "", "", "", ""};
parent.mostCurrent._globals._cmndatalist.Add((Object)(_row));
_req = parent._createrequest();
// Payments are requested with three parameters in this order: database, member number, loan
// serial.
_cmd = parent._createcommand("get_mno_loanMonthlyPayments",new Object[]{(Object)(_seldbl),(Object)(_strmembern),(Object)(_strloanserialno)});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_req._executequery(_cmd,(int) (0),anywheresoftware.b4a.keywords.Common.Null)));
this.state = 37;
return;
case 37:
this.state = 13;
_cmddbjob = (my.World.httpjob) result[0];
break;

case 13:
this.state = 28;
// A failed payment request skips the rows but still reaches state 28, which releases the job and
// adds the separator.
if (_cmddbjob._success) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
_req._handlejobasync(_cmddbjob,"req");
anywheresoftware.b4a.keywords.Common.WaitFor("req_result", processBA, this, (Object)(_req));
this.state = 38;
return;
case 38:
this.state = 16;
_resscbal = (my.World.main._dbresult) result[0];
break;

case 16:
this.state = 27;
if (_resscbal.Rows.getSize()>0) { 
this.state = 18;
}
break;

case 18:
this.state = 19;
break;

case 19:
this.state = 26;
if ((_cmddbjob._jobname).equals("DBRequest")) { 
this.state = 21;
}
break;

case 21:
this.state = 22;
// Payment rows are kept in globals._rsresult, the same field that _loadperioddbs writes.
parent.mostCurrent._globals._rsresult = _req._handlejob(_cmddbjob);
break;

case 22:
this.state = 25;
group89 = parent.mostCurrent._globals._rsresult.Rows;
index89 = 0;
groupLen89 = group89.getSize();
this.state = 39;
break;

case 39:
this.state = 25;
if (index89 < groupLen89) {
this.state = 24;
_records = (Object[])(group89.Get(index89));}
break;

case 40:
this.state = 39;
index89++;
break;

case 24:
this.state = 40;
// Each payment row holds date, document number and narration, each with a space appended, then six
// amounts: loan debit, credit and balance, followed by interest debit, credit and balance.
_row = new Object[]{
BA.ObjectToString(_records[(int) (BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get("Document_Date")))])+" ",
BA.ObjectToString(_records[(int) (BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get("Document_Number")))])+" ",
BA.ObjectToString(_records[(int) (BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get("Reference_Name")))])+" ",
anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(_records[(int) (BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get("Loan_Dr")))]),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True),
anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(_records[(int) (BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get("Loan_Cr")))]),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True),
anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(_records[(int) (BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get("Loan_Bal")))]),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True),
anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(_records[(int) (BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get("Interest_Dr")))]),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True),
anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(_records[(int) (BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get("Interest_Cr")))]),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True),
anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(_records[(int) (BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get("Interest_Bal")))]),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True)};
parent.mostCurrent._globals._cmndatalist.Add((Object)(_row));
break;

case 25:
this.state = 26;
break;

case 26:
this.state = 27;
break;

case 27:
this.state = 28;
break;

case 28:
this.state = 36;
// Finishes one loan: the payment job is released, a blank separator row is added, the serial is
// reset, and state 36 moves to the next loan.
_cmddbjob._release();
_row = new Object[]{"", "", "", "", "", "", "", "", ""};
parent.mostCurrent._globals._cmndatalist.Add((Object)(_row));
_strloanserialno = "";
break;

case 29:
this.state = 30;
// After the last loan, the table is sized to the whole list, including the savings rows added
// earlier. For example, 40 rows give a height of 2060. The list is then set as table data.
_adjusttablesize(parent.mostCurrent._globals._cmndatalist.getSize(),parent.mostCurrent._tblstatement);
parent.mostCurrent._tblstatement._setdata(parent.mostCurrent._globals._cmndatalist);
_j._release();
Common.ReturnFromResumableSub(this,true);
return;

// State 30 means the job name was not "DBRequest" and returns false. State 31 returns true for an
// empty loan list. State 32 returns false for a failed request. Each path releases the first job.
case 30:
this.state = 31;
_j._release();
Common.ReturnFromResumableSub(this,false);
return;

case 31:
this.state = 32;
_j._release();
Common.ReturnFromResumableSub(this,true);
return;

case 32:
this.state = -1;
_j._release();
Common.ReturnFromResumableSub(this,false);
return;

            default:
                break;
        }
    }
}
}
/**
 * Starts the savings loader and returns the wrapper that the load button awaits as "complete".
 */
public static Common.ResumableSubWrapper  _loadmembersavingsstatement(String _strmembern) throws Exception{
ResumableSub_LoadMemberSavingsStatement rsub = new ResumableSub_LoadMemberSavingsStatement(null,_strmembern);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Builds the savings part of the statement, with two header rows per saving scheme followed by
 * that scheme's payment rows and a blank separator. Any path other than full success returns
 * false.
 */
public static class ResumableSub_LoadMemberSavingsStatement extends BA.ResumableSub {
public ResumableSub_LoadMemberSavingsStatement(my.World.memberstatement parent,String _strmembern) {
this.parent = parent;
this._strmembern = _strmembern;
}
my.World.memberstatement parent;
String _strmembern;
String _seldb = "";
String _strschemecode = "";
String _strschemename = "";
my.World.dbrequestmanager _req = null;
my.World.main._dbcommand _cmd = null;
my.World.main._dbresult _res = null;
httpjob _j = null;
my.World.main._dbresult _nlsresult = null;
BA.IterableList group15;
int index15;
int groupLen15;
Object[] _records = null;
Object[] _row = null;
httpjob _cmddbjob = null;
my.World.main._dbresult _resscbal = null;
BA.IterableList group49;
int index49;
int groupLen49;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this,null);
            return;

            case 0:
                this.state = 1;
_seldb = parent.mostCurrent._cbdbname.getSelectedItem();
_strschemecode = "";
_strschemename = "";
// Starts the shared list empty, which is why this loader has to run before the loan loader.
parent.mostCurrent._globals._cmndatalist.Initialize();
parent.mostCurrent._globals._cmndatalist.Clear();
_req = parent._createrequest();
// The scheme list query takes no parameters.
_cmd = parent._createcommand("select_saving_schemes",new Object[]{});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_req._executequery(_cmd,(int) (0),anywheresoftware.b4a.keywords.Common.Null)));
this.state = 33;
return;
case 33:
this.state = 1;
_j = (my.World.httpjob) result[0];
break;

case 1:
this.state = 32;
if (_j._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_req._handlejobasync(_j,"req");
anywheresoftware.b4a.keywords.Common.WaitFor("req_result", processBA, this, (Object)(_req));
this.state = 34;
return;
case 34:
this.state = 4;
_res = (my.World.main._dbresult) result[0];
break;

case 4:
this.state = 31;
if (_res.Rows.getSize()>0) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 30;
if ((_j._jobname).equals("DBRequest")) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
_nlsresult = _req._handlejob(_j);
break;

case 10:
this.state = 29;
group15 = _nlsresult.Rows;
index15 = 0;
groupLen15 = group15.getSize();
this.state = 35;
break;

case 35:
this.state = 29;
if (index15 < groupLen15) {
this.state = 12;
_records = (Object[])(group15.Get(index15));}
break;

case 36:
this.state = 35;
index15++;
break;

case 12:
this.state = 13;
_strschemecode = BA.ObjectToString(_records[(int) (BA.ObjectToNumber(_nlsresult.Columns.Get("SchemeCode")))]);
_strschemename = BA.ObjectToString(_records[(int) (BA.ObjectToNumber(_nlsresult.Columns.Get("SchemeName")))]);
_row = new Object[]{"Scheme Code : ", _records[(int) (BA.ObjectToNumber(_nlsresult.Columns.Get("SchemeCode")))], "", "", "", "", "", "", ""};
parent.mostCurrent._globals._cmndatalist.Add((Object)(_row));
_row = new Object[]{"Scheme Name : ", _records[(int) (BA.ObjectToNumber(_nlsresult.Columns.Get("SchemeName")))], "", "", "", "", "", "", ""};
parent.mostCurrent._globals._cmndatalist.Add((Object)(_row));
_req = parent._createrequest();
// Payments are requested with four parameters in this order: database, member number, member
// number again, scheme code.
_cmd = parent._createcommand("get_mno_schemeMonthlyPayments",new Object[]{(Object)(_seldb),(Object)(_strmembern),(Object)(_strmembern),(Object)(_strschemecode)});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_req._executequery(_cmd,(int) (0),anywheresoftware.b4a.keywords.Common.Null)));
this.state = 37;
return;
case 37:
this.state = 13;
_cmddbjob = (my.World.httpjob) result[0];
break;

case 13:
this.state = 28;
if (_cmddbjob._success) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
_req._handlejobasync(_cmddbjob,"req");
anywheresoftware.b4a.keywords.Common.WaitFor("req_result", processBA, this, (Object)(_req));
this.state = 38;
return;
case 38:
this.state = 16;
_resscbal = (my.World.main._dbresult) result[0];
break;

case 16:
this.state = 27;
if (_resscbal.Rows.getSize()>0) { 
this.state = 18;
}
break;

case 18:
this.state = 19;
break;

case 19:
this.state = 26;
if ((_cmddbjob._jobname).equals("DBRequest")) { 
this.state = 21;
}
break;

case 21:
this.state = 22;
parent.mostCurrent._globals._rsresult = _req._handlejob(_cmddbjob);
break;

case 22:
this.state = 25;
group49 = parent.mostCurrent._globals._rsresult.Rows;
index49 = 0;
groupLen49 = group49.getSize();
this.state = 39;
break;

case 39:
this.state = 25;
if (index49 < groupLen49) {
this.state = 24;
_records = (Object[])(group49.Get(index49));}
break;

case 40:
this.state = 39;
index49++;
break;

case 24:
this.state = 40;
// The narration gets " - " and the scheme name appended. The three interest cells stay empty for
// savings rows.
_row = new Object[]{
BA.ObjectToString(_records[(int) (BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get("Document_Date")))])+" ",
BA.ObjectToString(_records[(int) (BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get("Document_Number")))])+" ",
BA.ObjectToString(_records[(int) (BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get("Reference_Name")))])+" - "+_strschemename,
anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(_records[(int) (BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get("Share_Dr")))]),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True),
anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(_records[(int) (BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get("Share_Cr")))]),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True),
anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(_records[(int) (BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get("Share_Bal")))]),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True),
"", "", ""};
parent.mostCurrent._globals._cmndatalist.Add((Object)(_row));
break;

case 25:
this.state = 26;
break;

case 26:
this.state = 27;
break;

case 27:
this.state = 28;
break;

// Finishes one scheme: the payment job is released, a separator row is added, the code and name
// are reset, and state 36 moves to the next scheme.
case 28:
this.state = 36;
_cmddbjob._release();
_row = new Object[]{"", "", "", "", "", "", "", "", ""};
parent.mostCurrent._globals._cmndatalist.Add((Object)(_row));
_strschemecode = "";
_strschemename = "";
break;

case 29:
this.state = 30;
// The table is sized to the savings rows and filled before the loan loader appends to the same
// list.
_adjusttablesize(parent.mostCurrent._globals._cmndatalist.getSize(),parent.mostCurrent._tblstatement);
parent.mostCurrent._tblstatement._setdata(parent.mostCurrent._globals._cmndatalist);
_j._release();
Common.ReturnFromResumableSub(this,true);
return;

case 30:
this.state = 31;
_j._release();
Common.ReturnFromResumableSub(this,false);
return;

// Unlike the loan loader, an empty scheme list returns false here, so the load button shows the
// savings error.
case 31:
this.state = 32;
_j._release();
Common.ReturnFromResumableSub(this,false);
return;

case 32:
this.state = -1;
_j._release();
Common.ReturnFromResumableSub(this,false);
return;

            default:
                break;
        }
    }
}
}

/**
 * Starts the period loader and returns the wrapper that Activity_Create awaits as "complete".
 */
public static Common.ResumableSubWrapper  _loadperioddbs() throws Exception{
ResumableSub_LoadPeriodDBs rsub = new ResumableSub_LoadPeriodDBs(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Fills the period spinner with year names and the database spinner with matching database names,
 * and selects the last pair. It returns true when the list job succeeds and its job name is
 * "DBRequest", even with no rows added.
 */
public static class ResumableSub_LoadPeriodDBs extends BA.ResumableSub {
public ResumableSub_LoadPeriodDBs(my.World.memberstatement parent) {
this.parent = parent;
}
my.World.memberstatement parent;
my.World.dbrequestmanager _req = null;
my.World.main._dbcommand _cmd = null;
my.World.main._dbresult _res = null;
httpjob _j = null;
BA.IterableList group13;
int index13;
int groupLen13;
Object[] _records = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this,null);
            return;

            case 0:
                this.state = 1;
_req = parent._createrequest();
_cmd = parent._createcommand("select_opened_BOSADB",new Object[]{});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_req._executequery(_cmd,(int) (0),anywheresoftware.b4a.keywords.Common.Null)));
this.state = 19;
return;
case 19:
this.state = 1;
_j = (my.World.httpjob) result[0];
// Both spinners are cleared as soon as the job returns, before success is checked, so a failure
// leaves them empty.
parent.mostCurrent._cbfinacialperiod.Clear();
parent.mostCurrent._cbdbname.Clear();
break;

case 1:
this.state = 18;
if (_j._success) { 
this.state = 3;
}else {
this.state = 17;
}
break;

case 3:
this.state = 4;
_req._handlejobasync(_j,"req");
anywheresoftware.b4a.keywords.Common.WaitFor("req_result", processBA, this, (Object)(_req));
this.state = 20;
return;
case 20:
this.state = 4;
_res = (my.World.main._dbresult) result[0];
// The row count is kept in globals._introwsize.
parent.mostCurrent._globals._introwsize = _res.Rows.getSize();
break;

case 4:
this.state = 15;
if (_res.Rows.getSize()>0) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 14;
if ((_j._jobname).equals("DBRequest")) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
parent.mostCurrent._globals._rsresult = _req._handlejob(_j);
break;

case 10:
this.state = 13;
group13 = parent.mostCurrent._globals._rsresult.Rows;
index13 = 0;
groupLen13 = group13.getSize();
this.state = 21;
break;

case 21:
this.state = 13;
if (index13 < groupLen13) {
this.state = 12;
_records = (Object[])(group13.Get(index13));}
break;

case 22:
this.state = 21;
index13++;
break;

case 12:
this.state = 22;
// Both spinners are filled in the same step, so their indices stay aligned for the item click
// handlers.
parent.mostCurrent._cbfinacialperiod.Add(BA.ObjectToString(_records[(int) (BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get("UserDefinedYearName")))]));
parent.mostCurrent._cbdbname.Add(BA.ObjectToString(_records[(int) (BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get("DBName")))]));
break;

case 13:
this.state = 14;
// The last row is selected; for example, 3 periods select index 2.
parent.mostCurrent._cbfinacialperiod.setSelectedIndex((int) (_res.Rows.getSize()-1));
parent.mostCurrent._cbdbname.setSelectedIndex((int) (_res.Rows.getSize()-1));
break;

// This path is also reached when the job name is not "DBRequest", and then returns true with both
// spinners empty.
case 14:
this.state = 15;
_j._release();
Common.ReturnFromResumableSub(this,true);
return;

case 15:
this.state = 18;
break;

case 17:
this.state = 18;
// The job's error message is appended directly after the fixed text, with no separator.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ERROR: Unable to load Financial Periods"+_j._errormessage),anywheresoftware.b4a.keywords.Common.True);
break;

// Reached after a failed request or an empty period list; it releases the job and returns false.
case 18:
this.state = -1;
_j._release();
Common.ReturnFromResumableSub(this,false);
return;

            default:
                break;
        }
    }
}
}
/**
 * Builds a named command for the request manager. Parameters are set only when args is non-null,
 * and an empty array is assigned as given.
 */
public static my.World.main._dbcommand  _createcommand(String _name,Object[] _args) throws Exception{
my.World.main._dbcommand _command = null;
_command = new my.World.main._dbcommand();
_command.Initialize();
_command.Name = _name;
if (_args!= null) { 
_command.Parameters = _args;};
return _command;
}
/**
 * Creates a request manager for this class, using processBA and the link held in main; each query
 * in this class gets a new one.
 */
public static my.World.dbrequestmanager  _createrequest() throws Exception{
my.World.dbrequestmanager _req = null;
_req = new my.World.dbrequestmanager();
_req._initialize(processBA,getObject(),main._rdclink);
return _req;
}
}
