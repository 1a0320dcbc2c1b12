/*
 * Exercises the member screens reached after an OTP login: open signs in and taps the dashboard
 * button. Tests read the rendered screen text, including table rows, through host. Printing is
 * checked by reading the job-n.html files written to the app's files folder, numbered by print job
 * within a test.
 */
package my.World;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The member screens after the OTP login: profile, statement, loans in service with a loan's schedule, printing. */
public class MemberScreensTest extends AppTestBase {
	/**
	 * Serial of the member's own loan, checked in the statement, loans in service, schedule and
	 * print output.
	 */
	private static final String LOAN = "NL:2026:08:00001:M";

	/** OTP login of staff user 1001 (member M0001), then the dashboard button. */
	private void open(String button) throws Exception {
		sendOtp("1001");
		// The OTP comes from the SMS row that the send step queued.
		host.type("txtOTP", smsOtp());
		host.tap("btnVerify");
		host.tap(button);
	}

	/** The HTML the n-th print job wrote to the app's files folder. */
	private static String printed(int n) throws Exception {
		// new String decodes with the platform's default charset; a missing job file makes
		// Files.readAllBytes throw, failing the test.
		return new String(Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(), "job-" + n + ".html").toPath()));
	}

	@Test
	public void profileShowsBiodataBankDetailsAndNextOfKin() throws Exception {
		open("btnMemberProfile");
		String s = host.screen();
		assertTrue(s, s.contains("Member Number : / M0001") && s.contains("Occupation : / Credit Officer"));
		// The bank and next-of-kin tabs open by tapping their titles.
		host.tap("Bank Information");
		assertTrue(host.screen().contains("Account Number : / 0170200012345"));
		host.tap("NOK Information");
		s = host.screen();
		assertTrue(s, s.contains("| Samuel Kamau Mwangi | Spouse | 26001111 | 0711111111 | 60 | Adult |"));
		assertTrue(s.contains("| Grace Njeri Kamau | Daughter |"));
		// Leaving through the menu asks for confirmation first.
		host.menu("Exit Member Profile");
		host.dialog("Yes");
		assertTrue(host.current() instanceof staffmaindashboard);
	}

	@Test
	public void statementListsThePickedPeriodsSavingsAndLoanLines() throws Exception {
		open("btnMemberStatement");
		// Picking financial period 0 fills the database-name spinner and selects its first entry.
		host.pick("cbFinacialPeriod", 0);
		assertTrue(host.screen().contains("cbDBName: Spinner selected 0"));
		host.tap("btnLoadStatement");
		String s = host.screen();
		assertTrue(s, s.contains("| 30-06-2025  | RCP-25110  | Monthly deposit - Member Deposits | .00 | 10,000.00 | 35,000.00 |"));
		assertTrue(s.contains("| Loan Number :  | " + LOAN + " |") && s.contains("| Monthly Install :  | 8,884.88 |"));
		// The statement of the first period leaves out the other period's receipt.
		assertFalse(s.contains("RCP-26201"));
		// Entry 1 of the database list loads the other period's lines in place of the first.
		host.pick("cbDBName", 1);
		host.tap("btnLoadStatement");
		s = host.screen();
		assertTrue(s, s.contains("| 30-09-2026  | RCP-26201  | Loan repayment  | .00 | 7,884.88 | 92,115.12 | 1,000.00 | 1,000.00 | .00"));
		assertFalse(s.contains("RCP-25110"));
		// The Narration column is set to a width of 700.
		assertEquals(700, memberstatement.mostCurrent._tblstatement._getcolumn("Narration").Width);
	}

	@Test
	public void loansInServiceListOwnAndGuaranteedLoansAndShowAScheduleAndGuarantors() throws Exception {
		open("btnLoansInService");
		// Guaranteed loans lists other members' loans that this member guarantees.
		host.check("optGuaranteedLoans");
		assertTrue(host.screen().contains("| 1 | Peter Otieno Ochieng  | M0003  | 0733003003  | Emergency Loan  | 20,000.00 |"));
		host.check("optYourLoansOnly");
		assertTrue(host.screen().contains("| 1 | Normal Loan  | " + LOAN + "  | 100,000.00 | 12  | 8,884.88 | 76,108.02"));
		// A long press on a loan row shows its guarantors, while a tap opens the loan's schedule.
		host.longcell("tblLoans", "1", "Serial No");
		host.dialog("Yes");
		String s = host.screen();
		assertTrue(s, s.contains("David Kiprop Ruto Committed Kshs 50,000.00") && s.contains("Peter Otieno Ochieng Committed Kshs 50,000.00"));
		host.dialog("OK");
		host.cell("tblLoans", "1", "Serial No");
		host.dialog("Yes");
		assertTrue(host.current() instanceof memberloanschedule);
		s = host.screen();
		// EMI 8,884.88 (reducing balance, 1 %, 12 months); interest at 1 % of a balance that starts at posted + total interest
		assertTrue(s, s.contains("row 1: | 1 | September - 2026 | 7,818.69 | 1,066.19 | 8,884.88 | 106,618.56 | 5,552.37"));
		// Each instalment stays at 8,884.88 through to the last row, 12.
		assertTrue(s.contains("row 12: | 12 | August - 2027 | 8,796.03 | 88.85 | 8,884.88 | 8,884.89 | -311.65"));
		// Row 13 holds the totals of principal, interest and instalment.
		assertTrue(s.contains("row 13: |  | Totals : | 99,688.34 | 6,930.21 | 106,618.55 |  | "));
		// The first Close leaves the schedule; the second closes loans in service once confirmed.
		host.tap("btnClose");
		host.tap("btnClose");
		host.dialog("Yes");
		assertTrue(host.current() instanceof staffmaindashboard);
	}

	@Test
	public void printWritesTheTablesRowsToAnHtmlFile() throws Exception {
		open("btnLoansInService");
		// With no list option chosen the table is empty, so printing only shows a toast and writes
		// no file.
		host.tap("btnPrintTable");
		assertTrue(host.toasts().contains("No selection was made, the table is empty"));
		host.check("optYourLoansOnly");
		host.tap("btnPrintTable");
		String html = printed(1);
		assertTrue(html, html.contains("<h3>Member Names : Jane Wanjiru Kamau   Mno : M0001"));
		assertTrue(html.contains("<th>Serial No</th>") && html.contains("<td>" + LOAN + " </td>") && html.contains("<td>76,108.02</td>"));
		host.cell("tblLoans", "1", "Serial No");
		host.dialog("Yes");
		// Print on the schedule screen writes the second job.
		host.tap("btnPrint");
		html = printed(2);
		assertTrue(html, html.contains("Loan Number : " + LOAN + " &nbsp;&nbsp;&nbsp;&nbsp;Start Date :2026-09-01"));
		assertTrue(html.contains("<td>August - 2027</td>") && html.contains("<td>Totals :</td>\n<td>99,688.34</td>"));
		// Splitting on row boundaries counts 13 rows after the header: 12 instalments and the
		// totals row.
		assertEquals(13, html.split("</tr><tr>").length - 1);
	}
}
