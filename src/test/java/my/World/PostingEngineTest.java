/*
 * Calls the posting engine's resumable subs directly and waits for each through await, which
 * registers a Wait For callback on main.processBA and settles the host. Entries are only queued in
 * globals._cmndatalist; they reach MariaDB when a batch sub such as _executetransacctionsondb or
 * _geninsertrecords runs. _executetransacctionsondb leaves the queue empty whether it succeeds or
 * fails, as two tests check. _enter_transaction answers with a status string, "200" when the entry
 * is queued; each test then checks ledger, statement or chart-of-accounts rows by SQL.
 */
package my.World;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Test;

/** The posting engine (globals._coderun, set up by main at start) and globals' calculations, through the command server and MariaDB. */
public class PostingEngineTest extends AppTestBase {
	@Test
	public void aBalancedEntryPostedAndSentLandsInTheLedgerAndMovesTheBalancesUpTheHierarchy() throws Exception {
		query("UPDATE FinancialYears SET CalendarYear = YEAR(CURDATE()) WHERE DBName = 'BOSA000042'"); // the server's year (Error 527)
		start();
		globals._cmndatalist.Initialize(); // the queue, as the dashboard initialises it before use
		// The debit side goes in with _mainset and the credit side with _subset, each returning
		// "200".
		assertEquals("200", post(1000, 0, "4-00-000-4001", "4001", "Staff Costs", globals._mainset));
		assertEquals("200", post(0, 1000, "2-01-000-2101", "2101", "Excise Duty Payable", globals._subset));
		// Nothing reaches Transactions until the batch runs.
		assertEquals("0", query("SELECT COUNT(*) FROM Transactions"));
		assertEquals(true, await(globals._coderun._executetransacctionsondb(globals._cmndatalist)));
		assertEquals(0, globals._cmndatalist.getSize());
		assertEquals("4001 JOURNAL 12 JV-26501 1000.00 0.00", query("SELECT CONCAT_WS(' ', UserCode, Activity, Period, Document_No, Debit, Credit) FROM Transactions WHERE DBName = 'BOSA000042' AND SysCode = '4-00-000-4001'"));
		assertEquals("Excise Duty Payable 0.00 1000.00 Cash", query("SELECT CONCAT_WS(' ', AccountName, Debit, Credit, TransMode) FROM OtherTransactions WHERE DBName = 'BOSA000042' AND SysCode = '2-01-000-2101' AND Activity = 'JOURNAL'"));
		// The 1000 also lands on every parent code: 4-00-000-4001 lifts 4-00-000, 4-00 and 4 by
		// the same 1000, and the credit side lifts 2-01-000, 2-01 and 2, all in the December rows.
		assertEquals("2=1000.00,2-01=1000.00,2-01-000=1000.00,2-01-000-2101=1000.00,4=1000.00,4-00=1000.00,4-00-000=1000.00,4-00-000-4001=1000.00",
				query("SELECT GROUP_CONCAT(CONCAT(SysCode, '=', Balance) ORDER BY SysCode) FROM chartAccounts WHERE DBName = 'BOSA000042' AND MonthName = 'December' AND Balance <> 0"));
		// After the batch, 2-01-000-2201 is the only AccountsList row left with Busy = 'NO'.
		assertEquals("2-01-000-2201", query("SELECT GROUP_CONCAT(SysCode) FROM AccountsList WHERE Busy = 'NO'"));
	}

	@Test
	public void postingIsRefusedWhenLockedClosedNegativeOrAllZero() throws Exception {
		start();
		globals._cmndatalist.Initialize(); // the queue, as the dashboard initialises it before use
		// With month 12 not opened, posting returns "9922" and shows the locked message.
		query("UPDATE FinancialMonths SET Status = 'NOT OPENED' WHERE DBName = 'BOSA000042' AND MonthCode = '12'");
		assertEquals("9922", post(1000, 0, "4-00-000-4001", "4001", "Staff Costs", globals._mainset));
		assertTrue(host.screen().contains("TRANSACTIONS ARE LOCKED CANNOT PROCEED"));
		host.dialog("OK");
		query("UPDATE FinancialMonths SET Status = 'OPENED' WHERE DBName = 'BOSA000042' AND MonthCode = '12'");
		// With the year closed and its name set, posting returns "7080".
		query("UPDATE FinancialYears SET YearStatus = 'CLOSED' WHERE DBName = 'BOSA000042'");
		globals._struserdefinedyearname = "2026"; // the year name of BOSA000042, as a caller would set it (no present code does)
		assertEquals("7080", post(1000, 0, "4-00-000-4001", "4001", "Staff Costs", globals._mainset));
		assertTrue(host.screen().contains("This year is closed."));
		host.dialog("OK");
		globals._struserdefinedyearname = "";
		// A negative amount is refused with "541".
		assertEquals("541", post(-5, 0, "4-00-000-4001", "4001", "Staff Costs", globals._mainset));
		assertTrue(host.screen().contains("Error 541.."));
		host.dialog("OK");
		// A debit and credit that are both zero return "2-4-102" without a dialog.
		assertEquals("2-4-102", post(0, 0, "4-00-000-4001", "4001", "Staff Costs", globals._mainset));
		assertEquals(2, globals._cmndatalist.getSize()); // only the status updates queued before the amount checks
	}

