/*
 * Stand-in for the B4A library class AppUpdating (here cl_appupdate) that B4A compiles into the app,
 * written from the app's calls (main.java). _updateapk downloads the update file named by _setnewvertxt,
 * compares its version with the installed versionName (PackageManager), and when the web version is
 * newer downloads the APK named by _setnewverapk into the app's files folder and hands it to Android's
 * installer (ACTION_VIEW intent). After each step it sets the status (_getstatus) and raises
 * <eventName>_UpdateComplete on the callback. The sub completes with True when the check finished and
 * with False when a download failed.
 * The update file (e.g. WorldView.inf) is UTF-8 text of key=value lines; other lines are ignored:
 *   ver=1.0                  versionName of the APK on the server (dotted numbers, compared part by part)
 *   chglog=What changed      optional change log text (_getwebchangelog)
 *   filesize=123456          optional APK size text (_getwebfilesize)
 */
package my.World;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cl_appupdate extends B4AClass.ImplB4AClass {
private static HashMap<String, Method> htSubs;
public Common __c = null;
public int _ok_curver = 1;
public int _ok_webver = 2;
public int _ok_newerapk = 3;
public int _no_newerapk = 4;
public int _ok_download = 5;
public int _ok_install = 6;
public int _err_noperm = 7;
public Object _mcallback = null;
public String _meventname = "";
public boolean _mverbose = false;
public String _mpackagename = "";
public String _mnewvertxt = "";
public String _mnewverapk = "";
public int _mstatus = 0;
public String _mcurvn = "";
public String _mwebvn = "";
public String _mwebchangelog = "";
public String _mwebfilesize = "";
public ImageView _msplash = null;

private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "my.World.cl_appupdate");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
ba.raiseEvent2(null, true, "class_globals", false);
}
public String  _class_globals() throws Exception{
_mcallback = null;
_meventname = "";
_mstatus = 0;
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_mcallback = _callback;
_meventname = _eventname;
return "";
}
public String  _setverbose(boolean _verbose) throws Exception{
_mverbose = _verbose;
return "";
}
public String  _setpackagename(String _name) throws Exception{
_mpackagename = _name;
return "";
}
public String  _setnewvertxt(String _url) throws Exception{
_mnewvertxt = _url;
return "";
}
public String  _setnewverapk(String _url) throws Exception{
_mnewverapk = _url;
return "";
}
public int  _getstatus() throws Exception{
return _mstatus;
}
public String  _getcurvn() throws Exception{
return _mcurvn;
}
public String  _getwebvn() throws Exception{
return _mwebvn;
}
public String  _getwebchangelog() throws Exception{
return _mwebchangelog;
}
public String  _getwebfilesize() throws Exception{
return _mwebfilesize;
}
public boolean  _canrequestpackageinstalls() throws Exception{
if (Build.VERSION.SDK_INT >= 26) {
return BA.applicationContext.getPackageManager().canRequestPackageInstalls();
}
return _checknonmarketappsenabled();
}
//Android 8 replaced the global "unknown sources" setting by the per-app permission
public boolean  _checknonmarketappsenabled() throws Exception{
if (Build.VERSION.SDK_INT >= 26) {
return _canrequestpackageinstalls();
}
return Settings.Secure.getInt(BA.applicationContext.getContentResolver(),Settings.Secure.INSTALL_NON_MARKET_APPS,0) == 1;
}
public String  _setandstartsplashscreen(ActivityWrapper _act,CanvasWrapper.BitmapWrapper _bmp) throws Exception{
_stopsplashscreen();
View _root = (View) _act.getObject();
_msplash = new ImageView(_root.getContext());
_msplash.setImageBitmap(_bmp.getObject());
_msplash.setScaleType(ImageView.ScaleType.FIT_CENTER);
_act.AddView(_msplash,0,0,_root.getWidth(),_root.getHeight());
return "";
}
public String  _stopsplashscreen() throws Exception{
if (_msplash != null && _msplash.getParent() != null) {
((ViewGroup) _msplash.getParent()).removeView(_msplash);
}
_msplash = null;
return "";
}
private void _setstatus(int _status) throws Exception{
_mstatus = _status;
if (_mverbose) {
BA.LogInfo("cl_appupdate status: " + _status);
}
Common.CallSubDelayed(ba,_mcallback,_meventname + "_UpdateComplete");
}
private void _readinf(String _text) {
for (String _line : _text.split("\r?\n")) {
int _eq = _line.indexOf('=');
if (_eq < 0) continue;
String _key = _line.substring(0,_eq).trim().toLowerCase();
String _value = _line.substring(_eq + 1).trim();
if (_key.equals("ver")) _mwebvn = _value;
else if (_key.equals("chglog")) _mwebchangelog = _value;
else if (_key.equals("filesize")) _mwebfilesize = _value;
}
}
private static boolean _isnewer(String _web,String _cur) {
String[] _w = _web.split("\\."), _c = _cur.split("\\.");
for (int _i = 0; _i < Math.max(_w.length,_c.length); _i++) {
long _a = _i < _w.length ? Long.parseLong("0" + _w[_i].replaceAll("\\D","")) : 0;
long _b = _i < _c.length ? Long.parseLong("0" + _c[_i].replaceAll("\\D","")) : 0;
if (_a != _b) return _a > _b;
}
return false;
}
public void  _jobdone(httpjob _j) throws Exception{
}
public Common.ResumableSubWrapper  _updateapk(boolean _caninstall) throws Exception{
ResumableSub_UpdateApk rsub = new ResumableSub_UpdateApk(this,_caninstall);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_UpdateApk extends BA.ResumableSub {
public ResumableSub_UpdateApk(cl_appupdate parent,boolean _caninstall) {
this.parent = parent;
this._caninstall = _caninstall;
}
cl_appupdate parent;
boolean _caninstall;
httpjob _j = null;
java.io.File _apk = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
//the installed version; each status event is let through (Sleep 0) before the next step
Context _ctx = BA.applicationContext;
parent._mcurvn = _ctx.getPackageManager().getPackageInfo(parent._mpackagename.equals("") ? _ctx.getPackageName() : parent._mpackagename,0).versionName;
parent._setstatus(parent._ok_curver);
Common.Sleep(ba,this,0);
this.state = 1;
return;
case 1:
_j = new httpjob();
_j._initialize(ba,"newvertxt",parent);
_j._download(parent._mnewvertxt);
Common.WaitFor("jobdone", ba, this, _j);
this.state = 2;
return;
case 2:
this.state = 10;
_j = (httpjob) result[0];
if (_j._success) {
parent._readinf(_j._getstring());
_j._release();
parent._setstatus(parent._ok_webver);
Common.Sleep(ba,this,0);
this.state = 3;
return;
}
break;

case 3:
if (_isnewer(parent._mwebvn,parent._mcurvn) == false) {
parent._setstatus(parent._no_newerapk);
Common.ReturnFromResumableSub(this,true);
return;
}
parent._setstatus(parent._ok_newerapk);
Common.Sleep(ba,this,0);
this.state = 4;
return;
case 4:
if (_caninstall == false) {
parent._setstatus(parent._err_noperm);
Common.ReturnFromResumableSub(this,true);
return;
}
_j = new httpjob();
_j._initialize(ba,"newverapk",parent);
_j._download(parent._mnewverapk);
Common.WaitFor("jobdone", ba, this, _j);
this.state = 5;
return;
case 5:
this.state = 10;
_j = (httpjob) result[0];
if (_j._success) {
_apk = new java.io.File(BA.applicationContext.getFilesDir(),parent._mnewverapk.substring(parent._mnewverapk.lastIndexOf('/') + 1));
java.nio.file.Files.write(_apk.toPath(),_j._getbytes());
_j._release();
parent._setstatus(parent._ok_download);
Common.Sleep(ba,this,0);
this.state = 6;
return;
}
break;

case 6:
Intent _in = new Intent(Intent.ACTION_VIEW);
_in.setDataAndType(android.net.Uri.fromFile(_apk),"application/vnd.android.package-archive");
_in.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
Common.StartActivity(ba,_in);
parent._setstatus(parent._ok_install);
Common.ReturnFromResumableSub(this,true);
return;

case 10:
//a download failed: the check could not be made
BA.LogInfo("cl_appupdate: " + _j._errormessage);
_j._release();
parent._stopsplashscreen();
Common.ReturnFromResumableSub(this,false);
return;
            }
        }
    }
}
}
