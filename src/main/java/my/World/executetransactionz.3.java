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
package my.World;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class executetransactionz extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    /**
     * _main supplies the _xui used for the error message boxes. _globals supplies the default
     * database name, the current financial month and the pending command list. Both start null and
     * must be set before any sub here runs, because every sub dereferences them.
     */
    public main _main = null;
    public globals _globals = null;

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
                // insert_MemberStatement. Period and document date each appear twice, and the
                // amounts are converted with BA.NumberToString.
                _inserts = new String[]{parent._globals._strdefabosadb,_period,_stremployer_no,_strpayroll_no,_strschemecode,_strreference_code,_strdocument_number,_strdocument_date,_stractivityref,_strreference_name,_period,_strdocument_date,BA.NumberToString(_share_dr),BA.NumberToString(_share_cr),BA.NumberToString(_loan_dr),BA.NumberToString(_loan_cr),BA.NumberToString(_interest_dr),BA.NumberToString(_interest_cr)};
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
}
