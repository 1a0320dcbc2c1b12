/*
 * Runs an Android screen that shows one member's profile on three tab pages: a biodata list, a
 * bank-details list and a next-of-kin table. The Android lifecycle callbacks pass each event into
 * the B4A runtime through the shared processBA, and the screen waits until the first layout pass
 * before it raises activity_create and activity_resume. _activity_create builds the views and then
 * runs _loadmemberbiodata and after it _loadmembernoks, with a progress dialog shown around each
 * one. Each load sends a named query through a dbrequestmanager and suspends on the jobdone and
 * req_result events until the answer arrives. The static mostCurrent, processBA and the globals
 * list _cmndatalist carry state between the callbacks, the posted runnables and the resumable
 * subs.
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
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class memberprofile extends Activity implements B4AActivity{
	/**
	 * The instance now in front. onCreate and onResume set it and onPause clears it unless
	 * dontPause is set. Posted runnables compare against it so that a replaced instance does
	 * nothing.
	 */
	public static memberprofile mostCurrent;
	/**
	 * Makes WaitForLayout call afterFirstLayout() only once per onCreate. onCreate resets it to
	 * false.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised, and is passed to
	 * that event as FirstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by the whole process. It is built on the first onCreate and reused when the activity
	 * is recreated.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Holds an instance that paused without finishing, so the next onCreate can finish it.
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * activity paused.
     */
    public static boolean dontPause;
    /**
     * Caches subExists("activity_keypress") after the first key press so the lookup runs only
     * once. The field below does the same for keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pnlmainmemberprofile = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pnlmemberbiodata = null;
	public anywheresoftware.b4a.objects.TabStripViewPager _tabmemberregister = null;
	public anywheresoftware.b4a.objects.ListViewWrapper _lstmemberbiodata = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pnlbasicinfor = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pnlbankinfor = null;
	public anywheresoftware.b4a.objects.ListViewWrapper _lstbankdetails = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pnlnokinfor = null;
	public my.World.b4xtable _tblnoks = null;
	public b4a.example.dateutils _dateutils = null;
	public my.World.main _main = null;
	public my.World.globals _globals = null;
	public my.World.memberloansinservice _memberloansinservice = null;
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

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// On the first creation in the process, builds processBA, loads the event subs and records
		// the screen density. Later creations finish any instance still held in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "my.World", "my.World.memberprofile");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (memberprofile).");
				p.finish();
			}
		}
        // The activity stays marked as paused until afterFirstLayout un-pauses it, so events
        // raised before the views exist are treated as paused.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the old activity BA reference until afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// WaitForLayout checks this flag, so resetting it lets a recreated activity run
		// afterFirstLayout again.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is passed to the starter helper. When the helper returns true, wl is also posted here
        // to poll the layout after 5 ms.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}

	/**
	 * Runs once the layout has been measured: creates the activity BA,
	 * raises Activity_Create and then Activity_Resume.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was pending. In that case
        // the stale one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "my.World", "my.World.memberprofile");
        
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter for the views this instance is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "my.World.memberprofile", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals and then the activity globals must exist before activity_create runs.
        // _globals creates the view wrappers that _activity_create uses.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (memberprofile) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Handlers of activity_create can change mostCurrent, so the resume is raised only if this
		// instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (memberprofile) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, the options menu is rebuilt through reflection so that items added
        // during activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on the first item. onCreateOptionsMenu turns the stored items into
		// real menu entries.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
	        // The action bar home button is enabled only when an activity_actionbarhomeclick
	        // handler exists.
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
		// Returning false when no items were added means no menu is shown.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Only items flagged addToBar get setShowAsAction, called through reflection
                    // with the value 1.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased and "_click" is appended on click. For example, "mnu4"
			// raises "mnu4_click", which reaches _mnu4_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // An item with this constant id raises activity_actionbarhomeclick and is consumed. Any other
    // item goes to the default handling.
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
    // Always returns true so the menu stays shown, whatever the hook does.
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
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler exists, and it passes the new focus state.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// Raised from the UI thread with the item title as the sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return memberprofile.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before any event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later, the back key is consumed at once and the activity_keypress
            // event is posted to run later. Other keys are handled in this call.
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
			    if (new HandleKeyDelayed().runDirectly(keyCode))
			    	return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
	    	// The handler's Boolean decides the outcome. null or true consumes the key. false with
	    	// the back key finishes the activity. false with any other key returns false so
	    	// Android handles it.
	    	Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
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
			// The same rule as keypress applies: null or true consumes the key-up, and false falls
			// through to the default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// getIntent() then returns the new intent instead of the one that first started the
		// activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when the activity pauses before afterFirstLayout ran, so nothing
        // is raised then.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before activity_pause is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (memberprofile) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (memberprofile) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Only an activity that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// previousOne no longer needs to hold a destroyed activity.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On the first resume afterFirstLayout raises activity_resume itself, so only later
        // resumes post a ResumeMessage.
        if (activityBA != null) { //will skip only in the first time onResume is called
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
		/**
		 * Runs later on the handler. It raises activity_resume only if the activity it was created
		 * for is still mostCurrent, and checks again after logging.
		 */
		public void run() {
            memberprofile mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (memberprofile) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
    static class WaitForLayout implements Runnable {
		public void run() {
			// Stops once the flag is set or when no instance is current.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout is not measured yet, so the check runs again every 5
			// ms until it is.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured size. The flag is set before
			// afterFirstLayout() is called, so a pending poll that runs later does nothing.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The result goes to processBA first, then to the hook. The hook receives only the request
		// and result codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// Raises the "globals" sub (_globals), which creates this screen's view wrappers.
		processBA.raiseEvent2(null, true, "globals", false, null);
	}

public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // Raises one event per permission, and a grant result of 0 counts as granted. For example,
    // permissions {A,B} with results {0,-1} raise (A,true) and then (B,false).
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        if (grantResults[i] == 0)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    
}

public static void initializeProcessGlobals() {
             try {
                // Calls main.initializeProcessGlobals through reflection. Any failure is rethrown
                // unchecked and stops the activity creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}
public static void _activity_create(boolean _firsttime) throws Exception{
// The sub is started at once. It runs until its first Sleep or WaitFor, and the runtime resumes it
// later.
new ResumableSub_Activity_Create(null,_firsttime).resume(processBA, null);
}
/**
 * A state machine for activity_create. Each case sets the next state. A case that returns suspends
 * until the runtime calls resume again, with any awaited value in result[0]. The path is 0, 9, 10,
 * 1, 3 or 4, 11, 12, 13, 5, 7 or 8, 14.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(my.World.memberprofile parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
my.World.memberprofile parent;
boolean _firsttime;
Object _bioloaded = null;
Object _noksloaded = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The main panel fills the whole activity (100% by 100%) and loads the member profile layout,
// which holds the tab strip and table used below.
mostCurrent._pnlmainmemberprofile.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlmainmemberprofile.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlmainmemberprofile.LoadLayout("lytmemberprofile",mostCurrent.activityBA);
// The spacing is the scale factor times 10 dip in pixels. For example, at density 2 and a scale of
// 1.5 it is 1.5 × 20 = 30.
mostCurrent._scaleviews._space = (int) ((mostCurrent._scaleviews._getscalex(mostCurrent.activityBA))*(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// Three tab pages are added in this order: basic information, bank information and next-of-kin.
mostCurrent._tabmemberregister.LoadLayout("lytBasicInformation",BA.ObjectToCharSequence("Basic Information"));
mostCurrent._tabmemberregister.LoadLayout("lytBankInformation",BA.ObjectToCharSequence("Bank Information"));
mostCurrent._tabmemberregister.LoadLayout("lytNOKInformation",BA.ObjectToCharSequence("NOK Information"));
// The seven columns are in the same order as the _row indices 0 to 6 built in LoadMemberNOKs.
// Allocation is the only numeric column.
mostCurrent._tblnoks._addcolumn("NOK Names",mostCurrent._tblnoks._column_type_text);
mostCurrent._tblnoks._getcolumn("NOK Names").Width = (int) (350);
mostCurrent._tblnoks._addcolumn("Relationship",mostCurrent._tblnoks._column_type_text);
mostCurrent._tblnoks._getcolumn("Relationship").Width = (int) (200);
mostCurrent._tblnoks._addcolumn("NOK ID No",mostCurrent._tblnoks._column_type_text);
mostCurrent._tblnoks._getcolumn("NOK ID No").Width = (int) (200);
mostCurrent._tblnoks._addcolumn("Contact",mostCurrent._tblnoks._column_type_text);
mostCurrent._tblnoks._getcolumn("Contact").Width = (int) (150);
mostCurrent._tblnoks._addcolumn("Allocation",mostCurrent._tblnoks._column_type_numbers);
mostCurrent._tblnoks._getcolumn("Allocation").Width = (int) (150);
mostCurrent._tblnoks._addcolumn("Age Status",mostCurrent._tblnoks._column_type_text);
mostCurrent._tblnoks._getcolumn("Age Status").Width = (int) (230);
mostCurrent._tblnoks._addcolumn("Notes",mostCurrent._tblnoks._column_type_text);
mostCurrent._tblnoks._getcolumn("Notes").Width = (int) (300);
// Clicking this entry raises mnu4_click, which asks the user to confirm before leaving the screen.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Exit Member Profile"),"mnu4");
// The progress dialog cannot be cancelled. The 10 ms Sleep gives it time to draw before the
// biodata query starts.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Processing BioData..."),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (10));
this.state = 9;
return;

case 9:
this.state = 1;
// Suspends until LoadMemberBioData calls ReturnFromResumableSub. Its true or false value then
// arrives in result[0] in case 10.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _loadmemberbiodata());
this.state = 10;
return;

case 10:
this.state = 1;
_bioloaded = result[0];
break;

case 1:
this.state = 4;
// A False result clears the biodata list, so a partly filled list is not shown.
if (_bioloaded.equals((Object)(anywheresoftware.b4a.keywords.Common.False))) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
mostCurrent._lstmemberbiodata.Clear();
break;

case 4:
this.state = 5;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 11;
return;

case 11:
this.state = 5;
// The biodata dialog is swapped for the next-of-kin dialog, with another short Sleep before the
// query.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Processing NOK..."),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (10));
this.state = 12;
return;

case 12:
this.state = 5;
// The next-of-kin query uses the number in globals._strsacconumber. The biodata query used
// main._struserid.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _loadmembernoks(mostCurrent._globals._strsacconumber));
this.state = 13;
return;

case 13:
this.state = 5;
_noksloaded = result[0];
break;

case 5:
this.state = 8;
if (_noksloaded.equals((Object)(anywheresoftware.b4a.keywords.Common.False))) { 
this.state = 7;
}
break;

case 7:
this.state = 8;
// A False result resets the shared list and gives the table that empty data.
mostCurrent._globals._cmndatalist.Initialize();
mostCurrent._globals._cmndatalist.Clear();
mostCurrent._tblnoks._setdata(mostCurrent._globals._cmndatalist);
break;

case 8:
this.state = -1;
// A zero Sleep returns to the message loop once before the dialog is hidden in case 14.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 14;
return;

case 14:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;

default:
break;
            }
        }
    }
}
public static void _mnu4_click() throws Exception{
new ResumableSub_mnu4_Click(null).resume(processBA, null);
}
public static class ResumableSub_mnu4_Click extends BA.ResumableSub {
public ResumableSub_mnu4_Click(my.World.memberprofile parent) {
this.parent = parent;
}
my.World.memberprofile parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_result = 0;
// Shows an async Yes/No dialog with the app icon and stores the handle in main._msgresp. The
// chosen button arrives through msgbox_result in case 7.
mostCurrent._main._msgresp = mostCurrent._main._xui.Msgbox2Async(processBA,BA.ObjectToCharSequence("Exit Member Profile, continue?"),BA.ObjectToCharSequence("Cancel Log.."),"Yes","","No",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"eworldicon.png"));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, (Object)(mostCurrent._main._msgresp));
this.state = 7;
return;

case 7:
this.state = 1;
_result = (int)(result[0]);
break;

case 1:
this.state = 6;
// Yes clears the panel, opens the staff dashboard and finishes this activity. No shows a toast.
// Any other response ends the sub and does nothing.
if (_result==mostCurrent._main._xui.DialogResponse_Positive) { 
this.state = 3;
}else if(_result==mostCurrent._main._xui.DialogResponse_Negative) { 
this.state = 5;
}
break;

case 3:
this.state = 6;
mostCurrent._pnlmainmemberprofile.RemoveAllViews();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._staffmaindashboard.getObject()));
mostCurrent._activity.Finish();
break;

case 5:
this.state = 6;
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
/**
 * Empty handler, so pausing and resuming the screen need no extra work. The next method is empty
 * in the same way.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Empty sub. Its name matches the "complete" event that _activity_create waits for.
 */
public static void  _complete(Object _no) throws Exception{
}
/**
 * Starts the load right away and returns a wrapper. The caller waits on the wrapper's "complete"
 * event, which carries the value from ReturnFromResumableSub.
 */
public static Common.ResumableSubWrapper  _loadmemberbiodata() throws Exception{
ResumableSub_LoadMemberBioData rsub = new ResumableSub_LoadMemberBioData(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Queries select_member_biodata for main._struserid and fills both lists. A failed job shows an
 * error toast and ends with false. An empty result or a job not named "DBRequest" also ends with
 * false. Filled lists end with true. Each ending path releases the job.
 */
public static class ResumableSub_LoadMemberBioData extends BA.ResumableSub {
public ResumableSub_LoadMemberBioData(my.World.memberprofile parent) {
this.parent = parent;
}
my.World.memberprofile parent;
my.World.dbrequestmanager _req = null;
my.World.main._dbcommand _cmd = null;
my.World.httpjob _j = null;
my.World.main._dbresult _res = null;
my.World.main._dbresult _nlresult = null;
Object[] _records = null;
BA.IterableList group18;
int index18;
int groupLen18;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
// Both lists are cleared and given the same two-line style, 30 dip rows with 12 pt text. The label
// starts at 0% and the second label at 35% of the width, each 50% wide. On a 1000 px screen that
// gives 0–500 and 350–850.
parent.mostCurrent._lstmemberbiodata.Clear();
parent.mostCurrent._lstmemberbiodata.getTwoLinesLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
parent.mostCurrent._lstmemberbiodata.getTwoLinesLayout().Label.setTop((int) (0));
parent.mostCurrent._lstmemberbiodata.getTwoLinesLayout().Label.setLeft((int) (0));
parent.mostCurrent._lstmemberbiodata.getTwoLinesLayout().Label.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),parent.mostCurrent.activityBA));
parent.mostCurrent._lstmemberbiodata.getTwoLinesLayout().Label.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
parent.mostCurrent._lstmemberbiodata.getTwoLinesLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
parent.mostCurrent._lstmemberbiodata.getTwoLinesLayout().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
parent.mostCurrent._lstmemberbiodata.getTwoLinesLayout().Label.setTextSize((float) (12));
parent.mostCurrent._lstmemberbiodata.getTwoLinesLayout().SecondLabel.setTop((int) (0));
parent.mostCurrent._lstmemberbiodata.getTwoLinesLayout().SecondLabel.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),parent.mostCurrent.activityBA));
parent.mostCurrent._lstmemberbiodata.getTwoLinesLayout().SecondLabel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),parent.mostCurrent.activityBA));
parent.mostCurrent._lstmemberbiodata.getTwoLinesLayout().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
parent.mostCurrent._lstmemberbiodata.getTwoLinesLayout().SecondLabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
parent.mostCurrent._lstmemberbiodata.getTwoLinesLayout().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (255),(int) (255)));
parent.mostCurrent._lstmemberbiodata.getTwoLinesLayout().SecondLabel.setTextSize((float) (12));
parent.mostCurrent._lstbankdetails.Clear();
parent.mostCurrent._lstbankdetails.getTwoLinesLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
parent.mostCurrent._lstbankdetails.getTwoLinesLayout().Label.setTop((int) (0));
parent.mostCurrent._lstbankdetails.getTwoLinesLayout().Label.setLeft((int) (0));
parent.mostCurrent._lstbankdetails.getTwoLinesLayout().Label.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),parent.mostCurrent.activityBA));
parent.mostCurrent._lstbankdetails.getTwoLinesLayout().Label.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
parent.mostCurrent._lstbankdetails.getTwoLinesLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
parent.mostCurrent._lstbankdetails.getTwoLinesLayout().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
parent.mostCurrent._lstbankdetails.getTwoLinesLayout().Label.setTextSize((float) (12));
parent.mostCurrent._lstbankdetails.getTwoLinesLayout().SecondLabel.setTop((int) (0));
parent.mostCurrent._lstbankdetails.getTwoLinesLayout().SecondLabel.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),parent.mostCurrent.activityBA));
parent.mostCurrent._lstbankdetails.getTwoLinesLayout().SecondLabel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),parent.mostCurrent.activityBA));
parent.mostCurrent._lstbankdetails.getTwoLinesLayout().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
parent.mostCurrent._lstbankdetails.getTwoLinesLayout().SecondLabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
parent.mostCurrent._lstbankdetails.getTwoLinesLayout().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (255),(int) (255)));
parent.mostCurrent._lstbankdetails.getTwoLinesLayout().SecondLabel.setTextSize((float) (12));
_req = parent._createrequest();
_cmd = parent._createcommand("select_member_biodata",new Object[]{(Object)(parent.mostCurrent._main._struserid)});
// Suspends until the HTTP job ends. The job, with its _success flag and error message, arrives as
// result[0] in case 19.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_req._executequery(_cmd,(int) (0),anywheresoftware.b4a.keywords.Common.Null)));
this.state = 19;
return;

