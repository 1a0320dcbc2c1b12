/*
 * Drives a staff login screen built on the B4A runtime. The Android lifecycle callbacks forward to
 * a shared process BA, which raises named events that land in the static underscore handlers
 * below. View creation waits until the root BALayout has a measured width; only then does
 * activity_create load the layout and activity_resume run. Pressing the login button checks both
 * fields, then runs a chain of resumable subs: a user-name query, a password query and an optional
 * staff-in-charge query, each sent through a new request manager and awaited with WaitFor. Results
 * go into static flags and the globals module, and a successful login opens the office dashboard
 * and finishes this activity.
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
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class staffpasswordlogin extends Activity implements B4AActivity{
	/**
	 * The instance currently in the foreground. onCreate and onResume set it, and onPause clears
	 * it unless dontPause is set. The static handlers reach views and modules only through it, so
	 * they need it to be non-null.
	 */
	public static staffpasswordlogin mostCurrent;
	/**
	 * True once WaitForLayout has seen a measured layout for the current creation. Every onCreate
	 * resets it so the poll runs again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; it is passed to that
	 * event as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created on the first onCreate in the process and reused by later instances, so event subs
	 * and the paused state outlive any single activity object.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to the layout. It stays null until afterFirstLayout runs, which lets
	 * onResume tell a first start from a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Holds an instance that paused without finishing. The next onCreate finishes it if it is
     * still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
	/**
	 * When true, onPause still raises activity_pause but keeps the activity marked as running and
	 * keeps mostCurrent.
	 */
	public static boolean dontPause;
    /**
     * Cached result of subExists for activity_keypress. Null means it has not been looked up, so
     * the lookup happens only on the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

/**
 * Set by the user-name query, true when at least one row comes back. Each login attempt resets it
 * to false first.
 */
public static boolean _bolusernameok;
/**
 * Set true when the password query returns rows and false when it returns none. It stays false if
 * that query fails.
 */
