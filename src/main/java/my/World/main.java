/*
 * Runs the app's launch screen on the B4A runtime. The Android lifecycle and input callbacks hand
 * off to a process-wide BA (processBA), which raises named events such as activity_create,
 * activity_resume and msgbox_result to the static subs further down. Activity_Create loads the
 * home layout with both login buttons disabled, then awaits four server queries one after another;
 * only a successful date query enables the buttons. Each login button first checks install
 * permissions and runs the app update, then opens its login activity. Static fields (mostCurrent,
 * processBA, the date and code fields) and the globals module carry state between these steps and
 * the other screens.
 */
package my.World;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance now on screen. onCreate and onResume set it, and onPause clears it unless
	 * dontPause is set. The static subs reach every view through it, so they only work while it is
	 * non-null.
	 */
	public static main mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout. Each onCreate resets it to false
	 * so the new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; that value is passed
	 * to the sub as its FirstTime argument.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so process-level defaults are set once per process, not on
     * every re-creation.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime. The first onCreate in the process builds it, and later instances reuse
	 * it. Every static sub raises its events and waits through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime, built in afterFirstLayout. It stays null until then, and onResume uses
	 * that to tell a first creation from a return.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu items gathered by addMenuItem before the system asks for the options menu; null until
     * the first item is added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is a different object, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
     * set.
     */
    public static boolean dontPause;
    /**
     * ORs the mostCurrent of the thirteen listed activities, so the result is true when any of
     * them has a current instance. The non-short-circuit | evaluates every check.
     */
    public static boolean isAnyActivityVisible() {
        boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (memberloansinservice.mostCurrent != null);
vis = vis | (memberprofile.mostCurrent != null);
vis = vis | (memberstatement.mostCurrent != null);
vis = vis | (groupmembersloanbalances.mostCurrent != null);
vis = vis | (officemaindashboard.mostCurrent != null);
vis = vis | (staffloanapproval.mostCurrent != null);
vis = vis | (staffmaindashboard.mostCurrent != null);
vis = vis | (memberloanschedule.mostCurrent != null);
vis = vis | (staffmaindashboard_b.mostCurrent != null);
vis = vis | (staffotplogin.mostCurrent != null);
vis = vis | (staffpasswordlogin.mostCurrent != null);
vis = vis | (verifyotp.mostCurrent != null);
		return vis;}

@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// First creation in the process. The BA is built on the application context so it can
		// outlive this activity, and loadHtSubs registers this class's subs so events can find
		// them by name.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "my.World", "my.World.main");
			processBA.loadHtSubs(this.getClass());
	        // The display density becomes the layout scale; on a density-2.0 screen, one layout
	        // unit maps to two pixels.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Events stay paused until afterFirstLayout has built the activity BA and raised
        // activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Drops the old activity BA reference so nothing targets the previous instance while this
        // one waits for layout.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // When the starter helper returns true, the layout wait is posted here; otherwise it is
        // left to the helper, which also received wl.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the content layout has a non-zero width. It then pins the layout
	 * params to the measured size and calls afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Returns early if the first layout was already handled, or if no instance is current
			// anymore.
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;

			// A width of 0 means the view has not been measured yet, so the check is re-posted.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the params to the measured pixels, for example 1080 by 1920, so later
			// percentage-based positioning uses a stable size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds this instance's BA and activity wrapper, runs the globals setup, then raises
	 * activity_create and activity_resume in that order. The process globals must exist before the
	 * subs run.
	 */
	private void afterFirstLayout() {
        // If another instance became current while this one waited for layout, this one does
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "my.World", "my.World.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so the views of this instance are numbered from the start.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Extra events raised only when the runtime reports shell mode; the wrapper is then
        // re-initialised for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "my.World.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run only the first time; the activity globals run on every creation,
        // giving each instance fresh view wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create sub may start other activities, and a pause clears mostCurrent; in that case
		// resume is not raised for this instance.
		if (this != mostCurrent)
			return;
        // Resume is raised directly here because onResume ran before activityBA existed and posted
        // no ResumeMessage.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu through reflection on API 11 and above, so items added during
        // activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects items for onCreateOptionsMenu; the list is created on first use.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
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
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Items flagged addToBar are put on the action bar through a reflective
				        // call, only on API 11 and above.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with the runtime's locale so that it matches the
			// lower-case sub names; a click on item Foo raises foo_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This item id is routed to the activity_actionbarhomeclick event and consumed; any other item
    // goes to the default handling.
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
 * The focus change is forwarded only when an activity_windowfocuschanged sub exists, with hasFocus
 * as its argument.
 */
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Raises name_click from the UI thread with the item title as sender, and always reports the
	 * click as handled.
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
     * Returns the class used to start or identify this activity, for example as the event target
     * given to the request manager and the update helper.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Null means not yet looked up. The subExists result is cached once per instance, so the first
     * key event pays for the lookup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs the keypress sub. A null or true result consumes the key, and a false result for back
	 * finishes the activity. Because _activity_keypress returns true for any key code, every key
	 * reaching it is consumed.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null) //activity not created yet
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Marks the process paused and clears mostCurrent only for a real pause; with dontPause
        // set, the instance stays current.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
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
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly so a queued message does not keep a closed instance alive. The
     * message is dropped when another instance has become current.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            // Checked again after logging, since only an instance that is still current should get
            // activity_resume.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
/**
 * Raises the globals event, which runs _globals and gives this instance new view and helper
 * wrappers.
 */
private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Raises one permission event per entry, and a grant value of zero is reported as true. With
 * permissions A and B and results 0 and -1, it raises (A, true), then (B, false).
 */
