/*
 * Runs server-backed account and transaction operations, each as a public method that builds a
 * matching ResumableSub state machine, starts it with resume(ba, null) and, in all but one case,
 * returns a ResumableSubWrapper that callers can wait on. Server calls go through a
 * dbrequestmanager from _createrequest, carrying a named command from _createcommand, and replies
 * arrive as "jobdone" and "req_result" events that resume the waiting state machine. _initialize
 * must run first, because every method uses the ba it creates and class_globals sets up
 * _straccnumsyscode. ResumableSub_YEAR_CLOSED_FOR_CURRENT_CONNECTION makes two round trips and
 * decides its Boolean result from the YearStatus column of the first returned row.
 */
package my.World;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class executetransactionz extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Static, so every instance shares one sub table: the first innerInitialize fills it through
	 * loadHtSubs, and later instances pass the cached map into their BA constructor.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	/**
	 * Holds null until class_globals runs, and each later run replaces it with a fresh _tpai.
	 */
	public globals._tpai _straccnumsyscode = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public globals _globals = null;
	public memberloansinservice _memberloansinservice = null;
	public memberprofile _memberprofile = null;
	public memberstatement _memberstatement = null;
	public groupmembersloanbalances _groupmembersloanbalances = null;
	public officemaindashboard _officemaindashboard = null;
	public staffloanapproval _staffloanapproval = null;
	public staffmaindashboard _staffmaindashboard = null;
	public memberloanschedule _memberloanschedule = null;
	public newinst2 _newinst2 = null;
	public scaleviews _scaleviews = null;
	public staffmaindashboard_b _staffmaindashboard_b = null;
	public staffotplogin _staffotplogin = null;
	public staffpasswordlogin _staffpasswordlogin = null;
	public starter _starter = null;
	public verifyotp _verifyotp = null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;

	private void innerInitialize(BA parentBA) throws Exception {
		// ba is built only once, so repeated _initialize calls keep the same BA but still rerun
		// class_globals below.
		if (this.ba == null) {
			this.ba = new BA(parentBA, this, htSubs, "my.World.executetransactionz");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		// In shell mode the globals sub is invoked by reflection, otherwise it is raised as the
		// class_globals event through ba.
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", executetransactionz.class).invoke(this, new Object[]{null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	public Common.ResumableSubWrapper _carryfowardbalancesnew(String _strstartperiodcd, String _straccsyscd,
			String _strplsyscode, String _strfindbname, String _strendperiodcd,
			boolean _firstreciniteration) throws Exception {
		// Every public wrapper follows this pattern: the state machine runs synchronously up to
		// its first WaitFor, and the wrapper lets a caller wait until the sub calls
		// ReturnFromResumableSub with its result.
		ResumableSub_carryFowardBalancesNew sub = new ResumableSub_carryFowardBalancesNew(this, _strstartperiodcd,
				_straccsyscd, _strplsyscode, _strfindbname, _strendperiodcd, _firstreciniteration);
		sub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), sub);
	}

	/**
	 * Returns "" because it produces no value.
	 */
	public String _class_globals() throws Exception {
		_straccnumsyscode = new globals._tpai();
		return "";
	}

	/**
	 * Builds the named server command; for example ("select_ifyearis_closed", {yearName, "BOSA"})
	 * yields a command with that name and two parameters in that order.
	 */
	public main._dbcommand _createcommand(String name, Object[] parameters) throws Exception {
		main._dbcommand command = new main._dbcommand();
		command.Initialize();
		command.Name = name;
		// A null array leaves Parameters as Initialize set it rather than overwriting it with
		// null.
		if (parameters != null) {
			command.Parameters = parameters;
		}
		return command;
	}

	public dbrequestmanager _createrequest() throws Exception {
		dbrequestmanager request = new dbrequestmanager();
		// Binds the request to this instance and to the shared main._rdclink value, so every
		// request made here uses the same link.
		request._initialize(ba, this, main._rdclink);
		return request;
	}

	public Common.ResumableSubWrapper _debit_and_credita(String _syscode, String _classcode, String _strperiod,
			String _usercode, double _amounttodebit, double _amounttocredit, String _stremployercode,
			String _strpayrollno, String _refference_no, String _receipt_no, String _jvnumber, String _voucher_no,
			String _cheque_no, String _dr_note_no, String _cr_note_no, String _voucher_date, String _cheque_date,
			String _receipt_date, String _dr_note_date, String _cr_note_date, String _transactivity,
			String _currentdate, String _thistime, String _strtransdesc, String _strdbname, String _strforeignusecode,
			String _strauthclerk, String _strtransmode)
			throws Exception {
		ResumableSub_Debit_and_creditA debitCredit = new ResumableSub_Debit_and_creditA(this, _syscode, _classcode,
				_strperiod, _usercode, _amounttodebit, _amounttocredit, _stremployercode, _strpayrollno, _refference_no,
				_receipt_no, _jvnumber, _voucher_no, _cheque_no, _dr_note_no, _cr_note_no, _voucher_date, _cheque_date,
				_receipt_date, _dr_note_date, _cr_note_date, _transactivity, _currentdate, _thistime, _strtransdesc,
				_strdbname, _strforeignusecode, _strauthclerk, _strtransmode);
		debitCredit.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
				debitCredit);
	}

	/**
	 * Takes the same arguments as _debit_and_credita, plus the account name after _usercode.
	 */
	public Common.ResumableSubWrapper _debit_and_creditb(String _syscode, String _classcode, String _strperiod,
			String _usercode, String _straccname, double _amounttodebit, double _amounttocredit,
			String _stremployercode, String _strpayrollno, String _refference_no, String _receipt_no, String _strjvno,
			String _voucher_no, String _cheque_no, String _dr_note_no, String _cr_note_no, String _voucher_date,
			String _cheque_date, String _receipt_date, String _dr_note_date, String _cr_note_date,
			String _transactivity, String _currentdate, String _thistime, String _strtransdesc, String _strdatabasename,
			String _strforeignacccode, String _strauthclerk, String _strtransmode) throws Exception {
		ResumableSub_Debit_and_creditB debitCredit = new ResumableSub_Debit_and_creditB(this, _syscode, _classcode,
				_strperiod, _usercode, _straccname, _amounttodebit, _amounttocredit, _stremployercode, _strpayrollno,
				_refference_no, _receipt_no, _strjvno, _voucher_no, _cheque_no, _dr_note_no, _cr_note_no, _voucher_date,
				_cheque_date, _receipt_date, _dr_note_date, _cr_note_date, _transactivity, _currentdate, _thistime,
				_strtransdesc, _strdatabasename, _strforeignacccode, _strauthclerk, _strtransmode);
		debitCredit.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
				debitCredit);
	}

	public Common.ResumableSubWrapper _enter_transaction(double _debitamount, double _creditamount, String _systemcode,
			String _classcode, String _stryourperiod, String _useracccode, String _useraccname, int _transtype,
			String _strempcode, String _strpayrollnumber, String _refferenceno, String _receiptno, String _voucherno,
			String _chequeno, String _strjvno, String _drnoteno, String _crnoteno, String _voucherdate,
			String _chequedate, String _receiptdate, String _refferencedate, String _drnotedate, String _crnotedate,
			String _document_name, String _strauthorisingteller, String _currentday, String _exacttime,
			String _transdescription, int _postingoption)
			throws Exception {
		ResumableSub_Enter_transaction transaction = new ResumableSub_Enter_transaction(this, _debitamount,
				_creditamount, _systemcode, _classcode, _stryourperiod, _useracccode, _useraccname, _transtype,
				_strempcode, _strpayrollnumber, _refferenceno, _receiptno, _voucherno, _chequeno, _strjvno, _drnoteno,
				_crnoteno, _voucherdate, _chequedate, _receiptdate, _refferencedate, _drnotedate, _crnotedate,
				_document_name, _strauthorisingteller, _currentday, _exacttime, _transdescription, _postingoption);
		transaction.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
				transaction);
	}

	public Common.ResumableSubWrapper _executetransacctionsondb(List transactions) throws Exception {
		ResumableSub_ExecuteTransacctionsOnDB db = new ResumableSub_ExecuteTransacctionsOnDB(this, transactions);
		db.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), db);
	}

	public Common.ResumableSubWrapper _geninsertrecords(List list) throws Exception {
		ResumableSub_GenInsertRecords records = new ResumableSub_GenInsertRecords(this, list);
		records.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), records);
	}

	public Common.ResumableSubWrapper _get_ai_details(String _intinterfacename) throws Exception {
		ResumableSub_GET_AI_Details details = new ResumableSub_GET_AI_Details(this, _intinterfacename);
		details.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), details);
	}

	public Common.ResumableSubWrapper _getaccai(String _strinterfacename, boolean _boluseaccname) throws Exception {
		ResumableSub_GetAccAI ai = new ResumableSub_GetAccAI(this, _strinterfacename, _boluseaccname);
		ai.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), ai);
	}

	public Common.ResumableSubWrapper _getaccdetailsfromsyscode(String _strsyscode,
			boolean _bolusesyscode) throws Exception {
		ResumableSub_GetAccDetailsFromSysCode code = new ResumableSub_GetAccDetailsFromSysCode(this, _strsyscode,
				_bolusesyscode);
		code.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), code);
	}

	public Common.ResumableSubWrapper _getaccounthierarchy(String _strleadintext, String _strsyscode,
			String _strandoror)
			throws Exception {
		ResumableSub_GetAccountHierarchy hierarchy = new ResumableSub_GetAccountHierarchy(this, _strleadintext,
				_strsyscode, _strandoror);
		hierarchy.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
				hierarchy);
	}

	public Common.ResumableSubWrapper _getbackofficeactualparameter() throws Exception {
		ResumableSub_GetBackOfficeActualParameter parameter = new ResumableSub_GetBackOfficeActualParameter(this);
		parameter.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
				parameter);
	}

	/**
	 * Unlike the other wrappers this returns nothing, so a caller cannot wait for it; the sub
	 * simply continues on its own after its first wait.
	 */
	public void _getcompanyactualparramvalue() throws Exception {
		new ResumableSub_GetCompanyActualParramValue(this).resume(ba, null);
	}

	public Common.ResumableSubWrapper _getcurrentfinancialyear() throws Exception {
		ResumableSub_GetCurrentFinancialYear year = new ResumableSub_GetCurrentFinancialYear(this);
		year.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), year);
	}

	public Common.ResumableSubWrapper _getcurrentservertime() throws Exception {
		ResumableSub_GetCurrentServerTime time = new ResumableSub_GetCurrentServerTime(this);
		time.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), time);
	}

	public Common.ResumableSubWrapper _getparentacc(String _code) throws Exception {
		ResumableSub_getParentAcc acc = new ResumableSub_getParentAcc(this, _code);
		acc.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), acc);
	}

	/**
	 * Must be called before any other method, since they all pass ba to their state machines.
	 */
	public String _initialize(BA parentBA) throws Exception {
		innerInitialize(parentBA);
		return "";
	}

	public Common.ResumableSubWrapper _isbusy(String _strsyscode) throws Exception {
		ResumableSub_isBusy busy = new ResumableSub_isBusy(this, _strsyscode);
		busy.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), busy);
	}

	public Common.ResumableSubWrapper _isinterfaceaccount(String _strsyscode, String _modname) throws Exception {
		ResumableSub_IsInterfaceAccount account = new ResumableSub_IsInterfaceAccount(this, _strsyscode, _modname);
		account.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), account);
	}

	public Common.ResumableSubWrapper _postto_membersstatement(String _stremployer_no, String _strpayroll_no,
			String _strschemecode, String _strreference_code, String _strdocument_number, String _strdocument_date,
			String _stractivityref, String _strreference_name, String _period, String _strtransaction_date,
			double _share_dr, double _share_cr, double _loan_dr, double _loan_cr, double _interest_dr,
			double _interest_cr)
			throws Exception {
		ResumableSub_PostTo_MembersStatement statement = new ResumableSub_PostTo_MembersStatement(this, _stremployer_no,
				_strpayroll_no, _strschemecode, _strreference_code, _strdocument_number, _strdocument_date,
				_stractivityref, _strreference_name, _period, _strtransaction_date, _share_dr, _share_cr, _loan_dr,
				_loan_cr, _interest_dr, _interest_cr);
		statement.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
				statement);
	}

	public Common.ResumableSubWrapper _transactionslocked() throws Exception {
		ResumableSub_TransactionsLocked locked = new ResumableSub_TransactionsLocked(this);
		locked.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), locked);
	}

	public Common.ResumableSubWrapper _update_balances(String _acccode, boolean _activitycontrol, double _amounttodebit,
			double _amounttocredit, String _strperiod) throws Exception {
		ResumableSub_upDate_Balances balances = new ResumableSub_upDate_Balances(this, _acccode, _activitycontrol,
				_amounttodebit, _amounttocredit, _strperiod);
		balances.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
				balances);
	}

	public Common.ResumableSubWrapper _year_closed_for_current_connection() throws Exception {
		ResumableSub_YEAR_CLOSED_FOR_CURRENT_CONNECTION connection = new ResumableSub_YEAR_CLOSED_FOR_CURRENT_CONNECTION(this);
		connection.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
				connection);
	}

	@Override
	public Object callSub(String subName, Object sender, Object[] args) throws Exception {
		// Records the sender and always reports SubNotFound, so no sub is ever dispatched through
		// this method.
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}

	/**
	 * These empty bodies carry event names; "jobdone" and "req_result" are the names the state
	 * machines pass to Common.WaitFor, and their results reach resume rather than these bodies.
	 */
	public void _complete(Object result) throws Exception {}

	public void _jobdone(httpjob job) throws Exception {}

	public void _req_result(main._dbresult result) throws Exception {}

	// Checks whether the user-defined "BOSA" year is marked CLOSED on the server.
	public static class ResumableSub_YEAR_CLOSED_FOR_CURRENT_CONNECTION extends BA.ResumableSub {
		/**
		 * Iteration state over the result rows: the row list, its size and the current position.
		 */
		BA.IterableList group9;
		int groupLen9;
		int index9;
		dbrequestmanager _req = null;
		main._dbcommand _cmd = null;
		httpjob _j = null;
		main._dbresult _res = null;
		main._dbresult _nlsresult = null;
		/**
		 * The current row, whose cells are indexed through the Columns map of _nlsresult.
		 */
		Object[] _records = null;
		/**
		 * Text of the YearStatus cell that decides the result.
		 */
		String _strnameyear = "";
		executetransactionz parent;

		/**
		 * Keeps the owning instance so the machine can reach _createrequest and _createcommand.
		 */
		public ResumableSub_YEAR_CLOSED_FOR_CURRENT_CONNECTION(executetransactionz parent) {
			this.parent = parent;
		}

		/**
		 * Each return hands control back to the caller; the next resume starts from the saved
		 * state, with results holding the arguments of the awaited event.
		 */
		@Override
		public void resume(BA ba, Object[] results) throws Exception {
			while (true) {
				switch (state) {
					// Terminal state, reached only if resume is called after the machine has
					// finished.
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						// The value 1 is overwritten by 20 before returning; resuming at 20 stores
						// the job and then moves on to 1.
						state = 1;
						_req = this.parent._createrequest();
						_cmd = this.parent._createcommand("select_ifyearis_closed",
								new Object[]{globals._struserdefinedyearname, "BOSA"});
						// Waits for the jobdone event of the job started by this query; its
						// httpjob arrives as results[0].
						Common.WaitFor("jobdone", ba, this, _req._executequery(_cmd, 0, Common.Null));
						state = 20;
						return;
					case 1:
						// An unsuccessful job goes to 19, which releases it and returns false.
						state = 19;
						if (_j._success) {
							state = 3;
						}
						continue;
					case 3:
						state = 4;
						// Second round trip: the job's reply is handled asynchronously and the
						// machine waits for req_result from _req, resuming at 21.
						_req._handlejobasync(_j, "req");
						Common.WaitFor("req_result", ba, this, _req);
						state = 21;
						return;
					case 4:
						state = 18;
						// Any other job name falls through 18 to 19 and returns false.
						if (_j._jobname.equals("DBRequest")) {
							state = 6;
						}
						continue;
					case 6:
						state = 7;
						_nlsresult = _req._handlejob(_j);
						continue;
					case 7:
						state = 17;
						// With no rows, 22 falls through 17, 18 and 19, giving false.
						group9 = _nlsresult.Rows;
						index9 = 0;
						groupLen9 = group9.getSize();
						state = 22;
						continue;
					case 9:
						state = 10;
						_strnameyear = "";
						// The column position is looked up by name and then read from the row
						// array; for example, if Columns maps YearStatus to 1 and the row is {"x",
						// "CLOSED"}, the text is "CLOSED".
						_strnameyear = BA.ObjectToString(_records[(int) BA.ObjectToNumber(_nlsresult.Columns.Get("YearStatus"))]);
						continue;
					case 10:
						state = 13;
						// A cell whose text is "null" ends the sub with false.
						if (_strnameyear.equals("null")) {
							state = 12;
						}
						continue;
					case 12:
						state = 13;
						_j._release();
						Common.ReturnFromResumableSub(this, false);
						return;
					case 13:
						state = 16;
						// The match is exact and case-sensitive, so only "CLOSED" returns true;
						// "OPEN" or "Closed" reach 16 and return false.
						if (_strnameyear.equals("CLOSED")) {
							state = 15;
						}
						continue;
					case 15:
						state = 16;
						_j._release();
						Common.ReturnFromResumableSub(this, true);
						return;
					case 16:
						// Every path from state 9 returns, so only the first row decides the
						// result, and the increment at 23 is not reached on these paths.
						state = 23;
						_j._release();
						Common.ReturnFromResumableSub(this, false);
						return;
					case 17:
						state = 18;
						continue;
					case 18:
						state = 19;
						continue;
					case 19:
						// Every exit, whether through success or failure, releases the job before
						// returning.
						state = -1;
						_j._release();
						Common.ReturnFromResumableSub(this, false);
						return;
					case 20:
						state = 1;
						// Stores the httpjob delivered by the jobdone event.
						_j = (httpjob) results[0];
						continue;
					case 21:
						state = 4;
						// Stores the result delivered by the req_result event.
						_res = (main._dbresult) results[0];
						continue;
					case 22:
						state = 17;
						// While rows remain, the next row is loaded and state 9 reads its status.
						if (index9 < groupLen9) {
							state = 9;
							_records = (Object[]) group9.Get(index9);
						}
						continue;
					case 23:
						state = 22;
						index9++;
						continue;
					default:
						continue;
				}
			}
		}
	}

