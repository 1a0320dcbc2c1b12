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
package my.World;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * The resumable sub below reaches this instance through parent for _getaccounthierarchy,
 * _createrequest, _createcommand and getActivityBA.
 */
public class executetransactionz extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	public globals _globals = null;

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
                Common.ReturnFromResumableSub(this, "532-2");
                return;

            case 49:
                // State 49: Case _intctrl > _intstart -> return "400"
                state = 50;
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
                // Every path through the status check arrives here, so the status job is released
                // before the account-type branch.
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
                // Set _firstReiteration = False after forwarding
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
                // State 106: Check _forward -> state 108 (execute update)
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
                // State 112: Branch on _forward
                state = 115;
                if (_bolforward) {
                    state = 114;
                }
                break;

            case 114:
                // State 114: "2"-account path - if _forward: create UpdateOtherTransactionschartAccounts3 command, LogImpl, add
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
                _strnextdbcode = BA.ObjectToString(_don = result[0]);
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
