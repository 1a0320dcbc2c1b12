/*
 * Lists the loans approved for the staff member's group in a b4xtable and offers a Close button
 * back to officemaindashboard. The lifecycle callbacks create a process BA once, wait for the
 * first measured layout, build the activity BA and then raise the globals, activity_create and
 * activity_resume events by name. _activity_create starts a resumable state machine. The machine
 * adds six columns, clears the shared globals._cmndatalist, shows a progress dialog and sends a
 * named remote query through dbrequestmanager. It then waits for the job and for the parsed
 * result, maps each returned record into a six-cell row and fills the table once at the end.
 */
package my.World;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class staffloanapproval extends Activity implements B4AActivity{
	/**
	 * The static event methods and the resumable sub read views through this instance. It is
	 * cleared in onPause unless dontPause is true, and set again in onResume.
	 */
	public static staffloanapproval mostCurrent;
	/**
	 * Shared by all instances. Each onCreate clears it, and the first successful WaitForLayout run
	 * sets it, so later copies of that runnable stop early.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process. It is passed to _activity_create
	 * as _firsttime and controls whether SHELL is raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Built once, by the first onCreate in the process. Every callback below uses it without a
	 * null check.
	 */
	public static BA processBA;
    /**
     * Remains null until afterFirstLayout. onResume skips posting a resume while it is null.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak, so it does not keep a paused instance alive. It is written in onPause, cleared in
     * onDestroy and used by onCreate to finish a leftover instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Keeps the instance current through onPause, with the pause event still raised.
     */
    public static boolean dontPause;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first, because WaitForLayout and afterFirstLayout look up the instance through this
		// static field.
		mostCurrent = this;
		// The process BA is created only once per process. Later creations only close a stale
		// previous instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "my.World", "my.World.staffloanapproval");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (staffloanapproval).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		// Cleared here, and set to this instance's BA only once afterFirstLayout runs.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Without this reset, a flag left true by an earlier instance would make the new wait
		// return immediately.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms layout poll is posted here only when the starter helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;

			// Waits in 5 ms steps until the layout has a non-zero width, then fixes its size.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			// Runs on the current instance, which afterFirstLayout checks again.
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was pending.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "my.World", "my.World.staffloanapproval");

        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "my.World.staffloanapproval", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals, then activity globals, then activity_create. _globals must create the
        // table and button wrappers before the resumable sub calls LoadLayout and adds columns.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (staffloanapproval) Create " + (isFirst ? "(first time)" : "") + " **");
        // Because _activity_create only starts the resumable sub, this call returns once the first
        // WaitFor is reached. activity_resume is then raised before any loan rows arrive.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished or replaced the activity, so resume is skipped in that
		// case.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (staffloanapproval) Resume **");
        processBA.raiseEvent(null, "activity_resume");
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
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                // The ActionBar home button is enabled through reflection only when a home-click
                // handler exists. Errors are printed and then ignored.
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // When the hook returns true, the collected menu items are not added.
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
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The listener raises the lowercased event name with "_click" appended. For example,
			// "Refresh" raises refresh_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}

		return true;
	}
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
        // This id is the action bar home button, which is raised as activity_actionbarhomeclick.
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
    public static Class<?> getObject() {
		return staffloanapproval.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the hook returns true, the key goes no further.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // From API level 18, Back is handled in a posted runnable instead of inside the key
            // callback.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
				// Keys other than Back, and Back before API 18, run the handler inline. A false
				// result falls through to super.onKeyDown.
				if (new HandleKeyDelayed().runDirectly(keyCode))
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
			// Here _activity_keypress returns true for Back, after opening the dashboard, and
			// false for any other key. So only Back is consumed.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result from activity_keypress consumes the key. False on Back
			// finishes the activity.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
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
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true result consumes the key-up. Otherwise super handles it.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override
	public void onPause() {
		super.onPause();
        // onPause before afterFirstLayout has built _activity does nothing beyond super.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (staffloanapproval) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (staffloanapproval) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // dontPause keeps this instance current, which still raises the Pause event without
        // marking the activity paused.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is kept, so the next onCreate can close it.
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// activityBA is set, so this is a resume after creation. activity_resume is posted to
        	// run after onResume returns.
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
            staffloanapproval mc = mostCurrent;
			// A resume posted for an instance that is no longer current is dropped.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (staffloanapproval) Resume **");
		    if (mc != mostCurrent)
                return;
		    // Reached only when this message's activity is still the current one.
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// processBA handles the result with the intent. The hook gets only the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			Object[] o;
			// A grant value of 0 means granted. Each permission raises its own event.
			if (grantResults[i] == 0)
				o = new Object[] {permissions[i], true};
			else
				o = new Object[] {permissions[i], false};
			// For example, one denied permission raises one event with arguments (name, false).
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}

	}
	public static void initializeProcessGlobals() {
		try {
			// Process globals are initialized through main by reflection. Any failure becomes a
			// RuntimeException.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}


public Common __c = null;
/**
 * The table that _activity_create fills from globals._cmndatalist, which is the same shared list
 * other screens read.
 */
public my.World.b4xtable _tblapprovedloans = null;
public ButtonWrapper _btnclose = null;

public static void  _activity_create(boolean _firsttime) throws Exception{
// The sub is created with a null parent. Each resume call runs the switch until a WaitFor returns,
// and later events continue it from the saved state.
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * The locals are held as fields so that they survive across the two waits, for the job and for the
 * result.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(staffloanapproval parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
staffloanapproval parent;
boolean _firsttime;
/**
 * group14, groupLen14 and index14 are the loop list, its size and its cursor for walking the
 * result rows across cases 12, 6 and 13.
 */
BA.IterableList group14;
int groupLen14;
int index14;
dbrequestmanager _req = null;
main._dbcommand _cmd = null;
httpjob _j = null;
main._dbresult _res = null;
main._dbresult _alresult = null;
Object[] _records = null;
Object[] _row = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Leaves only through a return: case -1 ends the sub, and the WaitFor cases pause it until the
    // framework calls resume again.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
mostCurrent._activity.LoadLayout("lytstaffloanapproval",mostCurrent.activityBA);
mostCurrent._tblapprovedloans._addcolumn("Loan Number",mostCurrent._tblapprovedloans._column_type_text);
mostCurrent._tblapprovedloans._getcolumn("Loan Number").Width = 300;
mostCurrent._tblapprovedloans._addcolumn("Member No",mostCurrent._tblapprovedloans._column_type_text);
mostCurrent._tblapprovedloans._getcolumn("Member No").Width = 250;
mostCurrent._tblapprovedloans._addcolumn("Member Names",mostCurrent._tblapprovedloans._column_type_text);
mostCurrent._tblapprovedloans._getcolumn("Member Names").Width = 350;
mostCurrent._tblapprovedloans._addcolumn("Loan Name",mostCurrent._tblapprovedloans._column_type_text);
mostCurrent._tblapprovedloans._getcolumn("Loan Name").Width = 350;
mostCurrent._tblapprovedloans._addcolumn("Amount",mostCurrent._tblapprovedloans._column_type_text);
mostCurrent._tblapprovedloans._getcolumn("Amount").Width = 250;
mostCurrent._tblapprovedloans._addcolumn("Date Approved",mostCurrent._tblapprovedloans._column_type_text);
mostCurrent._tblapprovedloans._getcolumn("Date Approved").Width = 250;
// The list is initialized and emptied before any rows are added, so rows left over from another
// screen's use of this shared list are gone.
globals._cmndatalist.Initialize();
globals._cmndatalist.Clear();
// false makes the progress dialog non-cancelable. Case 9 hides it on every path.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Loading approved loans..."),false);
_req = _createrequest();
// The same staff-in-charge id as the dashboard's pending list, sent as the text kept at login.
_cmd = _createcommand("get_groupStaffincharge_approvedLoans",new Object[]{globals._intstaffinchargeid});
// The job is awaited under jobdone. Because state is then set to 10, the next resume lands in case
// 10 with the httpjob in result[0]. A full successful run goes 0, 10, 1, 3, 11, 4, 5, then loops
// 12, 6, 13, and ends at 9 and -1.
Common.WaitFor("jobdone", staffloanapproval.processBA, this, _req._executequery(_cmd,0,Common.Null));
this.state = 10;
return;

// A failed job goes to case 8 to show its error, and a successful one goes to case 3 to parse the
// response.
case 1:
this.state = 9;
if (_j._success) {
this.state = 3;
continue;
}
this.state = 8;
continue;

case 3:
this.state = 4;
// The "req" prefix matches the req_result event that the next WaitFor listens for, so case 11
// receives the parsed result.
_req._handlejobasync(_j,"req");
Common.WaitFor("req_result", staffloanapproval.processBA, this, _req);
this.state = 11;
return;

case 4:
this.state = 9;
// Zero rows lead to the "no approved loans" toast in case 7. The table is then left with its
// columns and no data.
if (_res.Rows.getSize()>0) {
this.state = 5;
continue;
}
this.state = 7;
continue;

case 5:
this.state = 12;
// The rows to display come from a second, synchronous _handlejob call on the same job, not from
// _res.
_alresult = _req._handlejob(_j);
group14 = _alresult.Rows;
index14 = 0;
groupLen14 = group14.getSize();
continue;

// Each record is an Object[], and Columns maps a column name to its index. For example, if Columns
// maps "Amount" to 4, then the Amount cell is read from _records[4].
case 6:
this.state = 13;
_row = new Object[6];
_row[0] = _records[(int) BA.ObjectToNumber(_alresult.Columns.Get("Loan Number"))];
_row[1] = _records[(int) BA.ObjectToNumber(_alresult.Columns.Get("Member No"))];
_row[2] = _records[(int) BA.ObjectToNumber(_alresult.Columns.Get("Member Names"))];
_row[3] = _records[(int) BA.ObjectToNumber(_alresult.Columns.Get("Loan Name"))];
// NumberFormat2 with 0 minimum integers, exactly 2 decimals and grouping turns 15000 into
// "15,000.00" and 1234.5 into "1,234.50".
_row[4] = Common.NumberFormat2(BA.ObjectToNumber(_records[(int) BA.ObjectToNumber(_alresult.Columns.Get("Amount"))]),0,2,2,true);
_row[5] = _records[(int) BA.ObjectToNumber(_alresult.Columns.Get("Date Approved"))];
// A new six-cell array is made per record, so the rows in the list never share cells.
globals._cmndatalist.Add(_row);
continue;

case 7:
this.state = 9;
Common.ToastMessageShow(BA.ObjectToCharSequence("No approved loans for your group!!"),false);
continue;

case 8:
this.state = 9;
// The job's error message is shown in a long toast. Control then passes to the common exit in case
// 9.
Common.ToastMessageShow(BA.ObjectToCharSequence("ERROR: "+_j._errormessage),true);
continue;

// Case 9 is the common exit for the error, empty and filled paths. It hides the dialog, releases
// the job, and then reaches case -1, which returns.
case 9:
this.state = -1;
Common.ProgressDialogHide();
_j._release();
continue;

case 10:
this.state = 1;
// result[0] holds the finished httpjob delivered by the jobdone wait.
_j = (httpjob) result[0];
continue;

case 11:
this.state = 4;
// result[0] holds the parsed dbresult delivered by the req_result wait.
_res = (main._dbresult) result[0];
continue;

case 12:
this.state = 9;
// When index14 reaches groupLen14, control falls to the setdata call and then to case 9. For
// example, with 3 rows, cases 6 and 13 run for index 0, 1 and 2.
if (index14 < groupLen14) {
this.state = 6;
_records = (Object[]) group14.Get(index14);
continue;
}
// The table is filled once, after every row has been added.
mostCurrent._tblapprovedloans._setdata(globals._cmndatalist);
continue;

case 13:
this.state = 12;
// After the increment, control returns to the loop test in case 12.
index14++;
continue;

default:
continue;
            }
        }
    }
}