/*
 * Checks a balance posting against the current financial month and year, then queues update
 * commands that apply the amount to an account and its hierarchy. upDate_Balances runs as a B4A
 * resumable state machine: each state sets the next state, and each Wait For on a parent sub parks
 * the machine until a 133–138 state stores result[0] and jumps back to the matching check. Any
 * failed check shows an async message box and returns false. On success it returns true after
 * adding commands to the shared globals._cmndatalist, with globals._strgetaccounthierarchy used as
 * a scratch string between each hierarchy lookup and its command.
 */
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

/*
 * Runs the database checks and posting steps for member transactions as B4A resumable subs. Each
 * nested class is a state machine whose resume method the framework re-enters after every Wait
 * For, with the awaited values in result[0]. The query checks (interface account, busy flag, month
 * lock) build a request and a command through the parent, wait for "jobdone", decode rows through
 * "req_result", release the HTTP job and return a Boolean. The posting sub awaits the lock check
 * and the month-code fetch, then validates the period and amounts. It only appends commands to the
 * shared _globals._cmndatalist and never executes them itself. getParentAcc has no waits but still
 * returns through the resumable mechanism.
 */
    /**
     * Reports whether select_InterfaceAccount, run with the system code and module name, returns
     * at least one row. A failed job or an empty result both give False.
     */
    public static class ResumableSub_IsInterfaceAccount extends BA.ResumableSub {

        public ResumableSub_IsInterfaceAccount(my.World.executetransactionz parent,String _strsyscode,String _modname) {
            this.parent = parent;
            this._strsyscode = _strsyscode;
            this._modname = _modname;
        }
        my.World.executetransactionz parent;
        String _strsyscode;
        String _modname;
        dbrequestmanager _req = null;
        main._dbcommand _cmd = null;
        httpjob _j = null;
        main._dbresult _res = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

    // Every case either sets the next state and breaks to re-dispatch, or starts a Wait For and
    // returns. The framework later calls resume again with the awaited values, and the saved state
    // picks up from there. State -1 ends the sub with null.
    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this,(Object)(null));
                return;
            case 0:
                this.state = 1;
                _req = parent._createrequest();
                _cmd = parent._createcommand("select_InterfaceAccount",new Object[]{(Object)(_strsyscode),(Object)(_modname)});
                // The object returned by _executequery is the sender the "jobdone" wait listens
                // to; state 11 receives the finished httpjob.
                Common.WaitFor("jobdone", ba, this, _req._executequery(_cmd,(int)(0),Common.Null));
                this.state = 11;
                return;
            case 11:
                this.state = 1;
                _j = (httpjob) result[0];
                if (true) break;

            case 1:
                this.state = 10;
                // On failure the flow goes straight to state 10, which releases the job and
                // returns False without reading any rows.
                if (_j._success) { 
                this.state = 3;
                }if (true) break;

            case 3:
                this.state = 4;
                // _handlejobasync raises "req_result" on _req, so the wait on the next line must
                // use this same request object as its sender.
                _req._handlejobasync(_j,"req");
                Common.WaitFor("req_result", ba, this, _req);
                this.state = 12;
                return;
            case 12:
                this.state = 4;
                _res = (main._dbresult) result[0];
                if (true) break;

            case 4:
                this.state = 9;
                // One or more rows means the account is an interface account. An empty row list
                // takes state 8 and returns False.
                if (_res.Rows.getSize()>0) { 
                this.state = 6;
                }else {
                this.state = 8;
                }if (true) break;

            // Both outcome branches release the job themselves before returning, so states 9 and
            // 10 are reached only from the failed-job path.
            case 6:
                this.state = 9;
                _j._release();
                Common.ReturnFromResumableSub(this,(Object)(Common.True));
                return;

            case 8:
                this.state = 9;
                _j._release();
                Common.ReturnFromResumableSub(this,(Object)(Common.False));
                return;

            case 9:
                this.state = 10;
                if (true) break;

            case 10:
                this.state = -1;
                _j._release();
                Common.ReturnFromResumableSub(this,(Object)(Common.False));
                return;
            }
        }
        
    }
}
    // Returns the part of the code before its last '-', or "" if there is none.
    public static class ResumableSub_getParentAcc extends BA.ResumableSub {

        /**
         * Holds the code to split. The sub never waits.
         */
        public ResumableSub_getParentAcc(my.World.executetransactionz parent,String _code) {
            this.parent = parent;
            this._code = _code;
        }
        my.World.executetransactionz parent;
        String _code;
        String _mycode = "";
        int _i = 0;
        int _breakpoint = 0;
        int step6;
        int limit6;

        /**
         * The result still goes back through ReturnFromResumableSub, so callers must Wait For this
         * sub like the query-based ones.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this,(Object)(null));
                return;
            case 0:
                this.state = 1;
                _mycode = "";
                _i = 0;
                _breakpoint = (int) (0);
                if (true) break;

            case 1:
                this.state = 4;
                // Codes of zero or one character return "" before the loop starts.
                if (_code.length()==1 || _code.length()==0) { 
                this.state = 3;
                }if (true) break;

            case 3:
                this.state = 4;
                Common.ReturnFromResumableSub(this,(Object)(""));
                return;

            case 4:
                // walk the code backwards, from its last character to its first
                this.state = 11;
                // A step of -1 with a limit of 1 makes _i run from the length down to 1, so _i-1
                // indexes every character. For "01-02-003" the first '-' met is at index 5, and
                // "01-02" is returned.
                this.step6 = -1;
                this.limit6 = (int) (1);
                _i = _code.length();
                this.state = 12;
                if (true) break;

            case 6:
                this.state = 7;
                _mycode = BA.ObjectToString(_code.charAt((int) (_i-1)));
                if (true) break;

            case 7:
                this.state = 10;
                if (_mycode.equals("-")) { 
                this.state = 9;
                }if (true) break;

            case 9:
                this.state = 10;
                _breakpoint = (int) (_i-1);
                Common.ReturnFromResumableSub(this,(Object)(_code.substring((int) (0),_breakpoint)));
                return;

            case 10:
                this.state = 13;
                if (true) break;

            // Reached when the loop runs out, which means the code contains no '-'.
            case 11:
                this.state = -1;
                Common.ReturnFromResumableSub(this,(Object)(""));
                return;

            case 12:
                this.state = 11;
                // A generic loop test that covers either step sign; with step6 at -1 only the _i
                // >= limit6 half applies.
                if (step6 > 0 && _i <= limit6 || step6 < 0 && _i >= limit6) {
                this.state = 6;
                }if (true) break;

            case 13:
                this.state = 12;
                // Adds the step (minus one) and goes back to the test in state 12.
                _i = (int) (_i+0 + step6);
                if (true) break;
            }
        }
        
    }
}public static class ResumableSub_isBusy extends BA.ResumableSub {

        /**
         * Holds the system code whose account state is checked. The result is True only when some
         * row of select_account_state has Busy equal to "YES".
         */
        public ResumableSub_isBusy(my.World.executetransactionz parent,String _strsyscode) {
            this.parent = parent;
            this._strsyscode = _strsyscode;
        }
        my.World.executetransactionz parent;
        String _strsyscode;
        dbrequestmanager _req = null;
        main._dbcommand _cmd = null;
        httpjob _j = null;
        main._dbresult _res = null;
        main._dbresult _nlsresult = null;
        Object[] _records = null;
        BA.IterableList group9;
        int index9;
        int groupLen9;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this,(Object)(null));
                return;
            case 0:
                this.state = 1;
                _req = parent._createrequest();
                _cmd = parent._createcommand("select_account_state",new Object[]{(Object)(_strsyscode)});
                Common.WaitFor("jobdone", ba, this, _req._executequery(_cmd,(int)(0),Common.Null));
                this.state = 17;
                return;
            case 17:
                this.state = 1;
                _j = (httpjob) result[0];
                if (true) break;

            case 1:
                this.state = 16;
                if (_j._success) { 
                this.state = 3;
                }if (true) break;

            case 3:
                this.state = 4;
                _req._handlejobasync(_j,"req");
                Common.WaitFor("req_result", ba, this, _req);
                this.state = 18;
                return;
            case 18:
                this.state = 4;
                _res = (main._dbresult) result[0];
                if (true) break;

            case 4:
                this.state = 15;
                // Only a job named "DBRequest" is decoded. Any other name falls through states 15
                // and 16, which release the job and return False.
                if ((_j._jobname).equals("DBRequest")) { 
                this.state = 6;
                }if (true) break;

            case 6:
                this.state = 7;
                // The job is decoded again here with the synchronous _handlejob, and the rows are
                // read from this result rather than from _res.
                _nlsresult = _req._handlejob(_j);
                if (true) break;

            case 7:
                this.state = 14;
                // Iterates the rows by index, with states 19 and 20 as the loop test and
                // increment. An empty row list goes to state 14 and ends with False.
                group9 = _nlsresult.Rows;
                index9 = 0;
                groupLen9 = group9.getSize();
                this.state = 19;
                if (true) break;

            case 9:
                this.state = 10;
                // Runs once per row visited, before the Busy test. State 16 also calls _release
                // when no row matches.
                _j._release();
                if (true) break;

            case 10:
                this.state = 13;
                // The Busy column's position comes from the Columns map. The cell must equal the
                // String "YES" exactly, so "yes" or any other value moves on to the next row.
                if ((_records[(int) (BA.ObjectToNumber(_nlsresult.Columns.Get((Object)("Busy"))))]).equals((Object)("YES"))) { 
                this.state = 12;
                }if (true) break;

            case 12:
                this.state = 13;
                Common.ReturnFromResumableSub(this,(Object)(Common.True));
                return;

            case 13:
                this.state = 20;
                if (true) break;

            case 14:
                this.state = 15;
                if (true) break;

            case 15:
                this.state = 16;
                if (true) break;

            case 16:
                this.state = -1;
                _j._release();
                Common.ReturnFromResumableSub(this,(Object)(Common.False));
                return;

            case 19:
                this.state = 14;
                if (index9 < groupLen9) {
                    this.state = 9;
                    _records = (Object[])(group9.Get(index9));}
                if (true) break;

            case 20:
                this.state = 19;
                index9 = index9 + 1 ;
                if (true) break;
            }
        }
        
    }
}public static class ResumableSub_PostTo_MembersStatement extends BA.ResumableSub {

        /**
         * Takes the statement fields plus six debit and credit amounts. The checks below run in a
         * fixed order, and the first one that fails shows its message box and returns False.
         * Success returns True once the commands are queued.
         */
        public ResumableSub_PostTo_MembersStatement(my.World.executetransactionz parent,String _stremployer_no,String _strpayroll_no,String _strschemecode,String _strreference_code,String _strdocument_number,String _strdocument_date,String _stractivityref,String _strreference_name,String _period,String _strtransaction_date,double _share_dr,double _share_cr,double _loan_dr,double _loan_cr,double _interest_dr,double _interest_cr) {
            this.parent = parent;
            this._stremployer_no = _stremployer_no;
            this._strpayroll_no = _strpayroll_no;
            this._strschemecode = _strschemecode;
            this._strreference_code = _strreference_code;
            this._strdocument_number = _strdocument_number;
            this._strdocument_date = _strdocument_date;
            this._stractivityref = _stractivityref;
            this._strreference_name = _strreference_name;
            this._period = _period;
            this._strtransaction_date = _strtransaction_date;
            this._share_dr = _share_dr;
            this._share_cr = _share_cr;
            this._loan_dr = _loan_dr;
            this._loan_cr = _loan_cr;
            this._interest_dr = _interest_dr;
            this._interest_cr = _interest_cr;
        }
        my.World.executetransactionz parent;
        String _stremployer_no;
        String _strpayroll_no;
        String _strschemecode;
        String _strreference_code;
        String _strdocument_number;
        String _strdocument_date;
        String _stractivityref;
        String _strreference_name;
        String _period;
        String _strtransaction_date;
        double _share_dr;
        double _share_cr;
        double _loan_dr;
        double _loan_cr;
        double _interest_dr;
        double _interest_cr;
        Object _translocked = null;
        Object _monthcd = null;
        String[] _inserts = null;
        main._dbcommand _cmd = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this,(Object)(null));
                return;
            case 0:
                this.state = 1;
                // The lock result arrives through the "complete" event and is compared only
                // against True. Any other value, including False, lets posting continue.
                Common.WaitFor("complete", ba, this, parent._transactionslocked());
                this.state = 25;
                return;
            case 25:
                this.state = 1;
                _translocked = result[0];
                if (true) break;

            case 1:
                this.state = 4;
                if (_translocked.equals((Object)(Common.True))) { 
                this.state = 3;
                }if (true) break;

            case 3:
                this.state = 4;
                parent._main._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("TRANSACTIONS ARE LOCKED CANNOT PROCEED, consult your system admin!!"),BA.ObjectToCharSequence("Error 9922.."));
                Common.ReturnFromResumableSub(this,(Object)(Common.False));
                return;

            case 4:
                this.state = 5;
                // The value awaited here is tested only against False, so any other value counts
                // as success. The month used afterwards is read from _globals, not from this
                // value.
                Common.WaitFor("complete", ba, this, parent._getbackofficeactualparameter());
                this.state = 26;
                return;
            case 26:
                this.state = 5;
                _monthcd = result[0];
                if (true) break;

            case 5:
                this.state = 8;
                if (_monthcd.equals((Object)(Common.False))) { 
                this.state = 7;
                }if (true) break;

            case 7:
                this.state = 8;
                parent._main._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("System Unable to retrieve current month code. Consult your System Admin!!"),BA.ObjectToCharSequence("Error No 524.."));
                Common.ReturnFromResumableSub(this,(Object)(Common.False));
                return;

            case 8:
                this.state = 11;
                // An empty current financial month in _globals stops posting with the same 524
                // message as a failed fetch.
                if (parent._globals._strgetmoduleparramcurrentfinancialmonth.equals("")) { 
                this.state = 10;
                }if (true) break;

            case 10:
                this.state = 11;
                parent._main._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("System Unable to retrieve current month code. Consult your System Admin!!"),BA.ObjectToCharSequence("Error No 524.."));
                Common.ReturnFromResumableSub(this,(Object)(Common.False));
                return;

            case 11:
                this.state = 14;
                // The posting period must equal the current financial month as an exact,
                // case-sensitive string, with no trimming. Any difference gives error 525.
                if ((_period).equals(parent._globals._strgetmoduleparramcurrentfinancialmonth) == false) { 
                this.state = 13;
                }if (true) break;

            case 13:
                this.state = 14;
                parent._main._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Period posting to is not same as current period. Consult your System Admin!!"),BA.ObjectToCharSequence("Error No 525.."));
                Common.ReturnFromResumableSub(this,(Object)(Common.False));
                return;

            case 14:
                this.state = 17;
                // Each amount is compared exactly with 0. Because they are doubles, a tiny nonzero
                // value such as 0.0001 counts as a figure to post.
                if (_share_dr==0 && _share_cr==0 && _loan_dr==0 && _loan_cr==0 && _interest_dr==0 && _interest_cr==0) { 
                this.state = 16;
                }if (true) break;

            case 16:
                this.state = 17;
                parent._main._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("No figure to post!!!"),BA.ObjectToCharSequence("Error No 001.."));
                Common.ReturnFromResumableSub(this,(Object)(Common.False));
                return;

            case 17:
                this.state = 24;
                // The scheme update is queued only when share debit and share credit are both
                // nonzero. For example, share_dr 100 with share_cr 0 skips straight to the
                // statement insert.
                if (_share_dr!=0 && _share_cr!=0) { 
                this.state = 19;
                }if (true) break;

            case 19:
                this.state = 20;
                // Trimming happens only on this path. When the update branch is skipped, a scheme
                // code with surrounding spaces reaches the insert untrimmed.
                _strschemecode = _strschemecode.trim();
                if (true) break;

            case 20:
                this.state = 23;
                if (_strschemecode.length()==0) { 
                this.state = 22;
                }if (true) break;

            case 22:
                this.state = 23;
                parent._main._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("No Scheme Code!!!"),BA.ObjectToCharSequence("Error No 002.."));
                Common.ReturnFromResumableSub(this,(Object)(Common.False));
                return;

            case 23:
                this.state = 24;
                _inserts = new String[]{_strschemecode};
                // The command is appended to the shared _globals._cmndatalist rather than
                // executed, so the update sits ahead of the statement insert in that list.
                _cmd = parent._createcommand("update_SavingSchemes",(Object[])(_inserts));
                parent._globals._cmndatalist.Add((Object)(_cmd));
                if (true) break;

            case 24:
                this.state = -1;
                // The 18 values are positional and must follow the parameter order of
                // insert_MemberStatement. The period appears twice, and the amounts are converted
                // with BA.NumberToString.
                _inserts = new String[]{parent._globals._strdefabosadb,_period,_stremployer_no,_strpayroll_no,_strschemecode,_strreference_code,_strdocument_number,_strdocument_date,_stractivityref,_strreference_name,_period,_strtransaction_date,BA.NumberToString(_share_dr),BA.NumberToString(_share_cr),BA.NumberToString(_loan_dr),BA.NumberToString(_loan_cr),BA.NumberToString(_interest_dr),BA.NumberToString(_interest_cr)};
                _cmd = parent._createcommand("insert_MemberStatement",(Object[])(_inserts));
                parent._globals._cmndatalist.Add((Object)(_cmd));
                // True means every check passed and the commands are queued, not that anything has
                // reached the database.
                Common.ReturnFromResumableSub(this,(Object)(Common.True));
                return;
            }
        }
        
    }
}public static class ResumableSub_TransactionsLocked extends BA.ResumableSub {

        /**
         * Returns True only when the first row of get_monthstatus for the default database has
         * Status "NOT OPENED". A failed job, no rows, a "null" status or any other status gives
         * False.
         */
        public ResumableSub_TransactionsLocked(my.World.executetransactionz parent) {
            this.parent = parent;
        }
        my.World.executetransactionz parent;
        dbrequestmanager _req = null;
        main._dbcommand _cmd = null;
        httpjob _j = null;
        main._dbresult _res = null;
        main._dbresult _nlsresult = null;
        Object[] _records = null;
        String _strnamemonth = "";
        BA.IterableList group9;
        int index9;
        int groupLen9;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this,(Object)(null));
                return;
            case 0:
                this.state = 1;
                _req = parent._createrequest();
                // The default database name from _globals is the only parameter.
                _cmd = parent._createcommand("get_monthstatus",new Object[]{(Object)(parent._globals._strdefabosadb)});
                Common.WaitFor("jobdone", ba, this, _req._executequery(_cmd,(int)(0),Common.Null));
                this.state = 20;
                return;
            case 20:
                this.state = 1;
                _j = (httpjob) result[0];
                if (true) break;

            case 1:
                this.state = 19;
                if (_j._success) { 
                this.state = 3;
                }if (true) break;

            case 3:
                this.state = 4;
                _req._handlejobasync(_j,"req");
                Common.WaitFor("req_result", ba, this, _req);
                this.state = 21;
                return;
            case 21:
                this.state = 4;
                _res = (main._dbresult) result[0];
                if (true) break;

            case 4:
                this.state = 18;
                // Any job name other than "DBRequest" falls through states 18 and 19, which
                // release the job and return False.
                if ((_j._jobname).equals("DBRequest")) { 
                this.state = 6;
                }if (true) break;

            case 6:
                this.state = 7;
                _nlsresult = _req._handlejob(_j);
                if (true) break;

            case 7:
                this.state = 17;
                group9 = _nlsresult.Rows;
                index9 = 0;
                groupLen9 = group9.getSize();
                this.state = 22;
                if (true) break;

            case 9:
                this.state = 10;
                _strnamemonth = "";
                // Reads the Status cell through its column index from the Columns map. State 10
                // then treats the literal text "null" as having no status.
                _strnamemonth = BA.ObjectToString(_records[(int) (BA.ObjectToNumber(_nlsresult.Columns.Get((Object)("Status"))))]);
                if (true) break;

            case 10:
                this.state = 13;
                if (_strnamemonth.equals("null")) { 
                this.state = 12;
                }if (true) break;

            case 12:
                this.state = 13;
                _j._release();
                Common.ReturnFromResumableSub(this,(Object)(Common.False));
                return;

            case 13:
                this.state = 16;
                if (_strnamemonth.equals("NOT OPENED")) { 
                this.state = 15;
                }if (true) break;

            case 15:
                this.state = 16;
                _j._release();
                Common.ReturnFromResumableSub(this,(Object)(Common.True));
                return;

            // Every path from state 9 returns, so only the first row is ever examined and the
            // increment in state 23 is never reached.
            case 16:
                this.state = 23;
                _j._release();
                Common.ReturnFromResumableSub(this,(Object)(Common.False));
                return;

            case 17:
                this.state = 18;
                if (true) break;

            case 18:
                this.state = 19;
                if (true) break;

            case 19:
                this.state = -1;
                _j._release();
                Common.ReturnFromResumableSub(this,(Object)(Common.False));
                return;

            case 22:
                this.state = 17;
                // With no rows this goes to state 17 and on to state 19, which releases the job
                // and returns False.
                if (index9 < groupLen9) {
                    this.state = 9;
                    _records = (Object[])(group9.Get(index9));}
                if (true) break;

            case 23:
                this.state = 22;
                index9 = index9 + 1 ;
                if (true) break;
            }
        }
        
    }
}

