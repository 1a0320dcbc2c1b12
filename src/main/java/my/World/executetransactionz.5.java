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
package my.World;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Acts as the parent of the nested subs, which reach _createrequest, _createcommand and the fields
 * below through their parent reference.
 */
public class executetransactionz extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    /**
     * Holds the output of GET_AI_Details. UserCode and SysCode are cleared at its start and filled
     * from the first row only on a True return, so after False both are empty.
     */
    public globals._tpai _straccnumsyscode = null;
    /**
     * Its _strgetaccai is shared by GetAccDetailsFromSysCode and GetAccAI. Each one clears
     * InterfaceSysCode, InterfaceAccountName and InterfaceAccount, and writes them only on paths
     * that end in True, so after a False return all three are empty.
     */
    public globals _globals = null;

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
        my.World.executetransactionz parent;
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
        int _postingoption;
        /**
         * The working values from here down start as 0, null or empty and live on the instance, so
         * a value set in one resume call is still there after a later suspension. _parent is an
         * int and is separate from the parent reference above.
         */
        int _parent = 0;
        Object _translocked = null;
        String[] _updates = null;
        my.World.main._dbcommand _cmd = null;
        String _strr = "";
        String _strforeignusercode = "";
        String _strtransactiontype = "";
        Object _postedothertransaction = null;
        Object _postedtransactions = null;
        Object _x1 = null;
        Object _x2 = null;
        Object _x3 = null;
        Object _x4 = null;
        Object _x5 = null;
        Object _x6 = null;
        Object _x7 = null;
        Object _x8 = null;
    }
}
