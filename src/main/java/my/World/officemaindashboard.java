/*
 * Runs the office dashboard screen on the B4A runtime. The Activity lifecycle methods pass each
 * Android callback to the BA event system, and the underscore-prefixed static subs handle those
 * events. From the dashboard a staff-in-charge picks a function: one swaps in the loan-approval
 * layout and fills a table of loans waiting for approval, the other starts a separate
 * approved-loans screen. Clicking a table row lists that loan's guarantors, and the approve and
 * reject buttons send one batch of database commands through a request manager and then reload the
 * table. Each ResumableSub class is a state machine whose resume method runs until a Sleep or
 * WaitFor, returns, and is called again with the awaited result at the state it stored just before
 * returning; static fields such as _introwid, _isuniqueln and _strloanidentifier, plus
 * globals._cmndatalist, carry state between these subs, so the order of calls matters.
 */
package my.World;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class officemaindashboard extends Activity implements B4AActivity{
	/**
	 * Row id of the table row chosen in the cell-click flow. Values below 1 mean nothing is
	 * selected, and approve and reject check that first. It is reset to 0 by _globals, by any
	 * table data update and after each approve or reject.
	 */
	public static int _introwid;
	/**
	 * Loop flag for serial generation. GenerateLoanSerialNo sets it false before its search, and
	 * CheckIfSimilarLNExists sets it true when a candidate serial has no match, which ends the
	 * search loop.
	 */
	public static boolean _isuniqueln;
	/**
	 * Filled by the approve flow from the LoanLetterIdentifier column and used as the first
	 * segment of every generated serial, so the lookup must run before GenerateLoanSerialNo.
	 */
	public static String _strloanidentifier = "";
	/**
	 * Loan number of the row being approved. The duplicate-number query inside
	 * GenerateLoanSerialNo reads it, and the approve flow clears it once the new serial is back.
	 */
	public static String _stroldloanserial = "";
	/**
	 * The instance whose views the static subs touch. onCreate and onResume set it, and onPause
	 * clears it unless dontPause is set, so the static event subs act on the screen in front.
	 */
	public static officemaindashboard mostCurrent;
	/**
	 * afterFirstLayout stops WaitForLayout from running the create sequence twice. isFirst is
	 * passed to activity_create and cleared after the first create in this process.
	 */
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Process-wide BA built by the first onCreate. It outlives activity recreation, and every
	 * event and WaitFor in this class goes through it.
	 */
	public static BA processBA;
    /**
     * Per-instance BA bound to the layout. It stays null until afterFirstLayout runs, and onResume
     * uses that to tell whether creation has finished.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing, so a later onCreate can finish it
     * and two copies are not left alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first instance in the process builds processBA, loads the event subs by
		// reflection and records the display density. Later instances reuse processBA and instead
		// finish a stale previous instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "my.World", "my.World.officemaindashboard");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (officemaindashboard).");
				p.finish();
			}
		}
        // The activity counts as paused until the layout is measured and afterFirstLayout raises
        // resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires window features to be requested before setContentView, which is why
		// this comes before the layout setup.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		// Clearing the shared reference means events cannot reach the old activity BA while the
		// new one is still being built.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so this instance waits for its own first layout even when an earlier instance
		// already completed one.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, the layout poll is posted right away. Otherwise
        // the Runnable has only been handed to the helper and no post is made here.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width. It then copies the measured
	 * size into the layout params and runs the create sequence once.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			// An instance that paused before its first layout leaves mostCurrent null, so the poll
			// simply stops.
			if (mostCurrent == null)
				return;

			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured height and width are written back as fixed pixel values in the layout
			// params.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA, runs global initialisation, and raises activity_create and then
	 * activity_resume. It bails out at the start if another instance has become current in the
	 * meantime.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "my.World", "my.World.officemaindashboard");

        // Held weakly so the process BA does not keep this activity alive after it is destroyed.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarting view ids at 0 gives each newly created layout the same id sequence.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime gets SHELL once per process and a CREATE event carrying this
        // activity's objects. The activity wrapper is then rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "my.World.officemaindashboard", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first. Then the "globals" event runs _globals, which resets this
        // activity's statics and view wrappers before activity_create uses them.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (officemaindashboard) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has run, so that sub sees true on the first create in
		// this process.
		isFirst = false;
		// If this instance stopped being current while activity_create ran, resume is not raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (officemaindashboard) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu through reflection after create, so items added by addMenuItem
        // during activity_create appear. Below SDK 11 this step is skipped.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created lazily. With no items, onCreateOptionsMenu returns false and no menu
		// is shown.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. Reflection failures are printed and otherwise ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation, and the stored items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The argument 1 asks for the item to appear in the action bar when there
				        // is room for it.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul, so an item registered as "mnuSave" raises
			// "mnusave_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}

		return true;
	}
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
        // An item with this id is handled as the action bar home button and turned into
        // activity_actionbarhomeclick. Any other item gets the default handling.
        if (item.getItemId() == 16908332) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
	}
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
	    // The hook's result is ignored and true is always returned, so the menu is shown every
	    // time.
	    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }
    /**
     * onStart and onStop only pass the lifecycle call on to any registered hook.
     */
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
       // The event is raised only when its sub exists, and it carries the new focus state.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * One listener per menu item. A click raises "<eventName>_click" with the item's title as
	 * sender and always reports the click as handled.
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
     * Gives the class object that StartActivity and the request manager use to name this activity.
     */
    public static Class<?> getObject() {
		return officemaindashboard.class;
	}
    /**
     * Null means the sub has not been looked up yet. The first key press looks it up once and
     * caches the answer.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before any sub is asked.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On SDK 18 and above, the back key is consumed at once and activity_keypress runs on
            // the next handler turn. Other keys run the sub synchronously and use its result.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Raises activity_keypress for one key code. A null or true result consumes the key, and a
     * false result for the back key finishes the activity.
     */
    private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result is treated the same as true.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				// Finishing here takes the place of default back handling on both paths, because
				// onKeyDown has already reported the key as handled.
				finish();
				return true;
			}
            return false;
		}

	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Same lazy lookup as for key down, cached separately for activity_keyup.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override
	public void onPause() {
		super.onPause();
        // A pause that arrives before afterFirstLayout has built _activity, or on an instance that
        // is no longer current, raises nothing.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (officemaindashboard) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (officemaindashboard) Pause event (activity is not paused). **");
        // isFinishing() is passed as UserClosed. It is true when the activity is going away rather
        // than just leaving the foreground.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // Clearing mostCurrent makes pending ResumeMessage runs and WaitForLayout polls for this
        // instance do nothing.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that may come back is remembered. The next onCreate finishes it if a
        // new instance replaces it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropping the link keeps a later onCreate from trying to finish an already destroyed
		// instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised inline, so it runs after onResume returns. The
        	// runnable checks again that this is still the current instance.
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
            // The weak reference and both comparisons make a resume that was posted for a
            // since-paused or replaced instance do nothing.
            officemaindashboard mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (officemaindashboard) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Results go to processBA first, then to hooks, which receive only the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, which runs _globals to reset this activity's statics and create
	 * empty view wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		// Raises one activity_permissionresult event per permission. A grant result of 0
		// (PERMISSION_GRANTED) gives true, and anything else gives false.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o;
			if (grantResults[i] == 0)
				o = new Object[] {permissions[i], true};
			else
				o = new Object[] {permissions[i], false};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}

	}
	/**
	 * Calls initializeProcessGlobals on the package's main class by reflection. Any failure is
	 * rethrown unchecked, which stops creation.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

/**
 * View wrappers. _globals replaces them with empty ones, and LoadLayout binds those that the
 * loaded layout file contains.
 */
public Common __c = null;
public PanelWrapper _pnlmaindashboard = null;
public LabelWrapper _lblwelcomemsg = null;
public CompoundButtonWrapper.RadioButtonWrapper _optstaffinchargeloanapproval = null;
public CompoundButtonWrapper.RadioButtonWrapper _optviewapprovedloans = null;
public ButtonWrapper _btnloadselectedfunctionb = null;
public ButtonWrapper _btnlogoffstaff = null;
public PanelWrapper _pnlstaffinchargeloanapproval = null;
public LabelWrapper _lblstaffinchargecaption = null;
/**
 * The loan table belongs to the lytstaffinchargeloanapproval layout. Approve, reject, cell click
 * and the loader all read or fill it.
 */
public my.World.b4xtable _tblloanrequests = null;
public ListViewWrapper _lstloanparams = null;
public LabelWrapper _lblreason = null;
public EditTextWrapper _txtreasons = null;
public ButtonWrapper _btnrejectloan = null;
public ButtonWrapper _btnapproveloan = null;
public ButtonWrapper _btnstaffinchargecloseapprove = null;
public dateutils _dateutils = null;
public my.World.main _main = null;
public my.World.globals _globals = null;
public my.World.memberloansinservice _memberloansinservice = null;
public my.World.memberprofile _memberprofile = null;
public my.World.memberstatement _memberstatement = null;
public my.World.groupmembersloanbalances _groupmembersloanbalances = null;
public my.World.staffloanapproval _staffloanapproval = null;
public my.World.staffmaindashboard _staffmaindashboard = null;
public my.World.memberloanschedule _memberloanschedule = null;
public my.World.newinst2 _newinst2 = null;
public my.World.scaleviews _scaleviews = null;
public my.World.staffmaindashboard_b _staffmaindashboard_b = null;
public my.World.staffotplogin _staffotplogin = null;
public my.World.staffpasswordlogin _staffpasswordlogin = null;
public my.World.starter _starter = null;
public my.World.verifyotp _verifyotp = null;
public my.World.httputils2service _httputils2service = null;
public my.World.xuiviewsutils _xuiviewsutils = null;

