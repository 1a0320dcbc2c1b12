/*
 * Checks a balance posting against the current financial month and year, then queues update
 * commands that apply the amount to an account and its hierarchy. upDate_Balances runs as a B4A
 * resumable state machine: each state sets the next state, and each Wait For on a parent sub parks
 * the machine until a 133–138 state stores result[0] and jumps back to the matching check. Any
 * failed check shows an async message box and returns false. On success it returns true after
 * adding commands to the shared globals._cmndatalist, with globals._strgetaccounthierarchy used as
 * a scratch string between each hierarchy lookup and its command.
 */
package my.World;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class executetransactionz extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    /**
     * Read in state 129, after _get_ai_details has reported success, to take the SysCode of the
     * surplus/loss account.
     */
    public globals._tpai _straccnumsyscode = null;
    public main _main = null;
    public globals _globals = null;

public static class ResumableSub_upDate_Balances extends BA.ResumableSub {
/**
 * The arguments are copied into fields because resume is re-entered after every Wait For, and
 * plain locals would not survive between calls.
 */
public ResumableSub_upDate_Balances(my.World.executetransactionz parent,String _acccode,boolean _activitycontrol,double _amounttodebit,double _amounttocredit,String _strperiod) {
this.parent = parent;
this._acccode = _acccode;
this._activitycontrol = _activitycontrol;
this._amounttodebit = _amounttodebit;
this._amounttocredit = _amounttocredit;
this._strperiod = _strperiod;
}
my.World.executetransactionz parent;
String _acccode;
boolean _activitycontrol;
double _amounttodebit;
double _amounttocredit;
String _strperiod;
String _strcurrmthcd = "";
String _strcurrmth = "";
String _strsyscode = "";
double _dblamount = 0;
/**
 * The awaited results are held as Object and compared only against False, so any other returned
 * value counts as success.
 */
Object _monthcd = null;
Object _gotyear = null;
long _intserveryear = 0L;
Object _bolbusy = null;
Object _lstqstringdone = null;
String[] _strupdates = null;
main._dbcommand _cmd = null;
Object _gotacc = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
state = 1;
_strcurrmthcd = "";
_strcurrmth = "";
_strsyscode = "";
_dblamount = 0;
break;

case 1:
state = 4;
// A false flag is forced to true here, so from this point _activitycontrol is always true and the
// sign built in state 122 is always "+".
if (_activitycontrol==parent.__c.False) { 
state = 3;
}
break;

case 3:
state = 4;
_activitycontrol = parent.__c.True;
break;

case 4:
state = 5;
_dblamount = 0;
break;

case 5:
// credit takes precedence over debit; with neither there is nothing to post
state = 12;
// Example: credit 20 and debit 50 gives an amount of 20; credit 0 and debit 50 goes to state 9 and
// gives 50.
if (_amounttocredit != 0) {
state = 7;
break;
}
if (_amounttodebit != 0) {
state = 9;
break;
}
state = 11;
break;

case 7:
state = 12;
_dblamount = _amounttocredit;
break;

case 9:
state = 12;
_dblamount = _amounttodebit;
break;

case 11:
state = 12;
Common.ReturnFromResumableSub(this, false);
return;

case 12:
state = 13;
// Resumes in state 133, which stores the month-code result for the test in state 13.
Common.WaitFor("complete", ba, this, parent._getbackofficeactualparameter());
this.state = 133;
return;

case 13:
state = 16;
if (_monthcd.equals((Object)(parent.__c.False))) { 
state = 15;
}
break;

case 15:
state = 16;
main._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("System Unable to retrieve current month code. Consult your System Admin!!"),BA.ObjectToCharSequence("Error No 524.."));
Common.ReturnFromResumableSub(this, false);
return;

case 16:
state = 19;
// The awaited result and the global month code must both be present; if either is missing the sub
// shows error 524.
if ((globals._strgetmoduleparramcurrentfinancialmonth).equals("")) { 
state = 18;
}
break;

case 18:
state = 19;
main._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("System Unable to retrieve current month code. Consult your System Admin!!"),BA.ObjectToCharSequence("Error No 524.."));
Common.ReturnFromResumableSub(this, false);
return;

case 19:
state = 20;
_strcurrmthcd = globals._strgetmoduleparramcurrentfinancialmonth;
// The incoming code is kept in _strsyscode because _acccode is reassigned near the end.
_strsyscode = _acccode;
break;

case 20:
state = 23;
// This is an exact string comparison, so a period of "3" does not match a month code of "03" and
// fails with error 525.
if ((_strperiod).equals(_strcurrmthcd) == false) { 
state = 22;
}
break;

case 22:
state = 23;
main._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Period posting to is not same as current period. Consult your System Admin!!"),BA.ObjectToCharSequence("Error No 525.."));
Common.ReturnFromResumableSub(this, false);
return;

