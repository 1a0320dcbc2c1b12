/*
 * Shows an Android screen that lists a member's loans in a table. The user can switch between the
 * member's own running loans and loans the member has guaranteed, print the table, or open a
 * loan's repayment schedule or its guarantors. The Activity lifecycle methods wrap a process-wide
 * BA object and forward each Android callback as a named event, such as activity_create,
 * activity_resume or activity_keypress, which reaches the static underscore methods below. Each
 * server lookup is a resumable sub: a state machine whose resume method returns at every WaitFor
 * and is called again with the job or parsed result when the database request manager finishes.
 * These subs all read and write shared state through the static mostCurrent field and the globals
 * module, above all globals._rsresult and globals._cmndatalist.
 */
package my.World;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Android Activity that implements B4AActivity so the BA runtime can add menu items and raise
 * events on it; the static fields below are shared by every instance created in the process.
 */
public class memberloansinservice extends Activity implements B4AActivity{
	/**
	 * The instance that currently owns the screen. It is set in onCreate and onResume, cleared in
	 * onPause unless dontPause is set, and every static handler reaches the views through it.
	 */
	public static memberloansinservice mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout and called afterFirstLayout; each
	 * onCreate resets it to false so a recreated activity waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process, then false for good;
	 * it is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA created by the first onCreate and reused by later instances; it does event
	 * dispatch, hooks and keeps the activity-paused flag.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so two copies do not stay alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity flagged as running
     * and keeps mostCurrent pointing at it.
     */
    public static boolean dontPause;
	/**
	 * Caches whether an activity_keypress sub exists, looked up on the first key press;
	 * onKeyUpSubExist does the same for activity_keyup.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;

/**
 * Creates the process BA on the first launch, or finishes a stale paused instance on later ones,
 * then installs an empty BALayout. The B4A create and resume events are held back until
 * WaitForLayout sees that the layout has a size.
 */
@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is static, so this branch runs once per process: it loads the event subs
		// declared on this class and records the screen density used for layout scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "my.World", "my.World.memberloansinservice");
					
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// Only a different instance that is still reachable is finished; if previousOne is
			// this same object it is left alone.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (memberloansinservice).");
				p.finish();
			}
		}
		// The activity stays flagged as paused until afterFirstLayout clears the flag just before
		// raising activity_resume.
		processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Clears the shared activity BA so nothing targets the views of a previous instance before
        // afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here, 5 ms later, only when startFromActivity returns true;
        // the same runnable is also handed to the helper.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has been measured, then pins the layout params to the
	 * measured size and calls afterFirstLayout once. It does nothing if the first layout already
	 * ran or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means Android has not measured the view yet, so the check is posted
			// again instead of loading views into an empty size.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params, so the layout keeps
			// these as explicit dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once per instance after the first layout. It builds the activity BA, resets per-layout
	 * state and runs the global initialisation, then raises activity_create and activity_resume in
	 * that order and refreshes the options menu.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while it waited for layout; in that case
        // nothing is created.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "my.World", "my.World.memberloansinservice");
        
        // Published as a weak reference so the process BA can reach the current activity without
        // keeping it alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 for each new activity layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised once per process and then CREATE with the BA objects,
        // after which the activity wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "my.World.memberloansinservice", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
		// Process globals run first, then the globals event that creates this activity's view
		// wrappers; both must come before activity_create, which loads the layout and uses those
		// wrappers.
		initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (memberloansinservice) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create, so the first-time flag passed to it is still true on
		// the first launch.
		isFirst = false;
		// activity_create can start another activity or finish this one, leaving another instance
		// current; then the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (memberloansinservice) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection, and only on API 11 and later, so menu
        // items added during activity_create appear; failures are printed and ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
	}
	/**
	 * Collects menu items in order of addition; the list is created on first use and read by
	 * onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Builds the Android menu from menuItems unless a hook already handled it. Returns false when
	 * no items were added, so no menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled by reflection only when an
            // activity_actionbarhomeclick sub exists; any reflection failure is printed and
            // skipped.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			// Items flagged addToBar are shown in the action bar by calling setShowAsAction(1)
			// through reflection, on API 11 and later only.
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with the BA locale before the listener is built, and a
			// click raises the event <name>_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Selecting the item with this id raises activity_actionbarhomeclick and consumes the
        // selection; every other item gets the default handling.
        if (item.getItemId() == 16908332) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
		    return super.onOptionsItemSelected(item); 
	}
    /**
     * Lets a hook adjust the menu before it is shown; the method returns true in every case.
     */
    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
        
    }
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    /**
     * Raises activity_windowfocuschanged with the new focus state, but only if that sub is
     * declared.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * One listener per menu item. It raises <eventName>_click with the item's title as the sender
	 * and always consumes the click.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns this class; it is passed as the target when database requests are created in
     * _createrequest.
     */
    public static Class<?> getObject() {
		return memberloansinservice.class;
	}
    /**
     * Decides whether a key press is consumed. A hook is tried first, then activity_keypress if it
     * exists; with neither, false is returned so onKeyDown falls back to the platform.
     */
    private Boolean onKeyDownHandler(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is consumed at once and activity_keypress is raised
			// later from the handler queue, outside the key dispatch. If that event then returns
			// false, the activity finishes from the posted run.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys raise activity_keypress synchronously, so its return value decides
				// whether Android also handles the key.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return false;
	}
	/**
	 * Raises activity_keypress either directly or from a posted run; kc holds the key code for the
	 * posted case.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result or true consumes the key. False lets it through, except that for the
			// back key the activity finishes itself and still reports it consumed.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (onKeyDownHandler(keyCode, event))
            return true;
        else
            return super.onKeyDown(keyCode, event);
    }
	/**
	 * Same order as the key-down path: a hook first, then activity_keyup if it exists, with the
	 * lookup cached in onKeyUpSubExist.
	 */
	private Boolean onKeyUpHandler(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null result or true consumes the key release; false passes it on to the platform.
			if (res == null || res == true)
				return true;
		}
		return false;
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (onKeyUpHandler(keyCode, event))
            return true;
        else
            return super.onKeyUp(keyCode, event);
    }
	 @Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it rather than the intent that first
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Returns early when the first layout has not yet produced _activity, or when a newer instance
     * is current. Otherwise it dismisses open message boxes, raises activity_pause with whether
     * the activity is finishing, and flags the process paused unless dontPause is set.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (memberloansinservice) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (memberloansinservice) Pause event (activity is not paused). **");
        // mostCurrent is still this instance at this point and is cleared only afterwards, so
        // activity_pause handlers can still reach the views.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Normally the activity is flagged paused and mostCurrent is cleared, so static handlers
        // that run later find no current instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A pause that does not finish the activity records it as previousOne, so a later onCreate
        // can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the reference to any paused instance, whichever instance is being destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current again. The resume event is posted through ResumeMessage only
     * after the first layout, because afterFirstLayout raises the first activity_resume itself.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
        // Results go to the process BA; the hook receives only the request and result codes, not
        // the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, which runs _globals below to create this activity's view wrappers.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (java.lang.Object[])null);
    }
    /**
     * Raises activity_permissionresult once per requested permission, with the permission name and
     * true when its grant result is 0; the two arrays are read in parallel by index.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Table showing either the member's own loans (seven columns) or guaranteed loans (nine columns),
 * depending on which option is checked.
 */
public my.World.b4xtable _tblloans = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnclose = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnprinttable = null;
/**
 * The two options choose what the table holds; both are unchecked when the screen is created,
 * which is also why printing refuses until one is chosen.
 */
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _optyourloansonly = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _optguaranteedloans = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcaptionb = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcaption = null;
public b4a.example.dateutils _dateutils = null;
public my.World.main _main = null;
public my.World.globals _globals = null;
public my.World.memberprofile _memberprofile = null;
public my.World.memberstatement _memberstatement = null;
public my.World.groupmembersloanbalances _groupmembersloanbalances = null;
public my.World.officemaindashboard _officemaindashboard = null;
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
 * Calls initializeProcessGlobals on the package's main class by reflection; any failure is
 * rethrown as a RuntimeException, so the activity cannot start without it.
 */
