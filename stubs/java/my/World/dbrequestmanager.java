/*
 * Stand-in for the B4A library class DBRequestManager (the jRDC2 client) that B4A compiles into the app,
 * written from the app's calls. It speaks the plain JSON protocol of the command server (stubs/java/rdc):
 * a query POSTs {"command": name, "parameters": [...], "limit": n} and gets back
 * {"columns": [...], "rows": [[...], ...]}; a batch POSTs {"commands": [{"command", "parameters"}, ...]}.
 * Every job is named "DBRequest" and raises "jobdone" on the manager's target. _handlejob turns the
 * answer into a main._dbresult (Columns: name -> Integer index, Rows: List of Object[]; JSON null ->
 * null, numbers as Long/Double, text as String); _handlejobasync raises <eventName>_result with it,
 * the manager being the sender.
 */
package my.World;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Method;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class dbrequestmanager extends B4AClass.ImplB4AClass {
private static HashMap<String, Method> htSubs;
public Common __c = null;
public Object _mtarget = null;
public String _link = "";

private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "my.World.dbrequestmanager");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
ba.raiseEvent2(null, true, "class_globals", false);
}
public String  _class_globals() throws Exception{
_mtarget = null;
_link = "";
return "";
}
public String  _initialize(BA _ba,Object _vtarget,String _connectorlink) throws Exception{
innerInitialize(_ba);
_mtarget = _vtarget;
_link = _connectorlink;
return "";
}
public httpjob  _executequery(main._dbcommand _command,int _limit,Object _tag) throws Exception{
JSONObject _o = _commandtojson(_command);
_o.put("limit",_limit);
return _send(_o,_tag);
}
public httpjob  _executebatch(List _listofcommands,Object _tag) throws Exception{
JSONArray _cmds = new JSONArray();
for (int _i = 0; _i < _listofcommands.getSize(); _i++) {
_cmds.put(_commandtojson((main._dbcommand) _listofcommands.Get(_i)));
}
return _send(new JSONObject().put("commands",_cmds),_tag);
}
private JSONObject  _commandtojson(main._dbcommand _command) throws Exception{
JSONArray _params = new JSONArray();
if (_command.Parameters != null) {
for (Object _p : _command.Parameters) {
_params.put(_p == null ? JSONObject.NULL : (_p instanceof Number || _p instanceof Boolean) ? _p : String.valueOf(_p));
}
}
return new JSONObject().put("command",_command.Name).put("parameters",_params);
}
private httpjob  _send(JSONObject _o,Object _tag) throws Exception{
httpjob _j = new httpjob();
_j._initialize(ba,"DBRequest",_mtarget);
_j._tag = _tag;
_j._poststring(_link,_o.toString());
return _j;
}
public String  _handlejobasync(httpjob _job,String _eventname) throws Exception{
Common.CallSubDelayed2(ba,_mtarget,_eventname + "_result",_handlejob(_job));
return "";
}
public main._dbresult  _handlejob(httpjob _job) throws Exception{
main._dbresult _res = new main._dbresult();
_res.Initialize();
_res.Columns.Initialize();
_res.Rows.Initialize();
_res.Tag = _job._tag;
JSONObject _o = new JSONObject(_job._getstring());
JSONArray _cols = _o.optJSONArray("columns");
for (int _i = 0; _cols != null && _i < _cols.length(); _i++) {
_res.Columns.Put(_cols.getString(_i),_i);
}
JSONArray _rows = _o.optJSONArray("rows");
for (int _i = 0; _rows != null && _i < _rows.length(); _i++) {
JSONArray _r = _rows.getJSONArray(_i);
Object[] _row = new Object[_r.length()];
for (int _k = 0; _k < _row.length; _k++) {
Object _v = _r.get(_k);
_row[_k] = _v == JSONObject.NULL ? null : _v instanceof Integer ? Long.valueOf((Integer) _v) : _v;
}
_res.Rows.Add(_row);
}
return _res;
}
}
