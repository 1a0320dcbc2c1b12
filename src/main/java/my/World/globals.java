/*
 * Holds the app's process-wide state in static fields: session identity, loan figures, database
 * names, current date parts, shared lists and small lookup records, all of which _process_globals
 * sets to their starting values. Shared helpers work from that state and their arguments: an
 * instalment calculator for reducing-balance and flat-rate loans, a resumable routine that builds
 * the next BOSA database name, and two routines that render a b4xtable as an HTML page and send it
 * to the PDF printer. The database-name routine reads _strdefabosadb directly rather than its
 * argument, so that field must hold a "BOSA" name with digits before the routine is awaited. The
 * nested record types group company details, account-type system codes and interface-account data.
 */
package my.World;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class globals extends Object{
private static globals mostCurrent = new globals();
/**
 * Static session state shared across modules; _process_globals assigns the starting value of each
 * one.
 */
public static String _strsacconumber = "";
public static String _stridnumber = "";
public static String _struserfullnames = "";
public static String _strsystemusername = "";
public static String _strstaffphonenumber = "";
public static String _intstaffinchargeid = "";
public static String _strstaffinchargecode = "";
public static double _dbloanamount = 0;
public static String _strtestmemberidnumber = "";
public static String _strtestuserpassword = "";
public static String _strloancreditgl = "";
/**
 * Read by GetNextDbName as the base for the next database name, so it must end in digits by then.
 */
public static String _strdefabosadb = "";
public static String _strprevbosadb = "";
public static String _strdefamonthcode = "";
public static String _struserdefinedyearname = "";
public static String _strexcisedutygl = "";
public static boolean _boltestuser = false;
public static anywheresoftware.b4a.objects.collections.List _cmndatalist = null;
public static anywheresoftware.b4a.objects.collections.List _dtlloanbooking = null;
public static double _intmaxdivloan = 0;
public static double _dbltax = 0;
public static boolean _bolismobileloan = false;
public static my.World.main._dbresult _rsresult = null;
public static my.World.httpjob _cmddbjob = null;
public static int _introwsize = 0;
public static _companyparamstitles _companyparams = null;
public static _dsyscodes _parentaccsyscode = null;
public static _getaccai _strgetaccai = null;
public static String _strcurrdate = "";
public static String _strcurrday = "";
public static String _strcurrtime = "";
public static String _strcurrmth = "";
public static my.World.executetransactionz _coderun = null;
/**
 * Fixed codes assigned in _process_globals: single entry 1, double entry 2, main set 1, sub set 2.
 */
public static int _singeleentry = 0;
public static int _doubleentry = 0;
public static int _mainset = 0;
public static int _subset = 0;
public static String _strgetaccounthierarchy = "";
public static String _strgetmoduleparramcurrentfinancialmonth = "";
public static int _strgetmoduleparramcurrentfinancialyear = 0;
public static String _bsurplus_and_loss_bf = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public my.World.main _main = null;
public my.World.memberloansinservice _memberloansinservice = null;
public my.World.memberprofile _memberprofile = null;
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
/**
 * Holds one system code per account type; Initialize sets the flag and blanks every string.
 */
public static class _dsyscodes{
public boolean IsInitialized;
public String AssetSysCode;
public String LiabSysCode;
public String IncomeSysCode;
public String ExpenSysCode;
public void Initialize() {
IsInitialized = true;
AssetSysCode = "";
LiabSysCode = "";
IncomeSysCode = "";
ExpenSysCode = "";
}
@Override
 public String toString() {
return BA.TypeToString(this, false);
}
}
/**
 * Interface account number, system code and name grouped as one record.
 */
public static class _getaccai{
public boolean IsInitialized;
public String InterfaceAccount;
public String InterfaceSysCode;
public String InterfaceAccountName;
public void Initialize() {
IsInitialized = true;
InterfaceAccount = "";
InterfaceSysCode = "";
InterfaceAccountName = "";
}
@Override
 public String toString() {
return BA.TypeToString(this, false);
}
}
/**
 * Company heading details; _process_globals creates the instance with new, so IsInitialized stays
 * false and the strings stay null until Initialize is called.
 */
public static class _companyparamstitles{
public boolean IsInitialized;
public String CompanyName;
public String Address1;
public String Town;
public String Country;
public void Initialize() {
IsInitialized = true;
CompanyName = "";
Address1 = "";
Town = "";
Country = "";
}
@Override
 public String toString() {
return BA.TypeToString(this, false);
}
}
/**
 * Pairs a system code with a user code; same Initialize pattern as the other records.
 */
public static class _tpai{
public boolean IsInitialized;
public String SysCode;
public String UserCode;
public void Initialize() {
IsInitialized = true;
SysCode = "";
UserCode = "";
}
@Override
 public String toString() {
return BA.TypeToString(this, false);
}
}
/**
 * A code module has no instance object, so this always throws.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
// Instalment per period: annuity formula for reducing balance, or interest on the full principal plus an equal principal share for flat rate.
public static double  _getloanemibeforeapproval(anywheresoftware.b4a.BA _ba,double _dblloanapprvdamt,int _intloanrepaymentprd,double _dblloaninterestrate,String _strloanintcalcmethod) throws Exception{
double _dblinterestrate = 0;
double _dblfuturevalue = 0;
// Exact, case-sensitive match on the method name; any other spelling falls through to return 0.
if ((_strloanintcalcmethod).equals("Reducing Balance")) { 
// Converts a percentage to a fraction, e.g. 1 becomes 0.01.
_dblinterestrate = _dblloaninterestrate/(double)100;
// Growth factor (1+r)^n over the repayment periods.
_dblfuturevalue = anywheresoftware.b4a.keywords.Common.Power(_dblinterestrate+1,_intloanrepaymentprd);
// Example: 10000 over 12 periods at 1% gives 1.01^12 ≈ 1.126825, factor ≈ 8.8849, instalment ≈
// 888.49. With n = 0 the factor divides by zero, giving Infinity, and a 0% rate gives NaN.
return _dblloanapprvdamt*_dblinterestrate*(_dblfuturevalue/(_dblfuturevalue-1));
 }else if((_strloanintcalcmethod).equals("Flat Rate")) { 
// Example: 10000 over 12 periods at 1% gives 100 + 833.33 = 933.33; zero periods gives Infinity.
return (_dblloanapprvdamt*(_dblloaninterestrate/(double)100))+(_dblloanapprvdamt/(double)_intloanrepaymentprd);
 };
return (double) (0);
}
/**
 * Returns a wrapper that callers await; the result is the new name, "" or Null.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _getnextdbname(anywheresoftware.b4a.BA _ba,String _strcurrdb) throws Exception{
ResumableSub_GetNextDbName rsub = new ResumableSub_GetNextDbName(null,_ba,_strcurrdb);
// Runs on processBA when one exists; with no Sleep or Wait For inside, the first resume runs the
// state machine to its return in this same call.
rsub.resume((_ba.processBA == null ? _ba : _ba.processBA), null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
// Takes the number in the default BOSA database name, adds one and returns it as "BOSA" plus six zero-padded digits.
public static class ResumableSub_GetNextDbName extends BA.ResumableSub {
public ResumableSub_GetNextDbName(my.World.globals parent,anywheresoftware.b4a.BA _ba,String _strcurrdb) {
this.parent = parent;
this._ba = _ba;
this._strcurrdb = _strcurrdb;
}
my.World.globals parent;
anywheresoftware.b4a.BA _ba;
String _strcurrdb;
int _intdbyear = 0;
String _strnums = "";

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

        // Each case sets the next state and breaks back into the loop, or returns after handing a
        // result to the waiting caller.
        while (true) {
            switch (state) {
                case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_intdbyear = (int) (0);
_strnums = "";
// String.replace removes every "BOSA", leaving the digit part, e.g. "BOSA000041" becomes "000041".
_strnums = globals._strdefabosadb.replace("BOSA","");
// An empty or non-numeric remainder throws NumberFormatException, which reaches the caller of
// _getnextdbname because resume runs synchronously.
_intdbyear = (int) (Double.parseDouble(_strnums));
// Continuing the example: 41 becomes 42, rendered as "42".
_intdbyear = (int) (_intdbyear+1);
_strnums = BA.NumberToString(_intdbyear);
break;

case 1:
this.state = 4;
// Reached when the stored number was -1, since the result renders as "0"; the caller then gets "".
if ((_strnums).equals("0")) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_strnums = "";
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"");
return;

case 4:
this.state = 7;
// Each length check pads the number to six digits, e.g. "42" has length 2 and yields "BOSA000042".
if (_strnums.length()==1) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"BOSA00000"+_strnums);
return;

case 7:
this.state = 10;
if (_strnums.length()==2) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"BOSA0000"+_strnums);
return;

case 10:
this.state = 13;
if (_strnums.length()==3) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"BOSA000"+_strnums);
return;

case 13:
this.state = 16;
if (_strnums.length()==4) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"BOSA00"+_strnums);
return;

case 16:
this.state = 19;
if (_strnums.length()==5) { 
this.state = 18;
}
break;

case 18:
this.state = 19;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"BOSA0"+_strnums);
return;

case 19:
this.state = 22;
if (_strnums.length()==6) { 
this.state = 21;
}
break;

case 21:
this.state = 22;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"BOSA"+_strnums);
return;

// Numbers of seven or more digits match no branch and end here with Null.
case 22:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.Null);
return;

default:
continue;
            }
        }
    }
}
/**
 * Builds one HTML page for a loan schedule and prints it; the return value is always "".
 */
public static String  _printloansheduletable(anywheresoftware.b4a.BA _ba,my.World.b4xtable _b4xtbl,String _company,String _divisionbranch,String _membernames,String _loankiname,String _loanvouchernumber,String _loandate) throws Exception{
anywheresoftware.b4a.objects.PdfDocumentWrapper.Printer _pageprinter = null;
String _html = "";
my.World.b4xtable._b4xtablecolumn _c = null;
int _row = 0;
_pageprinter = new anywheresoftware.b4a.objects.PdfDocumentWrapper.Printer();
// The printer is bound to the caller's BA with event prefix "printer".
_pageprinter.Initialize(_ba,"printer");
// Each text value is rendered through a smart-string formatter with an empty format before it is
// placed in the HTML.
_company = anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_company);
_divisionbranch = anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_divisionbranch);
_membernames = anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_membernames);
// Heading block: company, division or branch, member names, print time from DateTime.Now through
// dateutils, then loan name, number and start date; the style zebra-stripes even rows.
_html = "\n"+"    <!DOCTYPE html>\n"+"    <html>\n"+"    <head>\n"+"    <style>\n"+"    Table {\n"+"    font-family: arial, sans-serif;\n"+"    border-collapse: collapse;\n"+"    width: 100%;\n"+"    }\n"+"    \n"+"    td, th {\n"+"    border: 1px solid #dddddd;\n"+"    text-align: left;\n"+"    padding: 8px;\n"+"    }\n"+"    \n"+"    tr:nth-child(even) {\n"+"    background-color: #dddddd;\n"+"    }\n"+"    </style>\n"+"    </head>\n"+"    <body>\n"+"\t<h1>"+_company+"</h1>\n"+"    <h2>"+_divisionbranch+"</h2>\n"+"\t<h3>Member Names : "+_membernames+"</h2>\n"+"    <h4>Date: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",dateutils._tickstostring(_ba,anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"</h4>\n"+"\t\n"+"\t<h5>Loan Name : "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_loankiname)+" &nbsp;&nbsp;&nbsp;&nbsp;Loan Number : "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_loanvouchernumber)+"&nbsp;&nbsp;&nbsp;&nbsp;Start Date :"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_loandate)+"</h5>\n"+"\t\n"+"    <Table><tr>\n"+"    ";
// Header row: one th per column, in the table's column order.
final anywheresoftware.b4a.BA.IterableList group1 = _b4xtbl._columns;
final int groupLen1 = group1.getSize();
for (int index1 = 0;index1 < groupLen1;index1++){
_c = (my.World.b4xtable._b4xtablecolumn)(group1.Get(index1));
_html = _html+"<th>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_c.Title)+"</th>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("","\n");
 }