public static boolean _boluserpwdok;
public Common __c = null;
public ButtonWrapper _btnstafflogin = null;
public LabelWrapper _lblmessage = null;
public EditTextWrapper _txtuserid = null;
public EditTextWrapper _txtpassword = null;
public ButtonWrapper _btncancel = null;
public dateutils _dateutils = null;
public main _main = null;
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
public starter _starter = null;
public verifyotp _verifyotp = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first instance in the process builds the process BA, loads its event subs from this
        // class and records the display density. Later instances instead finish a paused previous
        // instance, so only one stays alive.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "my.World", "my.World.staffpasswordlogin"))
                    .loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previousOne = staffpasswordlogin.previousOne;
            if (previousOne != null) {
                Activity activity = previousOne.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (staffpasswordlogin).");
                    activity.finish();
                }
            }
        }
        // Marked paused here; afterFirstLayout or ResumeMessage clears the flag once the views
        // exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the reference to the previous instance's activity BA; afterFirstLayout publishes
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted from here only when startFromActivity returns true. The 5 ms
        // delay gives the first layout pass time to run.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false)) {
            BA.handler.postDelayed(wl, 5L);
        }
    }

    /**
     * Runs once per creation, after WaitForLayout sees a nonzero width. Order matters: the
     * activity BA and wrapper must exist before globals create the view wrappers and
     * activity_create loads the layout, and resume is raised only after create.
     */
    private void afterFirstLayout() {
        // A newer instance may have replaced this one while the poll was pending; only the current
        // one builds its views.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, staffpasswordlogin.processBA, "my.World", "my.World.staffpasswordlogin");
        staffpasswordlogin.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // Restarts view id numbering for the fresh layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(staffpasswordlogin.processBA)) {
            if (isFirst) {
                staffpasswordlogin.processBA.raiseEvent2(null, true, "SHELL", false);
            }
            BA processBA = staffpasswordlogin.processBA;
            processBA.raiseEvent2(null, true, "CREATE", true, "my.World.staffpasswordlogin", processBA, activityBA,
                    _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up through the main module before this activity's own globals
        // and before activity_create loads the layout.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo(new StringBuilder().append("** Activity (staffpasswordlogin) Create ")
                .append(isFirst ? "(first time)" : "").append(" **").toString());
        staffpasswordlogin.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // mostCurrent may have changed while activity_create ran, since onPause clears it. Resume
        // is raised only if this instance is still current.
        if (this != mostCurrent) {
            return;
        }
        staffpasswordlogin.processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (staffpasswordlogin) Resume **");
        staffpasswordlogin.processBA.raiseEvent(null, "activity_resume");
        // Calling invalidateOptionsMenu through reflection makes Android rebuild the options menu
        // from menuItems after create has run.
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
            // The action-bar home button is enabled only when a handler for its click exists.
            // Reflection avoids a hard link to ActionBar, and any exception is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        ArrayList<B4AMenuItem> menuItems = this.menuItems;
        // With no registered items, no menu is shown.
        if (menuItems == null) {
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
                        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which puts the item on the action
                        // bar when there is space.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lower-cased with the BA culture, so an item with event name
            // mnuSave raises mnusave_click.
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home clicks are raised as activity_actionbarhomeclick and consumed; every other item
        // goes to the framework.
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
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Lets other modules refer to this activity class, for example when they start it.
     */
    public static Class<?> getObject() {
        return staffpasswordlogin.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handling order: a hook may consume the key first, then activity_keypress if that sub
        // exists, and only then the framework default.
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // The back key is handled after the current event on newer devices
            if (keyCode == KeyCodes.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                // Posting defers the back key to a later handler turn and reports it as consumed
                // now. The deferred run decides whether to finish.
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys are raised inline, so the handler's return value decides whether the
            // framework sees the key.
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
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // A null result counts as consumed; only an explicit false passes the key on to the
            // framework.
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
        // Before afterFirstLayout there is no wrapper or activity BA, so there is nothing to
        // pause.
        if (_activity == null) {
            return;
        }
        // A stale instance that pauses after a newer one took over must not raise events for it.
        if (this != mostCurrent) {
            return;
        }
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (staffpasswordlogin) Pause, UserClosed = " + activityBA.activity.isFinishing()
                    + " **");
        } else {
            BA.LogInfo("** Activity (staffpasswordlogin) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            // activity_pause receives whether the activity is finishing, which is the UserClosed
            // value logged above.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        // With dontPause set, the event has been raised but the activity stays current and
        // unpaused.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A destroyed instance no longer needs to be finished by a later onCreate.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On a first start activityBA is still null and afterFirstLayout raises the resume itself.
        // Later resumes are posted, so they run after this callback returns.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the process BA before the hook runs; the hook gets only the two codes, not
        // the intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raising the globals event runs _globals, which gives this activity new view wrappers.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // Each permission raises its own activity_permissionresult event. A grant result of 0
            // (PERMISSION_GRANTED) becomes true.
            Object[] args = {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // The main module is looked up by name under the app package. Any reflection failure
            // is rethrown unchecked, so the activity cannot be created without it.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public static String _btncancel_click() throws Exception{
// Main is started by name before this activity finishes, which returns the user to it.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Main");
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Loads the stafflogin layout on every creation, not only the first.
mostCurrent._activity.LoadLayout("stafflogin",mostCurrent.activityBA);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Smaller devices are locked to portrait
if (mostCurrent._scaleviews._getdevicephysicalsize(mostCurrent.activityBA)<6) { 
mostCurrent._scaleviews._ph.SetScreenOrientation(processBA,(int) (1));
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back always leads to main: the views are removed, main is started and this activity finishes.
// Returning true keeps HandleKeyDelayed from finishing it a second time. Other keys return false
// and reach the framework.
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.RemoveAllViews();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._main.getObject());
mostCurrent._activity.Finish();
return true;
 };
return false;
}
/**
 * Starts the password check as a resumable sub. resume runs it inline up to its first WaitFor,
 * then returns to the caller while the query is in flight.
 */
public static void  _authenticateuserpasswd(final String _rid,final String _strpwd,final boolean _bolusefyn) throws Exception{
ResumableSub_AuthenticateUserPasswd rsub = new ResumableSub_AuthenticateUserPasswd(null,_rid,_strpwd,_bolusefyn);
rsub.resume(processBA, null);
}
/**
 * State machine for the password check. Each case is a step and state holds the next one. A return
 * after WaitFor suspends the sub until the awaited event calls resume, with the event values in
 * result.
 */
public static class ResumableSub_AuthenticateUserPasswd extends BA.ResumableSub {
public ResumableSub_AuthenticateUserPasswd(staffpasswordlogin parent,String _rid,String _strpwd,boolean _bolusefyn) {
this.parent = parent;
this._rid = _rid;
this._strpwd = _strpwd;
this._bolusefyn = _bolusefyn;
}
staffpasswordlogin parent;
String _rid;
String _strpwd;
boolean _bolusefyn;
/**
 * The sub's local variables live in fields so they survive between resumes.
 */
dbrequestmanager _req = null;
main._dbcommand _cmd = null;
httpjob _j = null;
main._dbresult _res = null;
int _introwz = 0;
Object[] _records = null;
main._dbresult _lresult = null;
/**
 * Position state for the two row loops, stored in fields the same way.
 */
BA.IterableList group19;
int index19;
int groupLen19;
BA.IterableList group43;
int index43;
int groupLen43;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The caller's verdict on the user name goes into the shared flag, which picks the next step.
_bolusernameok = _bolusefyn;
if (true) break;

case 1:
this.state = 4;
// If the user name was rejected, the sub shows the error and returns without querying the
// password.
if (_bolusernameok==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
mostCurrent._main._xui.MsgboxAsync(processBA, BA.ObjectToCharSequence("WRONG Username or NOT registered, consult System Admin"),BA.ObjectToCharSequence("Failed!!"));
return;

case 4:
this.state = 5;
_req = _createrequest();
// select_user_pwd takes the password first and the user ID second.
_cmd = _createcommand("select_user_pwd",new Object[]{(Object)(_strpwd),(Object)(_rid)});
// The sub suspends here. The jobdone event for this request resumes it at state 45 with the job in
// result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_req._executequery(_cmd,(int) (0),anywheresoftware.b4a.keywords.Common.Null)));
this.state = 45;
return;
case 45:
this.state = 5;
_j = (httpjob) result[0];
if (true) break;

case 5:
this.state = 44;
// A failed request goes to state 43, which reports the error; state 44 then releases the job.
if (_j._success) { 
this.state = 7;
}else {
this.state = 43;
}if (true) break;

case 7:
this.state = 8;
// The job body is decoded asynchronously. The req_result event resumes the sub at state 46 with
// the decoded result.
_req._handlejobasync(_j,"req");
anywheresoftware.b4a.keywords.Common.WaitFor("req_result", processBA, this, (Object)(_req));
this.state = 46;
return;
case 46:
this.state = 8;
_res = (main._dbresult) result[0];
_introwz = _res.Rows.getSize();
if (true) break;

case 8:
this.state = 41;
// Any row counts as a correct password (for example 1 row leads to state 10); zero rows lead to
// state 40.
if (_introwz>0) { 
this.state = 10;
}else {
this.state = 40;
}if (true) break;

case 10:
this.state = 11;
_boluserpwdok = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_rid+" password successfull!!"),anywheresoftware.b4a.keywords.Common.False);
// The user ID is stored in the main module.
mostCurrent._main._struserid = _rid;
if (true) break;

case 11:
this.state = 18;
// The job is decoded a second time, inline, into globals only when its job name is DBRequest; with
// any other name the row copy is skipped.
if ((_j._jobname).equals("DBRequest")) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
mostCurrent._globals._rsresult = _req._handlejob(_j);
if (true) break;

case 14:
// Iterate over the rows of the user record
this.state = 17;
group19 = mostCurrent._globals._rsresult.Rows;
index19 = 0;
groupLen19 = group19.getSize();
this.state = 47;
if (true) break;

case 47:
this.state = 17;
if (index19 < groupLen19) {
this.state = 16;
_records = (Object[]) group19.Get(index19);
}if (true) break;

case 48:
this.state = 47;
index19++;
if (true) break;

case 16:
this.state = 48;
// Columns maps each column name to its index in the record array. When several rows come back, the
// globals keep the last row's values.
mostCurrent._globals._stridnumber = BA.ObjectToString(_records[(int)(BA.ObjectToNumber(mostCurrent._globals._rsresult.Columns.Get("IDNumber")))]);
mostCurrent._globals._struserfullnames = BA.ObjectToString(_records[(int)(BA.ObjectToNumber(mostCurrent._globals._rsresult.Columns.Get("UserFullNames")))]);
mostCurrent._globals._strsystemusername = BA.ObjectToString(_records[(int)(BA.ObjectToNumber(mostCurrent._globals._rsresult.Columns.Get("UserName")))]);
mostCurrent._globals._strstaffphonenumber = BA.ObjectToString(_records[(int)(BA.ObjectToNumber(mostCurrent._globals._rsresult.Columns.Get("ContactPhoneNo")))]);
if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 19;
// The first job is released before a second query can reuse _j.
_j._release();
// Reset on every successful password check; only the test-password branch sets it true.
mostCurrent._globals._boltestuser = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 19:
// The test user password skips the staff-in-charge lookup
this.state = 38;
if ((_strpwd).equals(mostCurrent._globals._strtestuserpassword)) { 
this.state = 21;
}else 
{
// A real login clears the staff-in-charge fields first, so they stay empty if the lookup returns
// no rows or a different job name.
mostCurrent._globals._intstaffinchargeid = "";
mostCurrent._globals._strstaffinchargecode = "";
this.state = 23;
}if (true) break;

case 21:
this.state = 38;
mostCurrent._globals._boltestuser = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._globals._intstaffinchargeid = BA.NumberToString(1);
mostCurrent._globals._strstaffinchargecode = "EME0055";
if (true) break;

case 23:
this.state = 24;
_req = _createrequest();
// The lookup uses the IDNumber copied from the user record above, so it depends on that row loop
// having run.
_cmd = _createcommand("get_verifyitsStaffIncharge_details",new Object[]{(Object)(mostCurrent._globals._stridnumber)});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_req._executequery(_cmd,(int) (0),anywheresoftware.b4a.keywords.Common.Null)));
this.state = 49;
return;
case 49:
this.state = 24;
_j = (httpjob) result[0];
if (true) break;

case 24:
this.state = 37;
// A failed lookup shows the error and stops at state 36 without opening the dashboard. A
// successful one always reaches state 38, even when zero rows come back.
if (_j._success) { 
this.state = 26;
}else {
this.state = 36;
}if (true) break;

case 26:
this.state = 27;
_req._handlejobasync(_j,"req");
anywheresoftware.b4a.keywords.Common.WaitFor("req_result", processBA, this, (Object)(_req));
this.state = 50;
return;
case 50:
this.state = 27;
_res = (main._dbresult) result[0];
if (true) break;

case 27:
this.state = 34;
if ((_j._jobname).equals("DBRequest")) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
_lresult = _req._handlejob(_j);
if (true) break;

case 30:
// Iterate over the staff-in-charge rows
this.state = 33;
group43 = _lresult.Rows;
index43 = 0;
groupLen43 = group43.getSize();
this.state = 51;
if (true) break;

case 51:
this.state = 33;
if (index43 < groupLen43) {
this.state = 32;
_records = (Object[]) group43.Get(index43);
}if (true) break;

case 52:
this.state = 51;
index43++;
if (true) break;

case 32:
this.state = 52;
// As with the user record, the last returned row wins; RowNo is stored as text.
mostCurrent._globals._intstaffinchargeid = BA.ObjectToString(_records[(int)(BA.ObjectToNumber(_lresult.Columns.Get("RowNo")))]);
mostCurrent._globals._strstaffinchargecode = BA.ObjectToString(_records[(int)(BA.ObjectToNumber(_lresult.Columns.Get("StaffCode")))]);
if (true) break;

case 33:
this.state = 34;
if (true) break;

case 34:
this.state = 37;
// The job is released here because state 38 returns before reaching the release in state 44.
_j._release();
if (true) break;

case 36:
this.state = 37;
mostCurrent._main._xui.MsgboxAsync(processBA, BA.ObjectToCharSequence("ERROR: System was unable to verify your sacco privileges!!"+_j._errormessage),BA.ObjectToCharSequence("Operation Failed.."));
_j._release();
// Returning here leaves the user on the login screen.
return;

case 37:
this.state = 38;
if (true) break;

case 38:
this.state = 41;
// A successful login ends here: the views are removed, the dashboard opens and this activity
// finishes. The return skips state 44, which is why the jobs were released earlier.
mostCurrent._activity.RemoveAllViews();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._officemaindashboard.getObject());
mostCurrent._activity.Finish();
return;

