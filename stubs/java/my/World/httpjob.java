/*
 * Stand-in for the B4A library class HttpJob (OkHttpUtils2) that B4A compiles into the app, written from
 * the app's calls: dbrequestmanager posts a JSON body (_poststring) and reads the answer (_getstring),
 * cl_appupdate downloads files (_download, _getbytes); the app reads _success, _jobname, _errormessage
 * and calls _release. The request is a real HttpURLConnection on a worker thread (BA.submitRunnable);
 * then "JobDone"(job) is raised on the target on the main thread, the job being the sender. A non-2xx
 * answer gives _success = False and _errormessage = the server's text. The answer stays readable until
 * _release, which may be called more than once.
 */
package my.World;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public class httpjob extends B4AClass.ImplB4AClass {
private static HashMap<String, Method> htSubs;
public Common __c = null;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public Object _tag = null;
public int _taskid = 0;
byte[] _body = null;

private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "my.World.httpjob");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
ba.raiseEvent2(null, true, "class_globals", false);
}
public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_errormessage = "";
_target = null;
_tag = null;
_taskid = 0;
return "";
}
public String  _initialize(BA _ba,String _name,Object _vtarget) throws Exception{
innerInitialize(_ba);
_jobname = _name;
_target = _vtarget;
return "";
}
public String  _poststring(String _link,String _text) throws Exception{
_submit(_link,_text.getBytes(StandardCharsets.UTF_8));
return "";
}
public String  _download(String _link) throws Exception{
_submit(_link,null);
return "";
}
private void _submit(final String _link,final byte[] _data) {
_taskid = ++httputils2service._taskidcounter;
BA.submitRunnable(new Runnable() {
public void run() {
_run(_link,_data);
}
}, this, _taskid);
}
//runs on the worker thread; the result reaches the target through the main thread's handler
private void _run(String _link,byte[] _data) {
try {
HttpURLConnection _c = (HttpURLConnection) new URL(_link).openConnection();
_c.setConnectTimeout(30000);
_c.setReadTimeout(60000);
if (_data != null) {
_c.setRequestMethod("POST");
_c.setDoOutput(true);
_c.setRequestProperty("Content-Type","application/json; charset=UTF-8");
try (OutputStream _out = _c.getOutputStream()) {
_out.write(_data);
}
}
int _code = _c.getResponseCode();
_success = _code >= 200 && _code < 300;
InputStream _in = _success ? _c.getInputStream() : _c.getErrorStream();
byte[] _b = new byte[0];
if (_in != null) {
try (InputStream _i = _in) {
_b = _i.readAllBytes();
}
}
if (_success) {
_body = _b;
}else {
_errormessage = _b.length > 0 ? new String(_b,StandardCharsets.UTF_8) : "HTTP " + _code + " " + _c.getResponseMessage();
}
_c.disconnect();
} catch (Exception e) {
_success = false;
_errormessage = e.toString();
}
Common.CallSubDelayed2(ba,_target,"JobDone",this);
}
public String  _getstring() throws Exception{
return new String(_body,StandardCharsets.UTF_8);
}
public byte[]  _getbytes() throws Exception{
return _body;
}
public String  _release() throws Exception{
_body = null;
return "";
}
}