public static void initializeProcessGlobals() {
		try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}
/**
 * parent is passed as null here and in every entry point below. parent.mostCurrent still works
 * because mostCurrent is static, so every resumable sub in this class reads the current instance
 * through it.
 */
public static void _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Two states: state 0 loads the layout, sets the spacing, clears both options, builds the own-loan
 * columns and then sleeps; state 1 hides the table header once the sleep returns.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(my.World.memberloansinservice parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
memberloansinservice parent;
boolean _firsttime;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// Loading the layout fills the view wrappers created by _globals; each later step needs it.
parent.mostCurrent._activity.LoadLayout("lytmemberloansinservice",parent.mostCurrent.activityBA);
// Spacing is 10 dip in pixels times the horizontal scale factor; for example 10 dip as 20 px with
// a scale of 1.5 gives 30.
parent.mostCurrent._scaleviews._space = (int) ((anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))*parent.mostCurrent._scaleviews._getscalex(parent.mostCurrent.activityBA)));
parent.mostCurrent._optguaranteedloans.setChecked(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._optyourloansonly.setChecked(anywheresoftware.b4a.keywords.Common.False);
// The table is given its seven own-loan columns, so it shows headings before any option is picked.
_cleartableadata();
// Sleep(0) returns from resume and re-enters at state 1 on a later message, so the header is
// hidden after the work queued by the column setup has run.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 1;
return;

case 1:
this.state = -1;
// Runs after the sleep; the header panel of the table is hidden from this point.
parent.mostCurrent._tblloans._pnlheader.setVisible(anywheresoftware.b4a.keywords.Common.False);
break;

            }
        }
    }
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static void  _btnclose_click() throws Exception{
ResumableSub_btnClose_Click rsub = new ResumableSub_btnClose_Click(null);
rsub.resume(processBA, null);
}
/**
 * Asks for confirmation, then either opens the staff dashboard and finishes this screen, or shows
 * a cancelled toast.
 */
public static class ResumableSub_btnClose_Click extends BA.ResumableSub {
public ResumableSub_btnClose_Click(my.World.memberloansinservice parent) {
this.parent = parent;
}
memberloansinservice parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
            case 0:
this.state = 1;
// The dialog handle is kept in main._msgresp and passed to WaitFor, so only this dialog's
// msgbox_result resumes the sub.
parent.mostCurrent._main._msgresp = B4XViewWrapper.XUI.Msgbox2Async(processBA,BA.ObjectToCharSequence("Exit Member Loans, continue?"),BA.ObjectToCharSequence("Close Log.."),"Yes","","No",anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"eworldicon.png"));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, parent.mostCurrent._main._msgresp);
this.state = 7;
return;
case 7:
this.state = 1;
// Resumed with the button code as the first result item.
_result = (Integer) result[0];
break;

case 1:
this.state = 6;
// Only the positive and negative buttons act; any other result falls through to state 6 and the
// sub ends with no action.
if (_result==main._xui.DialogResponse_Positive) { 
this.state = 3;
}
else if (_result==main._xui.DialogResponse_Negative) { 
this.state = 5;
}
break;

case 3:
this.state = 6;
// The dashboard is started before this activity finishes, so the user lands there instead of on
// the previous screen.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._staffmaindashboard.getObject()));
parent.mostCurrent._activity.Finish();
break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Cancelled !!"),anywheresoftware.b4a.keywords.Common.False);
break;

case 6:
this.state = -1;
break;

            }
        }
    }
}
public static void  _btnprinttable_click() throws Exception{
ResumableSub_btnPrintTable_Click rsub = new ResumableSub_btnPrintTable_Click(null);
rsub.resume(processBA, null);
}
/**
 * Prints the current table with company and member headings, but only after checking on the server
 * that the selected list has at least one row.
 */
public static class ResumableSub_btnPrintTable_Click extends BA.ResumableSub {
public ResumableSub_btnPrintTable_Click(my.World.memberloansinservice parent) {
this.parent = parent;
}
memberloansinservice parent;
my.World.dbrequestmanager _req = null;
my.World.main._dbcommand _cmd = null;
my.World.httpjob _j = null;
my.World.main._dbresult _res = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
            case 0:
this.state = 1;
break;

case 1:
this.state = 4;
// nothing to print until one of the two lists has been chosen
if (!parent.mostCurrent._optyourloansonly.getChecked() && !parent.mostCurrent._optguaranteedloans.getChecked()) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No selection was made, the table is empty"),anywheresoftware.b4a.keywords.Common.True);
return;

case 4:
this.state = 5;
// A new request manager for each run; the query is chosen below from whichever option is checked.
_req = _createrequest();
break;

case 5:
this.state = 8;
// With own loans checked, globals._strsacconumber is sent. If the guaranteed option also reports
// checked, its query, set in state 10 with the ID number, replaces this one.
if (parent.mostCurrent._optyourloansonly.getChecked()) { 
this.state = 7;
}
break;

case 7:
this.state = 8;
_cmd = _createcommand("get_mno_loansInService",new Object[]{(Object)(parent.mostCurrent._globals._strsacconumber)});
break;

case 8:
this.state = 11;
if (parent.mostCurrent._optguaranteedloans.getChecked()) { 
this.state = 10;
}
break;

case 10:
this.state = 11;
_cmd = _createcommand("get_mno_loansGuaranteed",new Object[]{(Object)(parent.mostCurrent._globals._stridnumber)});
break;

case 11:
this.state = 12;
// Suspends until the jobdone event for this request carries back the finished job.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_req._executequery(_cmd,(int) (0),anywheresoftware.b4a.keywords.Common.Null)));
this.state = 20;
return;
case 20:
this.state = 12;
_j = (my.World.httpjob) result[0];
break;

case 12:
this.state = 19;
// A failed job skips the row check and goes straight to state 19, which releases the job and
// prints the table as it stands.
if (_j._success) { 
this.state = 14;
}
break;

case 14:
this.state = 15;
// Parsing runs asynchronously; req_result from this manager resumes the sub with the decoded
// result.
_req._handlejobasync(_j,"req");
anywheresoftware.b4a.keywords.Common.WaitFor("req_result", processBA, this, _req);
this.state = 21;
return;
case 21:
this.state = 15;
_res = (my.World.main._dbresult) result[0];
break;

case 15:
this.state = 18;
// An empty result stops here, after releasing the job and showing a toast, so nothing is printed.
if (_res.Rows.getSize()<1) { 
this.state = 17;
}
break;

case 17:
this.state = 18;
_j._release();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("The table is empty"),anywheresoftware.b4a.keywords.Common.False);
return;

case 18:
this.state = 19;
break;

case 19:
this.state = -1;
_j._release();
// The printed data is the table's current content; the query above only decides whether printing
// goes ahead. The headings are the company name, address line and town, and the user's full names
// followed by the member number.
parent.mostCurrent._globals._printtable(parent.mostCurrent.activityBA,parent.mostCurrent._tblloans,parent.mostCurrent._globals._companyparams.CompanyName,parent.mostCurrent._globals._companyparams.Address1+" "+parent.mostCurrent._globals._companyparams.Town,parent.mostCurrent._globals._struserfullnames+"   Mno : "+parent.mostCurrent._globals._strsacconumber);
break;

            }
        }
    }
}
/**
 * Resets the table to the seven own-loan columns; row arrays built for this layout need seven
 * entries in this order.
 */