	@Test
	public void aMemberStatementLineIsQueuedAndGenInsertRecordsSendsIt() throws Exception {
		start();
		globals._cmndatalist.Initialize(); // the queue, as the dashboard initialises it before use
		// Queues one statement line with 2000 as the share credit; the dates go in as yyyy-MM-dd.
		assertEquals(true, await(globals._coderun._postto_membersstatement("EMP01", "M0002", "DEP", "", "RCP-26400", "2026-12-18", "RECEIPT", "Monthly deposit", "12", "2026-12-17", 0, 2000, 0, 0, 0, 0)));
		assertEquals(true, await(globals._coderun._geninsertrecords(globals._cmndatalist)));
		// The query formats the stored dates as dd-MM-yyyy for the comparison.
		assertEquals("12 DEP RCP-26400 18-12-2026 17-12-2026 2000.00", query("SELECT CONCAT_WS(' ', Period, SchemeCode, Document_Number, DATE_FORMAT(Document_Date, '%d-%m-%Y'), DATE_FORMAT(Transaction_Date, '%d-%m-%Y'), Share_Cr) FROM MemberStatement WHERE DBName = 'BOSA000042' AND Payroll_No = 'M0002' AND MonthCode = '12'"));
	}

	@Test
	public void debitAndCreditASendsTheForeignCodeOfAnInterfaceAccount() throws Exception {
		start();
		globals._cmndatalist.Initialize(); // the queue, as the dashboard initialises it before use
		// The "BOSA" argument is the one that ends up in ForeignClassCode.
		assertEquals(true, await(globals._coderun._debit_and_credita("2-01-000-2101", "", "12", "2101", 0, 1000, "", "", "", "", "JV-26502", "", "", "", "", "", "", "", "", "",
				"JOURNAL", main._strmysqldate, "10:15:00", "Excise duty", "", "BOSA", "1001", "")));
		assertEquals(true, await(globals._coderun._geninsertrecords(globals._cmndatalist)));
		assertEquals("BOSA", query("SELECT ForeignClassCode FROM Transactions WHERE SysCode = '2-01-000-2101'"));
	}

	@Test
	public void aBatchWithAFailingCommandLandsNothingAndReportsFalse() throws Exception {
		start();
		globals._cmndatalist.Initialize(); // the queue, as the dashboard initialises it before use
		assertEquals(true, await(globals._coderun._postto_membersstatement("EMP01", "M0002", "DEP", "", "RCP-26400", "2026-12-18", "RECEIPT", "Monthly deposit", "12", "2026-12-18", 0, 2000, 0, 0, 0, 0)));
		// A second insert_MemberStatement command with only one parameter makes the batch fail.
		globals._cmndatalist.Add(globals._coderun._createcommand("insert_MemberStatement", new Object[] { "BOSA000042" }));
		assertEquals(false, await(globals._coderun._executetransacctionsondb(globals._cmndatalist)));
		assertEquals(0, globals._cmndatalist.getSize());
		// The first statement line is undone with the failing command, so no row remains.
		assertEquals("0", query("SELECT COUNT(*) FROM MemberStatement WHERE Document_Number = 'RCP-26400'"));
	}

	@Test
	public void carryForwardOverTheYearEndWritesTheNextYearsOpeningBalances() throws Exception {
		// Seeds the December balances: 91000 on the leaf account and 177422.30 on each of its
		// three parents.
		query("UPDATE chartAccounts SET Balance = IF(SysCode = '1-00-000-1002', 91000, 177422.30) WHERE DBName = 'BOSA000042' AND MonthName = 'December' AND SysCode IN ('1', '1-00', '1-00-000', '1-00-000-1002')");
		start();
		globals._cmndatalist.Initialize(); // the queue, as the dashboard initialises it before use
		// Carrying month 11 forward queues the brought-forward rows and returns "400".
		assertEquals("400", await(globals._coderun._carryfowardbalancesnew("11", "1-00-000-1002", "", "BOSA000042", "12", false)));
		assertEquals(true, await(globals._coderun._executetransacctionsondb(globals._cmndatalist)));
		String bf = "SELECT GROUP_CONCAT(CONCAT(SysCode, '=', Debit) ORDER BY SysCode) FROM OtherTransactions WHERE Activity = 'BALANCE B/F' AND Debit <> 0 AND DBName = ";
		// The current year's month 12 gets brought-forward debits on the leaf and on each parent
		// code.
		assertEquals("1=175863.66,1-00=175863.66,1-00-000=175863.66,1-00-000-1002=89441.36", query(bf + "'BOSA000042' AND MonthCode = '12'"));
		// The next year's database, BOSA000043, opens month 01 with the seeded December balances.
		assertEquals("1=177422.30,1-00=177422.30,1-00-000=177422.30,1-00-000-1002=91000.00", query(bf + "'BOSA000043' AND MonthCode = '01'"));
		// The same call with the last flag true and account 3-00-000-3001 returns "532-3".
		assertEquals("532-3", await(globals._coderun._carryfowardbalancesnew("12", "3-00-000-3001", "", "BOSA000042", "12", true)));
	}