public void onRequestPermissionsResult(int requestCode,
	final String[] permissions, final int[] grantResults) {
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
public static B4XViewWrapper.XUI _xui = null;
/**
 * Day-month-year text built by the date query, for example 05-03 followed by the year code.
 */
public static String _strsystemdate = "";
/**
 * The same date in year-month-day order, built with the same two-digit padding.
 */
public static String _strmysqldate = "";
public static int _monthcode = 0;
public static int _yearcode = 0;
public static String _struserid = "";
/**
 * Handle of the most recent async message box. Waits and _msgbox_result compare the event sender
 * with it to tell which dialog answered.
 */
public static Object _msgresp = null;
public static String _strotp = "";
public static List _cmdlist = null;
/**
 * When true, the login buttons open their screens without the install check and update.
 */
public static boolean _isdeveloper = false;
/**
 * Server link given to every request manager; _process_globals sets it.
 */
public static String _rdclink = "";
/**
 * App update helper. Activity_Create initialises it, the login clicks use it, and its events
 * arrive with the sep prefix.
 */
public cl_appupdate _apkupdt = null;
public Phone _phone = null;
public ButtonWrapper _btnstaffpasswordlogin = null;
public ButtonWrapper _btnexit = null;
public ButtonWrapper _btnstaffotplogin = null;
public LabelWrapper _lblversion = null;
public LabelWrapper _lbltitle = null;
public ImageViewWrapper _imglogo = null;
public EditTextWrapper _txtupdateprogress = null;
public dateutils _dateutils = null;
public globals _globals = null;
public memberloansinservice _memberloansinservice = null;
public memberprofile _memberprofile = null;
public memberstatement _memberstatement = null;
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
 * Starts the check at once and returns its wrapper; callers wait on it with the complete event to
 * receive a Boolean.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _checkinstallationrequirements() throws Exception{
ResumableSub_CheckInstallationRequirements rsub = new ResumableSub_CheckInstallationRequirements(null);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Checks, in this order, that external storage is writable, that on API 26 and above package
 * installs may be requested, and that installs from outside the store are enabled. The first
 * failing check shows a message and decides the result; true means all passed. The API 26 case can
 * recover by sending the user to settings.
 */
public static class ResumableSub_CheckInstallationRequirements extends BA.ResumableSub {
public ResumableSub_CheckInstallationRequirements(main parent) {
this.parent = parent;
}
main parent;
int _result = 0;
IntentWrapper _in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 10;
// Each branch sets the next state, and state 10 is the shared end after any branch.
if (File.getExternalWritable() == false) { 
this.state = 3;
}else if(Phone.getSdkVersion()>=26 && mostCurrent._apkupdt._canrequestpackageinstalls()==false) { 
this.state = 5;
}else if(mostCurrent._apkupdt._checknonmarketappsenabled()==false) { 
this.state = 7;
}else {
this.state = 9;
}
break;

case 3:
this.state = 10;
Common.MsgboxAsync(BA.ObjectToCharSequence("Storage card not available. Make sure that your device is not connected in USB storage mode."),BA.ObjectToCharSequence(""),processBA);
Common.ReturnFromResumableSub(this, false);
return;

case 5:
this.state = 10;
Common.MsgboxAsync(BA.ObjectToCharSequence("Please ALLOW WorldView to install applications under Phone Settings."),BA.ObjectToCharSequence(""),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 10;
// The dialog answer is read but does not change the path; settings open whatever was pressed.
_result = (Integer) result[0];
_in = new IntentWrapper();
// Opens the settings page where the user can allow this package to install apps.
_in.Initialize("android.settings.MANAGE_UNKNOWN_APP_SOURCES","package:"+B4AApplication.getPackageName());
Common.StartActivity(processBA, _in.getObject());
// Waits until this activity resumes, which happens when the user comes back from the settings
// page.
Common.WaitFor("activity_resume", processBA, this, null);
this.state = 12;
return;
case 12:
this.state = 10;
// The permission is queried again after the return, so allowing it in settings makes the check
// return true.
Common.ReturnFromResumableSub(this, mostCurrent._apkupdt._canrequestpackageinstalls());
return;

case 7:
this.state = 10;
Common.MsgboxAsync(BA.ObjectToCharSequence("Please enable/allow install apps from external sources.\nUnder Settings - Security - Unknown sources\nOr Settings - Applications - Unknown sources"),BA.ObjectToCharSequence(""),processBA);
Common.ReturnFromResumableSub(this, false);
return;

case 9:
this.state = 10;
Common.ReturnFromResumableSub(this, true);
return;

case 10:
this.state = -1;
break;
}
}}
}
/**
 * Starts the date query at once and returns its wrapper; Activity_Create waits on it with
 * complete.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _selectcurrentdates() throws Exception{
ResumableSub_SelectCurrentDates rsub = new ResumableSub_SelectCurrentDates(null);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Runs the select_dates command. On success it decodes the rows, takes the day, month and year
 * codes of the last row, pads day and month to two digits, sets both date strings and enables the
 * login buttons. On failure it offers an exit dialog.
 */