case 40:
this.state = 41;
// With a wrong password the flag is cleared and focus goes back to the password field; the flow
// then reaches state 44 to release the job.
_boluserpwdok = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._main._xui.MsgboxAsync(processBA, BA.ObjectToCharSequence("WRONG Password or NOT registered, consult System Admin"),BA.ObjectToCharSequence("Failed!!"));
mostCurrent._txtpassword.RequestFocus();
if (true) break;

case 41:
this.state = 44;
if (true) break;

case 43:
this.state = 44;
// A failed password request shows a long toast and logs the job's error message.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_rid+" password authentication FAILED!!"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("321233742","ERROR: "+_j._errormessage,0);
if (true) break;

case 44:
this.state = -1;
// Every path that does not return early ends here and releases the current job.
_j._release();
if (true) break;

default:
if (true) break;
}
}
}
}
/**
 * Entry point of the login. Both fields are trimmed, so input of only spaces counts as empty; it
 * stops with a modal message and focus on that field. Both flags are cleared before the user-name
 * lookup starts.
 */
public static String  _btnstafflogin_click() throws Exception{
mostCurrent._lblmessage.setText(BA.ObjectToCharSequence(""));
mostCurrent._txtuserid.getText().trim();
String _rid = mostCurrent._txtuserid.getText().trim();
if ((_rid).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Please enter User ID"),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
mostCurrent._txtuserid.RequestFocus();
return "";
 };
if (mostCurrent._txtpassword.getText().trim().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Please enter Password"),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
mostCurrent._txtpassword.RequestFocus();
return "";
 };
_boluserpwdok = anywheresoftware.b4a.keywords.Common.False;
_bolusernameok = anywheresoftware.b4a.keywords.Common.False;
// Checks the user name first; the password is verified afterwards
_selectusername(_rid);
return "";
}
/**
 * Builds a named command for the request manager. When parameters is null, the Parameters value
 * left by Initialize is kept.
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
/**
 * Each call builds a new manager aimed at main._rdclink, with this activity class as its event
 * target, so every query gets its own manager.
 */
