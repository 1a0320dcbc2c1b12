/*
 * Shows a one-time-password screen: it compares the typed code with the `_strotp` field of `main`.
 * On a match it clears that field and opens `staffmaindashboard`, while Cancel or Back return to
 * `main`. Android lifecycle callbacks feed a process-wide `BA`, which raises lowercase events such
 * as `activity_create`, `activity_keypress` and `btnverify_click`, handled by the matching static
 * underscore methods. `onCreate` sets up the `BALayout` and polls with `WaitForLayout` until it
 * has a width. Then `afterFirstLayout` builds the activity-level `BA`, runs the globals and raises
 * create and then resume. `mostCurrent` points at the live instance: handlers reach views through
 * it, and stale instances compare against it and stop.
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
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class verifyotp extends Activity implements B4AActivity{
	/**
	 * Set in `onCreate` and `onResume`, and cleared in `onPause` unless `dontPause` is set; posted
	 * runnables and `afterFirstLayout` return early when they belong to an instance that is no
	 * longer this one.
	 */
	public static verifyotp mostCurrent;
	/**
	 * Reset on each `onCreate` and set by `WaitForLayout`, so the create sequence runs at most
	 * once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first `activity_create` of the process has been raised; it is passed to that
	 * handler as its `firsttime` argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built by the first instance in the process and kept in a static field, so later instances
	 * reuse it and its loaded handlers.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Saved in `onPause` when the pause is not a finish, and cleared in `onDestroy`; `onCreate`
     * finishes the saved instance if it is still alive and is not the new one.
     */
    public static WeakReference<Activity> previousOne;
	/**
	 * When true, `onPause` still raises `activity_pause` but leaves the activity unpaused and
	 * `mostCurrent` set.
	 */
	public static boolean dontPause;
    /**
     * Cached `subExists` answers: null means not looked up yet, so each instance checks for the
     * handler at most once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

public Common __c = null;
public EditTextWrapper _txtotp = null;
public ButtonWrapper _btnverify = null;
public ButtonWrapper _btncancel = null;
public main _main = null;
public staffmaindashboard _staffmaindashboard = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance builds `processBA` and sets the device scale; each later one
        // instead finishes a lingering earlier instance.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "my.World", "my.World.verifyotp"))
                    .loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previousOne = verifyotp.previousOne;
            if (previousOne != null) {
                Activity activity = previousOne.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (verifyotp).");
                    activity.finish();
                }
            }
        }
        // Stays marked paused until `afterFirstLayout` has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the old instance's activity `BA` until `afterFirstLayout` stores a weak reference
        // to the new one.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted 5 ms later only when `startFromActivity` returns true;
        // otherwise this method posts nothing itself.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false)) {
            BA.handler.postDelayed(wl, 5L);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have replaced this one between the post and this run, in which case
        // nothing is raised.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, verifyotp.processBA, "my.World", "my.World.verifyotp");
        verifyotp.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(verifyotp.processBA)) {
            if (isFirst) {
                verifyotp.processBA.raiseEvent2(null, true, "SHELL", false);
            }
            BA processBA = verifyotp.processBA;
            processBA.raiseEvent2(null, true, "CREATE", true, "my.World.verifyotp", processBA, activityBA,
                    _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, then `_globals` creates fresh view wrappers, and only then
        // does `activity_create` load the layout, so the wrappers exist by that point.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo(new StringBuilder().append("** Activity (verifyotp) Create ")
                .append(isFirst ? "(first time)" : "").append(" **").toString());
        verifyotp.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // Rechecked because the create handler has just run; if another instance is now current,
        // this one raises no resume.
        if (this != mostCurrent) {
            return;
        }
        verifyotp.processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (verifyotp) Resume **");
        verifyotp.processBA.raiseEvent(null, "activity_resume");
        // The menu is rebuilt by reflection on API 11 and above, so items added during create
        // appear.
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
            // The action-bar home button is enabled only when an `activity_actionbarhomeclick`
            // handler exists; reflection failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over the menu entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        ArrayList<B4AMenuItem> menuItems = this.menuItems;
        // Returning false when no items were added means Android shows no options menu.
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
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Lowercasing with `BA.cul` makes a click raise `<eventname>_click`; for example, an
            // item named `Help` raises `help_click`.
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home icon arrives as `android.R.id.home` and is reported as handled after
        // raising the event.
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

    public static Class<?> getObject() {
        return verifyotp.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that consumes the key stops all further handling.
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // The back key is handled after the current event on newer devices
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                // Back is reported as consumed now, and `activity_keypress` is raised from a later
                // handler post; if the handler then returns false, `HandleKeyDelayed` finishes the
                // activity.
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys are raised at once; only an explicit false from the handler lets the
            // default Android behaviour run.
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
            // A null result counts as handled, so key-up is consumed unless the handler returns
            // false.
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
        // Replaces the stored intent so later `getIntent` calls see the new one.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Nothing is raised if create never completed (`_activity` is unset) or if this instance
        // is no longer current.
        if (_activity == null) {
            return;
        }
        if (this != mostCurrent) {
            return;
        }
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (verifyotp) Pause, UserClosed = " + activityBA.activity.isFinishing()
                    + " **");
        } else {
            BA.LogInfo("** Activity (verifyotp) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Only a pause that is not a finish records this instance, so a later `onCreate` can
        // finish it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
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
        // `activityBA` exists only after `afterFirstLayout`, which raises the first resume itself,
        // so only later resumes post a `ResumeMessage`.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The hook receives only the request and result codes, not the returned intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // One event is raised per permission, with `grantResults[i] == 0`
            // (`PERMISSION_GRANTED`) as the boolean; for example, two requested permissions raise
            // two `activity_permissionresult` events.
            Object[] args = {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // `main.initializeProcessGlobals` is found by package name through reflection; any
            // failure is rethrown unchecked and aborts create.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("lytverifyotp",mostCurrent.activityBA);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back behaves like Cancel and returns true, so `HandleKeyDelayed` does not also finish the
// activity.
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
_btncancel_click();
return true;
 };
return false;
}
public static String  _btncancel_click() throws Exception{
// Clears the views, opens `main` and finishes this screen, so it is not left on the back stack.
mostCurrent._activity.RemoveAllViews();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._main.getObject());
mostCurrent._activity.Finish();
return "";
}
public static String  _btnverify_click() throws Exception{
// Trimmed before comparing, so an entry of " 4821 " matches a stored "4821".
String _strotp = mostCurrent._txtotp.getText().trim();
// An empty entry shows an error, puts focus back in the field and keeps the screen open.
if ((_strotp).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Please enter the OTP sent to your phone"),BA.ObjectToCharSequence("Error"),mostCurrent.activityBA);
mostCurrent._txtotp.RequestFocus();
return "";
 };
// Exact, case-sensitive equality with the code held in `main`; any mismatch shows the failure box
// and keeps the screen open for another try.
if ((_strotp).equals(mostCurrent._main._strotp) == false) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("WRONG OTP, check the SMS sent to your phone"),BA.ObjectToCharSequence("Failed!!"),mostCurrent.activityBA);
mostCurrent._txtotp.RequestFocus();
return "";
 };
// The password is used once
mostCurrent._main._strotp = "";
mostCurrent._activity.RemoveAllViews();
// On success the user moves to `staffmaindashboard` and this screen finishes.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._staffmaindashboard.getObject());
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
// Fresh wrappers are made on every create, before the layout is loaded into them.
mostCurrent._txtotp = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnverify = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncancel = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}

    private static class ResumeMessage implements Runnable {
        /**
         * A weak reference keeps a queued message from holding a destroyed activity in memory.
         */
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            verifyotp mostCurrent = verifyotp.mostCurrent;
            // The resume is raised only if the instance that posted it is still the current one
            // when it runs.
            if (mostCurrent != null && mostCurrent == activity.get()) {
                verifyotp.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (verifyotp) Resume **");
                if (mostCurrent != verifyotp.mostCurrent) {
                    return;
                }
                verifyotp.processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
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
            Boolean handled = (Boolean) verifyotp.processBA.raiseEvent2(verifyotp.this._activity, false,
                    "activity_keypress", false, keyCode);
            // Only an explicit false from the handler counts as unhandled; in that case Back
            // finishes the activity and other keys fall through to the default.
            if (handled != null && !handled) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    verifyotp.this.finish();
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
            // The item title is passed as the event sender.
            verifyotp.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    // Waits until the layout has been measured before raising the create events
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Polling ends once create has run or no instance is current.
            if (verifyotp.afterFirstLayout) {
                return;
            }
            if (verifyotp.mostCurrent == null) {
                return;
            }
            // A width of 0 means the layout is not measured yet, so the check is repeated every 5
            // ms.
            if (verifyotp.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Fixes the layout params to the measured pixel size before the create sequence
            // starts.
            verifyotp.mostCurrent.layout.getLayoutParams().height = verifyotp.mostCurrent.layout.getHeight();
            verifyotp.mostCurrent.layout.getLayoutParams().width = verifyotp.mostCurrent.layout.getWidth();
            verifyotp.afterFirstLayout = true;
            verifyotp.mostCurrent.afterFirstLayout();
        }
    }
}