public static class ResumableSub_SelectCurrentDates extends BA.ResumableSub {
public ResumableSub_SelectCurrentDates(main parent) {
this.parent = parent;
}
main parent;
dbrequestmanager _req = null;
_dbcommand _cmd = null;
httpjob _j = null;
_dbresult _res = null;
_dbresult _result = null;
int _intda = 0;
int _intmon = 0;
String _strmoncode = "";
String _strdacode = "";
int _i = 0;
Object[] _records = null;
int _resultexit = 0;
int step16;
int limit16;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
// Each query builds its own request manager bound to _rdclink, and the command is passed with no
// parameters.
_req = _createrequest();
_cmd = _createcommand("select_dates",(Object[])(Common.Null));
// The jobdone wait resumes with the finished http job as result[0].
Common.WaitFor("jobdone", processBA, this, _req._executequery(_cmd,(int) (0),Common.Null));
this.state = 30;
return;
case 30:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 29;
if (_j._success) { 
this.state = 3;
}else {
this.state = 24;
}
break;

case 3:
this.state = 4;
// The async decode raises req_result with _req as sender, and the wait matches on that sender.
_req._handlejobasync(_j,"req");
Common.WaitFor("req_result", processBA, this, _req);
this.state = 31;
return;
case 31:
this.state = 4;
_res = (_dbresult) result[0];
break;

case 4:
this.state = 22;
// Only a job named DBRequest is parsed into dates. Any other job skips to release, leaving the
// buttons disabled.
if ((_j._jobname).equals("DBRequest")) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
// The same job is decoded again synchronously; the loop reads this copy, not _res.
_result = _req._handlejob(_j);
_intda = (int) (0);
_intmon = (int) (0);
_strmoncode = "";
_strdacode = "";
break;

case 7:
//loop over all returned rows
this.state = 10;
step16 = 1;
// The loop runs from 0 to size minus 1. With zero rows the limit is -1 and the body never runs, so
// day and month stay 0.
limit16 = (int) (_result.Rows.getSize()-1);
_i = (int) (0) ;
this.state = 32;
break;

case 32:
this.state = 10;
// step16 is always 1, so the loop only continues while _i is at most limit16.
if ((step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16)) this.state = 9;
break;

case 33:
this.state = 32;
_i = ((int)(0 + _i + step16)) ;
break;

case 9:
this.state = 33;
_records = (Object[])(_result.Rows.Get(_i));
// Columns maps a column name to its index in each row array, so each value is looked up by name.
_intda = (int) (BA.ObjectToNumber(_records[(int)(BA.ObjectToNumber(_result.Columns.Get("DayCode")))]));
_intmon = (int) (BA.ObjectToNumber(_records[(int)(BA.ObjectToNumber(_result.Columns.Get("MonthCode")))]));
// The month is also kept in the static _monthcode for other screens; each row overwrites it, so
// the last row wins.
_monthcode = (int) (BA.ObjectToNumber(_records[(int)(BA.ObjectToNumber(_result.Columns.Get("MonthCode")))]));
_yearcode = (int) (BA.ObjectToNumber(_records[(int)(BA.ObjectToNumber(_result.Columns.Get("YearCode")))]));
break;

case 10:
this.state = 15;
// Pads to two digits: day 5 becomes 05, day 12 stays 12, and with no rows day 0 becomes 00.
if (_intda<10) { 
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 15;
_strdacode = "0"+BA.NumberToString(_intda);
break;

case 14:
this.state = 15;
_strdacode = BA.NumberToString(_intda);
break;

case 15:
this.state = 16;
_intmon = _intmon;
break;

case 16:
this.state = 21;
if (_intmon<10) { 
this.state = 18;
}else {
this.state = 20;
}
break;

case 18:
this.state = 21;
_strmoncode = "0"+BA.NumberToString(_intmon);
break;

case 20:
this.state = 21;
_strmoncode = BA.NumberToString(_intmon);
break;

case 21:
this.state = 22;
// The padded month is copied to the globals module for use elsewhere.
globals._strdefamonthcode = _strmoncode;
_strsystemdate = _strdacode+"-"+_strmoncode+"-"+BA.NumberToString(_yearcode);
_strmysqldate = BA.NumberToString(_yearcode)+"-"+_strmoncode+"-"+_strdacode;
// Reached only after a successful DBRequest parse. This is the only place the login buttons are
// enabled again.
Common.ToastMessageShow(BA.ObjectToCharSequence("System connected to server successfully!!"),Common.True);
mostCurrent._btnstaffpasswordlogin.setEnabled(Common.True);
mostCurrent._btnstaffotplogin.setEnabled(Common.True);
break;

case 22:
this.state = 29;
// Releases the job before finishing with a null result.
_j._release();
Common.ReturnFromResumableSub(this, Common.Null);
return;

case 24:
this.state = 25;
_j._release();
// On connection failure the job is released and a single-button dialog is shown; its handle goes
// to _msgresp so the wait can match the answer.
_msgresp = B4XViewWrapper.XUI.Msgbox2Async(processBA,BA.ObjectToCharSequence("System was unable to connect to server, consult your administrator"),BA.ObjectToCharSequence("Connection Failed!!"),"Ok","","",Common.LoadBitmap(File.getDirAssets(),"eworldicon.png"));
Common.WaitFor("msgbox_result", processBA, this, _msgresp);
this.state = 34;
return;
case 34:
this.state = 25;
_resultexit = (Integer) result[0];
break;

case 25:
this.state = 28;
// A positive answer, the only button offered, exits the whole application.
if (_resultexit==_xui.DialogResponse_Positive) { 
this.state = 27;
}
break;

case 27:
this.state = 28;
Common.ExitApplication();
break;

case 28:
this.state = 29;
Common.ReturnFromResumableSub(this, Common.Null);
return;

case 29:
this.state = -1;
break;
}
}}
}
/**
 * Starts the default database lookup and returns its wrapper, which completes with a Boolean.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _selectdefaultbosadb() throws Exception{
ResumableSub_SelectDefaultBOSADB rsub = new ResumableSub_SelectDefaultBOSADB(null);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Runs select_default_BOSADB. It returns true only when the job succeeded, the decoded result has
 * rows and the job is named DBRequest, and in that case stores the DBName of the last row in
 * globals. Any other path releases the job and returns false.
 */