;
_html = _html+"</tr>";
{
final int step7 = 1;
// Calls _getrow with indices 1 through _getsize(); an empty table prints only the header row.
final int limit7 = _b4xtbl._getsize();
_row = 1 ;
for (;_row <= limit7 ;_row = _row + step7 ) {
_html = _html+"<tr>";
final anywheresoftware.b4a.BA.IterableList group10 = _b4xtbl._columns;
final int groupLen10 = group10.getSize();
for (int index10 = 0;index10 < groupLen10;index10++){
_c = (my.World.b4xtable._b4xtablecolumn)(group10.Get(index10));
// Each cell value is looked up in the row map by the column title, so titles act as keys.
_html = _html+"<td>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_b4xtbl._getrow(_row).Get((Object)(_c.Title)))+"</td>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("","\n");
 }
;
_html = _html+"</tr>";
 }
};
_html = _html+"</table>";
// Hands the finished page to the PDF printer as a job named "job".
_pageprinter.PrintHtml("job",_html);
return "";
}
/**
 * Same table printout as _printloansheduletable without the loan line; the staff argument fills
 * the "Member Names" heading.
 */
public static String  _printtable(anywheresoftware.b4a.BA _ba,my.World.b4xtable _b4xtbl,String _strcompanydet,String _strdiviberanchdet,String _strstaff) throws Exception{
anywheresoftware.b4a.objects.PdfDocumentWrapper.Printer _pageprinter = null;
String _html = "";
my.World.b4xtable._b4xtablecolumn _c = null;
int _row = 0;
anywheresoftware.b4a.BA.IterableList group7;
int index7;
int groupLen7;
_pageprinter = new anywheresoftware.b4a.objects.PdfDocumentWrapper.Printer();
_pageprinter.Initialize(_ba,"printer");
_strcompanydet = anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_strcompanydet);
_strdiviberanchdet = anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_strdiviberanchdet);
_strstaff = anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_strstaff);
_html = "\n"+"    <!DOCTYPE html>\n"+"    <html>\n"+"    <head>\n"+"    <style>\n"+"    Table {\n"+"    font-family: arial, sans-serif;\n"+"    border-collapse: collapse;\n"+"    width: 100%;\n"+"    }\n"+"    \n"+"    td, th {\n"+"    border: 1px solid #dddddd;\n"+"    text-align: left;\n"+"    padding: 8px;\n"+"    }\n"+"    \n"+"    tr:nth-child(even) {\n"+"    background-color: #dddddd;\n"+"    }\n"+"    </style>\n"+"    </head>\n"+"    <body>\n"+"\t<h1>"+_strcompanydet+"</h1>\n"+"    <h2>"+_strdiviberanchdet+"</h2>\n"+"\t<h3>Member Names : "+_strstaff+"</h2>\n"+"    <h4>Date: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",dateutils._tickstostring(_ba,anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"</h4>\n"+"\t\n"+"    <Table><tr>\n"+"    ";
// Column titles become the header cells, in the table's column order.
group7 = _b4xtbl._columns;
groupLen7 = group7.getSize()
;
for (index7 = 0;index7 < groupLen7;index7++){
_c = (my.World.b4xtable._b4xtablecolumn)(group7.Get(index7));
_html = _html+"<th>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_c.Title)+"</th>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("","\n");
 }
;
_html = _html+"</tr>";
{
final int step9 = 1;
// Rows 1 through _getsize() are written, each cell looked up by column title.
final int limit9 = _b4xtbl._getsize();
_row = 1 ;
for (;_row <= limit9 ;_row = _row + step9 ) {
_html = _html+"<tr>";
final anywheresoftware.b4a.BA.IterableList group12 = _b4xtbl._columns;
final int groupLen12 = group12.getSize();
for (int index12 = 0;index12 < groupLen12;index12++){
_c = (my.World.b4xtable._b4xtablecolumn)(group12.Get(index12));
_html = _html+"<td>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_b4xtbl._getrow(_row).Get((Object)(_c.Title)))+"</td>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("","\n");
 }
;
_html = _html+"</tr>";
 }
};
_html = _html+"</table>";
// The page is sent to the printer and "" is returned regardless of outcome.
_pageprinter.PrintHtml("job",_html);
return "";
}
/**
 * Assigns every static field its starting value, creating new lists, records, the httpjob and the
 * transaction runner each time it runs.
 */