public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back does what Close does.
if (_keycode==KeyCodes.KEYCODE_BACK) {
// Back goes through the Close handler, so both open the dashboard and finish this screen.
_btnclose_click();
return true;
 }
return false;
}
public static String  _btnclose_click() throws Exception{
// The dashboard is started first, and this activity is then finished.
Common.StartActivity(processBA,officemaindashboard.getObject());
mostCurrent._activity.Finish();
return "";
}
/**
 * Builds a named remote command. Its parameters are passed in the given order, here a single staff
 * id.
 */
public static main._dbcommand  _createcommand(String _name,Object[] _args) throws Exception{
main._dbcommand _command = new main._dbcommand();
_command.Initialize();
_command.Name = _name;
_command.Parameters = _args;
return _command;
}
public static dbrequestmanager  _createrequest() throws Exception{
dbrequestmanager request = new dbrequestmanager();
// The request manager uses processBA, this class as the event target, and the link held in
// main._rdclink.
request._initialize(processBA,getObject(),main._rdclink);
return request;
}
public static String  _globals() throws Exception{
mostCurrent._tblapprovedloans = new b4xtable();
mostCurrent._btnclose = new ButtonWrapper();
return "";
}
/**
 * The body is empty. The finished job reaches the code through result[0] in case 10 of the
 * resumable sub.
 */
public static void  _jobdone(httpjob _j) throws Exception{
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * The body is empty. The parsed result arrives through result[0] in case 11 of the resumable sub.
 */
public static void  _req_result(main._dbresult _res) throws Exception{
}
}
