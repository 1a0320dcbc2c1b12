/*
 * Runs one ledger posting as a B4A resumable sub that refuses to start when transactions are
 * locked or the year is closed. It then queues a status-update command and checks that neither
 * amount is negative. The first digit of the system code (1–4) and the transaction type (1 or 2)
 * pick a branch. Every branch posts the entry through the owning instance's debit_and_creditb or
 * debit_and_credita; type 2 also checks for an all-zero entry and then adjusts balances for each
 * nonzero side. The caller receives a string: "200" when the state machine runs to its end, or a
 * short code naming the step that refused or failed.
 */
package my.World;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class executetransactionz extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public main _main = null;
    /**
     * Supplies the subset and mainset values that the nested sub reads through parent to choose
     * between the two posting methods.
     */
    public globals _globals = null;

/**
 * Enter_transaction as an explicit state machine: each call to resume runs from the current state
 * until it reaches an asynchronous wait or a return, so all working values must live in fields
 * rather than locals.
 */
public static class ResumableSub_Enter_transaction extends BA.ResumableSub {
    /**
     * The owning instance; its methods do the lock checks, build the command, post entries and
     * update balances.
     */
    my.World.executetransactionz parent;
    /**
     * The call's arguments are copied into fields so they survive the returns made at every wait.
     */
    double _debitamount;
    double _creditamount;
    String _systemcode;
    String _classcode;
    String _stryourperiod;
    String _useracccode;
    String _useraccname;
    int _transtype;
    String _strempcode;
    String _strpayrollnumber;
    String _refferenceno;
    String _receiptno;
    String _voucherno;
    String _chequeno;
    String _strjvno;
    String _drnoteno;
    String _crnoteno;
    String _voucherdate;
    String _chequedate;
    String _receiptdate;
    String _drnotedate;
    String _crnotedate;
    String _document_name;
    String _strauthorisingteller;
    String _currentday;
    String _exacttime;
    String _transdescription;
    /**
     * Normalised in case 14, so from then on it equals either the subset value or the mainset
     * value.
     */
    int _postingoption;

/**
 * Holds the numeric first digit of the system code that picks the 1–4 branch; it is unrelated to
 * the parent object reference above.
 */
int _parent = 0;
/**
 * Reused for both the transactions-locked result and the year-closed result; only an exact Boolean
 * true stops the run.
 */
Object _translocked = null;
/**
 * Three values handed to createcommand as the parameters of the named status-update command.
 */
String[] _updates = null;
main._dbcommand _cmd = null;
String _strr = "";
String _strforeignusercode = "";
String _strtransactiontype = "";
/**
 * Result of debit_and_creditb, the path taken when the posting option equals subset.
 */
Object _postedothertransaction = null;
/**
 * Result of debit_and_credita, the path taken for every other posting option.
 */
Object _postedtransactions = null;
/**
 * Each of these holds the result of one update_balances call in the type 2 branches, one field per
 * distinct call site.
 */
Object _x1 = null;
Object _x2 = null;
Object _x3 = null;
Object _x4 = null;
Object _x5 = null;
Object _x6 = null;
Object _x7 = null;
Object _x8 = null;

    @Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into this loop; a return leaves it until the
    // awaited sub completes and calls resume again, and reaching case 233 ends the sub for good.
    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
this._parent = 0;
// WaitFor registers this object to be resumed when transactionslocked completes; the state is then
// set to 234 so the completion's value arrives in result[0] there.
Common.WaitFor("complete", ba, this, parent._transactionslocked());
this.state = 234;
return;
case 234:
this.state = 1;
_translocked = (Object) result[0];
if (true) break;

case 1:
this.state = 4;
// Any value other than Boolean true, including false, lets the run continue to the year-closed
// check.
if ((_translocked).equals((Object)(Common.True))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
main._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("TRANSACTIONS ARE LOCKED CANNOT PROCEED, consult your system admin!!"),BA.ObjectToCharSequence("Error 9922.."));
// The message box is asynchronous, so the code "9922" is returned to the caller immediately
// without waiting for the user to dismiss it.
Common.ReturnFromResumableSub(this,"9922");return;

case 4:
this.state = 5;
// Second gate, same pattern as the lock check: a true result returns "7080" and nothing is queued
// or posted.
Common.WaitFor("complete", ba, this, parent._year_closed_for_current_connection());
this.state = 235;
return;
case 235:
this.state = 5;
_translocked = (Object) result[0];
if (true) break;

case 5:
this.state = 8;
if ((_translocked).equals((Object)(Common.True))) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
main._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("This year is closed. No more trasactions can be posted, consult your system admin!!"),BA.ObjectToCharSequence("Error 7080.."));
Common.ReturnFromResumableSub(this,"7080");return;