/**
 * Starts the create sub, which runs to its Sleep and returns; the rest runs 50 ms later.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Create runs in two steps. State 0 scales the views, loads the dashboard layout and sleeps; state
 * 1 initialises the shared list and sets the welcome text.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(officemaindashboard parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
officemaindashboard parent;
boolean _firsttime;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// Scaling is set to rate 0.5, every view is scaled, and then the spacing unit is derived. For
// example, with DipToCurrent(10) giving 20 px and a scale x of 1.5, _space becomes 30 px,
// truncated to int.
scaleviews._setrate(mostCurrent.activityBA,0.5);
scaleviews._scaleall(mostCurrent.activityBA,mostCurrent._activity,true);
scaleviews._space = (int) (Common.DipToCurrent(10)*scaleviews._getscalex(mostCurrent.activityBA));
mostCurrent._activity.LoadLayout("lytofficedashboard",mostCurrent.activityBA);
globals._coderun._initialize(officemaindashboard.processBA);
// Because this sub returns at the Sleep, afterFirstLayout raises activity_resume before state 1
// runs. Resume reloads the layout, so the welcome text below lands on the label from that reload.
Common.Sleep(mostCurrent.activityBA,this,50);
this.state = 1;
return;

case 1:
this.state = -1;
// The shared command list is initialised here; the approve, reject and loader flows all build on
// it later.
globals._cmndatalist.Initialize();
// The welcome text reads the logged-in user's full name from globals.
mostCurrent._lblwelcomemsg.setText(BA.ObjectToCharSequence("Welcome "+globals._struserfullnames+", Select your Function Below:"));
continue;

default:
continue;
            }
        }
    }
}

public static String  _activity_resume() throws Exception{
// Screens under 7 inches physical size get orientation 1, and larger ones get 0.
if (scaleviews._getdevicephysicalsize(mostCurrent.activityBA)<7.0F) {
Phone.SetScreenOrientation(processBA,1);
 }else {
Phone.SetScreenOrientation(processBA,0);
 }
// Each resume rebuilds the dashboard from scratch, so resuming while the loan-approval layout is
// showing brings back the dashboard views.
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("lytofficedashboard",mostCurrent.activityBA);
// The views are aligned after the reload, which recreates them from the layout file.
_alignviews();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Back opens the password login screen and finishes this activity. Returning true makes
 * HandleKeyDelayed treat the key as handled, so its own finish is not used. Other keys return
 * false and get default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) {
mostCurrent._activity.RemoveAllViews();
Common.StartActivity(processBA,staffpasswordlogin.getObject());
mostCurrent._activity.Finish();
return true;
 }
return false;
}
/**
 * Stacks the dashboard views vertically. For example, with _space 30 and a panel height of 600,
 * the panel top is 30, the welcome label top 0, the first option top 100, and the next option and
 * the button each start 30 px below the bottom of the view above.
 */
public static String  _alignviews() throws Exception{
mostCurrent._pnlmaindashboard.setTop(scaleviews._space);
mostCurrent._lblwelcomemsg.setTop(mostCurrent._pnlmaindashboard.getTop()-scaleviews._space);
// Each view is wrapped as a ConcreteViewWrapper because the scaleviews helpers take that type.
scaleviews._horizontalcenter(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._lblwelcomemsg.getObject()));
mostCurrent._optstaffinchargeloanapproval.setTop((int) (mostCurrent._pnlmaindashboard.getHeight()/6.0));
mostCurrent._optviewapprovedloans.setTop(scaleviews._bottom(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._optstaffinchargeloanapproval.getObject()))+scaleviews._space);
mostCurrent._btnloadselectedfunctionb.setTop(scaleviews._bottom(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._optviewapprovedloans.getObject()))+scaleviews._space);
return "";
}

public static void  _btnapproveloan_click() throws Exception{
ResumableSub_btnApproveLoan_Click rsub = new ResumableSub_btnApproveLoan_Click(null);
rsub.resume(processBA, null);
}
/**
 * Approve flow, in order. It checks for a selected row and a reason and asks for confirmation. It
 * then fetches the loanee's phone, member number and loan identifier, generates a new serial,
 * fetches and validates the application details, and sends one batch that books the loan, posts
 * the request, moves guarantors to the new serial, removes guarantor requests and queues an SMS.
 * Finally it reloads the table. Any failed check shows a message and ends the flow.
 */