/*
 * Loads server-side values into the shared globals object by running named database commands and
 * waiting for their replies. Each nested class is a resumable state machine: resume is entered
 * again with each event's results, and the state field picks where it continues. The first four
 * subs share one path: build a request and a command, wait for jobdone, check success, wait for
 * req_result, decode the job with _handlejob, walk the rows and copy named columns into globals.
 * GetAccountHierarchy instead builds a condition string by repeatedly asking _getparentacc for the
 * next parent account. Callers get their results through globals fields and, in most subs, a
 * boolean return.
 */
	/**
	 * Clears the current date and time strings, then runs select_CurrTime. Returns True after
	 * storing the values as yyyy-MM-dd and HH:mm:ss text. Returns False when the job fails,
	 * returns no rows or carries another job name.
	 */
	public static class ResumableSub_GetCurrentServerTime
			extends BA.ResumableSub {
		public ResumableSub_GetCurrentServerTime(
				executetransactionz parent) {
			this.parent = parent;
		}
		executetransactionz parent;
		/**
		 * Every local of the sub is kept as a field so its value survives the return at each
		 * WaitFor.
		 */
		BA.IterableList group12;
		int groupLen12;
		int index12;
		dbrequestmanager _req = null;
		main._dbcommand _cmd = null;
		httpjob _j = null;
		main._dbresult _res = null;
		main._dbresult _nresult = null;
		Object[] _records = null;
		long _t = 0L;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			// Each pass of the loop runs one state; break goes back to the switch with the new
			// state, while return suspends until the awaited event calls resume again with its
			// arguments in result.
			while (true)
				switch (state) {
					// State -1 is the end state; reaching it returns null to any waiting caller.
					case -1:
						Common.ReturnFromResumableSub(this,
								null);
						return;
					case 0:
						state = 1;
						// These are cleared first, so every failure path leaves them empty rather
						// than holding an earlier run's values.
						parent._globals._strcurrdate = "";
						parent._globals._strcurrtime = "";
						_req = parent._createrequest();
						_cmd = parent._createcommand("select_CurrTime"
								, new Object[] {});
						// Suspends until the job's jobdone event fires; resume then continues at
						// state 17 with the httpjob in result[0].
						Common.WaitFor("jobdone", ba, this,
								_req._executequery(_cmd,
										0, Common.Null));
						state = 17;
						return;
					case 17:
						state = 1;
						_j = (httpjob) result[0];
						if (true) break;
					case 1:
						state = 16;
						// Every failure goes to state 16, which releases the job and returns
						// False.
						if (_j._success) {
							state = 3;
						}
						if (true) break;
					case 3:
						state = 4;
						// This is the second wait: req_result, raised on _req under the req
						// prefix, brings the decoded result in result[0].
						_req._handlejobasync(_j, "req");
						Common.WaitFor("req_result",
								ba, this, _req);
						state = 18;
						return;
					case 18:
						state = 4;
						_res = (main._dbresult) result[0];
						if (true) break;
					case 4:
						state = 15;
						// _res is used only for this row-count check; the rows that are actually
						// read come from _handlejob below.
						if (_res.Rows.getSize() > 0) {
							state = 6;
						}
						if (true) break;
					case 6:
						state = 7;
						if (true) break;
					case 7:
						state = 14;
						if (_j._jobname.equals("DBRequest")) {
							state = 9;
						}
						if (true) break;
					case 9:
						state = 10;
						_nresult = _req._handlejob(_j);
						if (true) break;
					case 10:
						// start of the loop over the result rows
						state = 13;
						group12 = _nresult.Rows;
						index12 = 0;
						groupLen12 = group12.getSize();
						state = 19;
						if (true) break;
					case 12:
						state = 20;
						_j._release();
						// Each column name maps to an index into the row array. When there are
						// several rows, each one overwrites the last, so the final row's values
						// remain.
						parent._globals._strcurrtime = BA.ObjectToString(_records[(int) (BA.ObjectToNumber(_nresult.Columns.Get("CurrServerTime")))]);
						parent._globals._strcurrdate = BA.ObjectToString(_records[(int) (BA.ObjectToNumber(_nresult.Columns.Get("CurrServerDate")))]);
						if (true) break;
					case 13:
						state = 14;
						_t = 0L;
						// the server sends date and time as tick values
						_t = (long) (Double.parseDouble(parent._globals._strcurrdate));
						// DateTime formats are process-wide settings, so later Date and Time calls
						// anywhere also use these patterns.
						DateTime.setDateFormat("yyyy-MM-dd");
						parent._globals._strcurrdate = DateTime.Date(_t);
						_t = (long) (Double.parseDouble(parent._globals._strcurrtime));
						DateTime.setTimeFormat("HH:mm:ss");
						parent._globals._strcurrtime = DateTime.Time(_t);
						Common.ReturnFromResumableSub(this, Common.True);
						return;
					case 14:
						state = 15;
						if (true) break;
					case 15:
						state = 16;
						if (true) break;
					case 16:
						state = -1;
						_j._release();
						Common.ReturnFromResumableSub(this, Common.False);
						return;
					case 20:
						state = 19;
						index12++;
						if (true) break;
					// States 19 and 20 are the loop test and the increment. State 19 loads the
					// next row into _records, or leaves for state 13 once index12 reaches
					// groupLen12.
					case 19:
						state = 13;
						if (index12 < groupLen12) {
							state = 12;
							_records = (Object[]) (group12.Get(index12));
						}
						if (true) break;
				}
		}
	}
	/**
	 * Resets the year to 0 and runs get_CurrFinYear with _strdefabosadb as its only parameter. On
	 * success it stores CalendarYear as an int and returns True. It returns False on failure, on
	 * another job name or when there are no rows.
	 */
	public static class ResumableSub_GetCurrentFinancialYear
			extends BA.ResumableSub {
		public ResumableSub_GetCurrentFinancialYear(
				executetransactionz parent) {
			this.parent = parent;
		}
		executetransactionz parent;
		BA.IterableList group10;
		int groupLen10;
		int index10;
		dbrequestmanager _req = null;
		main._dbcommand _cmd = null;
		httpjob _j = null;
		main._dbresult _res = null;
		main._dbresult _nlsresult = null;
		Object[] _records = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true)
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this,
								null);
						return;
					case 0:
						state = 1;
						// The year is reset to 0 so a False return leaves 0 rather than an earlier
						// run's value.
						parent._globals._strgetmoduleparramcurrentfinancialyear = 0;
						_req = parent._createrequest();
						_cmd = parent._createcommand("get_CurrFinYear"
								, new Object[] { parent._globals._strdefabosadb });
						Common.WaitFor("jobdone", ba, this,
								_req._executequery(_cmd,
										0, Common.Null));
						state = 13;
						return;
					case 13:
						state = 1;
						_j = (httpjob) result[0];
						if (true) break;
					case 1:
						state = 12;
						if (_j._success) {
							state = 3;
						}
						if (true) break;
					case 3:
						state = 4;
						_req._handlejobasync(_j, "req");
						Common.WaitFor("req_result",
								ba, this, _req);
						state = 14;
						return;
					case 14:
						state = 4;
						_res = (main._dbresult) result[0];
						if (true) break;
					case 4:
						state = 11;
						if (_j._jobname.equals("DBRequest")) {
							state = 6;
						}
						if (true) break;
					case 6:
						state = 7;
						_nlsresult = _req._handlejob(_j);
						if (true) break;
					case 7:
						// start of the loop over the result rows
						state = 10;
						group10 = _nlsresult.Rows;
						index10 = 0;
						groupLen10 = group10.getSize();
						state = 15;
						if (true) break;
					case 9:
						state = 16;
						_j._release();
						// This state returns from inside the loop, so only the first row is ever
						// read. With no rows, the loop falls through to state 12 and returns
						// False.
						parent._globals._strgetmoduleparramcurrentfinancialyear = (int) (BA.ObjectToNumber(_records[(int) (BA.ObjectToNumber(_nlsresult.Columns.Get("CalendarYear")))]));
						Common.ReturnFromResumableSub(this, Common.True);
						return;
					case 10:
						state = 11;
						if (true) break;
					case 11:
						state = 12;
						if (true) break;
					case 12:
						state = -1;
						_j._release();
						Common.ReturnFromResumableSub(this, Common.False);
						return;
					case 16:
						state = 15;
						index10++;
						if (true) break;
					case 15:
						state = 10;
						if (index10 < groupLen10) {
							state = 9;
							_records = (Object[]) (group10.Get(index10));
						}
						if (true) break;
				}
		}
	}
	/**
	 * Runs select_Company_Params and copies CompanyName, Address1, Town and Country from each row
	 * into globals._companyparams. It returns no value to a waiting caller.
	 */
	public static class ResumableSub_GetCompanyActualParramValue
			extends BA.ResumableSub {
		public ResumableSub_GetCompanyActualParramValue(
				executetransactionz parent) {
			this.parent = parent;
		}
		executetransactionz parent;
		BA.IterableList group10;
		int groupLen10;
		int index10;
		dbrequestmanager _req = null;
		main._dbcommand _cmd = null;
		httpjob _cmddbjob = null;
		main._dbresult _resscbal = null;
		Object[] _records = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true)
				switch (state) {
					// This end state returns without passing a result, unlike the other subs.
					case -1:
						return;
					case 0:
						state = 1;
						_req = parent._createrequest();
						_cmd = parent._createcommand("select_Company_Params"
								, new Object[] {});
						Common.WaitFor("jobdone", ba, this,
								_req._executequery(_cmd,
										0, Common.Null));
						state = 17;
						return;
					case 17:
						state = 1;
						_cmddbjob = (httpjob) result[0];
						if (true) break;
					case 1:
						state = 16;
						if (_cmddbjob._success) {
							state = 3;
						}
						if (true) break;
					case 3:
						state = 4;
						_req._handlejobasync(_cmddbjob, "req");
						Common.WaitFor("req_result",
								ba, this, _req);
						state = 18;
						return;
					case 18:
						state = 4;
						_resscbal = (main._dbresult) result[0];
						if (true) break;
					case 4:
						state = 15;
						if (_resscbal.Rows.getSize() > 0) {
							state = 6;
						}
						if (true) break;
					case 6:
						state = 7;
						if (true) break;
					case 7:
						state = 14;
						if (_cmddbjob._jobname.equals("DBRequest")) {
							state = 9;
						}
						if (true) break;
					case 9:
						state = 10;
						// The decoded result is kept in globals._rsresult rather than in a field,
						// so it remains there after the sub ends.
						parent._globals._rsresult = _req._handlejob(_cmddbjob);
						if (true) break;
					case 10:
						// start of the loop over the result rows
						state = 13;
						group10 = parent._globals._rsresult.Rows;
						index10 = 0;
						groupLen10 = group10.getSize();
						state = 19;
						if (true) break;
					case 12:
						state = 20;
						// A space is appended to each value, so a CompanyName of "North" is stored
						// as "North ".
						parent._globals._companyparams.CompanyName = BA.ObjectToString(_records[(int) (BA.ObjectToNumber(parent._globals._rsresult.Columns.Get("CompanyName")))]) + " ";
						parent._globals._companyparams.Address1 = BA.ObjectToString(_records[(int) (BA.ObjectToNumber(parent._globals._rsresult.Columns.Get("Address1")))]) + " ";
						parent._globals._companyparams.Town = BA.ObjectToString(_records[(int) (BA.ObjectToNumber(parent._globals._rsresult.Columns.Get("Town")))]) + " ";
						parent._globals._companyparams.Country = BA.ObjectToString(_records[(int) (BA.ObjectToNumber(parent._globals._rsresult.Columns.Get("Country")))]) + " ";
						if (true) break;
					case 13:
						state = 14;
						if (true) break;
					case 14:
						state = 15;
						if (true) break;
					case 15:
						state = 16;
						if (true) break;
					// Every path, success or failure, ends here and releases the job once; the
					// break then reaches state -1.
					case 16:
						state = -1;
						_cmddbjob._release();
						if (true) break;
					case 20:
						state = 19;
						index10++;
						if (true) break;
					case 19:
						state = 13;
						if (index10 < groupLen10) {
							state = 12;
							_records = (Object[]) (group10.Get(index10));
						}
						if (true) break;
				}
		}
	}
	/**
	 * Follows the same flow as the financial-year sub but runs get_CurrMthCD. It stores the first
	 * row's CurrentFinancialMonth as a string, which is cleared to empty at the start.
	 */
	public static class ResumableSub_GetBackOfficeActualParameter
			extends BA.ResumableSub {
		public ResumableSub_GetBackOfficeActualParameter(
				executetransactionz parent) {
			this.parent = parent;
		}
		executetransactionz parent;
		BA.IterableList group10;
		int groupLen10;
		int index10;
		dbrequestmanager _req = null;
		main._dbcommand _cmd = null;
		httpjob _j = null;
		main._dbresult _res = null;
		main._dbresult _nlsresult = null;
		Object[] _records = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true)
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this,
								null);
						return;
					case 0:
						state = 1;
						parent._globals._strgetmoduleparramcurrentfinancialmonth = "";
						_req = parent._createrequest();
						_cmd = parent._createcommand("get_CurrMthCD"
								, new Object[] { parent._globals._strdefabosadb });
						Common.WaitFor("jobdone", ba, this,
								_req._executequery(_cmd,
										0, Common.Null));
						state = 13;
						return;
					case 13:
						state = 1;
						_j = (httpjob) result[0];
						if (true) break;
					case 1:
						state = 12;
						if (_j._success) {
							state = 3;
						}
						if (true) break;
					case 3:
						state = 4;
						_req._handlejobasync(_j, "req");
						Common.WaitFor("req_result",
								ba, this, _req);
						state = 14;
						return;
					case 14:
						state = 4;
						_res = (main._dbresult) result[0];
						if (true) break;
					case 4:
						state = 11;
						if (_j._jobname.equals("DBRequest")) {
							state = 6;
						}
						if (true) break;
					case 6:
						state = 7;
						_nlsresult = _req._handlejob(_j);
						if (true) break;
					case 7:
						// start of the loop over the result rows
						state = 10;
						group10 = _nlsresult.Rows;
						index10 = 0;
						groupLen10 = group10.getSize();
						state = 15;
						if (true) break;
					case 9:
						state = 16;
						_j._release();
						// Only the first row is read before the return. A run with no rows exits
						// through state 12 and returns False.
						parent._globals._strgetmoduleparramcurrentfinancialmonth = BA.ObjectToString(_records[(int) (BA.ObjectToNumber(_nlsresult.Columns.Get("CurrentFinancialMonth")))]);
						Common.ReturnFromResumableSub(this, Common.True);
						return;
					case 10:
						state = 11;
						if (true) break;
					case 11:
						state = 12;
						if (true) break;
					case 12:
						state = -1;
						_j._release();
						Common.ReturnFromResumableSub(this, Common.False);
						return;
					case 16:
						state = 15;
						index10++;
						if (true) break;
					case 15:
						state = 10;
						if (index10 < groupLen10) {
							state = 9;
							_records = (Object[]) (group10.Get(index10));
						}
						if (true) break;
				}
		}
	}
	/**
	 * Builds globals._strgetaccounthierarchy from _strsyscode and every parent account above it.
	 * Example with lead-in "acc=", joiner "OR" and code A whose parent is B, where B has no
	 * parent. Pass one appends acc='A', waits for B and adds " OR ". Pass two appends acc='B',
	 * receives "" and skips the joiner. Pass three sees an empty account and returns True with
	 * acc='A' OR acc='B'.
	 */
	public static class ResumableSub_GetAccountHierarchy
			extends BA.ResumableSub {
		public ResumableSub_GetAccountHierarchy(
				executetransactionz parent
				, String _strleadintext
				, String _strsyscode
				, String _strandoror) {
			this.parent = parent;
			this._strleadintext = _strleadintext;
			this._strsyscode = _strsyscode;
			this._strandoror = _strandoror;
		}
		executetransactionz parent;
		String _strleadintext;
		String _strsyscode;
		String _strandoror;
		boolean _loopcontrol = false;
		String _strsurpluslossacc = "";
		String _strnewacc = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true)
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this,
								null);
						return;
					case 0:
						state = 1;
						// The result string is cleared so each call builds its condition from
						// scratch. An empty _strsyscode returns True at once, leaving the string
						// empty.
						parent._globals._strgetaccounthierarchy = "";
						_loopcontrol = false;
						_strsurpluslossacc = "";
						_loopcontrol = Common.True;
						_strsurpluslossacc = _strsyscode;
						if (true) break;
					case 1:
						state = 19;
						if (_loopcontrol) {
							state = 3;
						}
						if (true) break;
					case 3:
						state = 4;
						if (true) break;
					case 4:
						state = 9;
						if (_strsurpluslossacc.length() > 0) {
							state = 6;
						} else {
							state = 8;
						}
						if (true) break;
					case 6:
						state = 9;
						// Single quotes inside the account code are doubled, so a'b is appended as
						// 'a''b'.
						parent._globals._strgetaccounthierarchy = parent._globals._strgetaccounthierarchy + _strleadintext + "'" + _strsurpluslossacc.replace("'", "''") + "'";
						if (true) break;
					case 8:
						state = 9;
						_loopcontrol = Common.False;
						// This is the normal exit: an empty account code ends the walk and returns
						// True.
						Common.ReturnFromResumableSub(this, Common.True);
						return;
					case 9:
						state = 18;
						if (_strsurpluslossacc.length() > 0) {
							state = 11;
						}
						if (true) break;
					case 11:
						state = 12;
						// walks up the account tree one parent at a time
						Common.WaitFor("complete", ba, this,
								parent._getparentacc(_strsurpluslossacc));
						state = 20;
						return;
					case 20:
						state = 12;
						// The complete event delivers the parent account code as a String in
						// result[0]; an empty string means there is no parent.
						_strnewacc = (String) (result[0]);
						_strsurpluslossacc = _strnewacc;
						if (true) break;
					case 12:
						state = 17;
						if (_strsurpluslossacc.trim().length() > 0) {
							state = 14;
						}
						if (true) break;
					case 14:
						state = 17;
						// The joiner is added only when a non-blank parent exists, so no trailing
						// joiner follows the last account.
						parent._globals._strgetaccounthierarchy = parent._globals._strgetaccounthierarchy + " " + _strandoror + " ";
						if (true) break;
					case 17:
						state = 18;
						// _strnewacc is cleared, but the loop uses only _strsurpluslossacc, which
						// already holds the parent for the next pass.
						_strnewacc = "";
						if (true) break;
					case 18:
						state = 1;
						if (true) break;
					case 19:
						state = -1;
						Common.ReturnFromResumableSub(this, Common.False);
						return;
				}
		}
	}