public static class ResumableSub_SelectDefaultBOSADB extends BA.ResumableSub {
public ResumableSub_SelectDefaultBOSADB(main parent) {
this.parent = parent;
}
main parent;
dbrequestmanager _req = null;
_dbcommand _cmd = null;
httpjob _j = null;
_dbresult _res = null;
_dbresult _nresult = null;
int _i = 0;
Object[] _records = null;
int step10;
int limit10;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_req = _createrequest();
_cmd = _createcommand("select_default_BOSADB",new Object[0]);
Common.WaitFor("jobdone", processBA, this, _req._executequery(_cmd,(int) (0),Common.Null));
this.state = 19;
return;
case 19:
this.state = 1;
_j = (httpjob) result[0];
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
Common.WaitFor("req_result", processBA, this, _req);
this.state = 20;
return;
case 20:
this.state = 4;
_res = (_dbresult) result[0];
break;

case 4:
this.state = 15;
// The row count comes from the async result, while the loop below reads the synchronous decode of
// the same job.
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
_nresult = _req._handlejob(_j);
break;

case 10:
this.state = 13;
step10 = 1;
limit10 = (int) (_nresult.Rows.getSize()-1);
_i = (int) (0) ;
this.state = 21;
break;

case 21:
this.state = 13;
if ((step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10)) this.state = 12;
break;

case 22:
this.state = 21;
_i = ((int)(0 + _i + step10)) ;
break;

case 12:
this.state = 22;
_records = (Object[])(_nresult.Rows.Get(_i));
// Each row overwrites the stored name, so with several rows the last DBName is kept.
globals._strdefabosadb = BA.ObjectToString(_records[(int)(BA.ObjectToNumber(_nresult.Columns.Get("DBName")))]);
break;

case 13:
this.state = 14;
_j._release();
// The success path releases the job here and returns true, so the false path in state 15 is not
// reached.
Common.ReturnFromResumableSub(this, true);
return;

case 14:
this.state = 15;
break;

case 15:
this.state = 18;
_j._release();
Common.ReturnFromResumableSub(this, false);
return;

case 17:
this.state = 18;
_j._release();
Common.ReturnFromResumableSub(this, false);
return;

case 18:
this.state = -1;
break;
}
}}
}
/**
 * Starts the previous database lookup and returns its wrapper, which completes with a null result.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _selectpreviousbosadb() throws Exception{
ResumableSub_SelectPreviousBOSADB rsub = new ResumableSub_SelectPreviousBOSADB(null);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Same flow as the default lookup for select_previous_BOSADB, storing the last row's DBName in
 * globals. Every path releases the job and completes with null, so callers cannot tell success
 * from failure.
 */
public static class ResumableSub_SelectPreviousBOSADB extends BA.ResumableSub {
public ResumableSub_SelectPreviousBOSADB(main parent) {
this.parent = parent;
}
main parent;
dbrequestmanager _req = null;
_dbcommand _cmd = null;
httpjob _j = null;
_dbresult _res = null;
_dbresult _nresult = null;
int _i = 0;
Object[] _records = null;
int step10;
int limit10;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_req = _createrequest();
_cmd = _createcommand("select_previous_BOSADB",new Object[0]);
Common.WaitFor("jobdone", processBA, this, _req._executequery(_cmd,(int) (0),Common.Null));
this.state = 19;
return;
case 19:
this.state = 1;
_j = (httpjob) result[0];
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
Common.WaitFor("req_result", processBA, this, _req);
this.state = 20;
return;
case 20:
this.state = 4;
_res = (_dbresult) result[0];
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
_nresult = _req._handlejob(_j);
break;

case 10:
this.state = 13;
step10 = 1;
limit10 = (int) (_nresult.Rows.getSize()-1);
_i = (int) (0) ;
this.state = 21;
break;

case 21:
this.state = 13;
if ((step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10)) this.state = 12;
break;

case 22:
this.state = 21;
_i = ((int)(0 + _i + step10)) ;
break;

case 12:
this.state = 22;
_records = (Object[])(_nresult.Rows.Get(_i));
// With no rows or a failed job, globals._strprevbosadb keeps whatever value it had before.
globals._strprevbosadb = BA.ObjectToString(_records[(int)(BA.ObjectToNumber(_nresult.Columns.Get("DBName")))]);
break;

case 13:
this.state = 14;
break;

case 14:
this.state = 15;
break;

case 15:
this.state = 18;
_j._release();
Common.ReturnFromResumableSub(this, Common.Null);
return;

case 17:
this.state = 18;
_j._release();
Common.ReturnFromResumableSub(this, Common.Null);
return;

case 18:
this.state = -1;
break;
}
}}
}
/**
 * Starts the excise duty GL lookup and returns its wrapper, which completes with a null result.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _getexcisedutygl() throws Exception{
ResumableSub_GetExciseDutyGL rsub = new ResumableSub_GetExciseDutyGL(null);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Runs select_exciseduty_gl and stores the GL column of the last row in globals. Clearing the
 * value first means a failed or empty query leaves it empty rather than holding an older value.
 */
public static class ResumableSub_GetExciseDutyGL extends BA.ResumableSub {
public ResumableSub_GetExciseDutyGL(main parent) {
this.parent = parent;
}
main parent;
dbrequestmanager _req = null;
_dbcommand _cmd = null;
httpjob _j = null;
_dbresult _res = null;
_dbresult _nresult = null;
int _i = 0;
Object[] _records = null;
int step11;
int limit11;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
globals._strexcisedutygl = "";
_req = _createrequest();
_cmd = _createcommand("select_exciseduty_gl",new Object[]{});
Common.WaitFor("jobdone", processBA, this, _req._executequery(_cmd,(int) (0),Common.Null));
this.state = 19;
return;
case 19:
this.state = 1;
_j = (httpjob) result[0];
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
Common.WaitFor("req_result", processBA, this, _req);
this.state = 20;
return;
case 20:
this.state = 4;
_res = (_dbresult) result[0];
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
_nresult = _req._handlejob(_j);
break;

case 10:
this.state = 13;
step11 = 1;
limit11 = (int) (_nresult.Rows.getSize()-1);
_i = (int) (0) ;
this.state = 21;
break;

case 21:
this.state = 13;
if ((step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11)) this.state = 12;
break;

case 22:
this.state = 21;
_i = ((int)(0 + _i + step11)) ;
break;

case 12:
this.state = 22;
_records = (Object[])(_nresult.Rows.Get(_i));
globals._strexcisedutygl = BA.ObjectToString(_records[(int)(BA.ObjectToNumber(_nresult.Columns.Get("GL")))]);
break;

case 13:
this.state = 14;
break;

case 14:
this.state = 15;
break;

case 15:
this.state = 18;
_j._release();
Common.ReturnFromResumableSub(this, Common.Null);
return;

case 17:
this.state = 18;
_j._release();
Common.ReturnFromResumableSub(this, Common.Null);
return;

case 18:
this.state = -1;
break;
}
}}
}
/**
 * Runs the password login flow, which has nothing to return.
 */