public static class ResumableSub_btnApproveLoan_Click extends BA.ResumableSub {
public ResumableSub_btnApproveLoan_Click(officemaindashboard parent) {
this.parent = parent;
}
officemaindashboard parent;
BA.IterableList group28;
BA.IterableList group75;
int groupLen28;
int groupLen75;
int index28;
int index75;
Map _rowdata3 = null;
int _result = 0;
String _strmemphonno2 = "";
String _strmemno2 = "";
dbrequestmanager _req = null;
main._dbcommand _cmd = null;
httpjob _j = null;
main._dbresult _res = null;
main._dbresult _lresult = null;
Object[] _records = null;
String _strnewlnno = "";
int _intmemage = 0;
double _dblrequestedamount = 0.0;
int _intrepaymentperiodmonths = 0;
String _strpurposeforloan = "";
int _intloantype = 0;
String _strcreditaccount = "";
String _strappraiseuser = "";
String _strperioddb = "";
httpjob _cmddbjob = null;
String _strapprsmonthcode = "";
String[] _inserts = null;
String[] _updates = null;
String[] _deletes = null;
String _strmsg = "";
httpjob _jp = null;
Object[] _row = null;
Object _dbsok = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
continue;

case 1:
this.state = 4;
// A row id below 1 means no table row has been picked in the cell-click flow.
if (_introwid<1) {
this.state = 3;
}
continue;

case 3:
{
this.state = 4;
B4XViewWrapper.XUI.MsgboxAsync(officemaindashboard.processBA,BA.ObjectToCharSequence("You have not selected any member to APPROVE their loan!!"),BA.ObjectToCharSequence("Error.."));
return;
}

case 4:
this.state = 5;
// The trimmed text is written back so the box and every later read agree.
mostCurrent._txtreasons.setText(BA.ObjectToCharSequence(mostCurrent._txtreasons.getText().trim()));
continue;

case 5:
this.state = 8;
if (mostCurrent._txtreasons.getText().trim().equals("")) {
this.state = 7;
}
continue;

case 7:
{
this.state = 8;
B4XViewWrapper.XUI.MsgboxAsync(officemaindashboard.processBA,BA.ObjectToCharSequence("Enter reason for APPROVING loan Application!!"),BA.ObjectToCharSequence("Error.."));
mostCurrent._txtreasons.SelectAll();
mostCurrent._txtreasons.RequestFocus();
return;
}

case 8:
{
this.state = 9;
_rowdata3 = new Map();
// Row values are read by column title, so these strings must match the titles added in
// btnLoadSelectedFunctionB.
_rowdata3 = mostCurrent._tblloanrequests._getrow(_introwid);
// The dialog object is stored in main._msgresp and used as the WaitFor sender, so only this
// dialog's answer resumes the flow. The amount is shown with 2 decimals and grouping, so 15000
// becomes "15,000.00".
main._msgresp = B4XViewWrapper.XUI.Msgbox2Async(officemaindashboard.processBA, BA.ObjectToCharSequence("Confirm APPROVING Loan application for "+BA.ObjectToString(_rowdata3.Get("Member Names"))+", amount of Kshs "+Common.NumberFormat2(BA.ObjectToNumber(_rowdata3.Get("Loan Amount")),0,2,2,true)+", Proceed ?"), BA.ObjectToCharSequence("Approve Loan?"), "Yes", "", "No", Common.LoadBitmap(File.getDirAssets(),"eworldicon.png"));
Common.WaitFor("msgbox_result", officemaindashboard.processBA, this, main._msgresp);
this.state = 79;
return;
}

case 9:
this.state = 12;
// Only NEGATIVE stops here; any other answer goes on to the database work.
if (_result==DialogResponse.NEGATIVE) {
this.state = 11;
}
continue;

case 11:
this.state = 12;
return;

case 12:
this.state = 13;
_strmemphonno2 = "";
_strmemno2 = "";
_req = _createrequest();
// The same named query with the same parameters runs again at step 39 to read the application
// details.
_cmd = _createcommand("select_newloan_addguarantors",new Object[]{"Approved",_rowdata3.Get("Loan Number")});
Common.WaitFor("jobdone", officemaindashboard.processBA, this, _req._executequery(_cmd,0,Common.Null));
this.state = 80;
return;

case 13:
this.state = 26;
// A failed job shows its error and ends the flow. The job is released on both paths.
if (_j._success) {
this.state = 15;
continue;
}
this.state = 25;
continue;

case 15:
this.state = 16;
// The async handler supplies req_result. The rows are then read again synchronously with
// _handlejob, and only when the job name is DBRequest.
_req._handlejobasync(_j,"req");
Common.WaitFor("req_result", officemaindashboard.processBA, this, _req);
this.state = 81;
return;

case 16:
this.state = 23;
if (_j._jobname.equals("DBRequest")) {
this.state = 18;
}
continue;

case 18:
this.state = 19;
_lresult = _req._handlejob(_j);
continue;

case 19:
this.state = 22;
group28 = _lresult.Rows;
index28 = 0;
groupLen28 = group28.getSize();
this.state = 82;
continue;

case 21:
this.state = 83;
// Column positions come from the result's column map. With several rows the last row's values win;
// with none, the phone stays empty and the next check stops the flow.
_strmemphonno2 = BA.ObjectToString(_records[(int) BA.ObjectToNumber(_lresult.Columns.Get("PhoneNumber"))]);
_strmemno2 = BA.ObjectToString(_records[(int) BA.ObjectToNumber(_lresult.Columns.Get("MemberNumber"))]);
// GenerateLoanSerialNo reads this static identifier as the serial's first segment.
_strloanidentifier = BA.ObjectToString(_records[(int) BA.ObjectToNumber(_lresult.Columns.Get("LoanLetterIdentifier"))]);
continue;

case 22:
this.state = 23;
continue;

case 23:
this.state = 26;
_j._release();
continue;

case 25:
{
this.state = 26;
B4XViewWrapper.XUI.MsgboxAsync(officemaindashboard.processBA,BA.ObjectToCharSequence("ERROR: System was unable to retrieve Loanee phone number!!"+_j._errormessage),BA.ObjectToCharSequence("No Phone No."));
_j._release();
return;
}

case 26:
this.state = 29;
if (_strmemphonno2.equals("")) {
this.state = 28;
}
continue;

case 28:
{
this.state = 29;
B4XViewWrapper.XUI.MsgboxAsync(officemaindashboard.processBA,BA.ObjectToCharSequence("ERROR: Invalid Loanee phone number!!"),BA.ObjectToCharSequence("No Phone No."));
return;
}

case 29:
this.state = 32;
// A test account is stopped here, before any serial is generated or any write is sent.
if (globals._boltestuser) {
this.state = 31;
}
continue;

case 31:
this.state = 32;
Common.ToastMessageShow(BA.ObjectToCharSequence("This is a test account that CANNOT INSERT records in the DB!!"),true);
return;

case 32:
this.state = 33;
// The current loan number is stored for the duplicate-number query inside GenerateLoanSerialNo.
_stroldloanserial = BA.ObjectToString(_rowdata3.Get("Loan Number"));
Common.WaitFor("complete", officemaindashboard.processBA, this, _generateloanserialno());
this.state = 84;
return;

case 33:
this.state = 36;
// Null arrives when a query in serial generation failed. The null test comes before equals, so
// equals is never called on null.
if (_strnewlnno == null || _strnewlnno.equals("")) {
this.state = 35;
}
continue;

case 35:
this.state = 36;
Common.ToastMessageShow(BA.ObjectToCharSequence("System Failed generating Loan Serial Number!!"),true);
return;

case 36:
this.state = 39;
// An accepted serial has at least 14 characters; for example, "X:5:03:00057:M" is exactly 14.
if (_strnewlnno.length()<14) {
this.state = 38;
}
continue;

case 38:
this.state = 39;
Common.ToastMessageShow(BA.ObjectToCharSequence("System Failed generating Loan Serial Number!!"),true);
return;

case 39:
this.state = 40;
_stroldloanserial = "";
_intmemage = 0;
// If the query returns no rows, these defaults stay as they are, and the checks at steps 53 to 61
// reject them.
_dblrequestedamount = 0.0;
_intrepaymentperiodmonths = 0;
_strpurposeforloan = "";
_intloantype = 0;
_strcreditaccount = "";
_strappraiseuser = "";
_strperioddb = "";
_req = _createrequest();
_cmd = _createcommand("select_newloan_addguarantors",new Object[]{"Approved",_rowdata3.Get("Loan Number")});
Common.WaitFor("jobdone", officemaindashboard.processBA, this, _req._executequery(_cmd,0,Common.Null));
this.state = 85;
return;

case 40:
this.state = 53;
if (_cmddbjob._success) {
this.state = 42;
continue;
}
this.state = 52;
continue;

case 42:
this.state = 43;
_req._handlejobasync(_cmddbjob,"req");
Common.WaitFor("req_result", officemaindashboard.processBA, this, _req);
this.state = 86;
return;

case 43:
this.state = 50;
if (_cmddbjob._jobname.equals("DBRequest")) {
this.state = 45;
}
continue;

case 45:
this.state = 46;
globals._rsresult = _req._handlejob(_cmddbjob);
continue;

case 46:
this.state = 49;
group75 = globals._rsresult.Rows;
index75 = 0;
groupLen75 = group75.getSize();
this.state = 87;
continue;

case 48:
this.state = 88;
// Numeric columns go through Double.parseDouble and are truncated to int where needed, so "12.0"
// months gives 12.
_intmemage = (int) Double.parseDouble(""+BA.ObjectToString(_records[(int) BA.ObjectToNumber(globals._rsresult.Columns.Get("Age"))]));
_dblrequestedamount = Double.parseDouble(""+BA.ObjectToString(_records[(int) BA.ObjectToNumber(globals._rsresult.Columns.Get("RequestedAmount"))]));
_intrepaymentperiodmonths = (int) Double.parseDouble(""+BA.ObjectToString(_records[(int) BA.ObjectToNumber(globals._rsresult.Columns.Get("RepaymentPeriodMonths"))]));
// The purpose stored with the application is the reason text the staff member typed.
_strpurposeforloan = ""+mostCurrent._txtreasons.getText().trim();
_intloantype = (int) Double.parseDouble(""+BA.ObjectToString(_records[(int) BA.ObjectToNumber(globals._rsresult.Columns.Get("LoanType"))]));
_strcreditaccount = globals._strloancreditgl;
_strappraiseuser = globals._strsystemusername;
_strperioddb = ""+BA.ObjectToString(_records[(int) BA.ObjectToNumber(globals._rsresult.Columns.Get("PeriodDB"))]);
continue;

case 49:
this.state = 50;
continue;

case 50:
this.state = 53;
_cmddbjob._release();
continue;

case 52:
{
this.state = 53;
B4XViewWrapper.XUI.MsgboxAsync(officemaindashboard.processBA,BA.ObjectToCharSequence("ERROR: System was unable to retrieve Loan Data!!"+_cmddbjob._errormessage),BA.ObjectToCharSequence("Error!!!"));
_cmddbjob._release();
return;
}

case 53:
this.state = 56;
// An amount below 1, a period below 1 month or a blank appraising user each stop the flow with the
// same message.
if (_dblrequestedamount<1.0) {
this.state = 55;
}
continue;

case 55:
{
this.state = 56;
B4XViewWrapper.XUI.MsgboxAsync(officemaindashboard.processBA,BA.ObjectToCharSequence("ERROR: Invalid Loan Application Data!!"),BA.ObjectToCharSequence("No Data.."));
return;
}

case 56:
this.state = 59;
if (_intrepaymentperiodmonths<1) {
this.state = 58;
}
continue;

case 58:
{
this.state = 59;
B4XViewWrapper.XUI.MsgboxAsync(officemaindashboard.processBA,BA.ObjectToCharSequence("ERROR: Invalid Loan Application Data!!"),BA.ObjectToCharSequence("No Data.."));
return;
}

case 59:
this.state = 62;
if (_strappraiseuser.equals("")) {
this.state = 61;
}
continue;

case 61:
{
this.state = 62;
B4XViewWrapper.XUI.MsgboxAsync(officemaindashboard.processBA,BA.ObjectToCharSequence("ERROR: Invalid Loan Application Data!!"),BA.ObjectToCharSequence("No Data.."));
return;
}

case 62:
this.state = 63;
// Logs the credit account under a fixed log id.
Common.LogImpl("38913021",_strcreditaccount,0);
// The shared list is emptied so the batch holds only the commands added at step 89.
globals._cmndatalist.Initialize();
globals._cmndatalist.Clear();
_strapprsmonthcode = "";
continue;

case 63:
this.state = 68;
//Month codes below 10 get a leading zero
if (main._monthcode<10) {
this.state = 65;
continue;
}
this.state = 67;
continue;

case 65:
this.state = 68;
// For example, month code 3 gives "03", while 11 stays "11".
_strapprsmonthcode = "0"+BA.NumberToString(main._monthcode);
continue;

case 67:
this.state = 68;
_strapprsmonthcode = BA.NumberToString(main._monthcode);
continue;

case 68:
this.state = 69;
// The progress dialog cannot be cancelled; the 50 ms sleep lets it draw before the batch is built
// and sent.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Approving Loan Application by Staff-in-Charge..."),false);
Common.Sleep(mostCurrent.activityBA,this,50);
this.state = 89;
return;

case 69:
this.state = 78;
// Only the batch job's success flag is checked; no rows are read from it.
if (_jp._success) {
this.state = 71;
continue;
}
this.state = 77;
continue;

case 71:
this.state = 72;
Common.ToastMessageShow(BA.ObjectToCharSequence("SUCCESS: Loan was Approved!!"),true);
Common.Sleep(mostCurrent.activityBA,this,10);
this.state = 91;
return;

case 72:
this.state = 75;
// _dbsok is the loader's result. False means no rows came back, so the table keeps the single
// blank row set at step 91.
if (_dbsok.equals(false)) {
this.state = 74;
}
continue;

case 74:
this.state = 75;
Common.ToastMessageShow(BA.ObjectToCharSequence("No loan request awaiting your approval!!"),false);
continue;

case 75:
this.state = 78;
mostCurrent._lstloanparams.Clear();
// Clearing the guarantor list and the selection means the next approve or reject needs a new row
// click.
_introwid = 0;
Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 93;
return;

case 77:
this.state = 78;
Common.ToastMessageShow(BA.ObjectToCharSequence("ERROR: Unable to Approve loan, consult your app Admin"),true);
continue;

case 78:
this.state = -1;
continue;

case 79:
this.state = 9;
_result = (Integer) result[0];
continue;

case 80:
this.state = 13;
_j = (httpjob) result[0];
continue;

case 81:
this.state = 16;
_res = (main._dbresult) result[0];
continue;

case 82:
this.state = 22;
if (index28 < groupLen28) {
this.state = 21;
_records = (Object[]) group28.Get(index28);
}
continue;

case 83:
this.state = 82;
index28++;
continue;

case 84:
this.state = 33;
_strnewlnno = (String) result[0];
continue;

case 85:
this.state = 40;
_cmddbjob = (httpjob) result[0];
continue;

case 86:
this.state = 43;
_res = (main._dbresult) result[0];
continue;

case 87:
this.state = 49;
if (index75 < groupLen75) {
this.state = 48;
_records = (Object[]) group75.Get(index75);
}
continue;

case 88:
this.state = 87;
index75++;
continue;

case 89:
{
this.state = 69;
// The new serial, month code, member number, age, amount, months, purpose, loan type, credit
// account, appraising user and period are passed as strings, with status "Appraised".
_cmd = _createcommand("insert_loan_application",_inserts = new String[]{_strnewlnno,_strapprsmonthcode,_strmemno2,BA.NumberToString(_intmemage),BA.NumberToString(_dblrequestedamount),BA.NumberToString(_intrepaymentperiodmonths),_strpurposeforloan,BA.NumberToString(_intloantype),_strcreditaccount,_strappraiseuser,_strperioddb,"Appraised"});
globals._cmndatalist.Add(_cmd);
// Marks the request "Posted" with the reason, the staff member's name and the new serial, matched
// on the old loan number, member number and "Approved".
_cmd = _createcommand("update_myWorldloanbooking_staffinchargePost",_updates = new String[]{"Posted",mostCurrent._txtreasons.getText().trim(),globals._struserfullnames,_strnewlnno,BA.ObjectToString(_rowdata3.Get("Loan Number")),_strmemno2,"Approved"});
globals._cmndatalist.Add(_cmd);
// Guarantor rows on the old number are moved to the new serial before the guarantor requests on
// that old number are deleted.
_cmd = _createcommand("update_guarantors_loanNumber",_updates = new String[]{_strnewlnno,BA.ObjectToString(_rowdata3.Get("Loan Number"))});
globals._cmndatalist.Add(_cmd);
_cmd = _createcommand("delete_guarantor_Requests",_deletes = new String[]{BA.ObjectToString(_rowdata3.Get("Loan Number"))});
globals._cmndatalist.Add(_cmd);
//SMS to the loanee, queued through the database
_cmd = _createcommand("insert_tAPISMSTOSEND",_inserts = new String[]{"SMS_API_USERNAME","SMS_API_PASSWORD","SMS_SENDER_ID",_strmsg = "Your Loan application of Kshs :"+Common.NumberFormat2(BA.ObjectToNumber(_rowdata3.Get("Loan Amount")),0,2,2,true)+" has been APPROVED by "+globals._struserfullnames+", the group Staff-in-Charge. Wait for final processing from Main Office",_strmemphonno2});
globals._cmndatalist.Add(_cmd);
// All five commands go in one batch request. The flow resumes at step 90 when jobdone arrives.
_jp = _createrequest()._executebatch(globals._cmndatalist,Common.Null);
Common.WaitFor("jobdone", officemaindashboard.processBA, this, _jp);
this.state = 90;
return;
}

case 90:
this.state = 69;
_jp = (httpjob) result[0];
Common.ProgressDialogHide();
// Emptying the list here leaves room for just the blank row added at step 91.
globals._cmndatalist.Clear();
continue;

case 91:
{
this.state = 72;
_row = new Object[6];
for (int i = 0;i < _row.length;i++) {
_row[i] = new Object();
}
//Empty row clears the table before reloading
_row[0] = "";
_row[1] = "";
_row[2] = "";
_row[3] = "";
_row[4] = "";
_row[5] = "";
// The list holds only this blank row, so setdata leaves one empty row until the loader replaces
// the data. Clicks on it are ignored because Member Names is empty.
globals._cmndatalist.Add(_row);
mostCurrent._tblloanrequests._setdata(globals._cmndatalist);
mostCurrent._txtreasons.setText(BA.ObjectToCharSequence(""));
// globals._intstaffinchargeid is text and is parsed to a number here, so "7" gives 7.
Common.WaitFor("complete", officemaindashboard.processBA, this, _loadloanswaitingapproval((int) Double.parseDouble(globals._intstaffinchargeid)));
this.state = 92;
return;
}

case 92:
this.state = 72;
_dbsok = result[0];
continue;

case 93:
this.state = 78;
continue;

default:
continue;
            }
        }
    }
}