public static String  _cleartableadata() throws Exception{
mostCurrent._tblloans._clear();
mostCurrent._tblloans._addcolumn("No",mostCurrent._tblloans._column_type_text);
// Widths are fixed pixel values: 150 for the row number, 300 for short values, and 400 for names
// and amounts.
mostCurrent._tblloans._getcolumn("No").Width = (int) (150);
mostCurrent._tblloans._addcolumn("Loan Name",mostCurrent._tblloans._column_type_text);
mostCurrent._tblloans._getcolumn("Loan Name").Width = (int) (400);
mostCurrent._tblloans._addcolumn("Serial No",mostCurrent._tblloans._column_type_text);
mostCurrent._tblloans._getcolumn("Serial No").Width = (int) (300);
mostCurrent._tblloans._addcolumn("Amount Issued",mostCurrent._tblloans._column_type_text);
mostCurrent._tblloans._getcolumn("Amount Issued").Width = (int) (400);
mostCurrent._tblloans._addcolumn("Duration",mostCurrent._tblloans._column_type_text);
mostCurrent._tblloans._getcolumn("Duration").Width = (int) (300);
mostCurrent._tblloans._addcolumn("Monthly Payment",mostCurrent._tblloans._column_type_text);
mostCurrent._tblloans._getcolumn("Monthly Payment").Width = (int) (400);
mostCurrent._tblloans._addcolumn("Loan Balance",mostCurrent._tblloans._column_type_text);
mostCurrent._tblloans._getcolumn("Loan Balance").Width = (int) (400);
return "";
}
/**
 * Resets the table to the nine guaranteed-loan columns; row arrays built for this layout need nine
 * entries in this order.
 */
public static String  _cleartablebdata() throws Exception{
mostCurrent._tblloans._clear();
mostCurrent._tblloans._addcolumn("No",mostCurrent._tblloans._column_type_text);
mostCurrent._tblloans._getcolumn("No").Width = (int) (150);
mostCurrent._tblloans._addcolumn("Member Names",mostCurrent._tblloans._column_type_text);
mostCurrent._tblloans._getcolumn("Member Names").Width = (int) (400);
mostCurrent._tblloans._addcolumn("Member No",mostCurrent._tblloans._column_type_text);
mostCurrent._tblloans._getcolumn("Member No").Width = (int) (300);
mostCurrent._tblloans._addcolumn("Phone No",mostCurrent._tblloans._column_type_text);
mostCurrent._tblloans._getcolumn("Phone No").Width = (int) (300);
mostCurrent._tblloans._addcolumn("Loan Name",mostCurrent._tblloans._column_type_text);
mostCurrent._tblloans._getcolumn("Loan Name").Width = (int) (400);
mostCurrent._tblloans._addcolumn("Amount Issued",mostCurrent._tblloans._column_type_text);
mostCurrent._tblloans._getcolumn("Amount Issued").Width = (int) (400);
mostCurrent._tblloans._addcolumn("Monthly Payment",mostCurrent._tblloans._column_type_text);
mostCurrent._tblloans._getcolumn("Monthly Payment").Width = (int) (400);
mostCurrent._tblloans._addcolumn("Loan Balance",mostCurrent._tblloans._column_type_text);
mostCurrent._tblloans._getcolumn("Loan Balance").Width = (int) (400);
mostCurrent._tblloans._addcolumn("Committed Amount",mostCurrent._tblloans._column_type_text);
mostCurrent._tblloans._getcolumn("Committed Amount").Width = (int) (400);
return "";
}
/**
 * Empty handler that declares the complete event, which the WaitFor calls waiting on GetLoanEMI
 * and the EMI-method lookup catch.
 */
public static void  _complete(Object _result) throws Exception{
}
/**
 * Builds a named server command. Parameters are positional; when null is passed, Parameters keeps
 * whatever Initialize set.
 */
public static my.World.main._dbcommand  _createcommand(String _name,Object[] _parameters) throws Exception{
my.World.main._dbcommand _cmd = null;
_cmd = new my.World.main._dbcommand();
_cmd.Initialize();
_cmd.Name = _name;
if (_parameters!= null) { 
_cmd.Parameters = _parameters;};
return _cmd;
}
/**
 * Each call makes a new request manager, initialised with this activity class and the server link
 * in main._rdclink.
 */
public static my.World.dbrequestmanager  _createrequest() throws Exception{
my.World.dbrequestmanager _req = null;
_req = new my.World.dbrequestmanager();
_req._initialize(processBA,getObject(),mostCurrent._main._rdclink);
return _req;
}
/**
 * Starts the instalment lookup for one loan serial number and returns a wrapper the caller can
 * wait on with WaitFor complete; the value arrives through ReturnFromResumableSub.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _getloanemi(String _strloansn) throws Exception{
ResumableSub_GetLoanEMI rsub = new ResumableSub_GetLoanEMI(null,_strloansn);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Fetches a loan's approved amount, term, rate and interest type, then computes the monthly
 * instalment. It returns 0 when the job fails, when no row comes back, or when the type is neither
 * Reducing Balance nor Flat Rate.
 */
public static class ResumableSub_GetLoanEMI extends BA.ResumableSub {
public ResumableSub_GetLoanEMI(my.World.memberloansinservice parent,String _strloansn) {
this.parent = parent;
this._strloansn = _strloansn;
}
memberloansinservice parent;
String _strloansn;
double _dblprincipal = 0;
int _intloanterm = 0;
double _dblintrate = 0;
String _strinteresttype = "";
double _dbllnemi = 0;
my.World.dbrequestmanager _req2 = null;
my.World.main._dbcommand _cmd2 = null;
my.World.httpjob _cmddbjob = null;
my.World.main._dbresult _res = null;
Object[] _records = null;
anywheresoftware.b4a.BA.IterableList group8;
int index8;
int groupLen8;
double _dblcommoneminumeratordenominator = 0;
double _dblemidenominator = 0;
double _dblemi = 0;
double _dblmonthlyloaninstallment = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;
            case 0:
this.state = 1;
_dblprincipal = 0;
_intloanterm = 0;
_dblintrate = 0;
_strinteresttype = "";
_dbllnemi = 0;
_req2 = _createrequest();
// Only the loan serial number is sent; result rows are read by column name.
_cmd2 = _createcommand("get_mno_LoanDetails",new Object[]{(Object)(_strloansn)});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_req2._executequery(_cmd2,(int) (0),anywheresoftware.b4a.keywords.Common.Null)));
this.state = 23;
return;
case 23:
this.state = 1;
_cmddbjob = (my.World.httpjob) result[0];
break;

case 1:
this.state = 22;
if (_cmddbjob._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_req2._handlejobasync(_cmddbjob,"req");
anywheresoftware.b4a.keywords.Common.WaitFor("req_result", processBA, this, _req2);
this.state = 24;
return;
case 24:
this.state = 4;
_res = (my.World.main._dbresult) result[0];
// The row count is also stored in globals._introwsize.
parent.mostCurrent._globals._introwsize = _res.Rows.getSize();
break;

case 4:
this.state = 21;
if (_res.Rows.getSize()>0) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 14;
// Rows are read through handlejob only for jobs named DBRequest; for any other job the fields keep
// their zero defaults and the type check ends by returning 0.
if ((_cmddbjob._jobname).equals("DBRequest")) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
// The synchronous handlejob result is stored in globals._rsresult; its Columns map gives each
// field's index in a row array.
parent.mostCurrent._globals._rsresult = _req2._handlejob(_cmddbjob);
break;

case 10:
this.state = 13;
group8 = parent.mostCurrent._globals._rsresult.Rows;
index8 = 0;
groupLen8 = group8.getSize();
this.state = 25;
break;

case 12:
this.state = 26;
// Each row overwrites the four fields, so with several rows the last one wins.
_dblprincipal = BA.ObjectToNumber(_records[(int)(BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get((Object)("ApprovedAmount"))))]);
_intloanterm = (int) (BA.ObjectToNumber(_records[(int)(BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get((Object)("RepaymentPeriod"))))]));
_dblintrate = BA.ObjectToNumber(_records[(int)(BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get((Object)("IntRate"))))]);
_strinteresttype = BA.ObjectToString(_records[(int)(BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get((Object)("InterestRateType"))))]);
break;

case 13:
this.state = 14;
break;

case 14:
this.state = 15;
// Released here, before the calculation, which needs no further server data.
_cmddbjob._release();
break;

case 15:
this.state = 20;
if ((_strinteresttype).equals("Reducing Balance")) {
this.state = 17;
}
else if ((_strinteresttype).equals("Flat Rate")) {
this.state = 19;
}
break;