/*
 * Provides asynchronous database helpers that all go through a request manager from
 * _createrequest: running a list of commands as one batch, and lookups that copy columns from the
 * returned rows into shared structures. Each operation is a BA.ResumableSub state machine. resume
 * starts at state 0, suspends by calling Common.WaitFor and returning, and is called again with
 * the awaited event's arguments in result, so any value that must survive a wait is kept in a
 * field. Lookups wait for "jobdone" and then for "req_result", then read each row by taking a
 * column's index from Columns and indexing the row array. Each operation returns True or False
 * through Common.ReturnFromResumableSub, and looked-up values stay in _straccnumsyscode or
 * _globals._strgetaccai for the caller to read afterwards.
 */
    // Runs the given commands as one batch and returns True when the batch job succeeded.
    public static class ResumableSub_ExecuteTransacctionsOnDB extends BA.ResumableSub {
        /**
         * Stores the list reference itself. That same list is cleared when the job ends, so the
         * caller's list is empty afterwards whether the batch worked or not.
         */
        public ResumableSub_ExecuteTransacctionsOnDB(my.World.executetransactionz parent,anywheresoftware.b4a.objects.collections.List _dtl) {
            this.parent = parent;
            this._dtl = _dtl;
        }
        my.World.executetransactionz parent;
        anywheresoftware.b4a.objects.collections.List _dtl;
        /**
         * Set when the batch starts, then replaced by the job delivered with the jobdone event.
         */
        my.World.httpjob _jp = null;

        @Override
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

            // Each pass runs one state. 'if (true) break' leaves only the switch, so the loop
            // dispatches the newly set state, while 'return' either suspends or finishes the sub.
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;
                        // Common.Null goes in as the second argument. The returned job is the
                        // sender WaitFor listens to, so the sub resumes on that job's jobdone
                        // event.
                        _jp = parent._createrequest()._executebatch(_dtl,Common.Null);
                        Common.WaitFor("jobdone", ba, this, _jp);
                        // State 7 is set after WaitFor, so the next resume call, which carries the
                        // finished job in result[0], continues at case 7.
                        this.state = 7;
                        return;
                    case 7:
                        this.state = 1;
                        // There is no break here, so control falls into case 1 and tests the
                        // outcome at once.
                        _jp = (my.World.httpjob) result[0];
                    case 1:
                        this.state = 6;
                        // Only _success decides the result; no rows are read from the job.
                        if (_jp._success) { 
                            this.state = 3;
                        }
                        else {
                            this.state = 5;
                        }
                        // The outcome is read, so the job is released before either branch.
                        _jp._release();
                        if (true) break;

                    case 3:
                        this.state = 6;
                        _dtl.Clear();
                        Common.ReturnFromResumableSub(this, true);
                        return;

                    case 5:
                        this.state = 6;
                        _dtl.Clear();
                        Common.ReturnFromResumableSub(this, false);
                        return;

                    case 6:
                        this.state = -1;
                        if (true) break;
                    }
                }
        }
    }

    // Runs the given insert commands as one batch, logs the outcome and returns True on success.
    public static class ResumableSub_GenInsertRecords extends BA.ResumableSub {
        /**
         * Follows the same flow as ExecuteTransacctionsOnDB but logs each outcome. _ilist is
         * cleared after success and after failure.
         */
        public ResumableSub_GenInsertRecords(my.World.executetransactionz parent,List _ilist) {
            this.parent = parent;
            this._ilist = _ilist;
        }
        my.World.executetransactionz parent;
        List _ilist;
        my.World.httpjob _jp = null;

        @Override
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;
                        // The whole list goes out as one batch, so a single job's _success covers
                        // every record in it.
                        _jp = parent._createrequest()._executebatch(_ilist,Common.Null);
                        Common.WaitFor("jobdone", ba, this, _jp);
                        this.state = 7;
                        return;
                    case 7:
                        this.state = 1;
                        _jp = (my.World.httpjob) result[0];
                    case 1:
                        this.state = 6;
                        if (_jp._success) { 
                            this.state = 3;
                        }
                        else {
                            this.state = 5;
                        }
                        // The outcome is read, so the job is released before either branch.
                        _jp._release();
                        if (true) break;

                    case 3:
                        this.state = 6;
                        Common.LogImpl("32490372", "Inserted successfully!", 0);
                        // The list is cleared after logging and before returning, so it is already
                        // empty when the caller resumes.
                        _ilist.Clear();
                        Common.ReturnFromResumableSub(this, true);
                        return;

                    case 5:
                        this.state = 6;
                        Common.LogImpl("32490376", "Failed to Insert records!", 0);
                        _ilist.Clear();
                        Common.ReturnFromResumableSub(this, false);
                        return;

                    case 6:
                        this.state = -1;
                        if (true) break;
                    }
                }
        }
    }
