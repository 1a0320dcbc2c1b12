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
package my.World;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;

/**
 * Every resumable sub reads and writes the _globals object through its parent field, so _globals
 * must be assigned before any sub runs.
 */
public class executetransactionz
		extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public globals _globals = null;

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
						_strsurpluslossacc = _strnewacc = (String) (result[0]);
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

}