public static dbrequestmanager  _createrequest() throws Exception{
dbrequestmanager _res = null;
_res = new dbrequestmanager();
_res._initialize(processBA,staffpasswordlogin.getObject(),mostCurrent._main._rdclink);
return _res;
}
/**
 * Runs through the globals event on every creation and gives each view field a new wrapper before
 * the layout is loaded.
 */
public static String  _globals() throws Exception{
mostCurrent._btnstafflogin = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblmessage = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtuserid = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtpassword = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btncancel = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Empty; the resumable subs take the jobdone values through their WaitFor calls.
 */
public static void  _jobdone(httpjob _j) throws Exception{
}
/**
 * Empty; req_result values reach the resumable subs through WaitFor in the same way.
 */
public static void  _req_result(main._dbresult _res) throws Exception{
}
/**
 * Resets both login flags once for the process.
 */
public static String  _process_globals() throws Exception{
_bolusernameok = false;
_boluserpwdok = false;
return "";
}
/**
 * Starts the user-name check as a resumable sub, which runs inline up to its first WaitFor.
 */
public static void  _selectusername(final String _rid) throws Exception{
ResumableSub_SelectUserName rsub = new ResumableSub_SelectUserName(null,_rid);
rsub.resume(processBA, null);
}
/**
 * State machine for the user-name check, with the same suspend-and-resume scheme as the password
 * check.
 */
public static class ResumableSub_SelectUserName extends BA.ResumableSub {
public ResumableSub_SelectUserName(staffpasswordlogin parent,String _rid) {
this.parent = parent;
this._rid = _rid;
}
staffpasswordlogin parent;
String _rid;
dbrequestmanager _req = null;
main._dbcommand _cmd = null;
httpjob _j = null;
main._dbresult _res = null;
int _introws = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_req = _createrequest();
// select_user takes the user ID and the number 1 as its parameters.
_cmd = _createcommand("select_user",new Object[]{(Object)(_rid),(Object)(1)});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_req._executequery(_cmd,(int) (0),anywheresoftware.b4a.keywords.Common.Null)));
this.state = 13;
return;
case 13:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 12;
if (_j._success) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
_req._handlejobasync(_j,"req");
anywheresoftware.b4a.keywords.Common.WaitFor("req_result", processBA, this, (Object)(_req));
this.state = 14;
return;
case 14:
this.state = 4;
_res = (main._dbresult) result[0];
// The label shows the row count, for example "Found 1 User" for one row.
mostCurrent._lblmessage.setText(BA.ObjectToCharSequence("Found "+BA.NumberToString(_res.Rows.getSize())+" User"));
_introws = _res.Rows.getSize();
if (true) break;