public static void  _btnloadselectedfunctionb_click() throws Exception{
ResumableSub_btnLoadSelectedFunctionB_Click rsub = new ResumableSub_btnLoadSelectedFunctionB_Click(null);
rsub.resume(processBA, null);
}
/**
 * Dashboard button. With the approval option checked, it checks that the user is a
 * staff-in-charge, swaps in the approval layout, builds the table columns, loads waiting loans and
 * styles the guarantor list. With the approved-loans option checked, it opens staffloanapproval
 * instead.
 */
public static class ResumableSub_btnLoadSelectedFunctionB_Click extends BA.ResumableSub {
public ResumableSub_btnLoadSelectedFunctionB_Click(officemaindashboard parent) {
this.parent = parent;
}
officemaindashboard parent;
Object _dbsok = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
continue;

case 1:
this.state = 4;
// With neither option checked, a message asks for one and the flow ends.
if (!mostCurrent._optstaffinchargeloanapproval.getChecked() && !mostCurrent._optviewapprovedloans.getChecked()) {
this.state = 3;
}
continue;

case 3:
{
this.state = 4;
B4XViewWrapper.XUI.MsgboxAsync(officemaindashboard.processBA,BA.ObjectToCharSequence("Please select a FUNCTION to proceed!!"),BA.ObjectToCharSequence("Error"));
return;
}

case 4:
this.state = 26;
// The approval option is tested first, so it is used when both are checked.
if (mostCurrent._optstaffinchargeloanapproval.getChecked()) {
this.state = 6;
continue;
}
if (mostCurrent._optviewapprovedloans.getChecked()) {
this.state = 25;
}
continue;

case 6:
this.state = 7;
continue;

case 7:
this.state = 19;
// A test account sees the toast but still goes on to step 19 and gets the loan list; for it, only
// the staff-in-charge checks are skipped.
if (globals._boltestuser) {
this.state = 9;
continue;
}
this.state = 11;
continue;

case 9:
this.state = 19;
Common.ToastMessageShow(BA.ObjectToCharSequence("This is a test account that CANNOT INSERT records in the DB!!"),true);
continue;

case 11:
this.state = 12;
continue;

case 12:
this.state = 15;
// An id below 1, or none, means the user is not a staff-in-charge.
if (Double.parseDouble("0"+globals._intstaffinchargeid)<1.0) {
// Prefixing "0" turns an empty id into "0", which parses to 0 and is denied, while "12" becomes
// "012", which is 12.
this.state = 14;
}
continue;

case 14:
{
this.state = 15;
B4XViewWrapper.XUI.MsgboxAsync(officemaindashboard.processBA,BA.ObjectToCharSequence("Your NOT registered as a Group Staff-in-Charge!!"),BA.ObjectToCharSequence("Operation Denied.."));
return;
}

case 15:
this.state = 18;
// A valid id alone is not enough; an empty staff-in-charge code is denied as well.
if (globals._strstaffinchargecode.equals("")) {
this.state = 17;
}
continue;

case 17:
{
this.state = 18;
B4XViewWrapper.XUI.MsgboxAsync(officemaindashboard.processBA,BA.ObjectToCharSequence("Your NOT registered as a Group Staff-in-Charge!!"),BA.ObjectToCharSequence("Operation Denied.."));
return;
}

case 18:
this.state = 19;
continue;

case 19:
this.state = 20;
// The dashboard views are removed and the approval layout is loaded, which binds the table, list,
// reason box and buttons.
mostCurrent._activity.RemoveAllViews();
scaleviews._space = (int) (Common.DipToCurrent(10)*scaleviews._getscalex(mostCurrent.activityBA));
mostCurrent._activity.LoadLayout("lytstaffinchargeloanapproval",mostCurrent.activityBA);
// The titles added here are the keys that approve, reject and cell click read with _getrow, and
// they follow the order of the six values the loader puts in each row.
mostCurrent._tblloanrequests._addcolumn("Member Names",mostCurrent._tblloanrequests._column_type_text);
mostCurrent._tblloanrequests._getcolumn("Member Names").Width = 350;
mostCurrent._tblloanrequests._addcolumn("Loan Amount",mostCurrent._tblloanrequests._column_type_text);
mostCurrent._tblloanrequests._getcolumn("Loan Amount").Width = 250;
mostCurrent._tblloanrequests._addcolumn("Date Applied",mostCurrent._tblloanrequests._column_type_text);
mostCurrent._tblloanrequests._getcolumn("Date Applied").Width = 250;
mostCurrent._tblloanrequests._addcolumn("Loan Number",mostCurrent._tblloanrequests._column_type_text);
mostCurrent._tblloanrequests._getcolumn("Loan Number").Width = 300;
mostCurrent._tblloanrequests._addcolumn("Duration",mostCurrent._tblloanrequests._column_type_text);
mostCurrent._tblloanrequests._getcolumn("Duration").Width = 250;
// RefID is numeric with width 0 and a hidden panel, so it holds the voucher number without showing
// it.
mostCurrent._tblloanrequests._addcolumn("RefID",mostCurrent._tblloanrequests._column_type_numbers);
mostCurrent._tblloanrequests._getcolumn("RefID").Width = 0;
mostCurrent._tblloanrequests._getcolumn("RefID").Panel.setVisible(false);
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Loading awaiting loan request..."),false);
// The 10 ms sleep lets the progress dialog appear before the query starts.
Common.Sleep(mostCurrent.activityBA,this,10);
this.state = 27;
return;

case 20:
this.state = 23;
if (_dbsok.equals(false)) {
this.state = 22;
}
continue;

case 22:
this.state = 23;
Common.ToastMessageShow(BA.ObjectToCharSequence("No loan request awaiting your approval!!"),false);
continue;

case 23:
this.state = 26;
// Sleep(0) yields to the message queue once before the list view is styled.
Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 29;
return;

case 25:
this.state = 26;
mostCurrent._activity.RemoveAllViews();
scaleviews._space = (int) (Common.DipToCurrent(10)*scaleviews._getscalex(mostCurrent.activityBA));
// staffloanapproval is started without finishing the dashboard.
Common.StartActivity(officemaindashboard.processBA,staffloanapproval.getObject());
continue;

case 26:
this.state = -1;
continue;

case 27:
this.state = 20;
Common.WaitFor("complete", officemaindashboard.processBA, this, _loadloanswaitingapproval((int) Double.parseDouble(globals._intstaffinchargeid)));
this.state = 28;
return;

case 28:
this.state = 20;
_dbsok = result[0];
continue;

case 29:
this.state = 26;
Common.ProgressDialogHide();
mostCurrent._lstloanparams.Clear();
// Guarantor entries use a 30 dip two-line item. The caption starts at the left edge and spans half
// the width, and the value starts at 30 percent of the width and also spans half, both at text
// size 12.
mostCurrent._lstloanparams.getTwoLinesLayout().setItemHeight(Common.DipToCurrent(30));
mostCurrent._lstloanparams.getTwoLinesLayout().Label.setTop(0);
mostCurrent._lstloanparams.getTwoLinesLayout().Label.setLeft(0);
mostCurrent._lstloanparams.getTwoLinesLayout().Label.setWidth(Common.PerXToCurrent(50.0F,mostCurrent.activityBA));
mostCurrent._lstloanparams.getTwoLinesLayout().Label.setHeight(Common.DipToCurrent(30));
mostCurrent._lstloanparams.getTwoLinesLayout().Label.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._lstloanparams.getTwoLinesLayout().SecondLabel.setTextColor(Colors.Black);
mostCurrent._lstloanparams.getTwoLinesLayout().Label.setTextSize(12.0F);
mostCurrent._lstloanparams.getTwoLinesLayout().SecondLabel.setTop(0);
mostCurrent._lstloanparams.getTwoLinesLayout().SecondLabel.setLeft(Common.PerXToCurrent(30.0F,mostCurrent.activityBA));
mostCurrent._lstloanparams.getTwoLinesLayout().SecondLabel.setWidth(Common.PerXToCurrent(50.0F,mostCurrent.activityBA));
mostCurrent._lstloanparams.getTwoLinesLayout().SecondLabel.setHeight(Common.DipToCurrent(30));
mostCurrent._lstloanparams.getTwoLinesLayout().SecondLabel.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._lstloanparams.getTwoLinesLayout().SecondLabel.setTextColor(Colors.Black);
mostCurrent._lstloanparams.getTwoLinesLayout().SecondLabel.setTextSize(12.0F);
continue;

default:
continue;
            }
        }
    }
}