case 19:
this.state = 1;
_j = (my.World.httpjob) result[0];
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
// Decodes the job asynchronously. The decoded result comes back through req_result in case 20 and
// is used only for its row count.
_req._handlejobasync(_j,"req");
anywheresoftware.b4a.keywords.Common.WaitFor("req_result", processBA, this, (Object)(_req));
this.state = 20;
return;

case 20:
this.state = 4;
_res = (my.World.main._dbresult) result[0];
// Sets the runtime's date format to day-month-year before the rows are shown.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd-MM-yyyy");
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
// Decodes the same job again, this time synchronously. The loop below reads its rows and Columns
// map.
_nlresult = _req._handlejob(_j);
break;

case 10:
this.state = 13;
group18 = _nlresult.Rows;
index18 = 0;
groupLen18 = group18.getSize();
this.state = 21;
break;

case 21:
this.state = 13;
// Loop head: case 12 handles row index18 and case 22 moves to the next row. Once every row is
// done, case 13 runs.
if (index18 < groupLen18) {
this.state = 12;
_records = (Object[])(group18.Get(index18));
}
break;

case 22:
this.state = 21;
index18++;
break;

case 12:
this.state = 22;
// Columns maps a column name to its index in each record array. For example, if Columns gives
// "SaccoMemNo" → 0, the value shown is _records[0].
parent.mostCurrent._lstmemberbiodata.AddTwoLines(BA.ObjectToCharSequence("Member Number :"),BA.ObjectToCharSequence(_records[(int)(BA.ObjectToNumber(_nlresult.Columns.Get((Object)("SaccoMemNo"))))]));
parent.mostCurrent._lstmemberbiodata.AddTwoLines(BA.ObjectToCharSequence("ID Number :"),BA.ObjectToCharSequence(_records[(int)(BA.ObjectToNumber(_nlresult.Columns.Get((Object)("MemberIDNo"))))]));
// The full name is MemberNames and MemberOtherNames joined with one space.
parent.mostCurrent._lstmemberbiodata.AddTwoLines(BA.ObjectToCharSequence("Full Names :"),BA.ObjectToCharSequence(BA.ObjectToString(_records[(int)(BA.ObjectToNumber(_nlresult.Columns.Get((Object)("MemberNames"))))])+" "+BA.ObjectToString(_records[(int)(BA.ObjectToNumber(_nlresult.Columns.Get((Object)("MemberOtherNames"))))])));
parent.mostCurrent._lstmemberbiodata.AddTwoLines(BA.ObjectToCharSequence("Gender :"),BA.ObjectToCharSequence(_records[(int)(BA.ObjectToNumber(_nlresult.Columns.Get((Object)("Gender"))))]));
parent.mostCurrent._lstmemberbiodata.AddTwoLines(BA.ObjectToCharSequence("Marital Status :"),BA.ObjectToCharSequence(_records[(int)(BA.ObjectToNumber(_nlresult.Columns.Get((Object)("MaritalStatus"))))]));
parent.mostCurrent._lstmemberbiodata.AddTwoLines(BA.ObjectToCharSequence("DOB :"),BA.ObjectToCharSequence(_records[(int)(BA.ObjectToNumber(_nlresult.Columns.Get((Object)("DOB"))))]));
parent.mostCurrent._lstmemberbiodata.AddTwoLines(BA.ObjectToCharSequence("Phone Number :"),BA.ObjectToCharSequence(_records[(int)(BA.ObjectToNumber(_nlresult.Columns.Get((Object)("PhoneNumber"))))]));
parent.mostCurrent._lstmemberbiodata.AddTwoLines(BA.ObjectToCharSequence("PIN Number :"),BA.ObjectToCharSequence(_records[(int)(BA.ObjectToNumber(_nlresult.Columns.Get((Object)("PIN_Number"))))]));
parent.mostCurrent._lstmemberbiodata.AddTwoLines(BA.ObjectToCharSequence("Sub-Project :"),BA.ObjectToCharSequence(_records[(int)(BA.ObjectToNumber(_nlresult.Columns.Get((Object)("SubProjectName"))))]));
parent.mostCurrent._lstmemberbiodata.AddTwoLines(BA.ObjectToCharSequence("Group Name :"),BA.ObjectToCharSequence(_records[(int)(BA.ObjectToNumber(_nlresult.Columns.Get((Object)("GroupName"))))]));
parent.mostCurrent._lstmemberbiodata.AddTwoLines(BA.ObjectToCharSequence("Membership Status :"),BA.ObjectToCharSequence(_records[(int)(BA.ObjectToNumber(_nlresult.Columns.Get((Object)("StatusName"))))]));
parent.mostCurrent._lstmemberbiodata.AddTwoLines(BA.ObjectToCharSequence("Physical Address :"),BA.ObjectToCharSequence(_records[(int)(BA.ObjectToNumber(_nlresult.Columns.Get((Object)("PhysicalAddress"))))]));
parent.mostCurrent._lstmemberbiodata.AddTwoLines(BA.ObjectToCharSequence("E-mail Address :"),BA.ObjectToCharSequence(_records[(int)(BA.ObjectToNumber(_nlresult.Columns.Get((Object)("EmailAddress"))))]));
parent.mostCurrent._lstmemberbiodata.AddTwoLines(BA.ObjectToCharSequence("Occupation :"),BA.ObjectToCharSequence(_records[(int)(BA.ObjectToNumber(_nlresult.Columns.Get((Object)("Occupations"))))]));
// The four bank lines come from the same record as the biodata, so each row adds 14 biodata lines
// and 4 bank lines.
parent.mostCurrent._lstbankdetails.AddTwoLines(BA.ObjectToCharSequence("Bank Name :"),BA.ObjectToCharSequence(_records[(int)(BA.ObjectToNumber(_nlresult.Columns.Get((Object)("BankName"))))]));
parent.mostCurrent._lstbankdetails.AddTwoLines(BA.ObjectToCharSequence("Branch Name :"),BA.ObjectToCharSequence(_records[(int)(BA.ObjectToNumber(_nlresult.Columns.Get((Object)("BankBranch"))))]));
parent.mostCurrent._lstbankdetails.AddTwoLines(BA.ObjectToCharSequence("Account Number :"),BA.ObjectToCharSequence(_records[(int)(BA.ObjectToNumber(_nlresult.Columns.Get((Object)("BankAccountNo"))))]));
parent.mostCurrent._lstbankdetails.AddTwoLines(BA.ObjectToCharSequence("Account Name :"),BA.ObjectToCharSequence(_records[(int)(BA.ObjectToNumber(_nlresult.Columns.Get((Object)("AccountName"))))]));
break;