public static void  _btnstaffpasswordlogin_click() throws Exception{
ResumableSub_btnStaffPasswordLogin_Click rsub = new ResumableSub_btnStaffPasswordLogin_Click(null);
rsub.resume(processBA, null);
}
/**
 * Without developer mode, it first awaits the install check. False ends the flow silently, since
 * each failing check has already shown a message. True shows the upgrade splash and awaits the
 * update; a true update result opens the password login screen, and false shows an error box.
 */
public static class ResumableSub_btnStaffPasswordLogin_Click extends BA.ResumableSub {
public ResumableSub_btnStaffPasswordLogin_Click(main parent) {
this.parent = parent;
}
main parent;
boolean _result = false;
boolean _upisdon = false;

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
if (_isdeveloper) { 
this.state = 3;
}
break;

case 3:
//developers skip the update check
this.state = 4;
Common.StartActivity(processBA,staffpasswordlogin.getObject());
return;

case 4:
this.state = 5;
Common.WaitFor("complete", processBA, this, _checkinstallationrequirements());
this.state = 15;
return;
case 15:
this.state = 5;
_result = (Boolean) result[0];
break;

case 5:
this.state = 14;
if (_result) { 
this.state = 7;
}
break;

case 7:
this.state = 8;
mostCurrent._apkupdt._setandstartsplashscreen(mostCurrent._activity,Common.LoadBitmap(File.getDirAssets(),"App_Upgrade.jpg"));
// The update helper receives the check result, which is always true on this path, and completes
// with a Boolean.
Common.WaitFor("complete", processBA, this, mostCurrent._apkupdt._updateapk(_result));
this.state = 16;
return;
case 16:
this.state = 8;
_upisdon = (Boolean) result[0];
break;

case 8:
this.state = 13;
if (_upisdon) { 
this.state = 10;
}else {
this.state = 12;
}
break;

case 10:
this.state = 13;
Common.StartActivity(processBA,staffpasswordlogin.getObject());
return;

case 12:
this.state = 13;
Common.MsgboxAsync(BA.ObjectToCharSequence("System unable to check for new app updates.\nSystem will not proceed. Error!!\n"),BA.ObjectToCharSequence("System Update Failure.."),processBA);
break;

case 13:
this.state = 14;
break;

case 14:
this.state = -1;
break;
}
}}
}
/**
 * Runs the OTP login flow, which has nothing to return.
 */
public static void  _btnstaffotplogin_click() throws Exception{
ResumableSub_btnStaffOTPLogin_Click rsub = new ResumableSub_btnStaffOTPLogin_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same flow as the password button, but each successful path opens the OTP login screen.
 */
public static class ResumableSub_btnStaffOTPLogin_Click extends BA.ResumableSub {
public ResumableSub_btnStaffOTPLogin_Click(main parent) {
this.parent = parent;
}
main parent;
boolean _result = false;
boolean _upisdon = false;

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
if (_isdeveloper) { 
this.state = 3;
}
break;

case 3:
//developers skip the update check
this.state = 4;
Common.StartActivity(processBA,staffotplogin.getObject());
return;

case 4:
this.state = 5;
Common.WaitFor("complete", processBA, this, _checkinstallationrequirements());
this.state = 15;
return;
case 15:
this.state = 5;
_result = (Boolean) result[0];
break;

case 5:
this.state = 14;
if (_result) { 
this.state = 7;
}
break;

case 7:
this.state = 8;
mostCurrent._apkupdt._setandstartsplashscreen(mostCurrent._activity,Common.LoadBitmap(File.getDirAssets(),"App_Upgrade.jpg"));
Common.WaitFor("complete", processBA, this, mostCurrent._apkupdt._updateapk(_result));
this.state = 16;
return;
case 16:
this.state = 8;
_upisdon = (Boolean) result[0];
break;

case 8:
this.state = 13;
if (_upisdon) { 
this.state = 10;
}else {
this.state = 12;
}
break;

case 10:
this.state = 13;
Common.StartActivity(processBA,staffotplogin.getObject());
return;

case 12:
this.state = 13;
Common.MsgboxAsync(BA.ObjectToCharSequence("System unable to check for new app updates.\nSystem will not proceed. Error!!\n"),BA.ObjectToCharSequence("System Update Failure.."),processBA);
break;

case 13:
this.state = 14;
break;

case 14:
this.state = -1;
break;
}
}}
}
/**
 * For back, shows a Yes/No quit dialog and keeps its handle in _msgresp; the answer arrives in
 * _msgbox_result. Returning true for every key means HandleKeyDelayed consumes the press and never
 * finishes the activity itself.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
_msgresp = Common.Msgbox2Async(BA.ObjectToCharSequence("Do you really want to quit the program ?"),BA.ObjectToCharSequence("A T T E N T I O N"),"Yes","","No",Common.LoadBitmap(File.getDirAssets(),"eworldicon.png"),processBA,false);
}
return true;
}
/**
 * Nothing is saved or stopped on pause.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Starts the creation sequence; the runtime does not wait for it to finish.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Sets up scaling and loads the home layout, then awaits four loaders in a fixed order: dates,
 * default database, previous database and excise GL. It next loads company parameters and prepares
 * the update helper. The results of the loaders are stored but not used to branch.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
main parent;
boolean _firsttime;
Object _isdone = null;
Object _isdonee = null;
Object _isdoneee = null;
Object _isdoneeee = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
mostCurrent._scaleviews._setrate(mostCurrent.activityBA,0.5);
mostCurrent._scaleviews._scaleall(mostCurrent.activityBA,mostCurrent._activity,Common.True);
// The spacing unit is 10 dip times the horizontal scale; at density 2 with a scale of 1.2 that is
// 20 times 1.2, or 24 pixels.
mostCurrent._scaleviews._space = (int) (Common.DipToCurrent((int) (10))*mostCurrent._scaleviews._getscalex(mostCurrent.activityBA));
mostCurrent._activity.LoadLayout("homepage",mostCurrent.activityBA);
// Both login buttons stay disabled until the date query succeeds.
mostCurrent._btnstaffpasswordlogin.setEnabled(Common.False);
mostCurrent._btnstaffotplogin.setEnabled(Common.False);
_alignviews();
// Each loader is awaited before the next starts, so the four queries reach the server one at a
// time, and later ones can rely on values set by earlier ones.
Common.WaitFor("complete", processBA, this, _selectcurrentdates());
this.state = 5;
return;
case 5:
this.state = 1;
_isdone = result[0];
Common.WaitFor("complete", processBA, this, _selectdefaultbosadb());
this.state = 6;
return;
case 6:
this.state = 1;
_isdonee = result[0];
Common.WaitFor("complete", processBA, this, _selectpreviousbosadb());
this.state = 7;
return;
case 7:
this.state = 1;
_isdoneee = result[0];
Common.WaitFor("complete", processBA, this, _getexcisedutygl());
this.state = 8;
return;
case 8:
this.state = 1;
_isdoneeee = result[0];
// Runs only after all four loaders have completed.
globals._coderun._initialize(processBA);
globals._coderun._getcompanyactualparramvalue();
break;

case 1:
this.state = 4;
//the update helper is an activity global, made anew by each create
if (mostCurrent._apkupdt.IsInitialized()==Common.False) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// The sep prefix routes the helper's completion event to _sep_updatecomplete, with this activity
// as the target.
mostCurrent._apkupdt._initialize(mostCurrent.activityBA,main.getObject(),"sep");
mostCurrent._apkupdt._setverbose(Common.True);
break;

case 4:
this.state = -1;
// The version file and apk locations share one base read from a system property, with a built-in
// fallback.
mostCurrent._apkupdt._setpackagename("my.World");
mostCurrent._apkupdt._setnewvertxt(System.getProperty("worldview.updates", "http://updates.example/WorldView")+"/WorldView.inf");
mostCurrent._apkupdt._setnewverapk(System.getProperty("worldview.updates", "http://updates.example/WorldView")+"/WorldView.apk");
break;

            }
        }
    }
}
/**
 * Does nothing; the loaders receive jobdone through WaitFor instead.
 */