public static void  _btnlogoffstaff_click() throws Exception{
ResumableSub_btnLogOffStaff_Click rsub = new ResumableSub_btnLogOffStaff_Click(null);
rsub.resume(processBA, null);
}
/**
 * Log-off flow: asks for confirmation, and on Yes clears the session fields in globals and main,
 * opens the password login screen and finishes this activity. Any other answer leaves the user
 * logged in.
 */
public static class ResumableSub_btnLogOffStaff_Click extends BA.ResumableSub {
public ResumableSub_btnLogOffStaff_Click(officemaindashboard parent) {
this.parent = parent;
}
officemaindashboard parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
{
this.state = 1;
// As in approve, main._msgresp holds the dialog and is the WaitFor sender for its answer.
main._msgresp = B4XViewWrapper.XUI.Msgbox2Async(officemaindashboard.processBA, BA.ObjectToCharSequence("Log off staff from the system, continue?"), BA.ObjectToCharSequence("Log Off.."), "Yes", "", "No", Common.LoadBitmap(File.getDirAssets(),"eworldicon.png"));
Common.WaitFor("msgbox_result", officemaindashboard.processBA, this, main._msgresp);
this.state = 5;
return;
}

case 5:
this.state = 1;
_result = (Integer) result[0];
continue;

case 1:
this.state = 4;
// Only POSITIVE logs the user off.
if (_result==DialogResponse.POSITIVE) {
this.state = 3;
}
continue;

case 3:
this.state = 4;
globals._stridnumber = "";
globals._struserfullnames = "";
globals._strsystemusername = "";
globals._strstaffphonenumber = "";
main._struserid = "";
// The views are removed before the login screen starts and this activity finishes.
mostCurrent._activity.RemoveAllViews();
Common.StartActivity(officemaindashboard.processBA,staffpasswordlogin.getObject());
mostCurrent._activity.Finish();
continue;

case 4:
this.state = -1;
continue;

default:
continue;
            }
        }
    }
}

public static void  _btnrejectloan_click() throws Exception{
ResumableSub_btnRejectLoan_Click rsub = new ResumableSub_btnRejectLoan_Click(null);
rsub.resume(processBA, null);
}
/**
 * Reject flow. It has the same selection, reason and confirmation checks and the same lookup as
 * approve, but no new serial. One batch marks the request rejected, deletes the guarantor requests
 * and guarantor data, and queues an SMS that includes the reason.
 */
public static class ResumableSub_btnRejectLoan_Click extends BA.ResumableSub {
public ResumableSub_btnRejectLoan_Click(officemaindashboard parent) {
this.parent = parent;
}
officemaindashboard parent;
BA.IterableList group28;
int groupLen28;
int index28;
Map _rowdata3 = null;
int _result = 0;
String _strmemphonno = "";
String _strmemno = "";
dbrequestmanager _req = null;
main._dbcommand _cmd = null;
httpjob _j = null;
main._dbresult _res = null;
main._dbresult _lresult = null;
Object[] _records = null;
String[] _updates = null;
String[] _deletes = null;
String _strmsg = "";
String[] _inserts = null;
httpjob _jp = null;
Object[] _row = null;
Object _dbsok = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
continue;

case 1:
this.state = 4;
if (_introwid<1) {
this.state = 3;
}
continue;

case 3:
{
this.state = 4;
B4XViewWrapper.XUI.MsgboxAsync(officemaindashboard.processBA,BA.ObjectToCharSequence("You have not selected any member to reject their loan!!"),BA.ObjectToCharSequence("Error.."));
return;
}

case 4:
this.state = 5;
mostCurrent._txtreasons.setText(BA.ObjectToCharSequence(mostCurrent._txtreasons.getText().trim()));
continue;

case 5:
this.state = 8;
if (mostCurrent._txtreasons.getText().trim().equals("")) {
this.state = 7;
}
continue;

case 7:
{
this.state = 8;
B4XViewWrapper.XUI.MsgboxAsync(officemaindashboard.processBA,BA.ObjectToCharSequence("Enter reason for REJECTING loan Application!!"),BA.ObjectToCharSequence("Error.."));
mostCurrent._txtreasons.SelectAll();
mostCurrent._txtreasons.RequestFocus();
return;
}

case 8:
{
this.state = 9;
_rowdata3 = new Map();
_rowdata3 = mostCurrent._tblloanrequests._getrow(_introwid);
main._msgresp = B4XViewWrapper.XUI.Msgbox2Async(officemaindashboard.processBA, BA.ObjectToCharSequence("Confirm REJECTING Loan application for "+BA.ObjectToString(_rowdata3.Get("Member Names"))+", amount of Kshs "+Common.NumberFormat2(BA.ObjectToNumber(_rowdata3.Get("Loan Amount")),0,2,2,true)+", Proceed ?"), BA.ObjectToCharSequence("Reject Loan?"), "Yes", "", "No", Common.LoadBitmap(File.getDirAssets(),"eworldicon.png"));
Common.WaitFor("msgbox_result", officemaindashboard.processBA, this, main._msgresp);
this.state = 43;
return;
}

case 9:
this.state = 12;
if (_result==DialogResponse.NEGATIVE) {
this.state = 11;
}
continue;

case 11:
this.state = 12;
return;

case 12:
this.state = 13;
_strmemphonno = "";
_strmemno = "";
_req = _createrequest();
_cmd = _createcommand("select_newloan_addguarantors",new Object[]{"Approved",_rowdata3.Get("Loan Number")});
Common.WaitFor("jobdone", officemaindashboard.processBA, this, _req._executequery(_cmd,0,Common.Null));
this.state = 44;
return;

case 13:
this.state = 26;
if (_j._success) {
this.state = 15;
continue;
}
this.state = 25;
continue;

case 15:
this.state = 16;
_req._handlejobasync(_j,"req");
Common.WaitFor("req_result", officemaindashboard.processBA, this, _req);
this.state = 45;
return;

case 16:
this.state = 23;
if (_j._jobname.equals("DBRequest")) {
this.state = 18;
}
continue;

case 18:
this.state = 19;
_lresult = _req._handlejob(_j);
continue;

case 19:
this.state = 22;
group28 = _lresult.Rows;
index28 = 0;
groupLen28 = group28.getSize();
this.state = 46;
continue;

case 21:
this.state = 47;
// As in approve, the last returned row wins; the loan identifier is not read here.
_strmemphonno = BA.ObjectToString(_records[(int) BA.ObjectToNumber(_lresult.Columns.Get("PhoneNumber"))]);
_strmemno = BA.ObjectToString(_records[(int) BA.ObjectToNumber(_lresult.Columns.Get("MemberNumber"))]);
continue;

case 22:
this.state = 23;
continue;

case 23:
this.state = 26;
_j._release();
continue;

case 25:
{
this.state = 26;
B4XViewWrapper.XUI.MsgboxAsync(officemaindashboard.processBA,BA.ObjectToCharSequence("ERROR: System was unable to retrieve Loanee phone number!!"+_j._errormessage),BA.ObjectToCharSequence("No Phone No."));
_j._release();
return;
}

case 26:
this.state = 29;
if (_strmemphonno.equals("")) {
this.state = 28;
}
continue;

case 28:
{
this.state = 29;
B4XViewWrapper.XUI.MsgboxAsync(officemaindashboard.processBA,BA.ObjectToCharSequence("ERROR: Invalid Loanee phone number!!"),BA.ObjectToCharSequence("No Phone No."));
return;
}

case 29:
this.state = 32;
// A test account stops here, before any write is sent.
if (globals._boltestuser) {
this.state = 31;
}
continue;

case 31:
this.state = 32;
Common.ToastMessageShow(BA.ObjectToCharSequence("This is a test account that CANNOT INSERT records in the DB!!"),true);
return;

case 32:
this.state = 33;
globals._cmndatalist.Initialize();
globals._cmndatalist.Clear();
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Rejecting Loan Application by Staff-in-Charge..."),false);
Common.Sleep(mostCurrent.activityBA,this,50);
this.state = 48;
return;

case 33:
this.state = 42;
if (_jp._success) {
this.state = 35;
continue;
}
this.state = 41;
continue;

case 35:
this.state = 36;
Common.ToastMessageShow(BA.ObjectToCharSequence("SUCCESS: Loan rejected!!"),true);
Common.Sleep(mostCurrent.activityBA,this,10);
this.state = 50;
return;

case 36:
this.state = 39;
if (_dbsok.equals(false)) {
this.state = 38;
}
continue;

case 38:
this.state = 39;
Common.ToastMessageShow(BA.ObjectToCharSequence("No loan request awaiting your approval!!"),false);
continue;

case 39:
this.state = 42;
mostCurrent._lstloanparams.Clear();
_introwid = 0;
Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 52;
return;

case 41:
this.state = 42;
Common.ToastMessageShow(BA.ObjectToCharSequence("ERROR: Unable to effect member loan REJECTION, consult your app Admin"),true);
continue;

case 42:
this.state = -1;
continue;

case 43:
this.state = 9;
_result = (Integer) result[0];
continue;

case 44:
this.state = 13;
_j = (httpjob) result[0];
continue;

case 45:
this.state = 16;
_res = (main._dbresult) result[0];
continue;

case 46:
this.state = 22;
if (index28 < groupLen28) {
this.state = 21;
_records = (Object[]) group28.Get(index28);
}
continue;

case 47:
this.state = 46;
index28++;
continue;

case 48:
{
this.state = 33;
// "Rejected", the reason, the staff member's name, the loan number, the member number and
// "Approved" are passed in that order to the named update.
_cmd = _createcommand("update_myWorldloanbooking_staffinchargeReject",_updates = new String[]{"Rejected",mostCurrent._txtreasons.getText().trim(),globals._struserfullnames,BA.ObjectToString(_rowdata3.Get("Loan Number")),_strmemno,"Approved"});
globals._cmndatalist.Add(_cmd);
_cmd = _createcommand("delete_guarantor_Requests",_deletes = new String[]{BA.ObjectToString(_rowdata3.Get("Loan Number"))});
globals._cmndatalist.Add(_cmd);
_cmd = _createcommand("delete_guarantor_data",_deletes = new String[]{BA.ObjectToString(_rowdata3.Get("Loan Number"))});
globals._cmndatalist.Add(_cmd);
//SMS to the loanee, queued through the database
_cmd = _createcommand("insert_tAPISMSTOSEND",_inserts = new String[]{"SMS_API_USERNAME","SMS_API_PASSWORD","SMS_SENDER_ID",_strmsg = "Your Loan application of Kshs :"+Common.NumberFormat2(BA.ObjectToNumber(_rowdata3.Get("Loan Amount")),0,2,2,true)+" has been REJECTED by "+globals._struserfullnames+", the group Staff-in-Charge. Reasons : "+mostCurrent._txtreasons.getText().trim(),_strmemphonno});
globals._cmndatalist.Add(_cmd);
// The four commands go out as one batch, and the flow resumes at step 49 on jobdone.
_jp = _createrequest()._executebatch(globals._cmndatalist,Common.Null);
Common.WaitFor("jobdone", officemaindashboard.processBA, this, _jp);
this.state = 49;
return;
}

case 49:
this.state = 33;
_jp = (httpjob) result[0];
Common.ProgressDialogHide();
globals._cmndatalist.Clear();
continue;

case 50:
{
this.state = 36;
_row = new Object[6];
for (int i = 0;i < _row.length;i++) {
_row[i] = new Object();
}
//Empty row clears the table before reloading
_row[0] = "";
_row[1] = "";
_row[2] = "";
_row[3] = "";
_row[4] = "";
_row[5] = "";
globals._cmndatalist.Add(_row);
// As in approve, the table shows one blank row until the loader replaces the data.
mostCurrent._tblloanrequests._setdata(globals._cmndatalist);
mostCurrent._txtreasons.setText(BA.ObjectToCharSequence(""));
Common.WaitFor("complete", officemaindashboard.processBA, this, _loadloanswaitingapproval((int) Double.parseDouble(globals._intstaffinchargeid)));
this.state = 51;
return;
}

case 51:
this.state = 36;
_dbsok = result[0];
continue;

case 52:
this.state = 42;
continue;

default:
continue;
            }
        }
    }
}