case 13:
this.state = 14;
_j._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, true);
return;

case 14:
this.state = 15;
break;

case 15:
this.state = 18;
_j._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, false);
return;

case 17:
this.state = 18;
// The toast uses the long duration and shows the job's error message after "ERROR: ".
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ERROR: "+_j._errormessage),anywheresoftware.b4a.keywords.Common.True);
_j._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, false);
return;

case 18:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
public static Common.ResumableSubWrapper  _loadmembernoks(String _strmembern) throws Exception{
ResumableSub_LoadMemberNOKs rsub = new ResumableSub_LoadMemberNOKs(null,_strmembern);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Queries select_member_NOKs for the given member number, builds one 7-value row per record in the
 * shared _cmndatalist and passes it to the table. It ends with true after filling the table. A
 * failed job, an empty result or another job name ends with false and no toast.
 */
public static class ResumableSub_LoadMemberNOKs extends BA.ResumableSub {
public ResumableSub_LoadMemberNOKs(my.World.memberprofile parent,String _strmembern) {
this.parent = parent;
this._strmembern = _strmembern;
}
my.World.memberprofile parent;
String _strmembern;
my.World.dbrequestmanager _req = null;
my.World.main._dbcommand _cmd = null;
my.World.httpjob _j = null;
my.World.main._dbresult _res = null;
my.World.main._dbresult _nlsresult = null;
Object[] _records = null;
Object[] _row = null;
BA.IterableList group12;
int index12;
int groupLen12;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
// The shared list is reset before the query, so rows left from an earlier load are not shown
// again.
mostCurrent._globals._cmndatalist.Initialize();
mostCurrent._globals._cmndatalist.Clear();
_req = _createrequest();
_cmd = _createcommand("select_member_NOKs",new Object[]{(Object)(_strmembern)});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_req._executequery(_cmd,(int) (0),anywheresoftware.b4a.keywords.Common.Null)));
this.state = 17;
return;