public static void  _jobdone(httpjob _j) throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
//the answer of the back key's quit dialog
if (_result==DialogResponse.POSITIVE && Common.Sender(mostCurrent.activityBA)==_msgresp) { 
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.Finish();
Common.ExitApplication();
}
}
/**
 * Stops the splash and matches the helper status against its constants in the listed order, from
 * index 0 to 6, appending one line to the progress text. A status equal to the no-newer-apk
 * constant maps to index 3 and adds "No newer version available"; an unmatched status adds its raw
 * number.
 */
public static String  _sep_updatecomplete() throws Exception{
Common.LogImpl("3851969","UpdateComplete - time: "+Common.SmartStringFormatter("",(Object)(DateTime.Time(DateTime.getNow()))),-11179217);
mostCurrent._apkupdt._stopsplashscreen();
switch (BA.switchObjectToInt(mostCurrent._apkupdt._getstatus(),mostCurrent._apkupdt._ok_curver,mostCurrent._apkupdt._ok_webver,mostCurrent._apkupdt._ok_newerapk,mostCurrent._apkupdt._no_newerapk,mostCurrent._apkupdt._ok_download,mostCurrent._apkupdt._ok_install,mostCurrent._apkupdt._err_noperm)) {
case 0: {
// Each case appends to the current text instead of replacing it, so successive statuses build up a
// log.
mostCurrent._txtupdateprogress.setText(BA.ObjectToCharSequence(Common.SmartStringFormatter("",mostCurrent._txtupdateprogress.getText())+"Running apk version: "+Common.SmartStringFormatter("",mostCurrent._apkupdt._getcurvn())+Common.SmartStringFormatter("","\n")));
 break; }
case 1: {
mostCurrent._txtupdateprogress.setText(BA.ObjectToCharSequence(Common.SmartStringFormatter("",mostCurrent._txtupdateprogress.getText())+"Webserver apk version: "+Common.SmartStringFormatter("",mostCurrent._apkupdt._getwebvn())+Common.SmartStringFormatter("","\n")));
mostCurrent._txtupdateprogress.setText(BA.ObjectToCharSequence(Common.SmartStringFormatter("",mostCurrent._txtupdateprogress.getText())+"Optional Change Log data: "+Common.SmartStringFormatter("",mostCurrent._apkupdt._getwebchangelog())+Common.SmartStringFormatter("","\n")));
mostCurrent._txtupdateprogress.setText(BA.ObjectToCharSequence(Common.SmartStringFormatter("",mostCurrent._txtupdateprogress.getText())+"Optional FileSize Log data: "+Common.SmartStringFormatter("",mostCurrent._apkupdt._getwebfilesize())+Common.SmartStringFormatter("","\n")));
 break; }
case 2: {
mostCurrent._txtupdateprogress.setText(BA.ObjectToCharSequence(Common.SmartStringFormatter("",mostCurrent._txtupdateprogress.getText())+"Newer version available"+Common.SmartStringFormatter("","\n")));
 break; }
case 3: {
mostCurrent._txtupdateprogress.setText(BA.ObjectToCharSequence(Common.SmartStringFormatter("",mostCurrent._txtupdateprogress.getText())+"No newer version available"+Common.SmartStringFormatter("","\n")));
 break; }
case 4: {
mostCurrent._txtupdateprogress.setText(BA.ObjectToCharSequence(Common.SmartStringFormatter("",mostCurrent._txtupdateprogress.getText())+"Newer version downloaded"+Common.SmartStringFormatter("","\n")));
 break; }
case 5: {
mostCurrent._txtupdateprogress.setText(BA.ObjectToCharSequence(Common.SmartStringFormatter("",mostCurrent._txtupdateprogress.getText())+"User asked to install newer version"+Common.SmartStringFormatter("","\n")));
 break; }
case 6: {
Common.LogImpl("3851988","No permission to install",0);
mostCurrent._txtupdateprogress.setText(BA.ObjectToCharSequence(Common.SmartStringFormatter("",mostCurrent._txtupdateprogress.getText())+"User gave no permission to install"+Common.SmartStringFormatter("","\n")));
 break; }
default: {
mostCurrent._txtupdateprogress.setText(BA.ObjectToCharSequence(Common.SmartStringFormatter("",mostCurrent._txtupdateprogress.getText())+"Status: "+Common.SmartStringFormatter("",Integer.valueOf(mostCurrent._apkupdt._getstatus()))+Common.SmartStringFormatter("","\n")));
 break; }
}
return "";
}
/**
 * Runs the exit flow, which has nothing to return.
 */