public static class ResumableSub_GetAccDetailsFromSysCode extends BA.ResumableSub {
        /**
         * _bolusesyscode picks the query. True sends "select_account_Details" and False sends
         * "select_account_sysCode"; in both cases _strsyscode is the only parameter.
         */
        public ResumableSub_GetAccDetailsFromSysCode(my.World.executetransactionz parent,String _strsyscode,boolean _bolusesyscode) {
            this.parent = parent;
            this._strsyscode = _strsyscode;
            this._bolusesyscode = _bolusesyscode;
        }
        my.World.executetransactionz parent;
        String _strsyscode;
        boolean _bolusesyscode;
        my.World.dbrequestmanager _req = null;
        my.World.main._dbcommand _cmd = null;
        my.World.httpjob _j = null;
        my.World.main._dbresult _res = null;
        my.World.main._dbresult _nresult = null;
        Object[] _records = null;
        /**
         * The loop's list, length and position are fields because the loop is spread over several
         * switch cases (25, 18, 26).
         */
        BA.IterableList group;
        int groupLen,index;

        @Override
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;
                        // All three outputs are cleared before any request, so a failed or empty
                        // lookup leaves them empty instead of holding an earlier account.
                        parent._globals._strgetaccai.InterfaceSysCode = "";
                        parent._globals._strgetaccai.InterfaceAccountName = "";
                        parent._globals._strgetaccai.InterfaceAccount = "";
                        // One request manager serves both waits below: it runs the query and later
                        // raises req_result.
                        _req = parent._createrequest();
                        if (true) break;

                    case 1:
                        this.state = 6;
                        if (_bolusesyscode) { 
                            this.state = 3;
                        }
                        else {
                            this.state = 5;
                        }
                        if (true) break;

                    case 3:
                        this.state = 6;
                        _cmd = parent._createcommand("select_account_Details",new Object[]{(Object)(_strsyscode)});
                        if (true) break;

                    case 5:
                        this.state = 6;
                        _cmd = parent._createcommand("select_account_sysCode",new Object[]{(Object)(_strsyscode)});
                        if (true) break;

                    case 6:
                        this.state = 7;
                        // _executequery gets 0 and Common.Null. The sub resumes on jobdone from
                        // the job it returns, which arrives in result[0] at state 23.
                        Common.WaitFor("jobdone", ba, this, _req._executequery(_cmd,(int) (0),Common.Null));
                        this.state = 23;
                        return;
                    case 23:
                        this.state = 7;
                        _j = (my.World.httpjob) result[0];
                    case 7:
                        this.state = 22;
                        // When the job failed, the state stays 22, where the job is released and
                        // False is returned.
                        if (_j._success) { 
                            this.state = 9;
                        }
                        if (true) break;

                    case 9:
                        this.state = 10;
                        // The "req" prefix given here is why the next wait is for "req_result"
                        // from _req. Its first argument is the parsed result.
                        _req._handlejobasync(_j,"req");
                        Common.WaitFor("req_result", ba, this, _req);
                        this.state = 24;
                        return;
                    case 24:
                        this.state = 10;
                        _res = (my.World.main._dbresult) result[0];
                        if (true) break;

                    case 10:
                        this.state = 21;
                        // An empty result passes through states 21 and 22 and returns False.
                        if (_res.Rows.getSize()>0) { 
                            this.state = 12;
                        }
                        if (true) break;

                    case 12:
                        this.state = 13;
                        break;
                    case 13:
                        this.state = 20;
                        // Rows are read through the synchronous _handlejob only for a job named
                        // "DBRequest". Any other name goes through 20, 21 and 22 and returns False
                        // even when rows exist.
                        if (_j._jobname.equals("DBRequest")) { 
                            this.state = 15;
                        }
                        if (true) break;

                    case 15:
                        this.state = 16;
                        // The loop reads from _nresult, not from _res.
                        _nresult = _req._handlejob(_j);
                        if (true) break;
                    case 16:
                        // loop over the result rows
                        this.state = 19;
                        // Each element of group is an Object[] row, and a column's position in it
                        // is found by name in Columns.
                        group = _nresult.Rows;
                        index = 0;
                        groupLen = group.getSize();
                        this.state = 25;
                        if (true) break;
                    case 25:
                        this.state = 19;
                        if (index < groupLen) {
                            this.state = 18;
                            _records = (Object[]) group.Get(index);
                        }
                        if (true) break;
                    case 18:
                        this.state = 26;
                        // Columns maps a column name to its index. For example, if Columns has
                        // UserCode→2 and the row is [a, b, "X"], InterfaceAccount becomes "X".
                        // Every row overwrites all three values, so with several rows the last one
                        // is what remains.
                        parent._globals._strgetaccai.InterfaceAccount = BA.ObjectToString(_records[(int) (BA.ObjectToNumber(_nresult.Columns.Get("UserCode")))]);
                        parent._globals._strgetaccai.InterfaceSysCode = BA.ObjectToString(_records[(int) (BA.ObjectToNumber(_nresult.Columns.Get("sysCode")))]);
                        parent._globals._strgetaccai.InterfaceAccountName = BA.ObjectToString(_records[(int) (BA.ObjectToNumber(_nresult.Columns.Get("AccountName")))]);
                        if (true) break;
                    case 26:
                        this.state = 25;
                        index++;
                        if (true) break;
                    case 19:
                        this.state = 20;
                        // The job is released before True is returned.
                        _j._release();
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    case 20:
                        this.state = 21;
                        if (true) break;

                    case 21:
                        this.state = 22;
                        if (true) break;

                    case 22:
                        this.state = -1;
                        // The job is also released on every False path, including a failed job.
                        _j._release();
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    }
                }
        }
    }
public static class ResumableSub_GET_AI_Details extends BA.ResumableSub {
        /**
         * An empty _intinterfacename returns False at once, before any request is made. Otherwise
         * it is the only parameter of "select_accountNo_sysCode".
         */
        public ResumableSub_GET_AI_Details(my.World.executetransactionz parent,String _intinterfacename) {
            this.parent = parent;
            this._intinterfacename = _intinterfacename;
        }
        my.World.executetransactionz parent;
        String _intinterfacename;
        my.World.dbrequestmanager _req = null;
        my.World.main._dbcommand _cmd = null;
        my.World.httpjob _j = null;
        my.World.main._dbresult _res = null;
        my.World.main._dbresult _nlsresult = null;
        Object[] _records = null;
        BA.IterableList group;
        int groupLen,index;

        @Override
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;
                        // Both fields are cleared first, so every False path, including the
                        // empty-name exit, leaves them empty.
                        parent._straccnumsyscode.SysCode = "";
                        parent._straccnumsyscode.UserCode = "";
                        if (true) break;

                    case 1:
                        this.state = 4;
                        if ((_intinterfacename).equals("")) { 
                            this.state = 3;
                        }
                        if (true) break;

                    case 3:
                        this.state = 4;
                        Common.ReturnFromResumableSub(this, false);
                        return;

                    case 4:
                        this.state = 5;
                        _req = parent._createrequest();
                        _cmd = parent._createcommand("select_accountNo_sysCode",new Object[]{(Object)(_intinterfacename)});
                        Common.WaitFor("jobdone", ba, this, _req._executequery(_cmd,(int) (0),Common.Null));
                        this.state = 17;
                        return;
                    case 17:
                        this.state = 5;
                        _j = (my.World.httpjob) result[0];
                    case 5:
                        this.state = 16;
                        // A failed job goes to state 16, which releases it and returns False.
                        if (_j._success) { 
                            this.state = 7;
                        }
                        if (true) break;

