/*
 * Drives the staff-in-charge loan approval screen through the shared test host, then checks the
 * database with SQL through query. Each test logs in, picks a dashboard function, selects a
 * request row and answers the dialogs. It then asserts both the screen text and the rows in Loans,
 * myWorldLoanBooking, LoanGuarantors, GuarantorRequests and tAPISMSTOSEND. Order matters: a row
 * must be selected and a reason typed before the approve or reject button is tapped, and each
 * confirmation must be answered before the next tap.
 */
package my.World;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Office dashboard: a staff-in-charge approves or rejects the loan requests of the group, and views the approved loans. */
public class LoanApprovalTest extends AppTestBase {
	@Test
	public void approvingCreatesTheLoanAndTakesTheRequestOffTheList() throws Exception {
		// User 1001 is registered as a staff-in-charge here, so the pending request table opens.
		pendingList("1001", "pass1001");
		// Tapping a cell selects the row and asks whether to show its guarantors; Yes lists them,
		// as the next assertion checks.
		host.cell("tblLoanRequests", "1", "Member Names");
		host.dialog("Yes");
		assertTrue(host.screen().contains("[1] Guarantor 2 : / John Mwangi Njoroge Amount : 30,000.00"));
		// The spaces around the reason are typed on purpose: the stored remarks read "Good
		// record", so the screen trims the reason before it writes.
		host.type("txtReasons", "  Good record  ");
		host.tap("btnApproveLoan");
		assertTrue(host.screen().contains("Confirm APPROVING Loan application for Peter Otieno Ochieng, amount of Kshs 50,000.00, Proceed ?"));
		host.dialog("Yes");
		String screen = host.screen();
		assertTrue(screen, screen.contains("toast: SUCCESS: Loan was Approved!!"));
		// Only the approved request MWL0001 leaves the table, while MWL0002 stays listed.
		assertFalse(screen.contains("MWL0001"));
		assertTrue(screen.contains("MWL0002"));
		// The new loan serial carries the current year and month, so the expected value is built
		// by the database with the same DATE_FORMAT rather than being written out.
		String serial = query("SELECT DATE_FORMAT(CURDATE(), 'NL:%Y:%m:00004:M')");
		// CONCAT_WS joins the columns with single spaces, so one string compares member, amount,
		// period, the reason stored as LoanPurpose, appraiser and status.
		assertEquals("M0003 50000.00 12 Good record 1001 Appraised", query("SELECT CONCAT_WS(' ', MemberNumber, RequestedAmount, RepaymentPeriod, LoanPurpose, AppraisedBy, LoanStatus) FROM Loans WHERE LoanSerialNumber = '" + serial + "'"));
		// The booking row is marked Posted and links to the new loan through NewLoanSerialNumber.
		assertEquals("Posted Good record Jane Wanjiru Kamau " + serial, query("SELECT CONCAT_WS(' ', Status, StaffInChargeRemarks, StaffInChargeName, NewLoanSerialNumber) FROM myWorldLoanBooking WHERE LoanSerialNumber = 'MWL0001'"));
		// The two guarantors move from GuarantorRequests, keyed by the booking serial, into
		// LoanGuarantors, keyed by the new loan serial.
		assertEquals("2", query("SELECT COUNT(*) FROM LoanGuarantors WHERE LoanNumber = '" + serial + "'"));
		assertEquals("0", query("SELECT COUNT(*) FROM GuarantorRequests WHERE LoanNumber = 'MWL0001'"));
		// The SMS row shows the amount with thousands separators and two decimals, as the
		// confirmation dialog did.
		assertEquals("0733003003 Your Loan application of Kshs :50,000.00 has been APPROVED by Jane Wanjiru Kamau, the group Staff-in-Charge. Wait for final processing from Main Office",
				query("SELECT CONCAT_WS(' ', PhoneNumber, Message) FROM tAPISMSTOSEND"));
	}

	@Test
	public void rejectingMarksTheRequestAndDropsItsGuarantors() throws Exception {
		pendingList("1001", "pass1001");
		// Row 2 holds request MWL0002, whose loanee gets the rejection SMS below.
		host.cell("tblLoanRequests", "2", "Loan Number");
		host.dialog("Yes");
		host.type("txtReasons", "Not enough savings");
		host.tap("btnRejectLoan");
		assertTrue(host.screen().contains("Confirm REJECTING Loan application for Mary Akinyi Odhiambo, amount of Kshs 20,000.00, Proceed ?"));
		host.dialog("Yes");
		String screen = host.screen();
		assertTrue(screen, screen.contains("toast: SUCCESS: Loan rejected!!"));
		assertFalse(screen.contains("MWL0002"));
		assertEquals("Rejected Not enough savings Jane Wanjiru Kamau", query("SELECT CONCAT_WS(' ', Status, StaffInChargeRemarks, StaffInChargeName) FROM myWorldLoanBooking WHERE LoanSerialNumber = 'MWL0002'"));
		// One query returns both guarantor counts separated by a space; rejection empties both
		// tables for this request.
		assertEquals("0 0", query("SELECT CONCAT((SELECT COUNT(*) FROM LoanGuarantors WHERE LoanNumber = 'MWL0002'), ' ', (SELECT COUNT(*) FROM GuarantorRequests WHERE LoanNumber = 'MWL0002'))"));
		assertEquals("0744004004 Your Loan application of Kshs :20,000.00 has been REJECTED by Jane Wanjiru Kamau, the group Staff-in-Charge. Reasons : Not enough savings",
				query("SELECT CONCAT_WS(' ', PhoneNumber, Message) FROM tAPISMSTOSEND"));
		// Loans still holds only the rows it had before, so a rejection creates no loan.
		assertEquals("3", query("SELECT COUNT(*) FROM Loans"));
	}