/**
 * Removes the current views and starts the activity named "OfficeMainDashBoard"; this instance is
 * not finished here.
 */
public static String  _btnstaffinchargecloseapprove_click() throws Exception{
mostCurrent._activity.RemoveAllViews();
Common.StartActivity(processBA,"OfficeMainDashBoard");
return "";
}
/**
 * Like the other wrapper subs, this starts the resumable sub, which runs to its first wait, and
 * returns a ResumableSubWrapper. A caller can WaitFor "complete" on it to get the value passed to
 * ReturnFromResumableSub.
 */
public static Common.ResumableSubWrapper  _checkifsimilarlnexists(String _strnewlnserial) throws Exception{
ResumableSub_CheckIfSimilarLNExists rsub = new ResumableSub_CheckIfSimilarLNExists(null,_strnewlnserial);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * A null argument array leaves Parameters as Initialize set them.
 */
public static main._dbcommand  _createcommand(String _name,Object[] _args) throws Exception{
main._dbcommand _command = new main._dbcommand();
_command.Initialize();
_command.Name = _name;
if (_args != null) {
_command.Parameters = _args;
}
return _command;
}
public static Common.ResumableSubWrapper  _createloannumber(int _lnumber) throws Exception{
ResumableSub_CreateLoanNumber rsub = new ResumableSub_CreateLoanNumber(null,_lnumber);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Each call builds a new request manager bound to this activity class and main._rdclink; the flows
 * create one per query.
 */
public static dbrequestmanager  _createrequest() throws Exception{
dbrequestmanager request = new dbrequestmanager();
request._initialize(processBA,getObject(),main._rdclink);
return request;
}
public static Common.ResumableSubWrapper  _generateloanserialno() throws Exception{
ResumableSub_GenerateLoanSerialNo rsub = new ResumableSub_GenerateLoanSerialNo(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Runs on every create through the "globals" event. It resets the four statics and gives each view
 * field a fresh, unbound wrapper, so nothing from a previous instance is reused.
 */
public static String  _globals() throws Exception{
_introwid = 0;
_isuniqueln = false;
_strloanidentifier = "";
_stroldloanserial = "";
mostCurrent._pnlmaindashboard = new PanelWrapper();
mostCurrent._lblwelcomemsg = new LabelWrapper();
mostCurrent._optstaffinchargeloanapproval = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._optviewapprovedloans = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._btnloadselectedfunctionb = new ButtonWrapper();
mostCurrent._btnlogoffstaff = new ButtonWrapper();
mostCurrent._pnlstaffinchargeloanapproval = new PanelWrapper();
mostCurrent._lblstaffinchargecaption = new LabelWrapper();
mostCurrent._tblloanrequests = new b4xtable();
mostCurrent._lstloanparams = new ListViewWrapper();
mostCurrent._lblreason = new LabelWrapper();
mostCurrent._txtreasons = new EditTextWrapper();
mostCurrent._btnrejectloan = new ButtonWrapper();
mostCurrent._btnapproveloan = new ButtonWrapper();
mostCurrent._btnstaffinchargecloseapprove = new ButtonWrapper();
return "";
}
/**
 * Returns true after filling the table when rows come back, and false on a failed job, an empty
 * result or a job that is not named DBRequest.
 */
public static Common.ResumableSubWrapper  _loadloanswaitingapproval(int _intsicid) throws Exception{
ResumableSub_LoadLoansWaitingApproval rsub = new ResumableSub_LoadLoansWaitingApproval(null,_intsicid);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Returns true when guarantors were listed, and false otherwise.
 */
public static Common.ResumableSubWrapper  _loadmemberguarantors(String _strlnno) throws Exception{
ResumableSub_LoadMemberGuarantors rsub = new ResumableSub_LoadMemberGuarantors(null,_strlnno);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Starts the row-click flow; the row id is the table's own id, which is later passed back to
 * _getrow.
 */
public static void  _tblloanrequests_cellclicked(String _columnid,long _rowid) throws Exception{
ResumableSub_tblLoanRequests_CellClicked rsub = new ResumableSub_tblLoanRequests_CellClicked(null,_columnid,_rowid);
rsub.resume(processBA, null);
}
/**
 * Any change to the table data invalidates the selection, because the stored row id may point at a
 * different loan after a reload.
 */
public static String  _tblloanrequests_dataupdated() throws Exception{
mostCurrent._lstloanparams.Clear();
_introwid = 0;
return "";
}
public static String  _txtreasons_textchanged(String _old,String _new) throws Exception{
//Limit the reason to 80 characters
if (_new.length()>80) {
// Restoring the old text fires this event again with a value of at most 80 characters, which
// changes nothing; the cursor is then moved to the end of the restored text.
mostCurrent._txtreasons.setText(BA.ObjectToCharSequence(_old));
mostCurrent._txtreasons.setSelectionStart(mostCurrent._txtreasons.getText().length());
 }
return "";
}
/**
 * These event subs have empty bodies. The values they carry reach resumable subs that wait on the
 * same event names with WaitFor.
 */
public static void  _complete(String _value) throws Exception{
}
public static void  _jobdone(httpjob _j) throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _process_globals() throws Exception{
return "";
}
public static void  _req_result(main._dbresult _res) throws Exception{
}

/**
 * Row-click flow: ignores the blank row, records the row as selected, asks for confirmation, then
 * shows a progress dialog and lists the loan's guarantors.
 */
public static class ResumableSub_tblLoanRequests_CellClicked extends BA.ResumableSub {
public ResumableSub_tblLoanRequests_CellClicked(officemaindashboard parent,String _columnid,long _rowid) {
this.parent = parent;
this._columnid = _columnid;
this._rowid = _rowid;
}
officemaindashboard parent;
String _columnid;
long _rowid;
Map _rowdata2 = null;
int _result = 0;
boolean _feedback = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_rowdata2 = new Map();
_rowdata2 = mostCurrent._tblloanrequests._getrow(_rowid);
continue;

case 1:
this.state = 4;
// The blank row that approve and reject put in the table has an empty Member Names, so a click on
// it does nothing.
if (_rowdata2.Get("Member Names").equals("")) {
this.state = 3;
}
continue;

case 3:
this.state = 4;
return;

case 4:
this.state = 5;
// The selection is stored before the dialog, so the row stays selected for approve or reject even
// when the user answers No.
_introwid = (int) _rowid;
Common.Msgbox2Async(BA.ObjectToCharSequence("View Loan Gurantors for "+BA.ObjectToString(_rowdata2.Get("Member Names"))+", Proceed?"), BA.ObjectToCharSequence("Confirm.."), "Yes", "", "No", Common.LoadBitmap(File.getDirAssets(),"eworldicon.png"), officemaindashboard.processBA, false);
Common.WaitFor("msgbox_result", officemaindashboard.processBA, this, null);
this.state = 9;
return;

case 5:
this.state = 8;
if (_result==DialogResponse.NEGATIVE) {
this.state = 7;
}
continue;

case 7:
this.state = 8;
return;

case 8:
this.state = -1;
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Processing..."),false);
// The 50 ms sleep lets the progress dialog draw before the query.
Common.Sleep(mostCurrent.activityBA,this,50);
this.state = 10;
return;

case 9:
this.state = 5;
_result = (Integer) result[0];
continue;

case 10:
this.state = -1;
Common.WaitFor("complete", officemaindashboard.processBA, this, _loadmemberguarantors(BA.ObjectToString(_rowdata2.Get("Loan Number"))));
this.state = 11;
return;

case 11:
this.state = -1;
_feedback = (Boolean) result[0];
// The progress dialog is hidden whatever the result. With no guarantors the list stays empty,
// because the loader cleared it first.
Common.ProgressDialogHide();
continue;

default:
continue;
            }
        }
    }
}

/**
 * Clears the guarantor list, queries the guarantors of one loan number, and adds one two-line
 * entry per row, numbered from 1.
 */
public static class ResumableSub_LoadMemberGuarantors extends BA.ResumableSub {
public ResumableSub_LoadMemberGuarantors(officemaindashboard parent,String _strlnno) {
this.parent = parent;
this._strlnno = _strlnno;
}
officemaindashboard parent;
String _strlnno;
BA.IterableList group12;
int groupLen12;
int index12;
dbrequestmanager _req = null;
main._dbcommand _cmd = null;
httpjob _j = null;
main._dbresult _res = null;
int _intgs = 0;
main._dbresult _nlresult = null;
Object[] _records = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
mostCurrent._lstloanparams.Clear();
_req = _createrequest();
_cmd = _createcommand("get_Selectedloan_Guarantors_staffincharge",new Object[]{_strlnno});
Common.WaitFor("jobdone", officemaindashboard.processBA, this, _req._executequery(_cmd,0,Common.Null));
this.state = 19;
return;

case 1:
this.state = 18;
if (_j._success) {
this.state = 3;
continue;
}
this.state = 17;
continue;

case 3:
this.state = 4;
_req._handlejobasync(_j,"req");
Common.WaitFor("req_result", officemaindashboard.processBA, this, _req);
this.state = 20;
return;

case 4:
this.state = 15;
// Whether anything is listed depends on the async result's row count, while the entries themselves
// come from _handlejob on the same job.
if (_res.Rows.getSize()>0) {
this.state = 6;
}
continue;

case 6:
this.state = 7;
continue;

case 7:
this.state = 14;
if (_j._jobname.equals("DBRequest")) {
this.state = 9;
}
continue;

case 9:
this.state = 10;
_nlresult = _req._handlejob(_j);
continue;

case 10:
this.state = 13;
group12 = _nlresult.Rows;
index12 = 0;
groupLen12 = group12.getSize();
this.state = 21;
continue;

case 12:
this.state = 22;
// For example, the first row shows "Guarantor 1 :" above "<FullNames> Amount : 2,500.00".
mostCurrent._lstloanparams.AddTwoLines(BA.ObjectToCharSequence("Guarantor "+BA.NumberToString(_intgs)+" :"),BA.ObjectToCharSequence(BA.ObjectToString(_records[(int) BA.ObjectToNumber(_nlresult.Columns.Get("FullNames"))])+" Amount : "+Common.NumberFormat2(BA.ObjectToNumber(_records[(int) BA.ObjectToNumber(_nlresult.Columns.Get("CommittedAmount"))]),0,2,2,true)));
_intgs++;
continue;

case 13:
this.state = 14;
_j._release();
Common.ReturnFromResumableSub(this,true);
return;

case 14:
this.state = 15;
continue;

case 15:
this.state = 18;
_j._release();
Common.ReturnFromResumableSub(this,false);
return;

case 17:
this.state = 18;
_j._release();
Common.ReturnFromResumableSub(this,false);
return;

case 18:
this.state = -1;
continue;

case 19:
this.state = 1;
_j = (httpjob) result[0];
continue;

case 20:
this.state = 4;
_res = (main._dbresult) result[0];
// The counter starts at 1 when the result arrives, so the first guarantor is numbered 1.
_intgs = 1;
continue;

case 21:
this.state = 13;
if (index12 < groupLen12) {
this.state = 12;
_records = (Object[]) group12.Get(index12);
}
continue;

case 22:
this.state = 21;
index12++;
continue;

default:
continue;
            }
        }
    }
}