public static void  _btnexit_click() throws Exception{
ResumableSub_btnExit_Click rsub = new ResumableSub_btnExit_Click(null);
rsub.resume(processBA, null);
}
/**
 * Asks for confirmation and waits for the dialog that matches _msgresp. Only a positive answer
 * clears the views, finishes the activity and exits the application.
 */
public static class ResumableSub_btnExit_Click extends BA.ResumableSub {
public ResumableSub_btnExit_Click(main parent) {
this.parent = parent;
}
main parent;
int _resultexit = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_msgresp = B4XViewWrapper.XUI.Msgbox2Async(processBA,BA.ObjectToCharSequence("Do you want to close app?"),BA.ObjectToCharSequence("Exit App!!"),"Yes","","No",Common.LoadBitmap(File.getDirAssets(),"eworldicon.png"));
Common.WaitFor("msgbox_result", processBA, this, _msgresp);
this.state = 5;
return;
case 5:
this.state = 1;
_resultexit = (Integer) result[0];
break;

case 1:
this.state = 4;
if (_resultexit==_xui.DialogResponse_Positive) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.Finish();
Common.ExitApplication();
break;

case 4:
this.state = -1;
break;
}
}}
}
/**
 * Does nothing; the loaders receive req_result through WaitFor instead.
 */
public static void  _req_result(_dbresult _res) throws Exception{
}
/**
 * Sets a fixed screen orientation when the physical size reported by scaleviews is below 7, then
 * refreshes the version label.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._scaleviews._getdevicephysicalsize(mostCurrent.activityBA)<7) { 
Phone.SetScreenOrientation(processBA,(int) (1));
 };
mostCurrent._lblversion.setText(BA.ObjectToCharSequence("Version : "+B4AApplication.getVersionName()));
return "";
}
public static void  _complete(Object _isdone) throws Exception{
}
/**
 * Scales each view, then stacks them from the top: the title, the password button, the OTP button,
 * then the hidden progress box, with the exit button in the space left below. Each top is the
 * previous view's bottom plus the spacing unit.
 */
public static String  _alignviews() throws Exception{
int _exitoffset = 0;
mostCurrent._scaleviews._scaleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) mostCurrent._lbltitle.getObject()));
mostCurrent._scaleviews._scaleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) mostCurrent._btnstaffpasswordlogin.getObject()));
mostCurrent._scaleviews._scaleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) mostCurrent._btnstaffotplogin.getObject()));
mostCurrent._scaleviews._scaleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) mostCurrent._txtupdateprogress.getObject()));
mostCurrent._scaleviews._scaleview(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) mostCurrent._btnexit.getObject()));
// The version label's horizontal span starts 30 percent of the width from the left and uses the
// spacing unit on the right.
mostCurrent._scaleviews._setleftandright2(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) mostCurrent._lblversion.getObject()),(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) mostCurrent._activity.getObject()),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) mostCurrent._activity.getObject()),mostCurrent._scaleviews._space);
// The title's bottom edge sits at one fifth of the screen height; with height 2000 and a title 100
// tall, its top is 400 minus 100, or 300.
mostCurrent._lbltitle.setTop((int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)/(double)5-(mostCurrent._lbltitle.getHeight())));
mostCurrent._lbltitle.setLeft(mostCurrent._scaleviews._space);
mostCurrent._scaleviews._settopandbottom2(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) mostCurrent._lblversion.getObject()),(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) mostCurrent._activity.getObject()),mostCurrent._scaleviews._space,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) mostCurrent._lbltitle.getObject()),mostCurrent._scaleviews._space);
// Continuing the example with a spacing of 24, the password button's top is 300 plus 100 plus 24,
// or 424.
mostCurrent._btnstaffpasswordlogin.setTop((int) (mostCurrent._lbltitle.getTop()+mostCurrent._lbltitle.getHeight()+mostCurrent._scaleviews._space));
mostCurrent._scaleviews._setleftandright2(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) mostCurrent._btnstaffpasswordlogin.getObject()),(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) mostCurrent._activity.getObject()),mostCurrent._scaleviews._space,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) mostCurrent._activity.getObject()),mostCurrent._scaleviews._space);
mostCurrent._btnstaffotplogin.setTop((int) (mostCurrent._btnstaffpasswordlogin.getTop()+mostCurrent._btnstaffpasswordlogin.getHeight()+mostCurrent._scaleviews._space));
mostCurrent._scaleviews._setleftandright2(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) mostCurrent._btnstaffotplogin.getObject()),(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) mostCurrent._activity.getObject()),mostCurrent._scaleviews._space,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) mostCurrent._activity.getObject()),mostCurrent._scaleviews._space);
mostCurrent._scaleviews._horizontalcenter(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) mostCurrent._imglogo.getObject()));
//free height between the OTP button and the screen bottom, minus the exit button
_exitoffset = Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._btnstaffotplogin.getTop()+mostCurrent._btnstaffotplogin.getHeight())-mostCurrent._btnexit.getHeight();
// With height 2000, the OTP button's bottom at 700 and an exit button 120 tall, the offset passed
// here is 1180.
mostCurrent._scaleviews._settopandbottom2(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) mostCurrent._btnexit.getObject()),(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) mostCurrent._btnstaffotplogin.getObject()),_exitoffset,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) mostCurrent._activity.getObject()),mostCurrent._scaleviews._space);
mostCurrent._scaleviews._setleftandright2(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) mostCurrent._btnexit.getObject()),(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) mostCurrent._activity.getObject()),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),(View) mostCurrent._activity.getObject()),mostCurrent._scaleviews._space);
mostCurrent._txtupdateprogress.setTop((int) (mostCurrent._btnstaffotplogin.getTop()+mostCurrent._btnstaffotplogin.getHeight()+mostCurrent._scaleviews._space));
// The progress box is hidden here; _sep_updatecomplete only appends text to it.
mostCurrent._txtupdateprogress.setVisible(Common.False);
mostCurrent._lblversion.setText(BA.ObjectToCharSequence("Version : "+B4AApplication.getVersionName()));
return "";
}
/**
 * Reads the right padding of the wrapped view by calling the Android getter through reflection.
 */