	@Test
	public void noFunctionOrNoStaffInChargeIsRefused() {
		login("1002", "pass1002");
		// With no function option checked, the load button refuses with an error dialog.
		host.tap("btnLoadSelectedFunctionB");
		assertTrue(host.screen().contains("dialog \"Error\": Please select a FUNCTION to proceed!!"));
		host.dialog("OK");
		host.check("optStaffInChargeLoanApproval");
		host.tap("btnLoadSelectedFunctionB");
		String screen = host.screen();
		// User 1002 is not a staff-in-charge, so the pending table is never built and host.view
		// finds nothing.
		assertTrue(screen, screen.contains("dialog \"Operation Denied..\": Your NOT registered as a Group Staff-in-Charge!!"));
		assertNull(host.view("tblLoanRequests"));
	}

	@Test
	public void viewApprovedLoansListsTheGroupsLoansAndCloseGoesBack() {
		login("1001", "pass1001");
		host.check("optViewApprovedLoans");
		host.tap("btnLoadSelectedFunctionB");
		String screen = host.screen();
		assertTrue(screen, screen.contains("[staffloanapproval]"));
		// The group has one approved loan, so the list stops after row 1.
		assertTrue(screen.contains("row 1: | NL:2026:11:00003:M | M0005 | John Mwangi Njoroge | Normal Loan | 30,000.00 | 25-11-2026"));
		assertFalse(screen.contains("row 2:"));
		// Close leaves the approved loan list and returns to the office dashboard.
		host.tap("btnClose");
		assertTrue(host.screen().contains("[officemaindashboard]"));
	}

	@Test
	public void approveAndRejectChecksStopBeforeAnyWrite() throws Exception {
		// Blanking this member's phone makes the phone check fail for the request in row 2, after
		// the selection and reason checks have passed.
		query("UPDATE Members SET PhoneNumber = '' WHERE SaccoMemNo = 'M0004'");
		pendingList("1001", "pass1001");
		host.tap("btnApproveLoan");
		assertTrue(host.screen().contains("You have not selected any member to APPROVE their loan!!"));
		host.dialog("OK");
		host.tap("btnRejectLoan");
		assertTrue(host.screen().contains("You have not selected any member to reject their loan!!"));
		host.dialog("OK");
		host.cell("tblLoanRequests", "2", "Member Names");
		host.dialog("No"); // the row is selected all the same
		// A reason of only spaces counts as empty for both buttons.
		host.type("txtReasons", "   ");
		host.tap("btnApproveLoan");
		assertTrue(host.screen().contains("Enter reason for APPROVING loan Application!!"));
		host.dialog("OK");
		host.tap("btnRejectLoan");
		assertTrue(host.screen().contains("Enter reason for REJECTING loan Application!!"));
		host.dialog("OK");
		// The reason field takes at most 80 characters: typing 81 leaves the first 80.
		String reason = "x".repeat(80);
		host.type("txtReasons", reason);
		host.type("txtReasons", reason + "y");
		assertEquals(reason, host.text("txtReasons"));
		// Answering No to the confirmation writes nothing, and the button can be tapped again.
		host.tap("btnApproveLoan");
		host.dialog("No");
		host.tap("btnApproveLoan");
		host.dialog("Yes");
		assertTrue(host.screen().contains("dialog \"No Phone No.\": ERROR: Invalid Loanee phone number!!"));
		host.dialog("OK");
		host.tap("btnRejectLoan");
		host.dialog("Yes");
		assertTrue(host.screen().contains("dialog \"No Phone No.\": ERROR: Invalid Loanee phone number!!"));
		host.dialog("OK");
		host.back(); // to the login screen; the test account is stopped before it writes
		host.type("txtUserID", "test");
		// The test account signs in with the password held in globals.
		host.type("txtPassword", globals._strtestuserpassword);
		host.tap("btnStaffLogin");
		host.check("optStaffInChargeLoanApproval");
		host.tap("btnLoadSelectedFunctionB");
		host.cell("tblLoanRequests", "1", "Member Names");
		host.dialog("Yes");
		host.type("txtReasons", "ok");
		host.tap("btnApproveLoan");
		host.dialog("Yes");
		host.tap("btnRejectLoan");
		host.dialog("Yes");
		// Every refused write shows the same toast, and the count is compared exactly.
		assertEquals(3, host.toasts().stream().filter("This is a test account that CANNOT INSERT records in the DB!!"::equals).count());
		// Nothing was written: Loans keeps its 3 rows, no SMS is queued and all 3 bookings still
		// show Approved, none turned Posted or Rejected.
		assertEquals("3 0 3", query("SELECT CONCAT((SELECT COUNT(*) FROM Loans), ' ', (SELECT COUNT(*) FROM tAPISMSTOSEND), ' ', (SELECT COUNT(*) FROM myWorldLoanBooking WHERE Status = 'Approved'))"));
	}

	/**
	 * Logs in, checks the staff-in-charge approval option and loads it, leaving the screen on the
	 * pending request table.
	 */
	private void pendingList(String user, String password) {
		login(user, password);
		host.check("optStaffInChargeLoanApproval");
		host.tap("btnLoadSelectedFunctionB");
	}
}