case 17:
this.state = 20;
// Reducing balance uses the annuity formula P × r × (1+r)^n / ((1+r)^n − 1), with r the rate as a
// fraction per period. For example P 12,000, rate 1 and n 12 give (1.01)^12 ≈ 1.1268, a ratio of
// about 8.885, and an instalment of about 12,000 × 0.01 × 8.885 ≈ 1,066.19.
_dblintrate = _dblintrate/(double)100;
_dblcommoneminumeratordenominator = (double) (0);
_dblcommoneminumeratordenominator = anywheresoftware.b4a.keywords.Common.Power(1+_dblintrate,_intloanterm);
_dblemidenominator = _dblcommoneminumeratordenominator-1;
// A rate of 0 makes the denominator 0, so the ratio is infinite and the instalment becomes NaN.
_dblemi = _dblcommoneminumeratordenominator/(double)_dblemidenominator;
_dbllnemi = _dblprincipal*_dblintrate*_dblemi;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_dbllnemi);
return;

case 19:
this.state = 20;
// Flat rate charges the rate on the whole principal every period and adds an equal share of
// principal: 12,000 at rate 1 over 12 periods gives 120 + 1,000 = 1,120. A term of 0 divides by
// zero and gives an infinite instalment.
_dblintrate = _dblintrate/(double)100;
_dblintrate = _dblprincipal*_dblintrate;
_dblmonthlyloaninstallment = _dblprincipal/(double)_intloanterm;
_dbllnemi = _dblintrate+_dblmonthlyloaninstallment;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_dbllnemi);
return;

case 20:
this.state = 21;
break;

case 21:
this.state = 22;
break;

case 22:
// Every fall-through path ends here: the job is released and 0 is returned as the instalment.
this.state = -1;
_cmddbjob._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(0));
return;

case 25:
this.state = 13;
if (index8 < groupLen8) {
this.state = 12;
_records = (Object[])(group8.Get(index8));
}
break;

case 26:
this.state = 25;
index8++;
break;

            }
        }
    }
}
/**
 * Creates fresh wrappers for the views this activity uses; they must exist before activity_create
 * loads the layout and touches them.
 */
public static String  _globals() throws Exception{
mostCurrent._tblloans = new my.World.b4xtable();
mostCurrent._btnclose = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnprinttable = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._optyourloansonly = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._optguaranteedloans = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._lblcaptionb = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcaption = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Empty handler that declares the jobdone event caught by each WaitFor on a finished request.
 */
public static void  _jobdone(my.World.httpjob _j) throws Exception{
}
/**
 * Empty handler that declares the msgbox_result event caught by the confirmation dialogs.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
public static void  _optguaranteedloans_checkedchange(boolean _checked) throws Exception{
ResumableSub_optGuaranteedLoans_CheckedChange rsub = new ResumableSub_optGuaranteedLoans_CheckedChange(null,_checked);
rsub.resume(processBA, null);
}
/**
 * Rebuilds the table with loans the member has guaranteed. It runs on both check and uncheck: the
 * nine-column layout is set every time, but the server is queried only while the option is
 * checked.
 */
public static class ResumableSub_optGuaranteedLoans_CheckedChange extends BA.ResumableSub {
public ResumableSub_optGuaranteedLoans_CheckedChange(my.World.memberloansinservice parent,boolean _checked) {
this.parent = parent;
this._checked = _checked;
}
memberloansinservice parent;
boolean _checked;
my.World.dbrequestmanager _req = null;
my.World.main._dbcommand _cmd = null;
my.World.httpjob _j = null;
my.World.main._dbresult _res = null;
int _intrownum = 0;
anywheresoftware.b4a.BA.IterableList group6;
int index6;
int groupLen6;
Object[] _records = null;
Object[] _row = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
            case 0:
this.state = 1;
_cleartablebdata();
break;

case 1:
this.state = 22;
if (parent.mostCurrent._optguaranteedloans.getChecked()) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// Both captions are hidden for this list; the own-loans handler shows them again.
parent.mostCurrent._lblcaption.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblcaptionb.setVisible(anywheresoftware.b4a.keywords.Common.False);
_req = _createrequest();
// globals._stridnumber selects the guaranteed loans.
_cmd = _createcommand("get_mno_loansGuaranteed",new Object[]{(Object)(parent.mostCurrent._globals._stridnumber)});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_req._executequery(_cmd,(int) (0),anywheresoftware.b4a.keywords.Common.Null)));
this.state = 23;
return;
case 23:
this.state = 4;
_j = (my.World.httpjob) result[0];
break;

case 4:
this.state = 21;
if (_j._success) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_req._handlejobasync(_j,"req");
anywheresoftware.b4a.keywords.Common.WaitFor("req_result", processBA, this, _req);
this.state = 24;
return;
case 24:
this.state = 7;
_res = (my.World.main._dbresult) result[0];
// The shared list is reset only after parsing has returned; a failed job leaves the previous list
// untouched.
parent.mostCurrent._globals._cmndatalist.Initialize();
parent.mostCurrent._globals._cmndatalist.Clear();
break;

case 7:
this.state = 20;
// An empty result still yields one row of blank cells, so the table shows an empty line instead of
// no rows.
if (_res.Rows.getSize()>0) { 
this.state = 9;
}else {
this.state = 19;
}
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 17;
// Only DBRequest jobs are read row by row; for any other job the table keeps just its freshly set
// columns.
if ((_j._jobname).equals("DBRequest")) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
parent.mostCurrent._globals._rsresult = _req._handlejob(_j);
// Row numbers start at 1 and rise by one for each server row.
_intrownum = (int) (1);
break;

case 13:
this.state = 16;
group6 = parent.mostCurrent._globals._rsresult.Rows;
index6 = 0;
groupLen6 = group6.getSize();
this.state = 25;
break;

case 15:
this.state = 26;
// Nine entries, matching the nine columns set by _cleartablebdata, in the same order.
_row = new Object[(int) (9)];
{
int d0 = _row.length;
for (int i0 = 0;i0 < d0;i0++) {
_row[i0] = new Object();
}
}
_row[(int) (0)] = (Object)(_intrownum);
_row[(int) (1)] = (Object)(BA.ObjectToString(_records[(int)(BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get((Object)("LoaneeNames"))))])+" ");
_row[(int) (2)] = (Object)(BA.ObjectToString(_records[(int)(BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get((Object)("MemberNumber"))))])+" ");
_row[(int) (3)] = (Object)(BA.ObjectToString(_records[(int)(BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get((Object)("PhoneNumber"))))])+" ");
_row[(int) (4)] = (Object)(BA.ObjectToString(_records[(int)(BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get((Object)("LoanProductName"))))])+" ");
// Amounts use NumberFormat2 with no minimum integer digits, exactly two decimals and grouping, so
// 12500 becomes 12,500.00 with the default separator; text fields get a trailing space.
_row[(int) (5)] = (Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(_records[(int)(BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get((Object)("PostedAmount"))))]),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True));
_row[(int) (6)] = (Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(_records[(int)(BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get((Object)("InstallmentAmount"))))]),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True));
_row[(int) (7)] = (Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(_records[(int)(BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get((Object)("CurrentBalance"))))]),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True));
_row[(int) (8)] = (Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(_records[(int)(BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get((Object)("CommittedAmount"))))]),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True));
parent.mostCurrent._globals._cmndatalist.Add((Object)(_row));
_intrownum = _intrownum+1;
break;

case 16:
this.state = 17;
// The whole list is handed to the table at once, after the loop.
parent.mostCurrent._tblloans._setdata(parent.mostCurrent._globals._cmndatalist);
break;

case 17:
this.state = 20;
break;

case 19:
this.state = 20;
_row = new Object[(int) (9)];
{
int d0 = _row.length;
for (int i0 = 0;i0 < d0;i0++) {
_row[i0] = new Object();
}
}
_row[(int) (0)] = (Object)("");
_row[(int) (1)] = (Object)("");
_row[(int) (2)] = (Object)("");
_row[(int) (3)] = (Object)("");
_row[(int) (4)] = (Object)("");
_row[(int) (5)] = (Object)("");
_row[(int) (6)] = (Object)("");
_row[(int) (7)] = (Object)("");
_row[(int) (8)] = (Object)("");
parent.mostCurrent._globals._cmndatalist.Add((Object)(_row));
parent.mostCurrent._tblloans._setdata(parent.mostCurrent._globals._cmndatalist);
break;

case 20:
this.state = 21;
break;