case 23:
state = 24;
Common.WaitFor("complete", ba, this, parent._getcurrentfinancialyear());
this.state = 134;
return;

case 24:
state = 27;
if (_gotyear.equals((Object)(parent.__c.False))) { 
state = 26;
}
break;

case 26:
state = 27;
main._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("System Unable to retrieve current Fianacial Year. Consult your System Admin!!"),BA.ObjectToCharSequence("Error No 526.."));
Common.ReturnFromResumableSub(this, false);
return;

case 27:
state = 30;
// A year below 1 is treated as not loaded.
if (globals._strgetmoduleparramcurrentfinancialyear<1) { 
state = 29;
}
break;

case 29:
state = 30;
main._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("System Unable to retrieve current Fianacial Year. Consult your System Admin!!"),BA.ObjectToCharSequence("Error No 526.."));
Common.ReturnFromResumableSub(this, false);
return;

case 30:
state = 31;
_intserveryear = (long) (0);
// The date format setting is shared with the rest of the app, so main._strsystemdate must be in
// dd-MM-yyyy form for this parse to give the year.
DateTime.setDateFormat("dd-MM-yyyy");
_intserveryear = DateTime.GetYear(DateTime.DateParse(main._strsystemdate));
break;

case 31:
state = 34;
if (_intserveryear!=globals._strgetmoduleparramcurrentfinancialyear) { 
state = 33;
}
break;

case 33:
state = 34;
main._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Fiancial Year posting period to is not same as server year. Consult your System Admin!!"),BA.ObjectToCharSequence("Error No 527.."));
Common.ReturnFromResumableSub(this, false);
return;

case 34:
state = 35;
DateTime.setDateFormat("dd-MM-yyyy");
// Example: month code "07" parses "01-07-" plus the server year, and GetMonth gives "7". That
// number survives only if the code is not one of 01–12, because the chain below replaces it with a
// name.
_strcurrmth = BA.NumberToString(DateTime.GetMonth(DateTime.DateParse("01-"+_strcurrmthcd+"-"+BA.NumberToString(_intserveryear))));
break;

// map the month code to its English month name
case 35:
state = 40;
// Each month test falls through to the next one, and only a matching code assigns a name, so at
// most one name is set.
if ((_strcurrmthcd).equals("01")) { 
state = 37;
}
break;

case 37:
state = 40;
_strcurrmth = "January";
break;

case 40:
state = 41;
break;

case 41:
state = 46;
if ((_strcurrmthcd).equals("02")) { 
state = 43;
}
break;

case 43:
state = 46;
_strcurrmth = "February";
break;

case 46:
state = 47;
break;

case 47:
state = 52;
if ((_strcurrmthcd).equals("03")) { 
state = 49;
}
break;

case 49:
state = 52;
_strcurrmth = "March";
break;

case 52:
state = 53;
break;

case 53:
state = 58;
if ((_strcurrmthcd).equals("04")) { 
state = 55;
}
break;

case 55:
state = 58;
_strcurrmth = "April";
break;

case 58:
state = 59;
break;

case 59:
state = 64;
if ((_strcurrmthcd).equals("05")) { 
state = 61;
}
break;

case 61:
state = 64;
_strcurrmth = "May";
break;

case 64:
state = 65;
break;

case 65:
state = 70;
if ((_strcurrmthcd).equals("06")) { 
state = 67;
}
break;

case 67:
state = 70;
_strcurrmth = "June";
break;

case 70:
state = 71;
break;

case 71:
state = 76;
if ((_strcurrmthcd).equals("07")) { 
state = 73;
}
break;

case 73:
state = 76;
_strcurrmth = "July";
break;

case 76:
state = 77;
break;

case 77:
state = 82;
if ((_strcurrmthcd).equals("08")) { 
state = 79;
}
break;

case 79:
state = 82;
_strcurrmth = "August";
break;

case 82:
state = 83;
break;

case 83:
state = 88;
if ((_strcurrmthcd).equals("09")) { 
state = 85;
}
break;

case 85:
state = 88;
_strcurrmth = "September";
break;

case 88:
state = 89;
break;

case 89:
state = 94;
if ((_strcurrmthcd).equals("10")) { 
state = 91;
}
break;

case 91:
state = 94;
_strcurrmth = "October";
break;

case 94:
state = 95;
break;

case 95:
state = 100;
if ((_strcurrmthcd).equals("11")) { 
state = 97;
}
break;

case 97:
state = 100;
_strcurrmth = "November";
break;

case 100:
state = 101;
break;

case 101:
state = 106;
if ((_strcurrmthcd).equals("12")) { 
state = 103;
}
break;

case 103:
state = 106;
_strcurrmth = "December";
break;

case 106:
state = 107;
break;

case 107:
state = 110;
// This check also protects the one-character substring taken from _strsyscode in state 123.
if ((_acccode).equals("")) { 
state = 109;
}
break;

