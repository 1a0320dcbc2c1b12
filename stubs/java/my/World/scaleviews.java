/*
 * Stand-in for the B4A library code module Scale (here scaleviews) that B4A compiles into the app,
 * written from the app's calls: proportional layout scaling and placing views relative to each other.
 * The scale is 1 on the reference screen of 320 x 480 dip (480 x 320 in landscape); on another screen it
 * follows the size ratio by the rate set with _setrate (0 = no scaling, 1 = fully proportional). Views are
 * placed through the runtime's view wrappers (left/top/width/height). _space and _ph are set by the app.
 */
package my.World;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.phone.Phone;

public class scaleviews {
public Common __c = null;
public static double _rate = 0;
public static int _space = 0;
public static Phone _ph = null;

public static String  _process_globals() throws Exception{
_rate = 0;
_space = 0;
_ph = new Phone();
return "";
}
public static String  _setrate(BA _ba,double _r) throws Exception{
_rate = _r;
return "";
}
public static double  _getscalex(BA _ba) throws Exception{
DisplayMetrics _dm = BA.applicationContext.getResources().getDisplayMetrics();
double _ref = _dm.widthPixels > _dm.heightPixels ? 480 : 320;
return 1 + _rate * (_dm.widthPixels / _dm.density / _ref - 1);
}
public static double  _getscaley(BA _ba) throws Exception{
DisplayMetrics _dm = BA.applicationContext.getResources().getDisplayMetrics();
double _ref = _dm.widthPixels > _dm.heightPixels ? 320 : 480;
return 1 + _rate * (_dm.heightPixels / _dm.density / _ref - 1);
}
//screen diagonal in inches
public static float  _getdevicephysicalsize(BA _ba) throws Exception{
DisplayMetrics _dm = BA.applicationContext.getResources().getDisplayMetrics();
return (float) Math.hypot(_dm.widthPixels / _dm.xdpi,_dm.heightPixels / _dm.ydpi);
}
//scales every view of the activity; with _inner also the views inside panels
public static String  _scaleall(BA _ba,ActivityWrapper _act,boolean _inner) throws Exception{
_scalechildren(_ba,(ViewGroup) _act.getObject(),_inner);
return "";
}
private static void _scalechildren(BA _ba,ViewGroup _vg,boolean _inner) throws Exception{
for (int _i = 0; _i < _vg.getChildCount(); _i++) {
View _v = _vg.getChildAt(_i);
_scaleview(_ba,_wrap(_v));
if (_inner && _v instanceof ViewGroup && !(_v instanceof AdapterView)) _scalechildren(_ba,(ViewGroup) _v,true);
}
}
public static String  _scaleview(BA _ba,ConcreteViewWrapper _v) throws Exception{
double _sx = _getscalex(_ba);
double _sy = _getscaley(_ba);
int _w = _v.getWidth();
int _h = _v.getHeight();
_v.setLeft((int) (_v.getLeft() * _sx));
_v.setTop((int) (_v.getTop() * _sy));
_v.setWidth((int) (_w * _sx));
_v.setHeight((int) (_h * _sy));
if (_v.getObject() instanceof TextView) {
TextView _t = (TextView) _v.getObject();
_t.setTextSize(TypedValue.COMPLEX_UNIT_PX,(float) (_t.getTextSize() * Math.min(_sx,_sy)));
}
return "";
}
//left edge dxL after vLeft's right edge (or from the left of vLeft when it holds v), right edge dxR before vRight's left edge (or its right)
public static String  _setleftandright2(BA _ba,ConcreteViewWrapper _v,ConcreteViewWrapper _vleft,int _dxl,ConcreteViewWrapper _vright,int _dxr) throws Exception{
int _left = _holds(_vleft,_v) ? _dxl : _vleft.getLeft() + _vleft.getWidth() + _dxl;
int _right = _holds(_vright,_v) ? _vright.getWidth() - _dxr : _vright.getLeft() - _dxr;
_v.setLeft(_left);
_v.setWidth(_right - _left);
return "";
}
public static String  _settopandbottom2(BA _ba,ConcreteViewWrapper _v,ConcreteViewWrapper _vtop,int _dyt,ConcreteViewWrapper _vbottom,int _dyb) throws Exception{
int _top = _holds(_vtop,_v) ? _dyt : _vtop.getTop() + _vtop.getHeight() + _dyt;
int _bottom = _holds(_vbottom,_v) ? _vbottom.getHeight() - _dyb : _vbottom.getTop() - _dyb;
_v.setTop(_top);
_v.setHeight(_bottom - _top);
return "";
}
public static String  _horizontalcenter(BA _ba,ConcreteViewWrapper _v) throws Exception{
_v.setLeft((_wrap((View) _v.getObject().getParent()).getWidth() - _v.getWidth()) / 2);
return "";
}
public static int  _bottom(BA _ba,ConcreteViewWrapper _v) throws Exception{
return _v.getTop() + _v.getHeight();
}
private static boolean _holds(ConcreteViewWrapper _outer,ConcreteViewWrapper _v) {
for (ViewParent _p = _v.getObject().getParent(); _p != null; _p = _p.getParent()) {
if (_p == _outer.getObject()) return true;
}
return false;
}
private static ConcreteViewWrapper _wrap(View _v) {
ConcreteViewWrapper _w = new ConcreteViewWrapper();
_w.setObject(_v);
return _w;
}
}
