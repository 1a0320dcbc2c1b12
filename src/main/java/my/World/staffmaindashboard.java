/*
 * Runs the staff dashboard screen, which shows a greeting and four buttons, and each button
 * replaces this screen with another one. The Android lifecycle methods forward to a process-wide
 * BA object, which raises named events such as activity_create into the static underscore methods
 * lower down. Creation waits for the first layout pass (WaitForLayout) before it builds the
 * per-activity BA, the globals and the activity_create event. During create, a resumable sub
 * queries the database through a request manager and stores the member number in globals.
 */
package my.World;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class staffmaindashboard extends Activity implements B4AActivity{
	/**
	 * Instance now in the foreground. It is set in onCreate and onResume, and cleared in onPause
	 * unless dontPause is set. The static event subs reach all views through it, so they assume it
	 * is non-null while they run.
	 */
	public static staffmaindashboard mostCurrent;
	/**
	 * Set once WaitForLayout has handed off to afterFirstLayout, and reset in every onCreate so
	 * that each new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised. It is passed to that
	 * event as the FirstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by all instances of this activity. The first onCreate creates it and later instances
	 * reuse it, so the loaded event subs stay registered between instances.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA built in afterFirstLayout. It is null before that, and onResume uses this to
	 * tell a first start from a return.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled through addMenuItem and read in onCreateOptionsMenu. It stays null when nothing was
     * added, which leaves the options menu empty.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that paused without finishing, so the next onCreate can finish it
     * and keep only one copy alive.
     */
    public static WeakReference<Activity> previousOne;
	/**
	 * When true, onPause still raises activity_pause but leaves the activity marked as running and
	 * keeps mostCurrent.
	 */
	public static boolean dontPause;
    /**
     * Caches whether an activity_keypress sub exists. Null means it has not been checked yet, so
     * the lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

public Common __c = null;
/**
 * The view wrappers are recreated in _globals on each create and are used after LoadLayout in
 * _activity_create.
 */
public LabelWrapper _lblwelcome = null;
public ButtonWrapper _btnmemberprofile = null;
public ButtonWrapper _btnmemberstatement = null;
public ButtonWrapper _btnloansinservice = null;
public ButtonWrapper _btnlogoff = null;
public main _main = null;
public memberprofile _memberprofile = null;
public memberstatement _memberstatement = null;
public memberloansinservice _memberloansinservice = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in the process builds processBA and loads its event subs. Later
        // instances instead finish the previous one.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "my.World", "my.World.staffmaindashboard"))
                    .loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previousOne = staffmaindashboard.previousOne;
            if (previousOne != null) {
                Activity activity = previousOne.get();
                // Comparing with this keeps a re-created instance from finishing itself.
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (staffmaindashboard).");
                    activity.finish();
                }
            }
        }
        // Marked paused until afterFirstLayout or a ResumeMessage clears it.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the link to an older instance's activity BA. afterFirstLayout sets it again for
        // this instance.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The same WaitForLayout object is handed to the starter helper. It is also posted here, 5
        // ms later, only when that call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false)) {
            BA.handler.postDelayed(wl, 5L);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have been created while the layout wait ran, so only the current
        // one goes on.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, staffmaindashboard.processBA, "my.World", "my.World.staffmaindashboard");
        staffmaindashboard.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(staffmaindashboard.processBA)) {
            if (isFirst) {
                staffmaindashboard.processBA.raiseEvent2(null, true, "SHELL", false);
            }
            BA processBA = staffmaindashboard.processBA;
            processBA.raiseEvent2(null, true, "CREATE", true, "my.World.staffmaindashboard", processBA, activityBA,
                    _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up first, then the activity globals, so the view wrappers exist
        // before activity_create loads the layout.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo(new StringBuilder().append("** Activity (staffmaindashboard) Create ")
                .append(isFirst ? "(first time)" : "").append(" **").toString());
        staffmaindashboard.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared right after the first create, so later instances receive FirstTime = false.
        isFirst = false;
        // If mostCurrent no longer points here after activity_create, the resume steps are skipped
        // for this instance.
        if (this != mostCurrent) {
            return;
        }
        staffmaindashboard.processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (staffmaindashboard) Resume **");
        staffmaindashboard.processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 on, so it is called by reflection and any
        // failure is only printed.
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
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists. The
            // ActionBar calls go through reflection, and any errors are only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has built the menu itself, so the default items are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        ArrayList<B4AMenuItem> menuItems = this.menuItems;
        if (menuItems == null) {
            // Returning false shows no menu when no items were ever added.
            return false;
        }
        for (B4AMenuItem item : menuItems) {
            MenuItem menuItem = menu.add(item.title);
            if (item.drawable != null) {
                menuItem.setIcon(item.drawable);
            }
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (item.addToBar) {
                        // The action value 1 shows the item in the action bar when there is room
                        // for it.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lower-cased with BA.cul, so an item whose event is SaveBtn raises
            // savebtn_click.
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button raises its own event and is consumed. Other items go to the
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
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
        // The event is raised only when a matching sub exists.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Class object used as the StartActivity target and as the event owner in _createrequest.
     */
    public static Class<?> getObject() {
        return staffmaindashboard.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before any sub runs.
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // The back key is handled after the current event on newer devices
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                // The key is consumed at once. activity_keypress runs later from the handler, and
                // a false result there finishes the activity.
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys, and the back key on older platforms, run the sub at once. A false result
            // from the sub falls through to the default handling.
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            // A null result counts as handled, as does true. Only an explicit false reaches the
            // default key-up handling.
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause that comes before afterFirstLayout ran has no wrapper yet, so no pause event is
        // raised.
        if (_activity == null) {
            return;
        }
        // An older instance pausing after a newer one has taken over raises nothing.
        if (this != mostCurrent) {
            return;
        }
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (staffmaindashboard) Pause, UserClosed = " + activityBA.activity.isFinishing()
                    + " **");
        } else {
            BA.LogInfo("** Activity (staffmaindashboard) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            // UserClosed is true when the activity is finishing, as it is after Finish in a click
            // handler.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            // Cleared so that the static subs and ResumeMessage see no foreground instance until
            // the next onResume.
            mostCurrent = null;
        }
        if (!activityBA.activity.isFinishing()) {
            // A paused but unfinished instance is remembered so that a later onCreate can finish
            // it.
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the remembered instance, whichever one it points to.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // Only a return to an instance that was already created posts a resume here. On a first
        // start, afterFirstLayout raises activity_resume itself.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to processBA first. The hook receives only the request and result codes,
        // not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // A grant result of 0 is PERMISSION_GRANTED. Each permission raises its own
            // activity_permissionresult event with its name and a granted flag, so two permissions
            // give two events.
            Object[] args = {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Finds the main class of the app package by name. Any failure is rethrown unchecked,
            // so the create stops.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * The layout is loaded before lblwelcome is used. LoadSaccoNumber returns at its first WaitFor, so
 * create finishes while the query is still running.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("lytstaffmaindashboard",mostCurrent.activityBA);
mostCurrent._lblwelcome.setText(BA.ObjectToCharSequence("Welcome "+globals._struserfullnames));
_loadsacconumber();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btnmemberprofile_click() throws Exception{
// Each button clears the views, starts its target screen and finishes this one, so the dashboard
// does not stay behind the new screen.
mostCurrent._activity.RemoveAllViews();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._memberprofile.getObject());
mostCurrent._activity.Finish();
return "";
}
public static String  _btnmemberstatement_click() throws Exception{
mostCurrent._activity.RemoveAllViews();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._memberstatement.getObject());
mostCurrent._activity.Finish();
return "";
}
public static String  _btnloansinservice_click() throws Exception{
mostCurrent._activity.RemoveAllViews();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._memberloansinservice.getObject());
mostCurrent._activity.Finish();
return "";
}
public static String  _btnlogoff_click() throws Exception{
// The session globals are cleared before the home page starts
globals._stridnumber = "";
globals._struserfullnames = "";
globals._strsystemusername = "";
globals._strstaffphonenumber = "";
globals._strsacconumber = "";
// The user id lives in main rather than in globals and is cleared too, so the next login has to
// set it again.
main._struserid = "";
mostCurrent._activity.RemoveAllViews();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._main.getObject());
mostCurrent._activity.Finish();
return "";
}
/**
 * Builds a named command. A null parameter array leaves whatever Initialize set.
 */
public static main._dbcommand  _createcommand(String _name,Object[] _parameters) throws Exception{
main._dbcommand _r = null;
_r = new main._dbcommand();
_r.Initialize();
_r.Name = _name;
if (_parameters!= null) { 
_r.Parameters = _parameters;};
return _r;
}
public static dbrequestmanager  _createrequest() throws Exception{
dbrequestmanager _res = null;
_res = new dbrequestmanager();
// The request manager is tied to this module's class and to main._rdclink, so its jobdone and
// req_result events come back to this module, where the WaitFor calls catch them.
_res._initialize(processBA,staffmaindashboard.getObject(),main._rdclink);
return _res;
}
public static String  _globals() throws Exception{
mostCurrent._lblwelcome = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnmemberprofile = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnmemberstatement = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnloansinservice = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnlogoff = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Left empty. The results reach the resumable sub through WaitFor.
 */
public static void  _jobdone(httpjob _j) throws Exception{
}
public static void  _req_result(main._dbresult _res) throws Exception{
}
public static String  _process_globals() throws Exception{
return "";
}
public static void  _loadsacconumber() throws Exception{
// The parent is null because the sub uses only static members. This first resume call runs until
// the first WaitFor and then returns.
ResumableSub_LoadSaccoNumber rsub = new ResumableSub_LoadSaccoNumber(null);
rsub.resume(processBA, null);
}
/**
 * State machine for LoadSaccoNumber. Each resume runs cases from the saved state until a WaitFor
 * stores the next state and returns, and result carries the awaited event's arguments. The path
 * is: 0 sends the query, 9 takes the job, 1 branches on success, 3 and 10 parse the reply, 4 and 6
 * read the row, 7 shows the error, and 8 releases the job and ends.
 */
public static class ResumableSub_LoadSaccoNumber extends BA.ResumableSub {
public ResumableSub_LoadSaccoNumber(staffmaindashboard parent) {
this.parent = parent;
}
staffmaindashboard parent;
dbrequestmanager _req = null;
main._dbcommand _cmd = null;
httpjob _j = null;
main._dbresult _res = null;
Object[] _records = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    // The break leaves only the switch. The loop then runs the case for the new state, so several
    // states can pass in a single call.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The member screens read the member number of the logged in user
_req = _createrequest();
// The only parameter is main._struserid, so after a logoff the query is sent with an empty id.
_cmd = _createcommand("select_member_biodata",new Object[]{(Object)(main._struserid)});
// The job started by ExecuteQuery is awaited. When jobdone fires, resume runs again in state 9
// with the finished job as result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_req._executequery(_cmd,(int) (0),anywheresoftware.b4a.keywords.Common.Null)));
this.state = 9;
return;
case 9:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 8;
// A failed request goes to state 7 to show the error, and a successful one goes on to parse the
// reply.
if (_j._success) { 
this.state = 3;
}else {
this.state = 7;
}if (true) break;

case 3:
this.state = 4;
// Parsing is asynchronous. HandleJobAsync raises req_result, which is awaited here, and state 10
// receives the parsed result.
_req._handlejobasync(_j,"req");
anywheresoftware.b4a.keywords.Common.WaitFor("req_result", processBA, this, (Object)(_req));
this.state = 10;
return;
case 10:
this.state = 4;
_res = (main._dbresult) result[0];
if (true) break;

case 4:
this.state = 8;
// With no rows the flow goes straight to state 8 and leaves globals._strsacconumber as it was.
if (_res.Rows.getSize()>0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 8;
_records = (Object[]) _res.Rows.Get(0);
// Columns maps a column name to its position in each row array. If SaccoMemNo is at position 2,
// the value is records[2], converted to text.
globals._strsacconumber = BA.ObjectToString(_records[(int)(BA.ObjectToNumber(_res.Columns.Get("SaccoMemNo")))]);
if (true) break;

case 7:
this.state = 8;
// The job's error message is appended directly after the fixed text.
main._xui.MsgboxAsync(processBA, BA.ObjectToCharSequence("ERROR: System was unable to retrieve your member number!!"+_j._errormessage),BA.ObjectToCharSequence("Error!!!"));
if (true) break;

case 8:
this.state = -1;
// Every branch ends here, so the job is released once on any path. State -1 makes any further
// resume call return at once.
_j._release();
if (true) break;

default:
if (true) break;
}
}
}
}

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            // Runs from the handler after onResume. The posted instance must still be the current
            // one, or the resume is dropped.
            staffmaindashboard mostCurrent = staffmaindashboard.mostCurrent;
            if (mostCurrent != null && mostCurrent == activity.get()) {
                staffmaindashboard.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (staffmaindashboard) Resume **");
                // Checked again before the event is raised, so activity_resume never goes to an
                // instance that is no longer current.
                if (mostCurrent != staffmaindashboard.mostCurrent) {
                    return;
                }
                staffmaindashboard.processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) staffmaindashboard.processBA.raiseEvent2(staffmaindashboard.this._activity, false,
                    "activity_keypress", false, keyCode);
            // Only an explicit false from activity_keypress counts as unhandled. In that case the
            // back key finishes the activity, and other keys return false for the default
            // handling.
            if (handled != null && !handled) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    staffmaindashboard.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The item title is the event sender, and the click raises eventName_click, for
            // example save_click.
            staffmaindashboard.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    // Waits until the layout has been measured before raising the create events
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // A run that comes after the hand-off does nothing, so extra posts are harmless.
            if (staffmaindashboard.afterFirstLayout) {
                return;
            }
            // If there is no current instance, for example because it paused first, the wait ends.
            if (staffmaindashboard.mostCurrent == null) {
                return;
            }
            // A width of 0 means the layout is not measured yet, so the check runs again every 5
            // ms.
            if (staffmaindashboard.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Fixes the layout params to the measured size before afterFirstLayout runs.
            staffmaindashboard.mostCurrent.layout.getLayoutParams().height = staffmaindashboard.mostCurrent.layout.getHeight();
            staffmaindashboard.mostCurrent.layout.getLayoutParams().width = staffmaindashboard.mostCurrent.layout.getWidth();
            staffmaindashboard.afterFirstLayout = true;
            staffmaindashboard.mostCurrent.afterFirstLayout();
        }
    }
}