case 21:
this.state = 22;
// Every path that fetched a job releases it here, including a failed one.
_j._release();
break;

case 22:
this.state = -1;
break;

case 25:
this.state = 16;
if (index6 < groupLen6) {
this.state = 15;
_records = (Object[])(group6.Get(index6));}
break;

case 26:
this.state = 25;
index6++;
break;

            }
        }
    }
}
public static void  _optyourloansonly_checkedchange(boolean _checked) throws Exception{
ResumableSub_optYourLoansOnly_CheckedChange rsub = new ResumableSub_optYourLoansOnly_CheckedChange(null,_checked);
rsub.resume(processBA, null);
}
/**
 * Rebuilds the table with the member's own running loans. Like the guaranteed handler it always
 * resets the columns, here to the seven-column layout, and it queries only while the option is
 * checked.
 */
public static class ResumableSub_optYourLoansOnly_CheckedChange extends BA.ResumableSub {
public ResumableSub_optYourLoansOnly_CheckedChange(my.World.memberloansinservice parent,boolean _checked) {
this.parent = parent;
this._checked = _checked;
}
memberloansinservice parent;
boolean _checked;
my.World.dbrequestmanager _req = null;
my.World.main._dbcommand _cmd = null;
my.World.httpjob _j = null;
my.World.main._dbresult _res = null;
int _intrownum = 0;
anywheresoftware.b4a.BA.IterableList group14;
int index14;
int groupLen14;
Object[] _records = null;
Object[] _row = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
            case 0:
this.state = 1;
_cleartableadata();
break;

case 1:
this.state = 22;
if (parent.mostCurrent._optyourloansonly.getChecked()) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// Both captions are shown for this list only.
parent.mostCurrent._lblcaption.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblcaptionb.setVisible(anywheresoftware.b4a.keywords.Common.True);
_req = _createrequest();
_cmd = _createcommand("get_mno_loansInService",new Object[]{(Object)(parent.mostCurrent._globals._strsacconumber)});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_req._executequery(_cmd,(int) (0),anywheresoftware.b4a.keywords.Common.Null)));
this.state = 23;
return;
case 23:
this.state = 4;
_j = (my.World.httpjob) result[0];
// Unlike the guaranteed handler, the shared list is reset as soon as the job returns, before its
// success is checked.
parent.mostCurrent._globals._cmndatalist.Initialize();
parent.mostCurrent._globals._cmndatalist.Clear();
break;

case 4:
this.state = 21;
if (_j._success) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_req._handlejobasync(_j,"req");
anywheresoftware.b4a.keywords.Common.WaitFor("req_result", processBA, this, _req);
this.state = 24;
return;
case 24:
this.state = 7;
_res = (my.World.main._dbresult) result[0];
break;

case 7:
this.state = 20;
// An empty result adds one row of seven blank cells; its blank Serial No is what the click
// handlers reject.
if (_res.Rows.getSize()>0) { 
this.state = 9;
}else {
this.state = 19;
}
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 17;
if ((_j._jobname).equals("DBRequest")) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
parent.mostCurrent._globals._rsresult = _req._handlejob(_j);
_intrownum = (int) (1);
break;

case 13:
this.state = 16;
group14 = parent.mostCurrent._globals._rsresult.Rows;
index14 = 0;
groupLen14 = group14.getSize();
this.state = 25;
break;

case 15:
this.state = 26;
// Seven entries for No, Loan Name, Serial No, Amount Issued, Duration, Monthly Payment and Loan
// Balance; the click handlers read Serial No from these rows.
_row = new Object[(int) (7)];
{
int d0 = _row.length;
for (int i0 = 0;i0 < d0;i0++) {
_row[i0] = new Object();
}
}
_row[(int) (0)] = (Object)(_intrownum);
_row[(int) (1)] = (Object)(BA.ObjectToString(_records[(int)(BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get((Object)("LoanProductName"))))])+" ");
_row[(int) (2)] = (Object)(BA.ObjectToString(_records[(int)(BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get((Object)("LoanSerialNumber"))))])+" ");
_row[(int) (3)] = (Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(_records[(int)(BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get((Object)("ApprovedAmount"))))]),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True));
_row[(int) (4)] = (Object)(BA.ObjectToString(_records[(int)(BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get((Object)("RepaymentPeriod"))))])+" ");
// The repayment period is shown as plain text, while the three money columns are formatted to two
// decimals.
_row[(int) (5)] = (Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(_records[(int)(BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get((Object)("MonhtlyInstallment"))))]),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True));
_row[(int) (6)] = (Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(_records[(int)(BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get((Object)("CurrentBalance"))))]),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True));
parent.mostCurrent._globals._cmndatalist.Add((Object)(_row));
_intrownum = _intrownum+1;
break;

case 16:
this.state = 17;
parent.mostCurrent._tblloans._setdata(parent.mostCurrent._globals._cmndatalist);
break;

case 17:
this.state = 20;
break;

case 19:
this.state = 20;
_row = new Object[(int) (7)];
{
int d0 = _row.length;
for (int i0 = 0;i0 < d0;i0++) {
_row[i0] = new Object();
}
}
_row[(int) (0)] = (Object)("");
_row[(int) (1)] = (Object)("");
_row[(int) (2)] = (Object)("");
_row[(int) (3)] = (Object)("");
_row[(int) (4)] = (Object)("");
_row[(int) (5)] = (Object)("");
_row[(int) (6)] = (Object)("");
parent.mostCurrent._globals._cmndatalist.Add((Object)(_row));
parent.mostCurrent._tblloans._setdata(parent.mostCurrent._globals._cmndatalist);
break;

case 20:
this.state = 21;
break;

case 21:
this.state = 22;
_j._release();
break;

case 22:
this.state = -1;
break;

case 25:
this.state = 16;
if (index14 < groupLen14) {
this.state = 15;
_records = (Object[])(group14.Get(index14));}
break;

case 26:
this.state = 25;
index14++;
break;

            }
        }
    }
}
/**
 * This activity declares no process-level variables of its own.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Empty handler that declares the req_result event caught after each asynchronous parse.
 */
public static void  _req_result(my.World.main._dbresult _res) throws Exception{
}
public static void  _tblloans_cellclicked(String _columnid,long _rowid) throws Exception{
ResumableSub_tblLoans_CellClicked rsub = new ResumableSub_tblLoans_CellClicked(null,_columnid,_rowid);
rsub.resume(processBA, null);
}
/**
 * Builds the repayment schedule for the clicked own-loan row and opens the MemberLoanSchedule
 * screen. After a confirmation it fetches the loan's schedule data, gets the instalment from
 * GetLoanEMI when interest is not recovered upfront, and asks the server which interest method to
 * use. It then writes one row per repayment period, plus a totals row, into globals._cmndatalist.
 */