/**
 * Queries the loans waiting for one staff-in-charge id. When rows come back, it replaces the table
 * data with one six-value row per loan, in the column order set in btnLoadSelectedFunctionB.
 */
public static class ResumableSub_LoadLoansWaitingApproval extends BA.ResumableSub {
public ResumableSub_LoadLoansWaitingApproval(officemaindashboard parent,int _intsicid) {
this.parent = parent;
this._intsicid = _intsicid;
}
officemaindashboard parent;
int _intsicid;
BA.IterableList group14;
int groupLen14;
int index14;
long _lngdate = 0L;
String _strdate = "";
dbrequestmanager _req = null;
main._dbcommand _cmd = null;
httpjob _j = null;
main._dbresult _res = null;
main._dbresult _nlsresult = null;
Object[] _records = null;
Object[] _row = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_lngdate = 0L;
_strdate = "";
// The shared command list is reused as the row buffer, so anything a caller left in it is cleared
// first.
globals._cmndatalist.Initialize();
globals._cmndatalist.Clear();
_req = _createrequest();
_cmd = _createcommand("get_groupStaffincharge_loans",new Object[]{_intsicid});
Common.WaitFor("jobdone", officemaindashboard.processBA, this, _req._executequery(_cmd,0,Common.Null));
this.state = 17;
return;

case 1:
this.state = 16;
if (_j._success) {
this.state = 3;
}
continue;

case 3:
this.state = 4;
_req._handlejobasync(_j,"req");
Common.WaitFor("req_result", officemaindashboard.processBA, this, _req);
this.state = 18;
return;

case 4:
this.state = 15;
// With zero rows the table is left untouched, which is why approve and reject set a blank row
// before calling this.
if (_res.Rows.getSize()>0) {
this.state = 6;
}
continue;

case 6:
this.state = 7;
continue;

case 7:
this.state = 14;
if (_j._jobname.equals("DBRequest")) {
this.state = 9;
}
continue;

case 9:
this.state = 10;
_nlsresult = _req._handlejob(_j);
continue;

case 10:
this.state = 13;
group14 = _nlsresult.Rows;
index14 = 0;
groupLen14 = group14.getSize();
this.state = 19;
continue;

case 12:
this.state = 20;
_row = new Object[6];
for (int i = 0;i < _row.length;i++) {
_row[i] = new Object();
}
_row[0] = _records[(int) BA.ObjectToNumber(_nlsresult.Columns.Get("LoaneeNames"))];
_row[1] = _records[(int) BA.ObjectToNumber(_nlsresult.Columns.Get("RequestedAmount"))];
// LoanDate arrives as a tick count in text and goes through Double before being formatted.
_lngdate = (long) Double.parseDouble(_strdate = BA.ObjectToString(_records[(int) BA.ObjectToNumber(_nlsresult.Columns.Get("LoanDate"))]));
// Sets the process-wide date format, so DateTime.Date calls elsewhere also use it after this runs.
DateTime.setDateFormat("dd-MM-yyyy");
_row[2] = DateTime.Date(_lngdate);
_row[3] = _records[(int) BA.ObjectToNumber(_nlsresult.Columns.Get("LoanSerialNumber"))];
// For example, "12" becomes "12 Months".
_row[4] = BA.ObjectToString(_records[(int) BA.ObjectToNumber(_nlsresult.Columns.Get("RepaymentPeriodMonths"))])+" Months";
// The voucher number goes into the hidden RefID column.
_row[5] = _records[(int) BA.ObjectToNumber(_nlsresult.Columns.Get("VoucherNo"))];
globals._cmndatalist.Add(_row);
continue;

case 13:
this.state = 14;
mostCurrent._tblloanrequests._setdata(globals._cmndatalist);
_j._release();
Common.ReturnFromResumableSub(this,true);
return;

case 14:
this.state = 15;
_j._release();
Common.ReturnFromResumableSub(this,false);
return;

case 15:
this.state = 16;
_j._release();
Common.ReturnFromResumableSub(this,false);
return;

case 16:
this.state = -1;
// A failed job ends here, which releases it and returns false.
_j._release();
Common.ReturnFromResumableSub(this,false);
return;

case 17:
this.state = 1;
_j = (httpjob) result[0];
continue;

case 18:
this.state = 4;
_res = (main._dbresult) result[0];
continue;

case 19:
this.state = 13;
if (index14 < groupLen14) {
this.state = 12;
_records = (Object[]) group14.Get(index14);
}
continue;

case 20:
this.state = 19;
index14++;
continue;

default:
continue;
            }
        }
    }
}

/**
 * Builds a new loan serial of the form identifier:yearcode:month:number:M. It queries duplicates
 * of the current loan number, reads the highest loan number to start from, and tries numbers
 * upward until CheckIfSimilarLNExists finds no match. A failed query returns Null.
 */
