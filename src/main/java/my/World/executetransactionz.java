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

	public Common.ResumableSubWrapper _carryfowardbalancesnew(String value1, String value2, String value3,
			String value4, String value5, boolean flag) throws Exception {
		// Every public wrapper follows this pattern: the state machine runs synchronously up to
		// its first WaitFor, and the wrapper lets a caller wait until the sub calls
		// ReturnFromResumableSub with its result.
		ResumableSub_carryFowardBalancesNew sub = new ResumableSub_carryFowardBalancesNew(this, value1, value2, value3,
				value4, value5, flag);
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

	public Common.ResumableSubWrapper _debit_and_credita(String ref, String acctNo, String acctName, String acctType,
			double amount, double balance, String narration, String branch, String officer, String currency,
			String channel, String term, String purpose, String status, String remarks, String batchNo,
			String postedBy, String reviewedBy, String approvedBy, String txnDate, String valueDate, String glCode,
			String costCentre, String region, String product, String sysCode, String reference, String note)
			throws Exception {
		ResumableSub_Debit_and_creditA debitCredit = new ResumableSub_Debit_and_creditA(this, ref, acctNo, acctName,
				acctType, amount, balance, narration, branch, officer, currency, channel, term, purpose, status,
				remarks, batchNo, postedBy, reviewedBy, approvedBy, txnDate, valueDate, glCode, costCentre, region,
				product, sysCode, reference, note);
		debitCredit.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
				debitCredit);
	}

	/**
	 * Takes the same arguments as _debit_and_credita, plus a contra account number placed ahead of
	 * acctNo.
	 */
	public Common.ResumableSubWrapper _debit_and_creditb(String ref, String contraAcctNo, String acctNo,
			String acctName, String acctType, double amount, double balance, String narration, String branch,
			String officer, String currency, String channel, String term, String purpose, String status,
			String remarks, String batchNo, String postedBy, String reviewedBy, String approvedBy, String txnDate,
			String valueDate, String glCode, String costCentre, String region, String product, String sysCode,
			String reference, String note) throws Exception {
		ResumableSub_Debit_and_creditB debitCredit = new ResumableSub_Debit_and_creditB(this, ref, contraAcctNo,
				acctNo, acctName, acctType, amount, balance, narration, branch, officer, currency, channel, term,
				purpose, status, remarks, batchNo, postedBy, reviewedBy, approvedBy, txnDate, valueDate, glCode,
				costCentre, region, product, sysCode, reference, note);
		debitCredit.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
				debitCredit);
	}

	public Common.ResumableSubWrapper _enter_transaction(double amount, double balance, String value1, String value2,
			String value3, String value4, String value5, int number1, String value6, String value7, String value8,
			String value9, String value10, String value11, String value12, String value13, String value14,
			String value15, String value16, String value17, String value18, String value19, String value20,
			String value21, String value22, String value23, String value24, String value25, int number2)
			throws Exception {
		ResumableSub_Enter_transaction transaction = new ResumableSub_Enter_transaction(this, amount, balance, value1,
				value2, value3, value4, value5, number1, value6, value7, value8, value9, value10, value11, value12,
				value13, value14, value15, value16, value17, value18, value19, value20, value21, value22, value23,
				value24, value25, number2);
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

	public Common.ResumableSubWrapper _get_ai_details(String accountNo) throws Exception {
		ResumableSub_GET_AI_Details details = new ResumableSub_GET_AI_Details(this, accountNo);
		details.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), details);
	}

	public Common.ResumableSubWrapper _getaccai(String accountNo, boolean flag) throws Exception {
		ResumableSub_GetAccAI ai = new ResumableSub_GetAccAI(this, accountNo, flag);
		ai.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), ai);
	}

	public Common.ResumableSubWrapper _getaccdetailsfromsyscode(String sysCode, boolean flag) throws Exception {
		ResumableSub_GetAccDetailsFromSysCode code = new ResumableSub_GetAccDetailsFromSysCode(this, sysCode, flag);
		code.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), code);
	}

	public Common.ResumableSubWrapper _getaccounthierarchy(String value1, String value2, String value3)
			throws Exception {
		ResumableSub_GetAccountHierarchy hierarchy = new ResumableSub_GetAccountHierarchy(this, value1, value2, value3);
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

	public Common.ResumableSubWrapper _getparentacc(String accountNo) throws Exception {
		ResumableSub_getParentAcc acc = new ResumableSub_getParentAcc(this, accountNo);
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

	public Common.ResumableSubWrapper _isbusy(String accountNo) throws Exception {
		ResumableSub_isBusy busy = new ResumableSub_isBusy(this, accountNo);
		busy.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), busy);
	}

	public Common.ResumableSubWrapper _isinterfaceaccount(String accountNo, String value) throws Exception {
		ResumableSub_IsInterfaceAccount account = new ResumableSub_IsInterfaceAccount(this, accountNo, value);
		account.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), account);
	}

	public Common.ResumableSubWrapper _postto_membersstatement(String value1, String value2, String value3,
			String value4, String value5, String value6, String value7, String value8, String value9, String value10,
			double amount1, double amount2, double amount3, double amount4, double amount5, double amount6)
			throws Exception {
		ResumableSub_PostTo_MembersStatement statement = new ResumableSub_PostTo_MembersStatement(this, value1, value2,
				value3, value4, value5, value6, value7, value8, value9, value10, amount1, amount2, amount3, amount4,
				amount5, amount6);
		statement.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
				statement);
	}

	public Common.ResumableSubWrapper _transactionslocked() throws Exception {
		ResumableSub_TransactionsLocked locked = new ResumableSub_TransactionsLocked(this);
		locked.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), locked);
	}

	public Common.ResumableSubWrapper _update_balances(String accountNo, boolean flag, double debitAmount,
			double creditAmount, String accountType) throws Exception {
		ResumableSub_upDate_Balances balances = new ResumableSub_upDate_Balances(this, accountNo, flag, debitAmount,
				creditAmount, accountType);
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
}