case 17:
this.state = 1;
_j = (my.World.httpjob) result[0];
break;

case 1:
this.state = 16;
if (_j._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_req._handlejobasync(_j,"req");
anywheresoftware.b4a.keywords.Common.WaitFor("req_result", processBA, this, (Object)(_req));
this.state = 18;
return;

case 18:
this.state = 4;
_res = (my.World.main._dbresult) result[0];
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
_nlsresult = _req._handlejob(_j);
break;

case 10:
this.state = 13;
group12 = _nlsresult.Rows;
index12 = 0;
groupLen12 = group12.getSize();
this.state = 19;
break;

case 19:
this.state = 13;
// Loop head: case 12 builds the row for index12 and case 20 moves on. Case 13 runs when every
// record is done.
if (index12 < groupLen12) {
this.state = 12;
_records = (Object[])(group12.Get(index12));
}
break;

case 20:
this.state = 19;
index12++;
break;

case 12:
this.state = 20;
// Each slot is first filled with a placeholder, and the seven assignments below then replace all
// of them.
_row = new Object[7];
for (int i = 0; i < _row.length; i++) {
_row[i] = new Object();
}
// The order matches the table columns: names, relationship, ID number, phone, allocation, age
// status and notes.
_row[0] = _records[(int)(BA.ObjectToNumber(_nlsresult.Columns.Get((Object)("FullNames"))))];
_row[1] = _records[(int)(BA.ObjectToNumber(_nlsresult.Columns.Get((Object)("RelationshipToMember"))))];
_row[2] = _records[(int)(BA.ObjectToNumber(_nlsresult.Columns.Get((Object)("NoKIDnumber"))))];
_row[3] = _records[(int)(BA.ObjectToNumber(_nlsresult.Columns.Get((Object)("NokPhonNumber"))))];
_row[4] = _records[(int)(BA.ObjectToNumber(_nlsresult.Columns.Get((Object)("Allocation"))))];
_row[5] = _records[(int)(BA.ObjectToNumber(_nlsresult.Columns.Get((Object)("AgeStatus"))))];
_row[6] = _records[(int)(BA.ObjectToNumber(_nlsresult.Columns.Get((Object)("NokNotes"))))];
mostCurrent._globals._cmndatalist.Add((Object)(_row));
break;

case 13:
this.state = 14;
// The table receives the list only after every row has been added.
mostCurrent._tblnoks._setdata(mostCurrent._globals._cmndatalist);
_j._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, true);
return;