public static class ResumableSub_GenerateLoanSerialNo extends BA.ResumableSub {
public ResumableSub_GenerateLoanSerialNo(officemaindashboard parent) {
this.parent = parent;
}
officemaindashboard parent;
BA.IterableList group33;
int groupLen33;
int index33;
String _strparcelno = "";
int _intuniquenum = 0;
dbrequestmanager _req = null;
main._dbcommand _cmd = null;
httpjob _j = null;
main._dbresult _res = null;
String _strmonthid = "";
main._dbresult _nresult = null;
Object[] _records = null;
String _struniquenumber = "";
boolean _bolisunique = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_strparcelno = "";
_intuniquenum = 0;
_req = _createrequest();
_cmd = _createcommand("select_duplicate_loanNumbers",new Object[]{_stroldloanserial});
Common.WaitFor("jobdone", officemaindashboard.processBA, this, _req._executequery(_cmd,0,Common.Null));
this.state = 41;
return;

case 1:
this.state = 10;
if (_j._success) {
this.state = 3;
continue;
}
this.state = 9;
continue;

case 3:
this.state = 4;
_req._handlejobasync(_j,"req");
Common.WaitFor("req_result", officemaindashboard.processBA, this, _req);
this.state = 42;
return;

case 4:
this.state = 7;
if (_res.Rows.getSize()<0) {
this.state = 6;
}
continue;

case 6:
this.state = 7;
_j._release();
Common.ReturnFromResumableSub(this,_stroldloanserial);
return;

case 7:
this.state = 10;
continue;

case 9:
{
this.state = 10;
// A failed duplicate query shows a message and returns Null to the approve flow.
B4XViewWrapper.XUI.MsgboxAsync(officemaindashboard.processBA,BA.ObjectToCharSequence("ERROR: System was unable to validate generated Loan Serial!!"+_j._errormessage),BA.ObjectToCharSequence("Consult Vendor"));
_j._release();
Common.ReturnFromResumableSub(this,Common.Null);
return;
}

case 10:
this.state = 11;
_strmonthid = "";
continue;

case 11:
this.state = 16;
//Month codes below 10 get a leading zero
if (main._monthcode<10) {
this.state = 13;
continue;
}
this.state = 15;
continue;

case 13:
this.state = 16;
// For example, month code 3 gives "03".
_strmonthid = "0"+BA.NumberToString(main._monthcode);
continue;

case 15:
this.state = 16;
_strmonthid = BA.NumberToString(main._monthcode);
continue;

case 16:
this.state = 17;
_req = _createrequest();
// An empty parameter array is passed, since this named query is given no values.
_cmd = _createcommand("select_count_nxtloannumber",new Object[0]);
Common.WaitFor("jobdone", officemaindashboard.processBA, this, _req._executequery(_cmd,0,Common.Null));
this.state = 43;
return;

case 17:
this.state = 36;
if (_j._success) {
this.state = 19;
continue;
}
this.state = 35;
continue;

case 19:
this.state = 20;
_req._handlejobasync(_j,"req");
Common.WaitFor("req_result", officemaindashboard.processBA, this, _req);
this.state = 44;
return;

case 20:
this.state = 33;
if (_res.Rows.getSize()>0) {
this.state = 22;
continue;
}
this.state = 32;
continue;

case 22:
this.state = 23;
continue;

case 23:
this.state = 30;
if (_j._jobname.equals("DBRequest")) {
this.state = 25;
}
continue;

case 25:
this.state = 26;
_nresult = _req._handlejob(_j);
continue;

case 26:
this.state = 29;
group33 = _nresult.Rows;
index33 = 0;
groupLen33 = group33.getSize();
this.state = 45;
continue;

case 28:
this.state = 46;
// The start is one past MaxLoanNum, and with several rows the last one wins; for example,
// MaxLoanNum 56 gives 57.
_intuniquenum = (int) (BA.ObjectToNumber(_records[(int) BA.ObjectToNumber(_nresult.Columns.Get("MaxLoanNum"))])+1.0);
continue;

case 29:
this.state = 30;
continue;

case 30:
this.state = 33;
continue;

case 32:
this.state = 33;
// With no rows, numbering starts at 1.
_intuniquenum = 1;
continue;

case 33:
this.state = 36;
_j._release();
continue;

case 35:
this.state = 36;
Common.ToastMessageShow(BA.ObjectToCharSequence("ERROR: "+_j._errormessage),true);
_j._release();
Common.ReturnFromResumableSub(this,Common.Null);
return;

case 36:
this.state = 37;
// Reset because the flag is static and stays true after a previous run.
_isuniqueln = false;
continue;

case 37:
//Keep trying numbers until one is not yet in use
this.state = 40;
if (!_isuniqueln) {
this.state = 39;
}
continue;

case 39:
this.state = 37;
// Each pass pads the current number, then builds and checks the serial at step 47.
Common.WaitFor("complete", officemaindashboard.processBA, this, _createloannumber(_intuniquenum));
this.state = 47;
return;

case 40:
this.state = -1;
Common.ReturnFromResumableSub(this,_strparcelno+":M");
return;

case 41:
this.state = 1;
_j = (httpjob) result[0];
continue;

case 42:
this.state = 4;
_res = (main._dbresult) result[0];
continue;

case 43:
this.state = 17;
_j = (httpjob) result[0];
continue;

case 44:
this.state = 20;
_res = (main._dbresult) result[0];
continue;

case 45:
this.state = 29;
if (index33 < groupLen33) {
this.state = 28;
_records = (Object[]) group33.Get(index33);
}
continue;

case 46:
this.state = 45;
index33++;
continue;

case 47:
this.state = 37;
_struniquenumber = (String) result[0];
// For example, identifier "X", year code 5, month "03" and padded "00057" give "X:5:03:00057", and
// ":M" is appended on return.
_strparcelno = _strloanidentifier+":"+BA.NumberToString(main._yearcode)+":"+_strmonthid+":"+_struniquenumber;
Common.WaitFor("complete", officemaindashboard.processBA, this, _checkifsimilarlnexists(_strparcelno));
this.state = 48;
return;

case 48:
this.state = 37;
// A Null from the check ends the search and returns Null to the caller.
if (result[0] == null) {
Common.ReturnFromResumableSub(this,Common.Null);
return;
}
_bolisunique = (Boolean) result[0];
// The counter moves on even after a unique match, but the loop ends on _isuniqueln and returns the
// serial already built in _strparcelno.
_intuniquenum++;
continue;

default:
continue;
            }
        }
    }
}

/**
 * Zero-pads a loan number to five characters: 7 gives "00007", 57 gives "00057", 999 gives "00999"
 * and 4567 gives "04567". From 10000 up, the single "0" prefix gives six characters, such as
 * "012345".
 */
public static class ResumableSub_CreateLoanNumber extends BA.ResumableSub {
public ResumableSub_CreateLoanNumber(officemaindashboard parent,int _lnumber) {
this.parent = parent;
this._lnumber = _lnumber;
}
officemaindashboard parent;
int _lnumber;
String _struniquenum = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_struniquenum = "";
continue;

case 1:
//Pad the number with leading zeros
this.state = 10;
if (_lnumber<10) {
this.state = 3;
continue;
}
if (_lnumber>9 && _lnumber<100) {
this.state = 5;
continue;
}
if (_lnumber>99 && _lnumber<1000) {
this.state = 7;
continue;
}
if (_lnumber>999) {
this.state = 9;
}
continue;

case 3:
this.state = 10;
_struniquenum = "0000"+BA.NumberToString(_lnumber);
continue;

case 5:
this.state = 10;
_struniquenum = "000"+BA.NumberToString(_lnumber);
continue;

case 7:
this.state = 10;
_struniquenum = "00"+BA.NumberToString(_lnumber);
continue;

case 9:
this.state = 10;
_struniquenum = "0"+BA.NumberToString(_lnumber);
continue;

case 10:
this.state = -1;
Common.ReturnFromResumableSub(this,_struniquenum);
return;

default:
continue;
            }
        }
    }
}

/**
 * Runs the similar-loan-number query for one candidate serial. It returns true when rows match and
 * false when none do; on no match it also sets the static _isuniqueln, which is what ends the
 * caller's loop.
 */
public static class ResumableSub_CheckIfSimilarLNExists extends BA.ResumableSub {
public ResumableSub_CheckIfSimilarLNExists(officemaindashboard parent,String _strnewlnserial) {
this.parent = parent;
this._strnewlnserial = _strnewlnserial;
}
officemaindashboard parent;
String _strnewlnserial;
dbrequestmanager _req = null;
main._dbcommand _cmd = null;
httpjob _j = null;
main._dbresult _res = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_req = _createrequest();
_cmd = _createcommand("select_similar_loannumber",new Object[]{_strnewlnserial});
Common.WaitFor("jobdone", officemaindashboard.processBA, this, _req._executequery(_cmd,0,Common.Null));
this.state = 13;
return;

case 1:
this.state = 12;
if (_j._success) {
this.state = 3;
continue;
}
this.state = 11;
continue;

case 3:
this.state = 4;
_req._handlejobasync(_j,"req");
Common.WaitFor("req_result", officemaindashboard.processBA, this, _req);
this.state = 14;
return;

case 4:
this.state = 9;
// Any matching row means the serial is already taken.
if (_res.Rows.getSize()>0) {
this.state = 6;
continue;
}
this.state = 8;
continue;

case 6:
this.state = 9;
_j._release();
Common.ReturnFromResumableSub(this,true);
return;

case 8:
this.state = 9;
// Set before returning, so the caller's loop condition sees it at its next test.
_isuniqueln = true;
_j._release();
Common.ReturnFromResumableSub(this,false);
return;

case 9:
this.state = 12;
_j._release();
continue;

case 11:
this.state = 12;
Common.ToastMessageShow(BA.ObjectToCharSequence("ERROR: "+_j._errormessage),true);
_j._release();
// Null on a query failure makes the caller's loop stop and return Null, so the approval stops at
// its empty-serial check.
Common.ReturnFromResumableSub(this,Common.Null);
return;

case 12:
this.state = -1;
continue;

case 13:
this.state = 1;
_j = (httpjob) result[0];
continue;

case 14:
this.state = 4;
_res = (main._dbresult) result[0];
continue;

default:
continue;
            }
        }
    }
}
}