public static int  _getpaddingright(ConcreteViewWrapper _v) throws Exception{
JavaObject _jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _v.getObject());
return (int) BA.ObjectToNumber(_jo.RunMethod("getPaddingRight",(Object[])(Common.Null)));
}
/**
 * Reads the left padding of the wrapped view the same way.
 */
public static int  _getpaddingleft(ConcreteViewWrapper _v) throws Exception{
JavaObject _jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _v.getObject());
return (int) BA.ObjectToNumber(_jo.RunMethod("getPaddingLeft",(Object[])(Common.Null)));
}
/**
 * Gives each query its own request manager, with main as the event target and _rdclink as the
 * server link, so its jobdone and req_result events come to this activity.
 */
public static dbrequestmanager  _createrequest() throws Exception{
dbrequestmanager _r = null;
_r = new dbrequestmanager();
_r._initialize(processBA,main.getObject(),_rdclink);
return _r;
}
/**
 * A null parameter array keeps the empty array that Initialize sets, so the command always has a
 * non-null Parameters.
 */
public static _dbcommand  _createcommand(String _name,Object[] _parameters) throws Exception{
_dbcommand _cmd = null;
_cmd = new _dbcommand();
_cmd.Initialize();
_cmd.Name = _name;
if (_parameters!= null) { 
_cmd.Parameters = _parameters;};
return _cmd;
}
/**
 * Gives each new instance new, uninitialised wrappers; that is why Activity_Create always finds
 * the update helper uninitialised and sets it up again.
 */
public static String  _globals() throws Exception{
mostCurrent._apkupdt = new cl_appupdate();
mostCurrent._phone = new Phone();
mostCurrent._btnstaffpasswordlogin = new ButtonWrapper();
mostCurrent._btnexit = new ButtonWrapper();
mostCurrent._btnstaffotplogin = new ButtonWrapper();
mostCurrent._lblversion = new LabelWrapper();
mostCurrent._lbltitle = new LabelWrapper();
mostCurrent._imglogo = new ImageViewWrapper();
mostCurrent._txtupdateprogress = new EditTextWrapper();
return "";
}
/**
 * Runs once per process through initializeProcessGlobals. It resets the shared dates, codes and
 * user fields and turns developer mode off.
 */
public static String  _process_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
_strsystemdate = "";
_strmysqldate = "";
_monthcode = 0;
_yearcode = 0;
_struserid = "";
_msgresp = new Object();
_strotp = "";
_cmdlist = new List();
_isdeveloper = false;
// The server link comes from a system property, with a built-in fallback when it is not set.
_rdclink = System.getProperty("worldview.rdclink", "http://203.0.113.10:16188/rdc");
return "";
}

/**
 * A named server command and its arguments, given to the request manager's query call.
 */
public static class _dbcommand{
public boolean IsInitialized;
public String Name;
public Object[] Parameters;
public void Initialize() {
// Initialize gives an empty name and a zero-length array, so the loop below never runs.
IsInitialized = true;
Name = "";
Parameters = new Object[0];
for (int i = 0 ; i < Parameters.length ; i++) {
Parameters[i] = new Object();
}
}
@Override
public String toString() {
return BA.TypeToString(this, false);}
}public static class _dbresult{
public boolean IsInitialized;
/**
 * Each row is an Object array read by column index.
 */
public List Rows;
/**
 * Maps each column name to its index within a row array.
 */
public Map Columns;
public Object Tag;
public void Initialize() {
IsInitialized = true;
Tag = new Object();
Columns = new Map();
Rows = new List();
}
@Override
public String toString() {
return BA.TypeToString(this, false);}
}public static void  initializeProcessGlobals() {
    
    // The flag is set before the calls, so if one throws, the exception is wrapped unchecked and
    // the setup is not retried. The listed modules run in order: date utils, this activity,
    // globals, and so on.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        		dateutils._process_globals();
main._process_globals();
globals._process_globals();
memberloansinservice._process_globals();
memberprofile._process_globals();
memberstatement._process_globals();
groupmembersloanbalances._process_globals();
officemaindashboard._process_globals();
staffloanapproval._process_globals();
staffmaindashboard._process_globals();
memberloanschedule._process_globals();
newinst2._process_globals();
scaleviews._process_globals();
staffmaindashboard_b._process_globals();
staffotplogin._process_globals();
staffpasswordlogin._process_globals();
starter._process_globals();
verifyotp._process_globals();
httputils2service._process_globals();
xuiviewsutils._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}}