	@Test
	public void getAccAIFillsTheInterfaceAccountByNameOrByCode() throws Exception {
		start();
		// true looks the interface account up by name, and false by system code.
		assertEquals(true, await(globals._coderun._getaccai("Surplus And Loss BF", true)));
		assertEquals("2201 2-01-000-2201 Surplus And Loss B/F", accai());
		assertEquals(true, await(globals._coderun._getaccai("1-00-000-1101", false)));
		assertEquals("1101 1-00-000-1101 Cash at Bank", accai());
		// An unknown name returns false and leaves all three fields empty, so accai yields just
		// its two separating spaces.
		assertEquals(false, await(globals._coderun._getaccai("No Such Interface", true)));
		assertEquals("  ", accai());
	}

	@Test
	public void getAccDetailsFromSysCodeFillsTheAccountBySysCodeOrUserCode() throws Exception {
		start();
		// true looks the account up by system code, and false by user code, as with "2001".
		assertEquals(true, await(globals._coderun._getaccdetailsfromsyscode("1-00-000-1002", true)));
		assertEquals("1002 1-00-000-1002 Member Loans", accai());
		assertEquals(true, await(globals._coderun._getaccdetailsfromsyscode("2001", false)));
		assertEquals("2001 2-00-000-2001 Member Deposits", accai());
	}

	@Test
	public void getCurrentServerTimeFillsTheServersDateAndTime() throws Exception {
		start();
		assertEquals(true, await(globals._coderun._getcurrentservertime()));
		// The server's date is compared with the JVM's clock, so both must be on the same day.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), globals._strcurrdate);
		assertTrue(globals._strcurrtime, globals._strcurrtime.matches("\\d\\d:\\d\\d:\\d\\d"));
	}

	@Test
	public void companyParamsFillTheHeadingAtStart() throws Exception {
		start();
		// The fields keep their trailing spaces, and "|" marks where each ends.
		assertEquals("WorldView Sacco Society Ltd |P.O. Box 1000-00100 |Nairobi |Kenya ", globals._companyparams.CompanyName + "|"
				+ globals._companyparams.Address1 + "|" + globals._companyparams.Town + "|" + globals._companyparams.Country);
	}

	@Test
	public void loanInstalmentBeforeApprovalByReducingBalanceAndFlatRate() throws Exception {
		// Reducing balance uses P·r·(1+r)^n/((1+r)^n−1): 100000·0.01·1.126825/0.126825 ≈ 8884.88;
		// flat rate is 20000/6 + 20000·1.5% = 3333.33 + 300 = 3633.33; any other method gives 0.
		assertEquals(8884.88, globals._getloanemibeforeapproval(null, 100000, 12, 1.0, "Reducing Balance"), 0.005);
		assertEquals(3633.33, globals._getloanemibeforeapproval(null, 20000, 6, 1.5, "Flat Rate"), 0.005);
		assertEquals(0, globals._getloanemibeforeapproval(null, 20000, 6, 1.5, "EMI"), 0);
	}

	@Test
	public void nextDbNameIsTheDefaultYearsNumberPlusOne() throws Exception {
		start();
		// The default database BOSA000042 has its number raised by one.
		assertEquals("BOSA000043", await(globals._getnextdbname(main.processBA, "")));
	}

	/** Posts one side of a journal (transaction type 2, period 12, JV JV-26501) as a caller of Enter_transaction would. */
	private Object post(double debit, double credit, String sysCode, String userCode, String name, int option) throws Exception {
		// Arguments are passed in the order _enter_transaction expects: amounts and codes first,
		// then the JV number, dates, activity, user, time, narration and the set option.
		return await(globals._coderun._enter_transaction(debit, credit, sysCode, "", "12", userCode, name, 2, "", "", "", "", "", "", "JV-26501",
				"", "", main._strmysqldate, "", "", "", "", "", "JOURNAL", "1001", main._strmysqldate, "10:15:00", "Excise duty on staff costs", option));
	}

	/** Waits for a resumable sub as the app does (Wait For (sub) Complete (result)) and returns its result. */
	private Object await(Common.ResumableSubWrapper sub) {
		// The "not completed" value stays in place if the sub never resumes, so a wait that fails
		// shows up in the assertion.
		Object[] value = { "not completed" };
		Common.WaitFor("complete", main.processBA, new BA.ResumableSub() {
			@Override
			public void resume(BA ba, Object[] result) {
				// The sub's return value arrives as the first element of the result.
				value[0] = result[0];
			}
		}, sub);
		// Settling runs the pending work, so resume has been called before the value is read.
		host.settle();
		return value[0];
	}

	private static String accai() {
		// Joins the interface code, system code and name with single spaces.
		return globals._strgetaccai.InterfaceAccount + " " + globals._strgetaccai.InterfaceSysCode + " " + globals._strgetaccai.InterfaceAccountName;
	}
}
