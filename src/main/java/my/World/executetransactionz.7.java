/*
 * Queues one ledger posting as a database command instead of running it. Each of the two resumable
 * subs first waits on the parent's interface-account check. It then tidies the document numbers
 * and the description, and picks one document number and one document date by fixed priority.
 * Everything is flattened into an ordered string array, turned into a named command by the
 * parent's _createcommand, and appended to the shared globals._cmndatalist, and the sub returns
 * True to its waiter. Variant A builds insert_Transactions; variant B builds
 * insert_OtherTransactions, which carries an extra account-name value.
 */
package my.World;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Acts as the B4A class instance that owns the two posting coroutines; they reach its
 * _isinterfaceaccount and _createcommand through their parent field.
 */
public class executetransactionz extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Coroutine for the insert_Transactions posting; the caller starts it and waits for its
 * completion, which carries True once the command is queued.
 */
public static class ResumableSub_Debit_and_creditA extends BA.ResumableSub {
public ResumableSub_Debit_and_creditA(my.World.executetransactionz parent,String _syscode,String _classcode,String _strperiod,String _usercode,double _amounttodebit,double _amounttocredit,String _stremployercode,String _strpayrollno,String _refference_no,String _receipt_no,String _jvnumber,String _voucher_no,String _cheque_no,String _dr_note_no,String _cr_note_no,String _voucher_date,String _cheque_date,String _receipt_date,String _dr_note_date,String _cr_note_date,String _transactivity,String _currentdate,String _thistime,String _strtransdesc,String _strdbname,String _strforeignusecode,String _strauthclerk,String _strtransmode) {
this.parent = parent;
this._syscode = _syscode;
this._classcode = _classcode;
this._strperiod = _strperiod;
this._usercode = _usercode;
this._amounttodebit = _amounttodebit;
this._amounttocredit = _amounttocredit;
this._stremployercode = _stremployercode;
this._strpayrollno = _strpayrollno;
this._refference_no = _refference_no;
this._receipt_no = _receipt_no;
this._jvnumber = _jvnumber;
this._voucher_no = _voucher_no;
this._cheque_no = _cheque_no;
this._dr_note_no = _dr_note_no;
this._cr_note_no = _cr_note_no;
this._voucher_date = _voucher_date;
this._cheque_date = _cheque_date;
this._receipt_date = _receipt_date;
this._dr_note_date = _dr_note_date;
this._cr_note_date = _cr_note_date;
this._transactivity = _transactivity;
this._currentdate = _currentdate;
this._thistime = _thistime;
this._strtransdesc = _strtransdesc;
this._strdbname = _strdbname;
this._strforeignusecode = _strforeignusecode;
this._strauthclerk = _strauthclerk;
this._strtransmode = _strtransmode;
}
my.World.executetransactionz parent;
String _syscode;
String _classcode;
String _strperiod;
String _usercode;
double _amounttodebit;
double _amounttocredit;
String _stremployercode;
String _strpayrollno;
String _refference_no;
String _receipt_no;
String _jvnumber;
String _voucher_no;
String _cheque_no;
String _dr_note_no;
String _cr_note_no;
String _voucher_date;
String _cheque_date;
String _receipt_date;
String _dr_note_date;
String _cr_note_date;
String _transactivity;
String _currentdate;
String _thistime;
String _strtransdesc;
String _strdbname;
String _strforeignusecode;
String _strauthclerk;
String _strtransmode;

/**
 * Working values kept as fields, not locals, so they survive the return from resume while the
 * interface-account check is pending.
 */
String _strforeignclasscode = "";
String _document_no = "";
String _document_ref_no = "";
String _document_date = "";
Object _isinteracc = null;
String[] _inserts = null;
my.World.main._dbcommand _cmd = null;

/**
 * Each call runs the switch from the saved state until a return. The first call stops after
 * starting the wait, and the second call, made when the check completes, runs through to state 45
 * in one pass. A call after completion lands on state -1 and returns null.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_strforeignclasscode = "";
_document_no = "";
_document_date = "";
_document_ref_no = _refference_no;
// wait for the interface account check to complete
Common.WaitFor("complete", ba, this, parent._isinterfaceaccount(_syscode,_strforeignclasscode));
// State 46 is where the next resume call re-enters; returning here yields until the awaited sub
// raises complete.
this.state = 46;
return;
case 46:
this.state = 1;
// The check's answer arrives as the first element of the completion result; it is only read as a
// boolean in state 1.
_isinteracc = result[0];
if (true) break;

case 1:
this.state = 4;
// When the check reports false the foreign class code is cleared, so the value sent in the
// foreign-class slot is always "NULL" for a non-interface account.
if (Common.Not(BA.ObjectToBoolean(_isinteracc))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_strforeignclasscode = "";
 if (true) break;

case 4:
this.state = 7;
// Numbers are trimmed before the priority choice below, so a number made only of spaces becomes
// empty and is skipped there; the date strings are never trimmed.
if (_strtransdesc.length()>0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_strtransdesc = _strtransdesc.trim();
 if (true) break;

case 7:
this.state = 10;
if (_receipt_no.length()>0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_receipt_no = _receipt_no.trim();
 if (true) break;

case 10:
this.state = 13;
if (_jvnumber.length()>0) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_jvnumber = _jvnumber.trim();
 if (true) break;

case 13:
this.state = 16;
if (_voucher_no.length()>0) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
_voucher_no = _voucher_no.trim();
 if (true) break;

case 16:
this.state = 19;
if (_dr_note_no.length()>0) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
_dr_note_no = _dr_note_no.trim();
 if (true) break;

case 19:
this.state = 22;
if (_cr_note_no.length()>0) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
_cr_note_no = _cr_note_no.trim();
 if (true) break;

case 22:
// the first non-empty number becomes the document number
this.state = 33;
// Receipt beats JV, then voucher, debit note, credit note. For example, receipt "  " trims to
// empty, so a JV number " JV1 " trimmed to "JV1" is chosen. If all five are empty, _document_no
// stays "" and is sent as "NULL".
if (_receipt_no.length()!=0) { 
this.state = 24;
}else if(_jvnumber.length()!=0) { 
this.state = 26;
}else if(_voucher_no.length()!=0) { 
this.state = 28;
}else if(_dr_note_no.length()!=0) { 
this.state = 30;
}else if(_cr_note_no.length()!=0) { 
this.state = 32;
}if (true) break;

case 24:
this.state = 33;
_document_no = _receipt_no;
 if (true) break;

case 26:
this.state = 33;
_document_no = _jvnumber;
 if (true) break;

case 28:
this.state = 33;
_document_no = _voucher_no;
 if (true) break;

case 30:
this.state = 33;
_document_no = _dr_note_no;
 if (true) break;

case 32:
this.state = 33;
_document_no = _cr_note_no;
 if (true) break;

case 33:
// the first non-empty date becomes the document date
this.state = 42;
// The date priority differs from the number priority: voucher date comes before receipt date and
// there is no JV date. If every date is empty, _document_date stays "".
if (_voucher_date.length()!=0) { 
this.state = 35;
}else if(_receipt_date.length()!=0) { 
this.state = 37;
}else if(_dr_note_date.length()!=0) { 
this.state = 39;
}else if(_cr_note_date.length()!=0) { 
this.state = 41;
}if (true) break;

case 35:
this.state = 42;
_document_date = _voucher_date;
 if (true) break;

case 37:
this.state = 42;
_document_date = _receipt_date;
 if (true) break;

case 39:
this.state = 42;
_document_date = _dr_note_date;
 if (true) break;

case 41:
this.state = 42;
_document_date = _cr_note_date;
 if (true) break;

case 42:
this.state = 45;
if (_strdbname.length()>0) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 45;
_strdbname = _strdbname + ".";
 if (true) break;

case 45:
this.state = -1;
// The order of this array is the parameter order of the insert_Transactions command, so a value
// must not be moved or dropped. Empty optional fields become the literal text "NULL", and a
// document date of "--" or "" becomes "NULL" too. The cheque date falls back to the raw
// _document_date, which can still be "", so with no cheque date and no other dates that slot
// receives "" rather than "NULL".
_inserts = new String[]{globals._strdefabosadb,_strperiod,_syscode,("BOSA"),(_usercode.trim()),(_transactivity.trim()),(_strperiod.trim()),(BA.ObjectToString((_stremployercode.trim().equals("")?"NULL":_stremployercode.trim()))),(BA.ObjectToString((_strpayrollno.trim().equals("")?"NULL":_strpayrollno.trim()))),(BA.ObjectToString((_document_no.equals("")?"NULL":_document_no))),(BA.ObjectToString((_cheque_no.equals("")?"NULL":_cheque_no))),(BA.ObjectToString((_document_ref_no.equals("")?"NULL":_document_ref_no))),(BA.ObjectToString(((_document_date.equals("--")||_document_date.equals(""))?"NULL":_document_date))),(BA.ObjectToString(((_cheque_date.equals("--")||_cheque_date.equals(""))?_document_date:_cheque_date))),(BA.NumberToString(_amounttodebit)),(BA.NumberToString(_amounttocredit)),(_strtransdesc.trim()),(BA.ObjectToString((_strforeignclasscode.trim().equals("")?"NULL":_strforeignclasscode))),("NULL"),main._struserid,_currentdate,_thistime,_strauthclerk,(BA.ObjectToString((_strtransmode.trim().equals("")?"NULL":_strtransmode.trim())))};
// The command is only created and queued here; nothing is executed against the database inside
// this sub.
_cmd = parent._createcommand("insert_Transactions", (Object[]) _inserts);
// Appending to the shared list means commands run in the order their subs reached this state, when
// whatever consumes globals._cmndatalist processes them.
globals._cmndatalist.Add(_cmd);
// The waiter receives True; this path has no failure result, so a False never comes from this sub.
Common.ReturnFromResumableSub(this, Common.True);
return;

            }
        }
    }
}
/**
 * Same flow as Debit_and_creditA, but for insert_OtherTransactions with an extra account name. Its
 * insert array treats empty values differently.
 */
public static class ResumableSub_Debit_and_creditB extends BA.ResumableSub {
public ResumableSub_Debit_and_creditB(my.World.executetransactionz parent,String _syscode,String _classcode,String _strperiod,String _usercode,String _straccname,double _amounttodebit,double _amounttocredit,String _stremployercode,String _strpayrollno,String _refference_no,String _receipt_no,String _strjvno,String _voucher_no,String _cheque_no,String _dr_note_no,String _cr_note_no,String _voucher_date,String _cheque_date,String _receipt_date,String _dr_note_date,String _cr_note_date,String _transactivity,String _currentdate,String _thistime,String _strtransdesc,String _strdatabasename,String _strforeignacccode,String _strauthclerk,String _strtransmode) {
this.parent = parent;
this._syscode = _syscode;
this._classcode = _classcode;
this._strperiod = _strperiod;
this._usercode = _usercode;
this._straccname = _straccname;
this._amounttodebit = _amounttodebit;
this._amounttocredit = _amounttocredit;
this._stremployercode = _stremployercode;
this._strpayrollno = _strpayrollno;
this._refference_no = _refference_no;
this._receipt_no = _receipt_no;
this._strjvno = _strjvno;
this._voucher_no = _voucher_no;
this._cheque_no = _cheque_no;
this._dr_note_no = _dr_note_no;
this._cr_note_no = _cr_note_no;
this._voucher_date = _voucher_date;
this._cheque_date = _cheque_date;
this._receipt_date = _receipt_date;
this._dr_note_date = _dr_note_date;
this._cr_note_date = _cr_note_date;
this._transactivity = _transactivity;
this._currentdate = _currentdate;
this._thistime = _thistime;
this._strtransdesc = _strtransdesc;
this._strdatabasename = _strdatabasename;
this._strforeignacccode = _strforeignacccode;
this._strauthclerk = _strauthclerk;
this._strtransmode = _strtransmode;
}
my.World.executetransactionz parent;
String _syscode;
String _classcode;
String _strperiod;
String _usercode;
String _straccname;
double _amounttodebit;
double _amounttocredit;
String _stremployercode;
String _strpayrollno;
String _refference_no;
String _receipt_no;
String _strjvno;
String _voucher_no;
String _cheque_no;
String _dr_note_no;
String _cr_note_no;
String _voucher_date;
String _cheque_date;
String _receipt_date;
String _dr_note_date;
String _cr_note_date;
String _transactivity;
String _currentdate;
String _thistime;
String _strtransdesc;
String _strdatabasename;
String _strforeignacccode;
String _strauthclerk;
String _strtransmode;

/**
 * Per-run working values, reset in state 0 and kept across the pause for the interface-account
 * check.
 */
String _strforeignclasscode = "";
String _document_no = "";
String _document_ref_no = "";
String _document_date = "";
Object _isinteracc = null;
String[] _inserts = null;
my.World.main._dbcommand _cmd = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_strforeignclasscode = "";
_document_no = "";
_document_date = "";
_document_ref_no = _refference_no;
// wait for the interface account check to complete
Common.WaitFor("complete", ba, this, parent._isinterfaceaccount(_syscode,_strforeignclasscode));
this.state = 46;
return;
case 46:
this.state = 1;
// As in variant A, only the boolean reading of this value matters; the foreign class slot in this
// variant's insert is a fixed "NULL" regardless.
_isinteracc = result[0];
if (true) break;

case 1:
this.state = 4;
if (Common.Not(BA.ObjectToBoolean(_isinteracc))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_strforeignclasscode = "";
 if (true) break;

case 4:
this.state = 7;
if (_strtransdesc.length()>0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_strtransdesc = _strtransdesc.trim();
 if (true) break;

case 7:
this.state = 10;
if (_receipt_no.length()>0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_receipt_no = _receipt_no.trim();
 if (true) break;

case 10:
this.state = 13;
if (_strjvno.length()>0) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_strjvno = _strjvno.trim();
 if (true) break;

case 13:
this.state = 16;
if (_voucher_no.length()>0) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
_voucher_no = _voucher_no.trim();
 if (true) break;

case 16:
this.state = 19;
if (_dr_note_no.length()>0) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
_dr_note_no = _dr_note_no.trim();
 if (true) break;

case 19:
this.state = 22;
if (_cr_note_no.length()>0) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
_cr_note_no = _cr_note_no.trim();
 if (true) break;

case 22:
// the first non-empty number becomes the document number
this.state = 33;
// Uses the same receipt, JV, voucher, debit-note, credit-note priority as variant A; the
// length()>0 tests here are equivalent to A's length()!=0.
if (_receipt_no.length()>0) { 
this.state = 24;
}else if(_strjvno.length()>0) { 
this.state = 26;
}else if(_voucher_no.length()>0) { 
this.state = 28;
}else if(_dr_note_no.length()>0) { 
this.state = 30;
}else if(_cr_note_no.length()>0) { 
this.state = 32;
}if (true) break;

case 24:
this.state = 33;
_document_no = _receipt_no;
 if (true) break;

case 26:
this.state = 33;
_document_no = _strjvno;
 if (true) break;

case 28:
this.state = 33;
_document_no = _voucher_no;
 if (true) break;

case 30:
this.state = 33;
_document_no = _dr_note_no;
 if (true) break;

case 32:
this.state = 33;
_document_no = _cr_note_no;
 if (true) break;

case 33:
// the first non-empty date becomes the document date
this.state = 42;
// Voucher date first, then receipt, debit-note and credit-note dates; dates are taken untrimmed.
if (_voucher_date.length()>0) { 
this.state = 35;
}else if(_receipt_date.length()>0) { 
this.state = 37;
}else if(_dr_note_date.length()>0) { 
this.state = 39;
}else if(_cr_note_date.length()>0) { 
this.state = 41;
}if (true) break;

case 35:
this.state = 42;
_document_date = _voucher_date;
 if (true) break;

case 37:
this.state = 42;
_document_date = _receipt_date;
 if (true) break;

case 39:
this.state = 42;
_document_date = _dr_note_date;
 if (true) break;

case 41:
this.state = 42;
_document_date = _cr_note_date;
 if (true) break;

case 42:
this.state = 45;
if (_strdatabasename.length()!=0) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 45;
_strdatabasename = _strdatabasename + ".";
 if (true) break;

case 45:
this.state = -1;
// This array has one more value than variant A, the trimmed account name after the user code, so
// every later position is shifted by one relative to insert_Transactions. The document number,
// cheque number and document date are passed as they are, empty or "--" included, with no "NULL"
// substitution. The reference number is trimmed, and an empty transaction mode becomes "Cash"
// instead of "NULL".
_inserts = new String[]{globals._strdefabosadb,_strperiod,_syscode,("BOSA"),(_usercode.trim()),(_straccname.trim()),(_transactivity.trim()),(_strperiod.trim()),(BA.ObjectToString((_stremployercode.trim().equals("")?"NULL":_stremployercode.trim()))),(BA.ObjectToString((_strpayrollno.trim().equals("")?"NULL":_strpayrollno.trim()))),(_document_no),(_cheque_no),(_document_ref_no.trim()),(_document_date),(BA.ObjectToString(((_cheque_date.equals("--")||_cheque_date.equals(""))?_document_date:_cheque_date))),(BA.NumberToString(_amounttodebit)),(BA.NumberToString(_amounttocredit)),(_strtransdesc.trim()),("NULL"),("NULL"),main._struserid,_currentdate,_thistime,_strauthclerk,(BA.ObjectToString((_strtransmode.trim().equals("")?"Cash":_strtransmode.trim())))};
// Queued exactly like variant A; only the command name and the values differ.
_cmd = parent._createcommand("insert_OtherTransactions", (Object[]) _inserts);
globals._cmndatalist.Add(_cmd);
Common.ReturnFromResumableSub(this, Common.True);
return;

            }
        }
    }
}
/**
 * References to the main and globals modules and the Common keyword holder; the subs above read
 * the static members main._struserid and globals._cmndatalist directly.
 */
public main _main = null;
public globals _globals = null;
public Common __c = null;
}