case 14:
this.state = 15;
break;

case 15:
this.state = 16;
break;

case 16:
this.state = -1;
_j._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, false);
return;

default:
break;
            }
        }
    }
}
/**
 * Builds a named command for the request manager. When _args is null, Parameters is left as
 * Initialize set it.
 */
public static my.World.main._dbcommand  _createcommand(String _name,Object[] _args) throws Exception{
my.World.main._dbcommand _c = null;
_c = new my.World.main._dbcommand();
_c.Initialize();
_c.Name = _name;
if (_args!= null) { 
_c.Parameters = _args;
 };
return _c;
}
/**
 * Each load makes its own manager. It is tied to processBA, uses this class as the event target
 * and sends to main._rdclink.
 */
public static dbrequestmanager  _createrequest() throws Exception{
dbrequestmanager _man = null;
_man = new dbrequestmanager();
_man._initialize(processBA,memberprofile.getObject(),mostCurrent._main._rdclink);
return _man;
}
/**
 * Runs from afterFirstLayout before activity_create, and makes new wrappers for each activity
 * instance.
 */
public static String  _globals() throws Exception{
mostCurrent._pnlmainmemberprofile = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlmemberbiodata = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._tabmemberregister = new anywheresoftware.b4a.objects.TabStripViewPager();
mostCurrent._lstmemberbiodata = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._pnlbasicinfor = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlbankinfor = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lstbankdetails = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._pnlnokinfor = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._tblnoks = new my.World.b4xtable();
return "";
}
/**
 * Empty sub. Its name matches the "jobdone" event the loads wait for. The next three methods are
 * empty in the same way.
 */
public static void  _jobdone(my.World.httpjob _j) throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _process_globals() throws Exception{
return "";
}
public static void  _req_result(my.World.main._dbresult _res) throws Exception{
}
}