                    case 7:
                        this.state = 8;
                        _req._handlejobasync(_j,"req");
                        Common.WaitFor("req_result", ba, this, _req);
                        this.state = 18;
                        return;
                    case 18:
                        this.state = 8;
                        // The loop below works on _nlsresult from _handlejob. When that holds zero
                        // rows, the loop exits through state 14 and the sub returns False.
                        _res = (my.World.main._dbresult) result[0];
                        if (true) break;

                    case 8:
                        this.state = 15;
                        // A job with any other name skips the loop and returns False through
                        // states 15 and 16.
                        if (_j._jobname.equals("DBRequest")) { 
                            this.state = 10;
                        }
                        if (true) break;

                    case 10:
                        this.state = 11;
                        _nlsresult = _req._handlejob(_j);
                        if (true) break;
                    case 11:
                        // loop over the result rows
                        this.state = 14;
                        group = _nlsresult.Rows;
                        index = 0;
                        groupLen = group.getSize();
                        this.state = 19;
                        if (true) break;
                    case 19:
                        this.state = 14;
                        if (index < groupLen) {
                            this.state = 13;
                            _records = (Object[]) group.Get(index);
                        }
                        if (true) break;
                    case 13:
                        // the first row decides the result
                        this.state = 20;
                        // The row has already been taken into _records and _nlsresult, and only
                        // those are read after the release.
                        _j._release();
                        parent._straccnumsyscode.UserCode = BA.ObjectToString(_records[(int) (BA.ObjectToNumber(_nlsresult.Columns.Get("UserCode")))]);
                        // The column name here is "SysCode" with a capital S, while
                        // GetAccDetailsFromSysCode reads "sysCode".
                        parent._straccnumsyscode.SysCode = BA.ObjectToString(_records[(int) (BA.ObjectToNumber(_nlsresult.Columns.Get("SysCode")))]);
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    case 20:
                        this.state = 19;
                        index++;
                        if (true) break;
                    case 14:
                        this.state = 15;
                        if (true) break;
                    case 15:
                        this.state = 16;
                        if (true) break;

                    case 16:
                        this.state = -1;
                        _j._release();
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    }
                }
        }
    }
public static class ResumableSub_GetAccAI extends BA.ResumableSub {
        /**
         * _boluseaccname picks both the query and the column names read. True uses
         * "select_getAccAI" with InterfaceAccount and SysCode; False uses "select_account_state"
         * with UserCode and sysCode. AccountName is read in both cases.
         */
        public ResumableSub_GetAccAI(my.World.executetransactionz parent,String _strinterfacename,boolean _boluseaccname) {
            this.parent = parent;
            this._strinterfacename = _strinterfacename;
            this._boluseaccname = _boluseaccname;
        }
        my.World.executetransactionz parent;
        String _strinterfacename;
        boolean _boluseaccname;
        my.World.dbrequestmanager _req = null;
        my.World.main._dbcommand _cmd = null;
        my.World.httpjob _j = null;
        my.World.main._dbresult _res = null;
        my.World.main._dbresult _nresult = null;
        Object[] _records = null;
        BA.IterableList group;
        int groupLen,index;

        @Override
        public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;
                        // All three are cleared first, so every False path leaves
                        // InterfaceSysCode, InterfaceAccountName and InterfaceAccount empty.
                        parent._globals._strgetaccai.InterfaceSysCode = "";
                        parent._globals._strgetaccai.InterfaceAccountName = "";
                        parent._globals._strgetaccai.InterfaceAccount = "";
                        _req = parent._createrequest();
                        if (true) break;

                    case 1:
                        this.state = 6;
                        if (_boluseaccname) { 
                            this.state = 3;
                        }
                        else {
                            this.state = 5;
                        }
                        if (true) break;

                    case 3:
                        this.state = 6;
                        _cmd = parent._createcommand("select_getAccAI",new Object[]{(Object)(_strinterfacename)});
                        if (true) break;

                    case 5:
                        this.state = 6;
                        _cmd = parent._createcommand("select_account_state",new Object[]{(Object)(_strinterfacename)});
                        if (true) break;

                    case 6:
                        this.state = 7;
                        Common.WaitFor("jobdone", ba, this, _req._executequery(_cmd,(int) (0),Common.Null));
                        this.state = 29;
                        return;
                    case 29:
                        this.state = 7;
                        _j = (my.World.httpjob) result[0];
                    case 7:
                        this.state = 28;
                        // A failed job goes to state 28, which releases it and returns False.
                        if (_j._success) { 
                            this.state = 9;
                        }
                        if (true) break;

                    case 9:
                        this.state = 10;
                        _req._handlejobasync(_j,"req");
                        Common.WaitFor("req_result", ba, this, _req);
                        this.state = 30;
                        return;
                    case 30:
                        this.state = 10;
                        _res = (my.World.main._dbresult) result[0];
                        if (true) break;

                    case 10:
                        this.state = 27;
                        // Zero rows pass through states 27 and 28 to a False return.
                        if (_res.Rows.getSize()>0) { 
                            this.state = 12;
                        }
                        if (true) break;

                    case 12:
                        this.state = 13;
                        break;
                    case 13:
                        this.state = 26;
                        // Only a job named "DBRequest" has its rows read; any other name reaches
                        // state 26 and ends in False.
                        if (_j._jobname.equals("DBRequest")) { 
                            this.state = 15;
                        }
                        if (true) break;

                    case 15:
                        this.state = 16;
                        _nresult = _req._handlejob(_j);
                        if (true) break;
                    case 16:
                        // loop over the result rows
                        this.state = 25;
                        group = _nresult.Rows;
                        index = 0;
                        groupLen = group.getSize();
                        this.state = 31;
                        if (true) break;
                    case 31:
                        this.state = 25;
                        if (index < groupLen) {
                            this.state = 18;
                            _records = (Object[]) group.Get(index);
                        }
                        if (true) break;
                    case 18:
                        this.state = 19;
                        if (true) break;
                    case 19:
                        this.state = 24;
                        // The flag chosen at the start is tested again for each row, so the column
                        // names always match the query that was sent.
                        if (_boluseaccname) { 
                            this.state = 21;
                        }
                        else {
                            this.state = 23;
                        }
                        if (true) break;

                    case 21:
                        this.state = 24;
                        // Example with True: if Columns maps InterfaceAccount→0, SysCode→1 and
                        // AccountName→2, and a row is ["A1","S9","Cash"], the outputs become "A1",
                        // "S9" and "Cash". Later rows overwrite earlier ones.
                        parent._globals._strgetaccai.InterfaceAccount = BA.ObjectToString(_records[(int) (BA.ObjectToNumber(_nresult.Columns.Get("InterfaceAccount")))]);
                        parent._globals._strgetaccai.InterfaceSysCode = BA.ObjectToString(_records[(int) (BA.ObjectToNumber(_nresult.Columns.Get("SysCode")))]);
                        parent._globals._strgetaccai.InterfaceAccountName = BA.ObjectToString(_records[(int) (BA.ObjectToNumber(_nresult.Columns.Get("AccountName")))]);
                        if (true) break;

                    case 23:
                        this.state = 24;
                        parent._globals._strgetaccai.InterfaceAccount = BA.ObjectToString(_records[(int) (BA.ObjectToNumber(_nresult.Columns.Get("UserCode")))]);
                        parent._globals._strgetaccai.InterfaceSysCode = BA.ObjectToString(_records[(int) (BA.ObjectToNumber(_nresult.Columns.Get("sysCode")))]);
                        parent._globals._strgetaccai.InterfaceAccountName = BA.ObjectToString(_records[(int) (BA.ObjectToNumber(_nresult.Columns.Get("AccountName")))]);
                        if (true) break;

                    case 24:
                        this.state = 32;
                        if (true) break;
                    case 32:
                        this.state = 31;
                        index++;
                        if (true) break;
                    case 25:
                        this.state = 26;
                        // Reached after the last row has been read. True is returned, and only the
                        // last row's values remain.
                        _j._release();
                        Common.ReturnFromResumableSub(this, true);
                        return;

                    case 26:
                        this.state = 27;
                        if (true) break;

                    case 27:
                        this.state = 28;
                        if (true) break;

                    case 28:
                        this.state = -1;
                        _j._release();
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    }
                }
        }
    }

/*
 * Runs one ledger posting as a B4A resumable sub that refuses to start when transactions are
 * locked or the year is closed. It then queues a status-update command and checks that neither
 * amount is negative. The first digit of the system code (1–4) and the transaction type (1 or 2)
 * pick a branch. Every branch posts the entry through the owning instance's debit_and_creditb or
 * debit_and_credita; type 2 also checks for an all-zero entry and then adjusts balances for each
 * nonzero side. The caller receives a string: "200" when the state machine runs to its end, or a
 * short code naming the step that refused or failed.
 */
/**
 * Enter_transaction as an explicit state machine: each call to resume runs from the current state
 * until it reaches an asynchronous wait or a return, so all working values must live in fields
 * rather than locals.
 */
public static class ResumableSub_Enter_transaction extends BA.ResumableSub {
        /**
         * Copies each argument into the field of the same name. The amounts arrive as doubles,
         * _transtype and _postingoption as ints, and every date, number and code as a String.
         */
        public ResumableSub_Enter_transaction(my.World.executetransactionz parent,double _debitamount,double _creditamount,String _systemcode,String _classcode,String _stryourperiod,String _useracccode,String _useraccname,int _transtype,String _strempcode,String _strpayrollnumber,String _refferenceno,String _receiptno,String _voucherno,String _chequeno,String _strjvno,String _drnoteno,String _crnoteno,String _voucherdate,String _chequedate,String _receiptdate,String _refferencedate,String _drnotedate,String _crnotedate,String _document_name,String _strauthorisingteller,String _currentday,String _exacttime,String _transdescription,int _postingoption) {
            this.parent = parent;
            this._debitamount = _debitamount;
            this._creditamount = _creditamount;
            this._systemcode = _systemcode;
            this._classcode = _classcode;
            this._stryourperiod = _stryourperiod;
            this._useracccode = _useracccode;
            this._useraccname = _useraccname;
            this._transtype = _transtype;
            this._strempcode = _strempcode;
            this._strpayrollnumber = _strpayrollnumber;
            this._refferenceno = _refferenceno;
            this._receiptno = _receiptno;
            this._voucherno = _voucherno;
            this._chequeno = _chequeno;
            this._strjvno = _strjvno;
            this._drnoteno = _drnoteno;
            this._crnoteno = _crnoteno;
            this._voucherdate = _voucherdate;
            this._chequedate = _chequedate;
            this._receiptdate = _receiptdate;
            this._refferencedate = _refferencedate;
            this._drnotedate = _drnotedate;
            this._crnotedate = _crnotedate;
            this._document_name = _document_name;
            this._strauthorisingteller = _strauthorisingteller;
            this._currentday = _currentday;
            this._exacttime = _exacttime;
            this._transdescription = _transdescription;
            this._postingoption = _postingoption;
        }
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
        String _refferencedate;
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

/*
 * Queues one ledger posting as a database command instead of running it. Each of the two resumable
 * subs first waits on the parent's interface-account check. It then tidies the document numbers
 * and the description, and picks one document number and one document date by fixed priority.
 * Everything is flattened into an ordered string array, turned into a named command by the
 * parent's _createcommand, and appended to the shared globals._cmndatalist, and the sub returns
 * True to its waiter. Variant A builds insert_Transactions; variant B builds
 * insert_OtherTransactions, which carries an extra account-name value.
 */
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
_strforeignclasscode = _strforeignusecode;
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
_strforeignclasscode = _strforeignacccode;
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

/*
 * Carries account balances forward month by month as a B4A resumable state machine. For each
 * control month from the start period to the end period it works out the following month, and past
 * month 12 the next database. It then reads the month's status row and queues update commands into
 * globals._cmndatalist without running them. Each remote step (hierarchy build, next-database
 * lookup, month status query, profit and loss query) is awaited with WaitFor, and the next resume
 * enters a capture state that stores the event's result. Data is shared through globals: the
 * hierarchy string, the default database name, the parent account sys codes and the command list.
 * The sub ends with "400" when the range is done or a later month is not opened, or with a "532-"
 * code when a check fails.
 */
	/**
	 * Every local of carryFowardBalancesNew is kept as a field so its value survives between
	 * resume calls. The inherited state field picks the case the next resume continues from.
	 */
	public static class ResumableSub_carryFowardBalancesNew extends BA.ResumableSub {
		/**
		 * Only stores the arguments; no work happens until the framework calls resume with state
		 * 0. _firstreciniteration is cleared inside the loop, so it is mutable per-run state as
		 * well as an input.
		 */
		public ResumableSub_carryFowardBalancesNew(executetransactionz parent,String _strstartperiodcd,String _straccsyscd,String _strplsyscode,String _strfindbname,String _strendperiodcd,boolean _firstreciniteration) {
			this.parent = parent;
			this._strstartperiodcd = _strstartperiodcd;
			this._straccsyscd = _straccsyscd;
			this._strplsyscode = _strplsyscode;
			this._strfindbname = _strfindbname;
			this._strendperiodcd = _strendperiodcd;
			this._firstreciniteration = _firstreciniteration;
		}
		/**
		 * Owning instance, used for the request, command and hierarchy helpers.
		 */
		executetransactionz parent;
		String _strstartperiodcd;
		String _straccsyscd;
		String _strplsyscode;
		String _strfindbname;
		String _strendperiodcd;
		boolean _firstreciniteration;
		/**
		 * Hierarchy text copied from globals._strgetaccounthierarchy after a build; it is always
		 * the last value passed to every update command.
		 */
		String _stracchyrach = "";
		/**
		 * Current control month, stepping from _intstart to _intstop inclusive.
		 */
		int _intctrl = 0;
		int _intstart = 0;
		int _intstop = 0;
		/**
		 * Two-digit current month sent to the month status query, e.g. 7 gives "07".
		 */
		String _strctrlmnth = "";
		/**
		 * MonthName of the last status row read for the control month; stays empty if the status
		 * query fails or returns no rows.
		 */
		String _strmonthname = "";
		/**
		 * Two-digit month after the control month, "01" after month 12.
		 */
		String _strnextmth = "";
		/**
		 * Profit and loss balance held as text; starts at "0" and takes the Balance column of the
		 * last row returned.
		 */
		String _dblplamt = "";
		/**
		 * Database holding the next month: _strfindbname within the year, or the name from
		 * globals._getnextdbname on rollover.
		 */
		String _strnextdbcode = "";
		/**
		 * Whether this month may queue an update; set true every pass and cleared only when the
		 * next-database lookup returns no rows.
		 */
		boolean _bolforward = false;
		/**
		 * First value of the first hierarchy build's "complete" event; a Boolean false stops the
		 * sub with "532-1".
		 */
		Object _lstqstringdone2 = null;
		Object _don = null;
		/**
		 * Request, command, job and results are shared by every query in the loop, so each query
		 * overwrites the previous one's values.
		 */
		dbrequestmanager _req = null;
		main._dbcommand _cmd = null;
		httpjob _j = null;
		main._dbresult _res = null;
		main._dbresult _nresult = null;
		/**
		 * Current row of whichever row loop is running; cells are located by column name through
		 * _nresult.Columns.
		 */
		Object[] _records = null;
		/**
		 * Result of the per-month P&L account hierarchy build; a Boolean false returns "532-4" or
		 * "532-5".
		 */
		Object _lstqstringdone3 = null;
		/**
		 * Parameter array of the update command being queued.
		 */
		String[] _strupdates = null;
		/**
		 * Row list and cursor for the status-row loop (52) and the P&L-row loop (82). They are
		 * fields because each loop is spread over several states.
		 */
		BA.IterableList group52;
		BA.IterableList group82;
		int groupLen52;
		int groupLen82;
		int index52;
		int index82;
		/**
		 * Bounds of the month loop; step19 is set to 1, so only the step > 0 half of the test in
		 * state 120 applies.
		 */
		int limit19;
		int step19;