public static String  _process_globals() throws Exception{
_strsacconumber = "";
_stridnumber = "";
_struserfullnames = "";
_strsystemusername = "";
_strstaffphonenumber = "";
_intstaffinchargeid = "";
_strstaffinchargecode = "";
_dbloanamount = 0;
// Test member ID and password are fixed here, while _boltestuser starts false.
_strtestmemberidnumber = "22224444";
_strtestuserpassword = "<TEST_USER_PASSWORD>";
// Loan credit GL starts as a fixed account code; the other GL and database names start empty.
_strloancreditgl = "1-00-000-1002";
_strdefabosadb = "";
_strprevbosadb = "";
_strdefamonthcode = "";
_struserdefinedyearname = "";
_strexcisedutygl = "";
_boltestuser = false;
_cmndatalist = new anywheresoftware.b4a.objects.collections.List();
_dtlloanbooking = new anywheresoftware.b4a.objects.collections.List();
_intmaxdivloan = 0;
_dbltax = 0;
_bolismobileloan = false;
_rsresult = new my.World.main._dbresult();
_cmddbjob = new my.World.httpjob();
_introwsize = 0;
_companyparams = new _companyparamstitles();
_parentaccsyscode = new _dsyscodes();
_strgetaccai = new _getaccai();
_strcurrdate = "";
_strcurrday = "";
_strcurrtime = "";
_strcurrmth = "";
_coderun = new my.World.executetransactionz();
_singeleentry = 1;
_doubleentry = 2;
_mainset = 1;
_subset = 2;
_strgetaccounthierarchy = "";
_strgetmoduleparramcurrentfinancialmonth = "";
_strgetmoduleparramcurrentfinancialyear = 0;
// Fixed label string kept for surplus and loss brought forward.
_bsurplus_and_loss_bf = "Surplus And Loss BF";
return "";
}
}