public static class ResumableSub_tblLoans_CellClicked extends BA.ResumableSub {
public ResumableSub_tblLoans_CellClicked(my.World.memberloansinservice parent,String _columnid,long _rowid) {
this.parent = parent;
this._columnid = _columnid;
this._rowid = _rowid;
}
memberloansinservice parent;
String _columnid;
long _rowid;
anywheresoftware.b4a.objects.collections.Map _rowdata2 = null;
int _result = 0;
long _lngdate = 0L;
String _strdate = "";
double _intloanbal = 0;
double _intunchangedloanbal = 0;
double _intinterestbal = 0;
double _intinterest = 0;
double _dblemi = 0;
double _dbtotalpayments = 0;
double _dbmonthlyint = 0;
String _strloansnumber = "";
int _intrepaymentperiod = 0;
double _dblpostedamount = 0;
int _ints = 0;
String _strinttype = "";
String _strintrecoverytype = "";
double _dblintrate = 0;
String[] _monthname = null;
my.World.dbrequestmanager _req = null;
my.World.main._dbcommand _cmd = null;
my.World.httpjob _j1 = null;
my.World.main._dbresult _res = null;
anywheresoftware.b4a.BA.IterableList group34;
int index34;
int groupLen34;
Object[] _records = null;
Object _gotemi = null;
Object _useemi = null;
boolean _useemi_method = false;
int _intmonthnumber = 0;
double _sumloan = 0;
double _sumintrest = 0;
double _sumemi = 0;
int step61;
int limit61;
Object[] _row = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
            case 0:
this.state = 1;
break;

case 1:
this.state = 4;
// Clicks are ignored while the guaranteed list is shown, since its rows have no Serial No column.
if (parent.mostCurrent._optguaranteedloans.getChecked()) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
return;

case 4:
this.state = 5;
_rowdata2 = new anywheresoftware.b4a.objects.collections.Map();
// The row map is keyed by the column titles set in _cleartableadata.
_rowdata2 = parent.mostCurrent._tblloans._getrow(_rowid);
break;

case 5:
this.state = 8;
// A blank serial number marks the placeholder row added for an empty result; no schedule can be
// built from it.
if ((_rowdata2.Get((Object)("Serial No"))).equals(("")) ) { 
this.state = 7;
}
break;

case 7:
this.state = 8;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ERROR: Selected member loan serial number is invalid, operation will be aborted!!"),anywheresoftware.b4a.keywords.Common.True);
return;

case 8:
this.state = 9;
// Only an explicit No stops here; any other dialog result continues to the schedule.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("View Repayment Schedule for loan number "+BA.ObjectToString(_rowdata2.Get((Object)("Serial No")))+"\nProceed?"),BA.ObjectToCharSequence("Confirm.."),"Yes","","No",anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"eworldicon.png"),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 71;
return;
case 71:
this.state = 9;
_result = (Integer) result[0];
break;

case 9:
this.state = 12;
if (_result==DialogResponse.NEGATIVE) { 
this.state = 11;
}
break;

case 11:
this.state = 12;
return;

case 12:
this.state = 13;
_lngdate = (long) (0);
_strdate = "";
_intloanbal = 0;
_intunchangedloanbal = 0;
_intinterestbal = 0;
_intinterest = 0;
_dblemi = 0;
_dbtotalpayments = 0;
_dbmonthlyint = 0;
_strloansnumber = BA.ObjectToString(_rowdata2.Get((Object)("Serial No")));
_intrepaymentperiod = (int) (0);
_dblpostedamount = 0;
_ints = 0;
_strinttype = "";
_strintrecoverytype = "";
_dblintrate = 0;
_monthname = new String[(int) (0)];
java.util.Arrays.fill(_monthname,"");
// Month names are indexed by month number minus one for the row labels.
_monthname = new String[]{"January","February","March","April","May","June","July","August","September","October","November","December"};
// The progress dialog stays up through the server calls and is hidden at state 66 or at the
// method-lookup error exit; Sleep(50) lets it draw before the request starts.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("Processing..."),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (50));
this.state = 72;
return;
case 72:
this.state = 13;
_req = _createrequest();
// The schedule data is requested with the serial number taken from the clicked row.
_cmd = _createcommand("get_mno_RepayScheduleA",new Object[]{(Object)(_strloansnumber)});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_req._executequery(_cmd,(int) (0),anywheresoftware.b4a.keywords.Common.Null)));
this.state = 73;
return;
case 73:
this.state = 13;
_j1 = (my.World.httpjob) result[0];
break;

case 13:
this.state = 66;
// A failed job jumps straight to state 66, which still appends a totals row of zeros; _ints stays
// 0, so the schedule screen is not opened.
if (_j1._success) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
_req._handlejobasync(_j1,"req");
anywheresoftware.b4a.keywords.Common.WaitFor("req_result", processBA, this, _req);
this.state = 74;
return;
case 74:
this.state = 16;
_res = (my.World.main._dbresult) result[0];
break;

case 16:
this.state = 65;
if (_res.Rows.getSize()>0) { 
this.state = 18;
}
break;

case 18:
this.state = 19;
break;

case 19:
this.state = 64;
if ((_j1._jobname).equals("DBRequest")) { 
this.state = 21;
}
break;

case 21:
this.state = 22;
parent.mostCurrent._globals._rsresult = _req._handlejob(_j1);
break;

case 22:
this.state = 31;
group34 = parent.mostCurrent._globals._rsresult.Rows;
index34 = 0;
groupLen34 = group34.getSize();
this.state = 75;
break;

case 24:
this.state = 25;
// Each server row overwrites these values, so the last row is used. The start date arrives as
// ticks in text, and the loan name, number and formatted start date are stored on the
// memberloanschedule module.
_strdate = BA.ObjectToString(_records[(int)(BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get((Object)("LoanPayStartDate"))))]);
parent.mostCurrent._memberloanschedule._strlnname = BA.ObjectToString(_records[(int)(BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get((Object)("LoanProductName"))))]);
parent.mostCurrent._memberloanschedule._strlnnumber = _strloansnumber;
// Parsed through Double so decimal text is accepted, then truncated to whole ticks.
_lngdate = (long) (Double.parseDouble(_strdate));
// Sets the DateTime format used by the Date call below and by the DateParse calls in the period
// loop.
DateTime.setDateFormat("yyyy-MM-dd");
parent.mostCurrent._memberloanschedule._strlnstartpaydate = DateTime.Date(_lngdate);
// The opening balance is principal plus total interest, e.g. 12,000 + 1,440 = 13,440; the schedule
// reduces it by each payment.
_intunchangedloanbal = BA.ObjectToNumber(_records[(int)(BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get((Object)("PostedAmount"))))])+BA.ObjectToNumber(_records[(int)(BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get((Object)("TotalInterest"))))]);
_intloanbal = _intunchangedloanbal;
_intinterestbal = BA.ObjectToNumber(_records[(int)(BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get((Object)("TotalInterest"))))]);
_intrepaymentperiod = (int) (BA.ObjectToNumber(_records[(int)(BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get((Object)("RepaymentPeriod"))))]));
_dblpostedamount = BA.ObjectToNumber(_records[(int)(BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get((Object)("PostedAmount"))))]);
// RecoverIntUpfront decides whether interest is charged within the instalments (N) or not at all
// in this schedule (any other value).
_strintrecoverytype = BA.ObjectToString(_records[(int)(BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get((Object)("RecoverIntUpfront"))))]);
_strinttype = BA.ObjectToString(_records[(int)(BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get((Object)("InterestRateType"))))]);
_dblintrate = BA.ObjectToNumber(_records[(int)(BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get((Object)("IntRate"))))]);
break;

case 25:
this.state = 30;
// The branch reads the raw column value compared with "N". The loop in case 45 uses the string
// copy taken in case 24.
if ((_records[(int)(BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get((Object)("RecoverIntUpfront"))))]).equals((Object)("N"))) { 
this.state = 27;
}else {
this.state = 29;
}
break;

case 27:
this.state = 30;
// Waits for GetLoanEMI through its complete event. The flat monthly interest is then total
// payments minus principal, spread over the term: an instalment of 1,120 over 12 periods on 12,000
// gives (13,440 − 12,000) / 12 = 120.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_getloanemi(_strloansnumber)));
this.state = 77;
return;
case 77:
this.state = 30;
_gotemi = result[0];
_dblemi = BA.ObjectToNumber(_gotemi);
_dbtotalpayments = _dblemi*_intrepaymentperiod;
_dbmonthlyint = (_dbtotalpayments-_dblpostedamount)/(double)_intrepaymentperiod;
break;

case 29:
this.state = 30;
_intinterestbal = 0.0;
// Interest taken upfront: the instalment is principal divided by the term, 12,000 / 12 = 1,000,
// and the schedule carries no interest.
_dbtotalpayments = _dblpostedamount/(double)_intrepaymentperiod;
_dblemi = _dbtotalpayments;
_dbmonthlyint = 0.0;
break;

case 30:
this.state = 76;
break;

case 31:
this.state = 32;
_j1._release();
// The job is released once every row is read; the server then decides the interest method.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_useemi_loaninterestcalculationmethod()));
this.state = 78;
return;
case 78:
this.state = 32;
_useemi = result[0];
break;

case 32:
this.state = 35;
// A null method means the lookup failed or returned no row; the progress dialog is closed and the
// schedule is abandoned.
if (_useemi== null) { 
this.state = 34;
}
break;

case 34:
this.state = 35;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ERROR: No specified EMI for Loan Interest Calculation Method, operation will be aborted!!"),anywheresoftware.b4a.keywords.Common.True);
return;