case 8:
this.state = 9;
// The command is appended to the shared globals list before the amount checks, so it is already in
// that list on every path past the two gates, including the error returns below.
_updates = new String[]{"YES","BOSA","YES"};
_cmd = parent._createcommand("update_bosaTransaction_status",(Object[])(_updates));
globals._cmndatalist.Add((Object)(_cmd));
if (true) break;

case 9:
this.state = 12;
// Only negatives are refused here; zero passes. For example, a debit of -5 with a credit of 0
// returns "541" without posting anything.
if (_debitamount<0 || _creditamount<0) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
main._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("A transaction constituting a negative value failed, consult your system admin!!"),BA.ObjectToCharSequence("Error 541.."));
Common.ReturnFromResumableSub(this,"541");return;

case 12:
this.state = 15;
// Any option other than subset is replaced with mainset. Every later switch therefore only has to
// test for subset, with its default arm covering mainset.
if (_postingoption!=parent._globals._subset) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
_postingoption = parent._globals._mainset;
if (true) break;

case 15:
this.state = 16;
_strr = "";
// the first character of the system code selects the branch below
_strr = BA.ObjectToString(_systemcode.charAt(0));
// Example: a system code of "3100" gives "3", then 3.0, then 3. An empty code throws at charAt,
// and a non-digit first character throws NumberFormatException. A digit outside 1–4 matches no
// branch and the run ends with "200" without posting.
_parent = (int)(Double.parseDouble(_strr));
// Both stay empty on every path and are passed as they are to the posting methods.
_strforeignusercode = "";
_strtransactiontype = "";
if (true) break;