case 4:
this.state = 9;
// Any row means the user exists, so the password check starts with a true verdict. Zero rows show
// the invalid-user message and move focus back to the ID field.
if (_introws>0) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_bolusernameok = anywheresoftware.b4a.keywords.Common.True;
// The password is read from the field now, not when the button was pressed. This sub then goes on
// to state 12 and releases its own job while the password sub waits on its own query.
_authenticateuserpasswd(_rid,mostCurrent._txtpassword.getText().trim(),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 8:
this.state = 9;
_bolusernameok = anywheresoftware.b4a.keywords.Common.False;
// parent is always null here, but parent.mostCurrent still works because mostCurrent is static.
parent.mostCurrent._main._xui.MsgboxAsync(processBA, BA.ObjectToCharSequence(_rid+" is INAVLID or NOT registered, consult System Admin"),BA.ObjectToCharSequence("Failed!!"));
parent.mostCurrent._txtuserid.RequestFocus();
if (true) break;

case 9:
this.state = 12;
if (true) break;

case 11:
this.state = 12;
// A failed request only updates the label and logs the error; the flags stay as the button handler
// left them.
parent.mostCurrent._lblmessage.setText(BA.ObjectToCharSequence("Failed to fetch records"));
anywheresoftware.b4a.keywords.Common.LogImpl("321168152","ERROR: "+_j._errormessage,0);
if (true) break;

case 12:
this.state = -1;
_j._release();
if (true) break;

default:
if (true) break;
}
}
}
}

    /**
     * Posted by onResume on later resumes. It holds the activity weakly so a destroyed instance
     * can be collected.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            staffpasswordlogin mostCurrent = staffpasswordlogin.mostCurrent;
            // Resume is raised only if the posting instance is still current when the message
            // runs; a pause in between leaves it unraised.
            if (mostCurrent != null && mostCurrent == activity.get()) {
                staffpasswordlogin.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (staffpasswordlogin) Resume **");
                if (mostCurrent != staffpasswordlogin.mostCurrent) {
                    return;
                }
                staffpasswordlogin.processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    /**
     * Raises activity_keypress either on a later handler turn through run or inline through
     * runDirectly.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) staffpasswordlogin.processBA.raiseEvent2(staffpasswordlogin.this._activity, false,
                    "activity_keypress", false, keyCode);
            // Only an explicit false from the handler lets the key through, and for back this code
            // then finishes the activity itself. A null or true result counts as consumed.
            if (handled != null && !handled) {
                if (keyCode == KeyCodes.KEYCODE_BACK) {
                    staffpasswordlogin.this.finish();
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
            // The item title is passed as the sender; the event name was fixed when the menu was
            // built.
            staffpasswordlogin.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    // Waits until the layout has been measured before raising the create events
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops if the layout was already handled or no activity is current. A zero width
            // means the first layout pass has not happened yet, so it checks again after 5 ms.
            if (staffpasswordlogin.afterFirstLayout) {
                return;
            }
            if (staffpasswordlogin.mostCurrent == null) {
                return;
            }
            if (staffpasswordlogin.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Pins the root layout's size to its measured values before afterFirstLayout creates
            // the views.
            staffpasswordlogin.mostCurrent.layout.getLayoutParams().height = staffpasswordlogin.mostCurrent.layout.getHeight();
            staffpasswordlogin.mostCurrent.layout.getLayoutParams().width = staffpasswordlogin.mostCurrent.layout.getWidth();
            staffpasswordlogin.afterFirstLayout = true;
            staffpasswordlogin.mostCurrent.afterFirstLayout();
        }
    }
}