case 35:
this.state = 36;
_useemi_method = anywheresoftware.b4a.keywords.Common.False;
break;

case 36:
this.state = 41;
// Exactly EMI selects interest on the running balance; any other value uses the flat monthly
// interest worked out above.
if ((_useemi).equals(("EMI"))) { 
this.state = 38;
}else {
this.state = 40;
}
break;

case 38:
this.state = 41;
_useemi_method = anywheresoftware.b4a.keywords.Common.True;
break;

case 40:
this.state = 41;
_useemi_method = anywheresoftware.b4a.keywords.Common.False;
break;

case 41:
this.state = 42;
// The shared list is reset before the period loop, so only this schedule's rows are in it when the
// next screen starts.
parent.mostCurrent._globals._cmndatalist.Initialize();
parent.mostCurrent._globals._cmndatalist.Clear();
_intmonthnumber = (int) (0);
_sumloan = 0;
_sumintrest = 0;
_sumemi = 0;
break;

case 42:
this.state = 63;
step61 = 1;
// The loop runs _ints from 1 up to the repayment period in steps of 1; a period of 0 yields no
// rows.
limit61 = (int) (_intrepaymentperiod);
_ints = (int) (1) ;
this.state = 79;
break;

case 44:
this.state = 45;
_row = new Object[(int) (7)];
{
int d0 = _row.length;
for (int i0 = 0;i0 < d0;i0++) {
_row[i0] = new Object();
}
}
_row[(int) (0)] = (Object)(_ints);
_lngdate = (long) (Double.parseDouble(_strdate));
DateTime.setDateFormat("yyyy-MM-dd");
_strdate = DateTime.Date(_lngdate);
// The month number picks the label, e.g. month 3 gives March, then a dash and the year.
_intmonthnumber = DateTime.GetMonth(DateTime.DateParse(_strdate));
_row[(int) (1)] = (Object)(_monthname[_intmonthnumber-1]+" - "+BA.NumberToString(DateTime.GetYear(DateTime.DateParse(_strdate))));
break;

case 45:
this.state = 62;
if ((_strintrecoverytype).equals("N")) { 
this.state = 47;
}else {
this.state = 61;
}
break;

case 47:
this.state = 48;
break;

case 48:
this.state = 59;
if ((_strinttype).equals("Reducing Balance")) { 
this.state = 50;
}else if((_strinttype).equals("Flat Rate")) { 
this.state = 58;
}
break;

case 50:
this.state = 51;
break;

case 51:
this.state = 56;
if (_useemi_method) { 
this.state = 53;
}else {
this.state = 55;
}
break;

case 53:
this.state = 56;
// EMI method: interest is this period's rate on the current balance, e.g. 1% of 13,440 = 134.40;
// the balance started as principal plus total interest.
_intinterest = _dblintrate/(double)100*_intloanbal;
break;

case 55:
this.state = 56;
// Without the EMI method, every period gets the same interest amount, computed in state 77.
_intinterest = _dbmonthlyint;
break;

case 56:
this.state = 59;
break;

case 58:
this.state = 59;
// Flat rate: the rate applies to the original principal each period, e.g. 1% of 12,000 = 120.
_intinterest = _dblintrate/(double)100*_dblpostedamount;
break;

case 59:
this.state = 62;
break;

case 61:
this.state = 62;
// Upfront recovery: no interest is charged per period.
_intinterest = 0.0;
break;

case 62:
this.state = 80;
// Columns are the principal part (instalment minus interest), the interest, the full instalment,
// the balance before this payment and the interest left after it. An instalment of 1,120 with
// interest of 120 reads 1,000.00, 120.00 and 1,120.00.
_row[(int) (2)] = (Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_dblemi-_intinterest,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True));
_row[(int) (3)] = (Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_intinterest,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True));
_row[(int) (4)] = (Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_dblemi-_intinterest+_intinterest,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True));
_row[(int) (5)] = (Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_intloanbal,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True));
_row[(int) (6)] = (Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_intinterestbal-_intinterest,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True));
parent.mostCurrent._globals._cmndatalist.Add((Object)(_row));
_sumloan = _sumloan+(_dblemi-_intinterest);
_sumintrest = _sumintrest+_intinterest;
_sumemi = _sumemi+(_dblemi-_intinterest+_intinterest);
// the next due date, a month on, is kept as ticks text, parsed again at the top of the loop
_strdate = BA.NumberToString(DateTime.Add(DateTime.DateParse(_strdate),(int) (0),(int) (1),(int) (0)));
// The balance drops by the full instalment each period, and the interest left drops by this
// period's interest.
_intloanbal = _intloanbal-(_dblemi-_intinterest+_intinterest);
_intinterestbal = _intinterestbal-_intinterest;
break;

case 63:
this.state = 64;
break;

case 64:
this.state = 65;
break;

case 65:
this.state = 66;
break;

case 66:
this.state = 67;
// Reached on every path after the request, including a failed job or an empty result, so the
// totals row is always appended.
_j1._release();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_row = new Object[(int) (7)];
{
int d0 = _row.length;
for (int i0 = 0;i0 < d0;i0++) {
_row[i0] = new Object();
}
}
_row[(int) (0)] = (Object)("");
_row[(int) (1)] = (Object)("Totals :");
_row[(int) (2)] = (Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_sumloan,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True));
_row[(int) (3)] = (Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_sumintrest,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True));
_row[(int) (4)] = (Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(_sumemi,(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True));
_row[(int) (5)] = (Object)("");
_row[(int) (6)] = (Object)("");
parent.mostCurrent._globals._cmndatalist.Add((Object)(_row));
_sumloan = 0.0;
_sumintrest = 0.0;
_sumemi = 0.0;
break;

case 67:
this.state = 70;
// _ints is one past the period when the loop ends, so the next screen opens only for a schedule of
// at least two periods; a 12-period loan gives _ints 13 and a list of 13 rows.
if (_ints>2 && parent.mostCurrent._globals._cmndatalist.getSize()>2) { 
this.state = 69;
}
break;

case 69:
this.state = 70;
// The schedule screen is started by name, then this activity finishes.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("MemberLoanSchedule"));
parent.mostCurrent._activity.Finish();
break;

case 70:
this.state = -1;
break;

case 75:
this.state = 31;
if (index34 < groupLen34) {
this.state = 24;
_records = (Object[])(group34.Get(index34));}
break;

case 76:
this.state = 75;
index34++;
break;

case 79:
this.state = 63;
// For-loop test: continue while _ints has not passed limit61 in the direction of step61, which is
// 1 here.
if ((step61 > 0 && _ints <= limit61) || (step61 < 0 && _ints >= limit61)) this.state = 44;
break;

case 80:
this.state = 79;
// Advances the period counter by the step and returns to the loop test in state 79.
_ints = (int) (_ints + 0 + step61) ;
break;

            }
        }
    }
}
public static void  _tblloans_celllongclicked(String _columnid,long _rowid) throws Exception{
ResumableSub_tblLoans_CellLongClicked rsub = new ResumableSub_tblLoans_CellLongClicked(null,_columnid,_rowid);
rsub.resume(processBA, null);
}
/**
 * Shows the guarantors of the long-clicked own-loan row in a message box, each with the amount
 * committed, or a No Guarantors box when the server returns none.
 */