case 109:
state = 110;
main._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Account code/SysCode is empty. Consult your System Admin!!"),BA.ObjectToCharSequence("Error No 528.."));
Common.ReturnFromResumableSub(this, false);
return;

case 110:
state = 111;
// If the account is reported busy, section A is skipped and the sub goes straight to the SubOf
// lookup in state 118.
Common.WaitFor("complete", ba, this, parent._isbusy(_acccode));
this.state = 135;
return;

case 111:
state = 118;
if (_bolbusy.equals((Object)(parent.__c.False))) { 
state = 113;
}
break;

case 113:
state = 114;
// On success the lookup leaves its clause in globals._strgetaccounthierarchy, which becomes the
// only parameter of update_AccountsList.
Common.WaitFor("complete", ba, this, parent._getaccounthierarchy("sysCode = ",_acccode,"OR"));
this.state = 136;
return;

case 114:
state = 117;
if (_lstqstringdone.equals((Object)(parent.__c.False))) { 
state = 116;
}
break;

case 116:
state = 117;
main._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("System Failed to generate complete querry for updating balances Section A. Consult your System Admin!!"),BA.ObjectToCharSequence("Error No 529.."));
Common.ReturnFromResumableSub(this, false);
return;

case 117:
state = 118;
_strupdates = new String[]{globals._strgetaccounthierarchy};
_cmd = parent._createcommand("update_AccountsList",(Object[])(_strupdates));
globals._cmndatalist.Add((Object)(_cmd));
// The scratch string is cleared so the SubOf lookup that follows starts empty.
globals._strgetaccounthierarchy = "";
break;

case 118:
state = 119;
Common.WaitFor("complete", ba, this, parent._getaccounthierarchy("SubOf = ",_acccode,"OR"));
this.state = 137;
return;

case 119:
state = 122;
if (_lstqstringdone.equals((Object)(parent.__c.False))) { 
state = 121;
}
break;

case 121:
state = 122;
main._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("System Failed to generate complete querry for updating balances Section B. Consult your System Admin!!"),BA.ObjectToCharSequence("Error No 530.."));
Common.ReturnFromResumableSub(this, false);
return;

case 122:
state = 123;
// The parameter order for update_chartAccounts is data source, month name, sign, amount, then
// hierarchy clause. An amount of 20 is passed as the text from NumberToString.
_strupdates = new String[]{globals._strdefabosadb,_strcurrmth,BA.ObjectToString(((_activitycontrol==parent.__c.True) ? ("+") : ("-"))),BA.NumberToString(_dblamount),globals._strgetaccounthierarchy};
_cmd = parent._createcommand("update_chartAccounts",(Object[])(_strupdates));
globals._cmndatalist.Add((Object)(_cmd));
globals._strgetaccounthierarchy = "";
// Restores the incoming code after the lookups, before the surplus/loss branch may replace it.
_acccode = _strsyscode;
break;

case 123:
// only system codes starting with 3 or 4 need the surplus/loss account
state = 132;
// Example: "3102" or "4100" goes to the interface lookup, while "5100" goes to state 131, which
// clears _acccode.
if (!(_strsyscode.substring((int) (0),(int) (1))).equals(BA.NumberToString(3)) && !(_strsyscode.substring((int) (0),(int) (1))).equals(BA.NumberToString(4))) { 
state = 131;
break;
}
state = 125;
break;

case 125:
state = 126;
// Resumes in state 138, which stores whether the interface settings for
// globals._bsurplus_and_loss_bf were found.
Common.WaitFor("complete", ba, this, parent._get_ai_details(globals._bsurplus_and_loss_bf));
this.state = 138;
return;

case 126:
state = 129;
if (_gotacc.equals((Object)(parent.__c.False))) { 
state = 128;
}
break;

case 128:
state = 129;
main._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("System Failed to retrieve accounts interface settings. Consult your System Admin!!"),BA.ObjectToCharSequence("Error No 531.."));
Common.ReturnFromResumableSub(this, false);
return;

case 129:
state = 132;
_acccode = parent._straccnumsyscode.SysCode;
break;

case 131:
state = 132;
_acccode = "";
break;

case 132:
state = -1;
// The commands are only queued in globals._cmndatalist, and nothing in this routine sends them.
Common.ReturnFromResumableSub(this, true);
return;

// results of the awaited subs
case 133:
state = 13;
_monthcd = result[0];
break;

case 134:
state = 24;
_gotyear = result[0];
break;

case 135:
state = 111;
_bolbusy = result[0];
break;

case 136:
state = 114;
_lstqstringdone = result[0];
break;

case 137:
state = 119;
_lstqstringdone = result[0];
break;

case 138:
state = 126;
_gotacc = result[0];
break;

default:
break;
            }
        }
    }
}
}