		/**
		 * Called first with state 0 and again after each awaited event, with that event's values
		 * in result. The while/switch runs states back to back until a case returns, either to
		 * wait or to end with ReturnFromResumableSub.
		 */
		@Override
		public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {

            case -1:
                // Exit
                Common.ReturnFromResumableSub(this, null);
                return;

            case 0:
                // State 0: Initialize all local variables
                state = 1;
                _stracchyrach = "";
                _intctrl = 0;
                _intstart = 0;
                _intstop = 0;
                _strctrlmnth = "";
                _strmonthname = "";
                _strnextmth = "";
                _dblplamt = "";
                _strnextdbcode = "";
                _bolforward = false;
                break;

            // With code "3000" the hierarchy build is skipped; with "4100" it is skipped only
            // while _firstreciniteration is true; with "1200" it is always built. An empty code
            // makes substring throw StringIndexOutOfBoundsException.
            case 1:
                // State 1: Entry point -- check the first character of the account code
                state = 10;
                // Code starts with "3", or with "4" on the first iteration => skip the hierarchy build
                if (_straccsyscd.substring(0, 1).equals(BA.NumberToString(3)) || (_straccsyscd.substring(0, 1).equals(BA.NumberToString(4)) && _firstreciniteration)) {
                    state = 3;
                } else {
                    state = 5; // Build hierarchy from GetAccountHierarchy
                }
                break;

            case 10:
                // State 10: Parse the start and end period Strings into integers
                state = 11;
                // parseDouble then the int cast truncates toward zero, so "3" and "3.0" both give
                // 3. Text that is not a number throws NumberFormatException and aborts the sub.
                _intstart = (int) (Double.parseDouble(_strstartperiodcd));
                _intstop = (int) (Double.parseDouble(_strendperiodcd));
                break;

            case 3:
                // State 3: Hierarchy not needed -- go to period parsing
                state = 10;
                break;

            case 5:
                // State 5: Build account hierarchy from GetAccountHierarchy
                state = 6;
                // Cleared first so state 9 cannot read a value left by an earlier build.
                globals._strgetaccounthierarchy = "";
                // Call getAccountHierarchy with the sub-of field and the account sys code
                Common.WaitFor("complete", ba, this, parent._getaccounthierarchy(" A.SubOf = ", _straccsyscd, " OR "));
                // Set after WaitFor registers for "complete", so the next resume stores the
                // build's first value in state 119.
                state = 119;
                return;

            case 6:
                // State 6: Check whether the hierarchy build reported failure
                state = 9;
                // equals(false) compares with a boxed Boolean, so only a Boolean false fails; true
                // or any non-Boolean value continues, and null would throw NullPointerException.
                if (_lstqstringdone2.equals(false)) {
                    state = 8;
                }
                break;

            case 8:
                // State 8: Return "532-1" if lstQstringDone is False
                state = 9;
                // Nothing has been queued by this run when this code is returned.
                Common.ReturnFromResumableSub(this, "532-1");
                return;

            case 9:
                // State 9: Extract the hierarchy String from globals
                state = 10;
                // Read once before the loop; the "1" and "2" account paths use this text for every
                // month because they never rebuild it.
                _stracchyrach = globals._strgetaccounthierarchy;
                break;

            case 11:
                // State 11: Init loop variables -- month loop from the start period to _intstop, stepping by 1
                state = 118; // default exit state
                step19 = 1;
                // Inclusive bound: start "3" and end "5" run months 3, 4 and 5.
                limit19 = _intstop;
                // Initialize loop counter from _intstart itself
                _intctrl = (int) (0 + _intstart);
                state = 120; // jump directly to loop condition check
                break;

            case 13:
                // State 13: Loop body entry -- forward defaults to true at the top of each iteration
                state = 14;
                // Reset each pass so a cleared flag from an earlier month's rollover lookup does
                // not carry over.
                _bolforward = true;
                break;

            case 14:
                // State 14: Next month past 12 -> next database (16), else simple increment (28)
                state = 29;
                // Control month 12 gives 13 and takes the rollover path; month 11 gives 12 and
                // stays in the same database.
                if (_intctrl + 1 > 12) {
                    state = 16;
                } else {
                    state = 28;
                }
                break;

            case 16:
                // State 16: Month overflow -> resolve next DB name via getNextDBName
                state = 17;
                // The month after 12 is always "01", whatever database the lookup returns.
                _strnextmth = "01";
                // Awaits "complete" from globals._getnextdbname for the default database. State
                // 122 stores the name and starts the lookup query.
                Common.WaitFor("complete", ba, this, globals._getnextdbname(parent.getActivityBA(), globals._strdefabosadb));
                state = 122;
                return;

            case 17:
                // State 17: Check the next-database query job for success
                state = 26;
                // If the lookup job fails, _bolforward stays true and state 26 still releases the
                // job, so the update is queued with the name from getNextDBName.
                if (_j._success) {
                    state = 19;
                }
                break;

            case 19:
                // State 19: Parse the job result, wait for req_result
                state = 20;
                // handlejobasync parses the job and raises req_result on _req; state 124 stores
                // the parsed result in _res.
                _req._handlejobasync(_j, "req");
                Common.WaitFor("req_result", ba, this, _req);
                state = 124;
                return;

            case 20:
                // State 20: Check query result row count
                state = 25;
                // The rows are only an existence check; no column is read from them.
                if (_res.Rows.getSize() > 0) {
                    state = 22;
                } else {
                    state = 24;
                }
                break;

            case 22:
                // State 22: Rows exist -- the next database is present
                state = 25;
                break;

            case 24:
                // State 24: No rows -> nothing is carried forward
                state = 25;
                // The month is still processed for its status and P&L balance, but no update
                // command is queued for it, and _firstreciniteration stays set.
                _bolforward = false;
                break;

            case 25:
                // State 25: Merge after row check
                state = 26;
                break;

            case 26:
                // State 26: Release job
                state = 29;
                // Reached whether or not the job succeeded, since state 17 falls to 26 on failure.
                _j._release();
                break;

            case 28:
                // State 28: Simple month increment when _intctrl+1 <= 12
                state = 29;
                // Zero-pad if _intctrl+1 < 10
                if (_intctrl < 9) {
                    // The test is ctrl < 9 because the padded value is ctrl + 1: ctrl 8 gives "09"
                    // and ctrl 9 gives "10".
                    _strnextmth = "0" + BA.NumberToString(_intctrl + 1);
                } else {
                    _strnextmth = BA.ObjectToString(_intctrl + 1);
                }
                // Keep the database name the same
                _strnextdbcode = _strfindbname;
                // Within the year the next month stays in the given database.
                break;

            case 29:
                // State 29: Build the current month (zero-padded)
                state = 30;
                // Zero-pad if ctrl < 10
                if (_intctrl < 10) {
                    // Pads the month itself: 7 gives "07", 10 gives "10".
                    _strctrlmnth = "0" + BA.NumberToString(_intctrl);
                } else {
                    _strctrlmnth = BA.ObjectToString(_intctrl);
                }
                // Initialize the month name String
                _strmonthname = "";
                // Create the DBRequestManager
                _req = parent._createrequest();
                // Create the month status query command with args strdefabosadb, _strctrlmnth (the zero-padded month)
                _cmd = parent._createcommand("get_monthstatus_carryFowardBalancesNew", new Object[]{globals._strdefabosadb, _strctrlmnth});
                // Dispatch the query, wait for _j (httpjob)
                Common.WaitFor("jobdone", ba, this, _req._executequery(_cmd,
                    (int) (0), 
                    Common.Null));
                // The status query runs on a fresh request, and state 125 captures its httpjob.
                // _strmonthname was just cleared, so a failed or empty status query leaves it
                // empty for this month's P&L query and updates.
                state = 125;
                return;

            case 30:
                // State 30: Check _j for status retrieval
                state = 55;
                // A failed job goes straight to release in state 55 with the month name still
                // empty.
                if (_j._success) {
                    state = 32;
                }
                break;

            case 32:
                // State 32: Parse the job result, wait for req_result
                state = 33;
                _req._handlejobasync(_j, "req");
                Common.WaitFor("req_result", ba, this, _req);
                state = 126;
                return;

            case 33:
                // State 33: Check if status query results have rows
                state = 54;
                // _res only decides whether rows exist; the rows read come from _nresult, parsed
                // again from the same job with handleJob in state 38.
                if (_res.Rows.getSize() > 0) {
                    state = 35; // has rows
                }
                break;

            case 35:
                // State 35: Rows exist -- continue to the job name check
                state = 36;
                break;

            case 36:
                // State 36: Only DBRequest jobs are read
                state = 53;
                // A job with any other name skips the row loop, leaving the month name empty.
                if (_j._jobname.equals("DBRequest")) {
                    state = 38; // jobname == "DBRequest"
                }
                break;

            case 38:
                // State 38: Extract data from _j via handleJob
                state = 39;
                _nresult = _req._handlejob(_j);
                break;

            case 39:
                // State 39: Iteration over _nresult.Rows
                state = 52;
                // Rows are walked through states 127, 41, 42, 51 and 128 with no wait inside, so
                // the whole loop runs within one resume call.
                group52 = _nresult.Rows;
                index52 = 0;
                groupLen52 = group52.getSize();
                state = 127;
                break;

            case 41:
                // State 41: Loop body over status rows
                state = 42;
                break;

            case 42:
                // State 42: Status "NOT OPENED" -> state 44, else state 51 (month name extraction)
                state = 51;
                // The Status cell is found by column name and compared with equals, so only the
                // exact text "NOT OPENED" matches.
                if (_records[(int)(BA.ObjectToNumber(_nresult.Columns.Get("Status")))].equals("NOT OPENED")) {
                    state = 44; // status == "NOT OPENED"
                }
                break;

            case 44:
                // State 44: Status == "NOT OPENED" -> compare _intctrl with _intstart
                state = 45;
                break;

            case 45:
                // State 45: Branch to state 47 or 49
                state = 50;
                // An unopened month stops the run. On the first month this is an error; on a later
                // month the run ends with "400", keeping the commands queued for earlier months in
                // globals._cmndatalist.
                if (_intctrl == _intstart) {
                    state = 47;
                } else if (_intctrl > _intstart) {
                    state = 49;
                }
                break;

            case 47:
                // State 47: Case _intctrl == _intstart -> return "532-2"
                state = 50;
                // Start 3, end 5 and month 3 not opened gives "532-2"; month 4 not opened instead
                // gives "400" after month 3's commands were queued.
                _j._release();
                Common.ReturnFromResumableSub(this, "532-2");
                return;

            case 49:
                // State 49: Case _intctrl > _intstart -> return "400"
                state = 50;
                _j._release();
                Common.ReturnFromResumableSub(this, "400");
                return;

            case 50:
                // State 50: Fall through to state 51
                state = 51;
                break;

            case 51:
                // State 51: Extract month name from current record, then next row
                state = 128;
                // Each row that passes the status check overwrites the name, so with several rows
                // the last row's MonthName is kept.
                _strmonthname = BA.ObjectToString(_records[(int)(BA.ObjectToNumber(_nresult.Columns.Get("MonthName")))]);
                break;

            case 52:
                // State 52: Loop end -- continue to State 53
                state = 53;
                break;

            case 53:
                // State 53: Fall through to State 54
                state = 54;
                break;

            case 54:
                // State 54: Continue to State 55
                state = 55;
                break;

            case 55:
                // State 55: Release the status job
                state = 56;
                // Every path that passes the status check arrives here, so the status job is
                // released before the account-type branch; the early returns release it themselves.
                _j._release();
                break;

            case 56:
                // State 56: Branch on first char of strAccSyscd: "3"/"4" -> state 58, else state 102
                state = 117;
                // This "4" test ignores _firstreciniteration: codes starting "3" or "4" take the
                // profit and loss path every month, and "1" and "2" go on to state 102.
                if (_straccsyscd.substring(0, 1).equals(BA.NumberToString(3)) || _straccsyscd.substring(0, 1).equals(BA.NumberToString(4))) {
                    state = 58;
                } else {
                    state = 102;
                }
                break;

            case 58:
                // State 58: Continue;
                state = 59;
                break;

            case 59:
                // State 59: Validate strplsyscode length; if 0 -> return
                state = 62;
                // trim makes an all-space code count as empty; the check runs each month, so a
                // blank code returns "532-3" on the first month after its status is read.
                if (_strplsyscode.trim().length() == 0) {
                    state = 61;
                }
                break;

            case 61:
                // State 61: strplsyscode empty -> return "532-3"
                state = 62;
                Common.ReturnFromResumableSub(this, "532-3");
                return;

            case 62:
                // State 62: Create the profit and loss query command (4 args)
                state = 63;
                // Arguments are the default database, the month name from state 51, and the
                // expense and income codes from globals._parentaccsyscode.
                _cmd = parent._createcommand("get_profiandloss_carryFowardBalancesNew", new Object[]{globals._strdefabosadb, _strmonthname, globals._parentaccsyscode.ExpenSysCode, globals._parentaccsyscode.IncomeSysCode});
                break;

            case 63:
                // State 63: Check _firstreciniteration flag
                state = 100;
                // _firstreciniteration is cleared once state 88 queues an update. So months up to
                // and including the first forwarded one take the balance path, and later months
                // take the chart of accounts path.
                if (_firstreciniteration) {
                    state = 65; // true -> query the profit and loss balance
                } else {
                    state = 91; // false -> chart of accounts update
                }
                break;

            case 65:
                // State 65: Query the profit and loss balance
                state = 66;
                // Defaults to "0" so a failed or empty P&L query still forwards a zero balance.
                // The query below runs on a fresh request that replaces the status query's _req.
                _dblplamt = BA.NumberToString(0);
                // Create a fresh DBRequestManager
                _req = parent._createrequest();
                // Create another P&L query command (4 args, same as above)
                _cmd = parent._createcommand("get_profiandloss_carryFowardBalancesNew", new Object[]{globals._strdefabosadb, _strmonthname, globals._parentaccsyscode.ExpenSysCode, globals._parentaccsyscode.IncomeSysCode});
                // Dispatch the query, wait for _j
                Common.WaitFor("jobdone", ba, this, _req._executequery(_cmd,
                    (int) (0), 
                    Common.Null));
                state = 129;
                return;

            case 66:
                // State 66: Check _j for P&L result
                state = 81;
                // On failure, state 81 releases the job and still builds the hierarchy, with the
                // balance left at "0".
                if (_j._success) {
                    state = 68;
                }
                break;

            case 68:
                // State 68: Parse P&L results, wait for req_result
                state = 69;
                _req._handlejobasync(_j, "req");
                Common.WaitFor("req_result", ba, this, _req);
                state = 130;
                return;

            case 69:
                // State 69: Check P&L result rows count
                state = 80;
                if (_res.Rows.getSize() > 0) {
                    state = 71;
                }
                break;

            case 71:
                // State 71: Rows present -> proceed to state 72 and beyond (balance extraction)
                state = 72;
                break;

            case 72:
                // State 72: Branch on jobname -- "DBRequest" -> state 74, else -> state 79
                state = 79;
                if (_j._jobname.equals("DBRequest")) {
                    state = 74;
                }
                break;

            case 74:
                // State 74: _nresult = _req.handleJob(_j)
                state = 75;
                _nresult = _req._handlejob(_j);
                break;

            case 75:
                // State 75: Row iteration over _nresult.Rows
                state = 78;
                group82 = _nresult.Rows;
                index82 = 0;
                groupLen82 = group82.getSize();
                state = 131;
                break;

            case 77:
                // State 77: Extract balance from P&L row
                state = 132;
                // Each row overwrites the balance, so the last Balance wins; it is converted with
                // ObjectToString and kept as text.
                _dblplamt = BA.ObjectToString(_records[(int)(BA.ObjectToNumber(_nresult.Columns.Get("Balance")))]);
                break;

            case 78:
                // State 78: P&L loop end
                state = 79;
                break;

            case 79:
                // State 79: Fall through to state 80
                state = 80;
                break;

            case 80:
                // State 80: Merge after P&L extraction branches
                state = 81;
                break;

            case 81:
                // State 81: Release P&L job, then build the hierarchy for the P&L account
                state = 82;
                // Released before the next wait because _j is replaced by the next query.
                _j._release();
                // Reset accounts hierarchy string
                globals._strgetaccounthierarchy = "";
                // Keyed on the P&L account with " B.SysCode = ", while state 94 passes " A.SubOf =
                // " with the same code; state 133 stores the result.
                Common.WaitFor("complete", ba, this, parent._getaccounthierarchy(" B.SysCode = ", _strplsyscode, " OR "));
                state = 133;
                return;

            case 82:
                // State 82: Check lstQstringDone3 from the P&L hierarchy build
                state = 85;
                // Same boxed Boolean test as state 6: only a Boolean false returns "532-4".
                if (_lstqstringdone3.equals(false)) {
                    state = 84;
                }
                break;

            case 84:
                // State 84: Return "532-4" when the hierarchy build reported failure
                state = 85;
                Common.ReturnFromResumableSub(this, "532-4");
                return;

            case 85:
                // State 85: Extract P&L hierarchy string
                state = 86;
                // Replaces the hierarchy read before the loop; this value goes into the four-value
                // update.
                _stracchyrach = globals._strgetaccounthierarchy;
                break;

            case 86:
                // State 86: Decision point for forward handling
                state = 89;
                // The hierarchy is built even when forwarding is off, so a failed build still
                // returns "532-4" for a month that would queue nothing.
                if (_bolforward) {
                    state = 88; // forward is true -> execute the forward update
                }
                break;

            case 88:
                // State 88: Execute forward update (UpdateOtherTransactions) with strnextdbcode, strNextMth, dblplamt, strAccChyrach
                state = 89;
                // Build update parameter array and create command
                _strupdates = new String[]{_strnextdbcode,_strnextmth,_dblplamt,_stracchyrach};
                _cmd = parent._createcommand("update_UpdateOtherTransactions", _strupdates);
                // Add command to cmnDataList for batch execution
                globals._cmndatalist.Add((Object)(_cmd));
                // Set _firstreciniteration = False after forwarding
                _firstreciniteration = false;
                break;

            case 89:
                // State 89: Merge, go to state 100
                state = 100;
                break;

            case 91:
                // State 91: Else path (not the first iteration) -- fall through to state 92
                state = 92;
                break;

            case 92:
                // State 92: Branch on _bolforward
                state = 99;
                // On this path the hierarchy is built only when forwarding, so a month without a
                // next database skips the build and cannot end with "532-5".
                if (_bolforward) {
                    state = 94; // forward is true
                }
                break;

            case 94:
                // State 94: Reset the hierarchy string and build it under the P&L account
                state = 95;
                // Cleared so state 98 reads only this build's result; state 134 stores the build's
                // first value.
                globals._strgetaccounthierarchy = "";
                Common.WaitFor("complete", ba, this, parent._getaccounthierarchy(" A.SubOf = ", _strplsyscode, " OR "));
                state = 134;
                return;

            case 95:
                // State 95: Check lstQstringDone3
                state = 98;
                if (_lstqstringdone3.equals(false)) {
                    state = 97;
                }
                break;

            case 97:
                // State 97: Return "532-5" when the hierarchy build reported failure
                state = 98;
                Common.ReturnFromResumableSub(this, "532-5");
                return;

            case 98:
                // State 98: Extract accounts hierarchy from P&L path
                state = 99;
                // The update below takes five values in order: default database, next database,
                // next month, current month name, hierarchy. The "1" and "2" paths use the same
                // layout.
                _stracchyrach = globals._strgetaccounthierarchy;
                // Build update parameter array
                _strupdates = new String[]{globals._strdefabosadb,_strnextdbcode,_strnextmth,_strmonthname,_stracchyrach};
                // Create command from "update_UpdateOtherTransactionschartAccounts" with the parameter array
                _cmd = parent._createcommand("update_UpdateOtherTransactionschartAccounts", _strupdates);
                // Add command to batch list
                globals._cmndatalist.Add((Object)(_cmd));
                break;

            case 99:
                // State 99: Fall through to state 100
                state = 100;
                break;

            case 100:
                // State 100: Shared merge (multiple branches converge)
                state = 117;
                break;

            case 102:
                // State 102: Branch for strAccSyscd[0] != "3" and != "4"
                state = 103;
                break;

            case 103:
                // State 103: Branch: char == "1" -> state 105; char == "2" -> state 111
                state = 116;
                // A code starting with any other character, such as "5", matches neither branch,
                // queues nothing and the loop continues.
                if (_straccsyscd.substring(0, 1).equals(BA.NumberToString(1))) {
                    state = 105;
                } else if (_straccsyscd.substring(0, 1).equals(BA.NumberToString(2))) {
                    state = 111;
                }
                break;

            case 105:
                // State 105: "1"-account path: continue to state 106
                state = 106;
                break;

            case 106:
                // State 106: Check _bolforward -> state 108 (execute update)
                state = 109;
                if (_bolforward) {
                    state = 108;
                }
                break;

            case 108:
                // State 108: Create & add UpdateOtherTransactionschartAccounts command for "1"-account path
                state = 109;
                // Uses the hierarchy built once before the loop under _straccsyscd, the same for
                // every month.
                _strupdates = new String[]{globals._strdefabosadb,_strnextdbcode,_strnextmth,_strmonthname,_stracchyrach};
                _cmd = parent._createcommand("update_UpdateOtherTransactionschartAccounts", _strupdates);
                globals._cmndatalist.Add((Object)(_cmd));
                break;

            case 109:
                // State 109: Fall through to state 116
                state = 116;
                break;

            case 111:
                // State 111: "2"-account path: continue to state 112
                state = 112;
                break;

            case 112:
                // State 112: Branch on _bolforward
                state = 115;
                if (_bolforward) {
                    state = 114;
                }
                break;

            case 114:
                // State 114: "2"-account path - if _bolforward: create UpdateOtherTransactionschartAccounts3 command, LogImpl, add
                state = 115;
                _strupdates = new String[]{globals._strdefabosadb,_strnextdbcode,_strnextmth,_strmonthname,_stracchyrach};
                // Same parameters as the "1" path but a different command name.
                _cmd = parent._createcommand("update_UpdateOtherTransactionschartAccounts3", _strupdates);
                // Logs the five parameters joined by commas, in array order.
                Common.LogImpl("32752662", globals._strdefabosadb+","+_strnextdbcode+","+_strnextmth+","+_strmonthname+","+_stracchyrach, 0);
                globals._cmndatalist.Add((Object)(_cmd));
                break;

            case 115:
                // State 115: Fall through to state 116
                state = 116;
                break;

            case 116:
                // State 116: Merge of the "1"/"2" branches
                state = 117;
                break;

            case 117:
                // State 117: Merge paths -- go to the loop increment
                state = 121;
                break;

            case 118:
                // State 118: Loop exit
                state = -1;
                // Normal finish after the last month, with every forwarded month's commands in
                // globals._cmndatalist.
                Common.ReturnFromResumableSub(this, "400");
                return;

            case 119:
                // State 119: Capture lstQstringDone from hierarchy build, proceed to State 6
                state = 6;
                _lstqstringdone2 = (Object) result[0];
                break;

            case 120:
                // State 120: Loop condition check (stop when ctrl exceeds stop)
                state = 118; // default exit state
                // With step 1 only the first half applies: start 3 and stop 5 run 3, 4, 5 and exit
                // at 6. A start after the stop exits at once with "400" and queues nothing.
                if ((step19 > 0 && _intctrl <= limit19) || (step19 < 0 && _intctrl >= limit19)) {
                    state = 13; // loop body entry
                }
                break;

            case 121:
                // State 121: Increment the loop counter and loop back to State 120
                state = 120;
                // Adds step19, which is always 1 here; the 0 term has no effect.
                _intctrl = (int) (_intctrl + 0 + step19);
                break;

            case 122:
                // State 122: Capture don from getNextDBName, proceed to State 17
                state = 17;
                // result[0] is kept in _don and converted to text as the next database name. It
                // goes into the update commands even if the lookup that follows fails.
                _don = result[0];
                _strnextdbcode = BA.ObjectToString(_don);
                // Now look up the next database name
                _req = parent._createrequest();
                // Looks the name up; state 20 only tests whether any rows come back.
                _cmd = parent._createcommand("select_dbname_carryFowardBalancesNew", new Object[]{_strnextdbcode});
                // Dispatch the query, wait for _j (httpjob)
                Common.WaitFor("jobdone", ba, this, _req._executequery(_cmd,
                    (int) (0), 
                    Common.Null));
                state = 123;
                return;

            case 123:
                // State 123: Capture _j (httpjob), fall through to State 17
                state = 17;
                // Like the other capture states, this one reads result[0] of the awaited event and
                // jumps to the state that continues the step.
                _j = (httpjob) result[0];
                break;

            case 124:
                // State 124: Capture _res (result), fall through to State 20
                state = 20;
                _res = (main._dbresult) result[0];
                break;

            case 125:
                // State 125: Capture _j (httpjob), fall through to State 30
                state = 30;
                _j = (httpjob) result[0];
                break;

            case 126:
                // State 126: Capture _res (result), fall through to State 33
                state = 33;
                _res = (main._dbresult) result[0];
                break;

            case 127:
                // State 127: Check bounds; if in range -> state 41 (body), else state 52 (loop end)
                state = 52;
                if (index52 < groupLen52) {
                    state = 41;
                    // Fetched before entering the body so states 42 and 51 read this row.
                    _records = (Object[]) group52.Get(index52);
                }
                break;

            case 128:
                // State 128: Next status row, loop back to State 127
                state = 127;
                index52++;
                break;

            case 129:
                // State 129: Capture _j (httpjob), fall through to State 66
                state = 66;
                _j = (httpjob) result[0];
                break;

            case 130:
                // State 130: Capture _res (result), fall through to State 69
                state = 69;
                _res = (main._dbresult) result[0];
                break;

            case 131:
                // State 131: Row bounds check; if in range -> state 77 (body), else state 78 (loop end)
                state = 78;
                if (index82 < groupLen82) {
                    state = 77;
                    _records = (Object[]) group82.Get(index82);
                }
                break;

            case 132:
                // State 132: Next P&L row, loop back to State 131
                state = 131;
                index82++;
                break;

            case 133:
                // State 133: Capture lstQstringDone from P&L hierarchy build, proceed to State 82
                state = 82;
                // Only one P&L hierarchy build runs per month, so the same field serves states 82
                // and 95.
                _lstqstringdone3 = (Object) result[0];
                break;

            case 134:
                // State 134: Capture lstQstringDone from P&L path hierarchy build, proceed to State 95
                state = 95;
                _lstqstringdone3 = (Object) result[0];
                break;
        }
    }
		}
	}
}