public static class ResumableSub_tblLoans_CellLongClicked extends BA.ResumableSub {
public ResumableSub_tblLoans_CellLongClicked(my.World.memberloansinservice parent,String _columnid,long _rowid) {
this.parent = parent;
this._columnid = _columnid;
this._rowid = _rowid;
}
my.World.memberloansinservice parent;
String _columnid;
long _rowid;
anywheresoftware.b4a.objects.collections.Map _rowdata2 = null;
int _result = 0;
String _strloanguarantorsdata = "";
my.World.dbrequestmanager _req2 = null;
my.World.main._dbcommand _cmd2 = null;
my.World.httpjob _cmddbjob = null;
my.World.main._dbresult _res = null;
anywheresoftware.b4a.BA.IterableList group2;
int index2;
int groupLen2;
Object[] _records = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
            case 0:
this.state = 1;
break;

case 1:
this.state = 4;
// As with a short click, long clicks on guaranteed-list rows are ignored.
if (parent.mostCurrent._optguaranteedloans.getChecked()) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
return;

case 4:
this.state = 5;
_rowdata2 = new anywheresoftware.b4a.objects.collections.Map();
_rowdata2 = parent.mostCurrent._tblloans._getrow(_rowid);
break;

case 5:
this.state = 8;
if ((_rowdata2.Get((Object)("Serial No"))).equals(("")) ) { 
this.state = 7;
}
break;

case 7:
this.state = 8;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ERROR: Selected member loan serial number is invalid, operation will be aborted!!"),anywheresoftware.b4a.keywords.Common.True);
return;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("View Members who have guaranted selected LOAN number "+BA.ObjectToString(_rowdata2.Get((Object)("Serial No")))+"\nProceed?"),BA.ObjectToCharSequence("Confirm.."),"Yes","","No",anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"eworldicon.png"),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 29;
return;
case 29:
this.state = 9;
_result = (Integer) result[0];
break;

case 9:
this.state = 12;
if (_result==DialogResponse.NEGATIVE) { 
this.state = 11;
}
break;

case 11:
this.state = 12;
return;

case 12:
this.state = 13;
_strloanguarantorsdata = "";
_req2 = _createrequest();
// The row's serial number is passed unchanged to select the guarantors.
_cmd2 = _createcommand("select_check_myselectedloan_guarantors",new Object[]{(Object)(_rowdata2.Get((Object)("Serial No")))});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_req2._executequery(_cmd2,(int) (0),anywheresoftware.b4a.keywords.Common.Null)));
this.state = 30;
return;
case 30:
this.state = 13;
_cmddbjob = (my.World.httpjob) result[0];
_strloanguarantorsdata = "";
break;

case 13:
this.state = 28;
if (_cmddbjob._success) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
_req2._handlejobasync(_cmddbjob,"req");
anywheresoftware.b4a.keywords.Common.WaitFor("req_result", processBA, this, _req2);
this.state = 31;
return;
case 31:
this.state = 16;
_res = (my.World.main._dbresult) result[0];
// The row count is also stored in globals._introwsize.
parent.mostCurrent._globals._introwsize = _res.Rows.getSize();
break;

case 16:
this.state = 27;
if (_res.Rows.getSize()>0) { 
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
parent.mostCurrent._globals._rsresult = _req2._handlejob(_cmddbjob);
break;

case 22:
this.state = 25;
group2 = parent.mostCurrent._globals._rsresult.Rows;
index2 = 0;
groupLen2 = group2.getSize();
this.state = 32;
break;

case 24:
this.state = 33;
// One line per guarantor: full names, then Committed Kshs, then the amount with two decimals, e.g.
// a committed 5000 ends the line with 5,000.00.
_strloanguarantorsdata = _strloanguarantorsdata+BA.ObjectToString(_records[(int)(BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get((Object)("FullNames"))))])+" Committed Kshs "+anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(_records[(int)(BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get((Object)("CommittedAmount"))))]),(int) (0),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True)+"\n";
break;

case 25:
this.state = 26;
// After the loop the list is shown, then state 26 returns, so the No Guarantors box is skipped.
_cmddbjob._release();
B4XViewWrapper.XUI.MsgboxAsync(processBA,BA.ObjectToCharSequence(_strloanguarantorsdata),BA.ObjectToCharSequence(BA.ObjectToString(_rowdata2.Get((Object)("Serial No")))+" Guarantors"));
break;

case 26:
this.state = 27;
// A job not named DBRequest ends here as well, with no message shown.
_cmddbjob._release();
return;

case 27:
this.state = 28;
// Reached only for an empty result; a failed job goes straight to state 28 with no message.
B4XViewWrapper.XUI.MsgboxAsync(processBA,BA.ObjectToCharSequence("No Guarantors were found for Loan Number "+BA.ObjectToString(_rowdata2.Get((Object)("Serial No")))),BA.ObjectToCharSequence("No Guarantors!!"));
break;

case 28:
this.state = -1;
_cmddbjob._release();
break;

case 32:
this.state = 25;
if (index2 < groupLen2) {
this.state = 24;
_records = (Object[])(group2.Get(index2));}
break;

case 33:
this.state = 32;
index2++;
break;

            }
        }
    }
}
/**
 * Called when the table's data changes: own loans get red text, guaranteed loans black; with
 * neither option checked the colour is left as it was.
 */
public static String  _tblloans_dataupdated() throws Exception{
if (mostCurrent._optyourloansonly.getChecked()) {
mostCurrent._tblloans._textcolor = Colors.Red;
}
else if (mostCurrent._optguaranteedloans.getChecked()) {
mostCurrent._tblloans._textcolor = Colors.Black;
}
return "";
}
/**
 * Starts the lookup of the default interest method and returns a wrapper to wait on; the value is
 * the DefaultLoanInterestMethod of the first row, or null.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _useemi_loaninterestcalculationmethod() throws Exception{
ResumableSub_UseEMI_LoanInterestCalculationMethod rsub = new ResumableSub_UseEMI_LoanInterestCalculationMethod(null);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Queries get_EMI_Type with no parameters. The first row returns its DefaultLoanInterestMethod
 * value; a failed job, no rows, or a job not named DBRequest all end by returning null.
 */
public static class ResumableSub_UseEMI_LoanInterestCalculationMethod extends BA.ResumableSub {
public ResumableSub_UseEMI_LoanInterestCalculationMethod(my.World.memberloansinservice parent) {
this.parent = parent;
}
memberloansinservice parent;
my.World.dbrequestmanager _req2 = null;
my.World.main._dbcommand _cmd2 = null;
my.World.httpjob _cmddbjob = null;
my.World.main._dbresult _res = null;
anywheresoftware.b4a.BA.IterableList group11;
int index11;
int groupLen11;
Object[] _records = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;
            case 0:
this.state = 1;
_req2 = _createrequest();
_cmd2 = _createcommand("get_EMI_Type",new Object[0]);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_req2._executequery(_cmd2,(int) (0),anywheresoftware.b4a.keywords.Common.Null)));
this.state = 17;
return;
case 17:
this.state = 1;
_cmddbjob = (my.World.httpjob) result[0];
break;

case 1:
this.state = 16;
if (_cmddbjob._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_req2._handlejobasync(_cmddbjob,"req");
anywheresoftware.b4a.keywords.Common.WaitFor("req_result", processBA, this, _req2);
this.state = 18;
return;
case 18:
this.state = 4;
_res = (my.World.main._dbresult) result[0];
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
if ((_cmddbjob._jobname).equals("DBRequest")) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
// The parsed rows are stored in globals._rsresult, overwriting whatever result the caller had
// there.
parent.mostCurrent._globals._rsresult = _req2._handlejob(_cmddbjob);
break;

case 10:
this.state = 13;
group11 = parent.mostCurrent._globals._rsresult.Rows;
index11 = 0;
groupLen11 = group11.getSize();
this.state = 19;
break;

case 12:
this.state = 20;
_cmddbjob._release();
// the first row decides the method
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_records[(int)(BA.ObjectToNumber(parent.mostCurrent._globals._rsresult.Columns.Get((Object)("DefaultLoanInterestMethod"))))]);
return;

case 13:
this.state = 14;
break;

case 14:
this.state = 15;
_cmddbjob._release();
break;

case 15:
this.state = 16;
break;

case 16:
this.state = -1;
_cmddbjob._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.Null);
return;

case 19:
this.state = 13;
if (index11 < groupLen11) {
this.state = 12;
_records = (Object[])(group11.Get(index11));}
break;

case 20:
this.state = 19;
index11++;
break;

            }
        }
    }
}
/**
 * Posted by onResume to raise activity_resume from the handler queue after the resume callback
 * returns; it holds the activity weakly so it does not keep a destroyed one alive.
 */
private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			memberloansinservice mc = mostCurrent;
			// Does nothing if another instance became current, or none is current, before the
			// message ran.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (memberloansinservice) Resume **");
		    if (mc != mostCurrent)
		    	return;
		    // The resume event is raised with this activity's wrapper as the sender.
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
}