case 16:
this.state = 233;
// switchObjectToInt returns the index of the first matching value, or -1. Type 1 goes to state 18
// and type 2 to state 86; any other type keeps state 233 and returns "200" with nothing posted.
switch (BA.switchObjectToInt(_transtype,(int) (1),(int) (2))) {
case 0:
    this.state = 18;
    break;
case 1:
    this.state = 86;
    break;
}
if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 84;
// Index 0–3 corresponds to digit 1–4. With no match the preset state 84 leads straight to the
// final "200".
switch (BA.switchObjectToInt(_parent,(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0:
    this.state = 21;
    break;
case 1:
    this.state = 37;
    break;
case 2:
    this.state = 53;
    break;
case 3:
    this.state = 69;
    break;
}
if (true) break;

case 21:
this.state = 22;
if (true) break;

case 22:
this.state = 35;
// A posting option equal to subset takes the B path, which also passes the user account name; the
// default arm takes the A path, which omits it.
switch (BA.switchObjectToInt(_postingoption,parent._globals._subset)) {
case 0:
    this.state = 24;
    break;
default:
    this.state = 30;
    break;
}
if (true) break;

case 24:
this.state = 25;
// The literal empty string sits just before the foreign user code in the argument list; both the A
// and B calls pass the same fields in the same order apart from the account name.
Common.WaitFor("complete", ba, this, parent._debit_and_creditb(_systemcode,_classcode,_stryourperiod,_useracccode,_useraccname,_debitamount,_creditamount,_strempcode,_strpayrollnumber,_refferenceno,_receiptno,_strjvno,_voucherno,_chequeno,_drnoteno,_crnoteno,_voucherdate,_chequedate,_receiptdate,_drnotedate,_crnotedate,_document_name,_currentday,_exacttime,_transdescription,"",_strforeignusercode,_strauthorisingteller,_strtransactiontype));
this.state = 236;
return;
case 236:
this.state = 25;
_postedothertransaction = (Object) result[0];
if (true) break;

case 25:
this.state = 28;
// Only an exact Boolean false is treated as a failed post; any other result continues.
if ((_postedothertransaction).equals((Object)(Common.False))) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
// Return codes follow the pattern type-digit-101, with A for a failed B-path post and B for a
// failed A-path post. For example, type 1 with a code starting "2" whose A-path post fails returns
// "1-2-101B".
Common.ReturnFromResumableSub(this,"1-1-101A");return;

case 28:
this.state = 35;
if (true) break;

case 30:
this.state = 31;
// The A path always receives the debit and credit amounts in the same argument positions as the B
// path.
Common.WaitFor("complete", ba, this, parent._debit_and_credita(_systemcode,_classcode,_stryourperiod,_useracccode,_debitamount,_creditamount,_strempcode,_strpayrollnumber,_refferenceno,_receiptno,_strjvno,_voucherno,_chequeno,_drnoteno,_crnoteno,_voucherdate,_chequedate,_receiptdate,_drnotedate,_crnotedate,_document_name,_currentday,_exacttime,_transdescription,"",_strforeignusercode,_strauthorisingteller,_strtransactiontype));
this.state = 237;
return;
case 237:
this.state = 31;
_postedtransactions = (Object) result[0];
if (true) break;

case 31:
this.state = 34;
if ((_postedtransactions).equals((Object)(Common.False))) { 
this.state = 33;
}if (true) break;

case 33:
this.state = 34;
Common.ReturnFromResumableSub(this,"1-1-101B");return;

case 34:
this.state = 35;
if (true) break;

case 35:
this.state = 84;
if (true) break;

// Digit 2 repeats digit 1's logic exactly; only the returned failure codes differ. Type 1 never
// touches balances after posting.
case 37:
this.state = 38;
if (true) break;

case 38:
this.state = 51;
switch (BA.switchObjectToInt(_postingoption,parent._globals._subset)) {
case 0:
    this.state = 40;
    break;
default:
    this.state = 46;
    break;
}
if (true) break;

case 40:
this.state = 41;
Common.WaitFor("complete", ba, this, parent._debit_and_creditb(_systemcode,_classcode,_stryourperiod,_useracccode,_useraccname,_debitamount,_creditamount,_strempcode,_strpayrollnumber,_refferenceno,_receiptno,_strjvno,_voucherno,_chequeno,_drnoteno,_crnoteno,_voucherdate,_chequedate,_receiptdate,_drnotedate,_crnotedate,_document_name,_currentday,_exacttime,_transdescription,"",_strforeignusercode,_strauthorisingteller,_strtransactiontype));
this.state = 238;
return;
case 238:
this.state = 41;
_postedothertransaction = (Object) result[0];
if (true) break;

case 41:
this.state = 44;
if ((_postedothertransaction).equals((Object)(Common.False))) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
Common.ReturnFromResumableSub(this,"1-2-101A");return;

case 44:
this.state = 51;
if (true) break;

case 46:
this.state = 47;
Common.WaitFor("complete", ba, this, parent._debit_and_credita(_systemcode,_classcode,_stryourperiod,_useracccode,_debitamount,_creditamount,_strempcode,_strpayrollnumber,_refferenceno,_receiptno,_strjvno,_voucherno,_chequeno,_drnoteno,_crnoteno,_voucherdate,_chequedate,_receiptdate,_drnotedate,_crnotedate,_document_name,_currentday,_exacttime,_transdescription,"",_strforeignusercode,_strauthorisingteller,_strtransactiontype));
this.state = 239;
return;
case 239:
this.state = 47;
_postedtransactions = (Object) result[0];
if (true) break;

case 47:
this.state = 50;
if ((_postedtransactions).equals((Object)(Common.False))) { 
this.state = 49;
}if (true) break;

case 49:
this.state = 50;
Common.ReturnFromResumableSub(this,"1-2-101B");return;

case 50:
this.state = 51;
if (true) break;

case 51:
this.state = 84;
if (true) break;

// Digit 3 branch of type 1, identical in logic to the previous two branches.
case 53:
this.state = 54;
if (true) break;

case 54:
this.state = 67;
switch (BA.switchObjectToInt(_postingoption,parent._globals._subset)) {
case 0:
    this.state = 56;
    break;
default:
    this.state = 62;
    break;
}
if (true) break;

case 56:
this.state = 57;
Common.WaitFor("complete", ba, this, parent._debit_and_creditb(_systemcode,_classcode,_stryourperiod,_useracccode,_useraccname,_debitamount,_creditamount,_strempcode,_strpayrollnumber,_refferenceno,_receiptno,_strjvno,_voucherno,_chequeno,_drnoteno,_crnoteno,_voucherdate,_chequedate,_receiptdate,_drnotedate,_crnotedate,_document_name,_currentday,_exacttime,_transdescription,"",_strforeignusercode,_strauthorisingteller,_strtransactiontype));
this.state = 240;
return;
case 240:
this.state = 57;
_postedothertransaction = (Object) result[0];
if (true) break;

case 57:
this.state = 60;
if ((_postedothertransaction).equals((Object)(Common.False))) { 
this.state = 59;
}if (true) break;

case 59:
this.state = 60;
Common.ReturnFromResumableSub(this,"1-3-101A");return;

case 60:
this.state = 67;
if (true) break;

case 62:
this.state = 63;
Common.WaitFor("complete", ba, this, parent._debit_and_credita(_systemcode,_classcode,_stryourperiod,_useracccode,_debitamount,_creditamount,_strempcode,_strpayrollnumber,_refferenceno,_receiptno,_strjvno,_voucherno,_chequeno,_drnoteno,_crnoteno,_voucherdate,_chequedate,_receiptdate,_drnotedate,_crnotedate,_document_name,_currentday,_exacttime,_transdescription,"",_strforeignusercode,_strauthorisingteller,_strtransactiontype));
this.state = 241;
return;
case 241:
this.state = 63;
_postedtransactions = (Object) result[0];
if (true) break;

case 63:
this.state = 66;
if ((_postedtransactions).equals((Object)(Common.False))) { 
this.state = 65;
}if (true) break;

case 65:
this.state = 66;
Common.ReturnFromResumableSub(this,"1-3-101B");return;

case 66:
this.state = 67;
if (true) break;

case 67:
this.state = 84;
if (true) break;

// Digit 4 branch of type 1, identical in logic to the other three.
case 69:
this.state = 70;
if (true) break;

case 70:
this.state = 83;
switch (BA.switchObjectToInt(_postingoption,parent._globals._subset)) {
case 0:
    this.state = 72;
    break;
default:
    this.state = 78;
    break;
}
if (true) break;

case 72:
this.state = 73;
Common.WaitFor("complete", ba, this, parent._debit_and_creditb(_systemcode,_classcode,_stryourperiod,_useracccode,_useraccname,_debitamount,_creditamount,_strempcode,_strpayrollnumber,_refferenceno,_receiptno,_strjvno,_voucherno,_chequeno,_drnoteno,_crnoteno,_voucherdate,_chequedate,_receiptdate,_drnotedate,_crnotedate,_document_name,_currentday,_exacttime,_transdescription,"",_strforeignusercode,_strauthorisingteller,_strtransactiontype));
this.state = 242;
return;
case 242:
this.state = 73;
_postedothertransaction = (Object) result[0];
if (true) break;

case 73:
this.state = 76;
if ((_postedothertransaction).equals((Object)(Common.False))) { 
this.state = 75;
}if (true) break;

case 75:
this.state = 76;
Common.ReturnFromResumableSub(this,"1-4-101A");return;

case 76:
this.state = 83;
if (true) break;

case 78:
this.state = 79;
Common.WaitFor("complete", ba, this, parent._debit_and_credita(_systemcode,_classcode,_stryourperiod,_useracccode,_debitamount,_creditamount,_strempcode,_strpayrollnumber,_refferenceno,_receiptno,_strjvno,_voucherno,_chequeno,_drnoteno,_crnoteno,_voucherdate,_chequedate,_receiptdate,_drnotedate,_crnotedate,_document_name,_currentday,_exacttime,_transdescription,"",_strforeignusercode,_strauthorisingteller,_strtransactiontype));
this.state = 243;
return;
case 243:
this.state = 79;
_postedtransactions = (Object) result[0];
if (true) break;

case 79:
this.state = 82;
if ((_postedtransactions).equals((Object)(Common.False))) { 
this.state = 81;
}if (true) break;

case 81:
this.state = 82;
Common.ReturnFromResumableSub(this,"1-4-101B");return;

case 82:
this.state = 83;
if (true) break;

case 83:
this.state = 84;
if (true) break;

// Join point for every type 1 outcome that did not return early; it leads on to the final "200".
case 84:
this.state = 233;
if (true) break;

case 86:
this.state = 87;
if (true) break;

// Type 2 dispatches on the same digit. Each branch first refuses an all-zero entry, then posts,
// then adjusts balances for each nonzero amount.
case 87:
this.state = 232;
switch (BA.switchObjectToInt(_parent,(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0:
    this.state = 89;
    break;
case 1:
    this.state = 125;
    break;
case 2:
    this.state = 161;
    break;
case 3:
    this.state = 197;
    break;
}
if (true) break;

case 89:
this.state = 90;
if (true) break;

case 90:
this.state = 123;
// Only the case where both amounts are zero is refused, with "2-1-102". A debit of 100 with a
// credit of 0 proceeds to posting, and the zero credit later skips its balance update.
if (_debitamount==0 && _creditamount==0) { 
this.state = 92;
}else {
this.state = 94;
}if (true) break;

case 92:
this.state = 123;
Common.ReturnFromResumableSub(this,"2-1-102");return;

case 94:
this.state = 95;
if (true) break;

case 95:
this.state = 108;
switch (BA.switchObjectToInt(_postingoption,parent._globals._subset)) {
case 0:
    this.state = 97;
    break;
default:
    this.state = 103;
    break;
}
if (true) break;

case 97:
this.state = 98;
Common.WaitFor("complete", ba, this, parent._debit_and_creditb(_systemcode,_classcode,_stryourperiod,_useracccode,_useraccname,_debitamount,_creditamount,_strempcode,_strpayrollnumber,_refferenceno,_receiptno,_strjvno,_voucherno,_chequeno,_drnoteno,_crnoteno,_voucherdate,_chequedate,_receiptdate,_drnotedate,_crnotedate,_document_name,_currentday,_exacttime,_transdescription,"",_strforeignusercode,_strauthorisingteller,_strtransactiontype));
this.state = 244;
return;
case 244:
this.state = 98;
_postedothertransaction = (Object) result[0];
if (true) break;

case 98:
this.state = 101;
if ((_postedothertransaction).equals((Object)(Common.False))) { 
this.state = 100;
}if (true) break;

case 100:
this.state = 101;
Common.ReturnFromResumableSub(this,"2-1-101A");return;

case 101:
this.state = 108;
if (true) break;

case 103:
this.state = 104;
Common.WaitFor("complete", ba, this, parent._debit_and_credita(_systemcode,_classcode,_stryourperiod,_useracccode,_debitamount,_creditamount,_strempcode,_strpayrollnumber,_refferenceno,_receiptno,_strjvno,_voucherno,_chequeno,_drnoteno,_crnoteno,_voucherdate,_chequedate,_receiptdate,_drnotedate,_crnotedate,_document_name,_currentday,_exacttime,_transdescription,"",_strforeignusercode,_strauthorisingteller,_strtransactiontype));
this.state = 245;
return;
case 245:
this.state = 104;
_postedtransactions = (Object) result[0];
if (true) break;

case 104:
this.state = 107;
if ((_postedtransactions).equals((Object)(Common.False))) { 
this.state = 106;
}if (true) break;

case 106:
this.state = 107;
Common.ReturnFromResumableSub(this,"2-1-101B");return;

case 107:
this.state = 108;
if (true) break;

case 108:
this.state = 115;
// Balance updates run only after a successful post, debit first and then credit, each one only
// when its amount is nonzero.
if (_debitamount!=0) { 
this.state = 110;
}if (true) break;

case 110:
this.state = 111;
// For digit 1 the debit amount goes in the fourth argument with false; digits 2 and 3 use the
// opposite arrangement.
Common.WaitFor("complete", ba, this, parent._update_balances(_systemcode,false,0,_debitamount,_stryourperiod));
this.state = 246;
return;
case 246:
this.state = 111;
_x1 = (Object) result[0];
if (true) break;

case 111:
this.state = 114;
if ((_x1).equals((Object)(Common.False))) { 
this.state = 113;
}if (true) break;

case 113:
this.state = 114;
// Returning here skips the credit update, while the post and any earlier updates have already been
// carried out.
Common.ReturnFromResumableSub(this,"X1");return;

case 114:
this.state = 115;
if (true) break;

case 115:
this.state = 122;
if (_creditamount!=0) { 
this.state = 117;
}if (true) break;

case 117:
this.state = 118;
// Digit 1's credit amount goes in the third argument with true, which is the reverse of the debit
// call just above.
Common.WaitFor("complete", ba, this, parent._update_balances(_systemcode,true,_creditamount,0,_stryourperiod));
this.state = 247;
return;
case 247:
this.state = 118;
_x2 = (Object) result[0];
if (true) break;

case 118:
this.state = 121;
if ((_x2).equals((Object)(Common.False))) { 
this.state = 120;
}if (true) break;

case 120:
this.state = 121;
// Returned after both the post and the debit update, if one was made, have already run.
Common.ReturnFromResumableSub(this,"X2");return;

case 121:
this.state = 122;
if (true) break;

case 122:
this.state = 123;
if (true) break;

case 123:
this.state = 232;
if (true) break;

case 125:
this.state = 126;
if (true) break;

case 126:
this.state = 159;
if (_debitamount==0 && _creditamount==0) { 
this.state = 128;
}else {
this.state = 130;
}if (true) break;

case 128:
this.state = 159;
// Same all-zero refusal as digit 1, reported with the digit 2 code.
Common.ReturnFromResumableSub(this,"2-2-102");return;

case 130:
this.state = 131;
if (true) break;

case 131:
this.state = 144;
switch (BA.switchObjectToInt(_postingoption,parent._globals._subset)) {
case 0:
    this.state = 133;
    break;
default:
    this.state = 139;
    break;
}
if (true) break;

case 133:
this.state = 134;
Common.WaitFor("complete", ba, this, parent._debit_and_creditb(_systemcode,_classcode,_stryourperiod,_useracccode,_useraccname,_debitamount,_creditamount,_strempcode,_strpayrollnumber,_refferenceno,_receiptno,_strjvno,_voucherno,_chequeno,_drnoteno,_crnoteno,_voucherdate,_chequedate,_receiptdate,_drnotedate,_crnotedate,_document_name,_currentday,_exacttime,_transdescription,"",_strforeignusercode,_strauthorisingteller,_strtransactiontype));
this.state = 248;
return;
case 248:
this.state = 134;
_postedothertransaction = (Object) result[0];
if (true) break;

case 134:
this.state = 137;
if ((_postedothertransaction).equals((Object)(Common.False))) { 
this.state = 136;
}if (true) break;

case 136:
this.state = 137;
Common.ReturnFromResumableSub(this,"2-2-101A");return;

case 137:
this.state = 144;
if (true) break;

case 139:
this.state = 140;
Common.WaitFor("complete", ba, this, parent._debit_and_credita(_systemcode,_classcode,_stryourperiod,_useracccode,_debitamount,_creditamount,_strempcode,_strpayrollnumber,_refferenceno,_receiptno,_strjvno,_voucherno,_chequeno,_drnoteno,_crnoteno,_voucherdate,_chequedate,_receiptdate,_drnotedate,_crnotedate,_document_name,_currentday,_exacttime,_transdescription,"",_strforeignusercode,_strauthorisingteller,_strtransactiontype));
this.state = 249;
return;
case 249:
this.state = 140;
_postedtransactions = (Object) result[0];
if (true) break;

case 140:
this.state = 143;
if ((_postedtransactions).equals((Object)(Common.False))) { 
this.state = 142;
}if (true) break;

case 142:
this.state = 143;
Common.ReturnFromResumableSub(this,"2-2-101B");return;

case 143:
this.state = 144;
if (true) break;

// Digit 2 swaps the arrangement used by digit 1: the debit goes in the third argument with true.
case 144:
this.state = 151;
if (_debitamount!=0) { 
this.state = 146;
}if (true) break;

case 146:
this.state = 147;
Common.WaitFor("complete", ba, this, parent._update_balances(_systemcode,true,_debitamount,0,_stryourperiod));
this.state = 250;
return;
case 250:
this.state = 147;
_x3 = (Object) result[0];
if (true) break;

case 147:
this.state = 150;
if ((_x3).equals((Object)(Common.False))) { 
this.state = 149;
}if (true) break;

case 149:
this.state = 150;
Common.ReturnFromResumableSub(this,"X3");return;

case 150:
this.state = 151;
if (true) break;

case 151:
this.state = 158;
if (_creditamount!=0) { 
this.state = 153;
}if (true) break;

case 153:
this.state = 154;
// For digit 2 the credit amount goes in the fourth argument with false.
Common.WaitFor("complete", ba, this, parent._update_balances(_systemcode,false,0,_creditamount,_stryourperiod));
this.state = 251;
return;
case 251:
this.state = 154;
_x4 = (Object) result[0];
if (true) break;

case 154:
this.state = 157;
if ((_x4).equals((Object)(Common.False))) { 
this.state = 156;
}if (true) break;

case 156:
this.state = 157;
Common.ReturnFromResumableSub(this,"X4");return;

case 157:
this.state = 158;
if (true) break;

case 158:
this.state = 159;
if (true) break;

case 159:
this.state = 232;
if (true) break;

case 161:
this.state = 162;
if (true) break;

case 162:
this.state = 195;
if (_debitamount==0 && _creditamount==0) { 
this.state = 164;
}else {
this.state = 166;
}if (true) break;

case 164:
this.state = 195;
// Digit 3's refusal of an all-zero entry.
Common.ReturnFromResumableSub(this,"2-3-102");return;

case 166:
this.state = 167;
if (true) break;

case 167:
this.state = 180;
switch (BA.switchObjectToInt(_postingoption,parent._globals._subset)) {
case 0:
    this.state = 169;
    break;
default:
    this.state = 175;
    break;
}
if (true) break;

case 169:
this.state = 170;
Common.WaitFor("complete", ba, this, parent._debit_and_creditb(_systemcode,_classcode,_stryourperiod,_useracccode,_useraccname,_debitamount,_creditamount,_strempcode,_strpayrollnumber,_refferenceno,_receiptno,_strjvno,_voucherno,_chequeno,_drnoteno,_crnoteno,_voucherdate,_chequedate,_receiptdate,_drnotedate,_crnotedate,_document_name,_currentday,_exacttime,_transdescription,"",_strforeignusercode,_strauthorisingteller,_strtransactiontype));
this.state = 252;
return;
case 252:
this.state = 170;
_postedothertransaction = (Object) result[0];
if (true) break;

case 170:
this.state = 173;
if ((_postedothertransaction).equals((Object)(Common.False))) { 
this.state = 172;
}if (true) break;

case 172:
this.state = 173;
Common.ReturnFromResumableSub(this,"2-3-101A");return;

case 173:
this.state = 180;
if (true) break;

case 175:
this.state = 176;
Common.WaitFor("complete", ba, this, parent._debit_and_credita(_systemcode,_classcode,_stryourperiod,_useracccode,_debitamount,_creditamount,_strempcode,_strpayrollnumber,_refferenceno,_receiptno,_strjvno,_voucherno,_chequeno,_drnoteno,_crnoteno,_voucherdate,_chequedate,_receiptdate,_drnotedate,_crnotedate,_document_name,_currentday,_exacttime,_transdescription,"",_strforeignusercode,_strauthorisingteller,_strtransactiontype));
this.state = 253;
return;
case 253:
this.state = 176;
_postedtransactions = (Object) result[0];
if (true) break;

case 176:
this.state = 179;
if ((_postedtransactions).equals((Object)(Common.False))) { 
this.state = 178;
}if (true) break;

case 178:
this.state = 179;
Common.ReturnFromResumableSub(this,"2-3-101B");return;

case 179:
this.state = 180;
if (true) break;

// Digit 3 uses the same balance argument arrangement as digit 2; only the result fields and codes
// differ.
case 180:
this.state = 187;
if (_debitamount!=0) { 
this.state = 182;
}if (true) break;

case 182:
this.state = 183;
Common.WaitFor("complete", ba, this, parent._update_balances(_systemcode,true,_debitamount,0,_stryourperiod));
this.state = 254;
return;
case 254:
this.state = 183;
_x5 = (Object) result[0];
if (true) break;

case 183:
this.state = 186;
if ((_x5).equals((Object)(Common.False))) { 
this.state = 185;
}if (true) break;

case 185:
this.state = 186;
Common.ReturnFromResumableSub(this,"X5");return;

case 186:
this.state = 187;
if (true) break;

case 187:
this.state = 194;
if (_creditamount!=0) { 
this.state = 189;
}if (true) break;

case 189:
this.state = 190;
Common.WaitFor("complete", ba, this, parent._update_balances(_systemcode,false,0,_creditamount,_stryourperiod));
this.state = 255;
return;
case 255:
this.state = 190;
_x6 = (Object) result[0];
if (true) break;

case 190:
this.state = 193;
if ((_x6).equals((Object)(Common.False))) { 
this.state = 192;
}if (true) break;

case 192:
this.state = 193;
Common.ReturnFromResumableSub(this,"X6");return;

case 193:
this.state = 194;
if (true) break;

case 194:
this.state = 195;
if (true) break;

case 195:
this.state = 232;
if (true) break;

case 197:
this.state = 198;
if (true) break;

case 198:
this.state = 231;
if (_debitamount==0 && _creditamount==0) { 
this.state = 200;
}else {
this.state = 202;
}if (true) break;

case 200:
this.state = 231;
// Digit 4's refusal of an all-zero entry.
Common.ReturnFromResumableSub(this,"2-4-102");return;

case 202:
this.state = 203;
if (true) break;

case 203:
this.state = 216;
switch (BA.switchObjectToInt(_postingoption,parent._globals._subset)) {
case 0:
    this.state = 205;
    break;
default:
    this.state = 211;
    break;
}
if (true) break;

case 205:
this.state = 206;
Common.WaitFor("complete", ba, this, parent._debit_and_creditb(_systemcode,_classcode,_stryourperiod,_useracccode,_useraccname,_debitamount,_creditamount,_strempcode,_strpayrollnumber,_refferenceno,_receiptno,_strjvno,_voucherno,_chequeno,_drnoteno,_crnoteno,_voucherdate,_chequedate,_receiptdate,_drnotedate,_crnotedate,_document_name,_currentday,_exacttime,_transdescription,"",_strforeignusercode,_strauthorisingteller,_strtransactiontype));
this.state = 256;
return;
case 256:
this.state = 206;
_postedothertransaction = (Object) result[0];
if (true) break;

case 206:
this.state = 209;
if ((_postedothertransaction).equals((Object)(Common.False))) { 
this.state = 208;
}if (true) break;

case 208:
this.state = 209;
Common.ReturnFromResumableSub(this,"2-4-101A");return;

case 209:
this.state = 216;
if (true) break;

case 211:
this.state = 212;
Common.WaitFor("complete", ba, this, parent._debit_and_credita(_systemcode,_classcode,_stryourperiod,_useracccode,_debitamount,_creditamount,_strempcode,_strpayrollnumber,_refferenceno,_receiptno,_strjvno,_voucherno,_chequeno,_drnoteno,_crnoteno,_voucherdate,_chequedate,_receiptdate,_drnotedate,_crnotedate,_document_name,_currentday,_exacttime,_transdescription,"",_strforeignusercode,_strauthorisingteller,_strtransactiontype));
this.state = 257;
return;
case 257:
this.state = 212;
_postedtransactions = (Object) result[0];
if (true) break;

case 212:
this.state = 215;
if ((_postedtransactions).equals((Object)(Common.False))) { 
this.state = 214;
}if (true) break;

case 214:
this.state = 215;
Common.ReturnFromResumableSub(this,"2-4-101B");return;

case 215:
this.state = 216;
if (true) break;

// Digit 4 uses digit 1's arrangement again: the debit goes in the fourth argument with false, and
// the credit in the third with true.
case 216:
this.state = 223;
if (_debitamount!=0) { 
this.state = 218;
}if (true) break;

case 218:
this.state = 219;
Common.WaitFor("complete", ba, this, parent._update_balances(_systemcode,false,0,_debitamount,_stryourperiod));
this.state = 258;
return;
case 258:
this.state = 219;
_x7 = (Object) result[0];
if (true) break;

case 219:
this.state = 222;
if ((_x7).equals((Object)(Common.False))) { 
this.state = 221;
}if (true) break;

case 221:
this.state = 222;
Common.ReturnFromResumableSub(this,"X7");return;

case 222:
this.state = 223;
if (true) break;

case 223:
this.state = 230;
if (_creditamount!=0) { 
this.state = 225;
}if (true) break;

case 225:
this.state = 226;
Common.WaitFor("complete", ba, this, parent._update_balances(_systemcode,true,_creditamount,0,_stryourperiod));
this.state = 259;
return;
case 259:
this.state = 226;
_x8 = (Object) result[0];
if (true) break;

case 226:
this.state = 229;
if ((_x8).equals((Object)(Common.False))) { 
this.state = 228;
}if (true) break;

case 228:
this.state = 229;
// A failed credit-side update for digit 4 returns "X8" after the post and the debit-side update
// have completed.
Common.ReturnFromResumableSub(this,"X8");return;

case 229:
this.state = 230;
if (true) break;

case 230:
this.state = 231;
if (true) break;

case 231:
this.state = 232;
if (true) break;

case 232:
this.state = 233;
if (true) break;

// The common exit: a fully successful run, and also an unmatched type or digit, returns "200".
case 233:
this.state = -1;
Common.ReturnFromResumableSub(this,"200");return;

// Unknown states do nothing and loop again; every state that is set above has its own case.
default:
if (true) break;
            }
        }
    }
}
}
