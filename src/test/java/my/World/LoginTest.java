/*
 * Tests the update gate that the home page runs before opening the password login screen, then the
 * login checks and how a failing server batch is reported. Tests that change the worldview.updates
 * system property, which start reads, put it back in a finally block, so later tests see the
 * original value. Results are read from the screen text, from the current activity and from
 * globals.
 */
package my.World;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Staff Password Login: the update gate on the home page, the login screen, and a failed batch's error path. */
public class LoginTest extends AppTestBase {
	@Test
	public void updateGateAsksForInstallsThenPassesWithTheCurrentVersionFile() {
		// a fresh phone: Robolectric keeps this setting from an earlier test of the same run
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
		// The gate needs permission to install packages; without it, the app shows a dialog and
		// sends the user to the settings screen.
		start();
		host.tap("btnStaffPasswordLogin");
		assertTrue(host.screen().contains("Please ALLOW WorldView to install applications under Phone Settings."));
		host.dialog("OK");
		assertTrue(host.onSettings());
		// Once installs are allowed and the user comes back from settings, the gate passes and the
		// login screen opens.
		host.allowInstalls();
		host.back();
		assertTrue(host.current() instanceof staffpasswordlogin);
		host.back(); // the home page again, created anew
		host.tap("btnStaffPasswordLogin");
		// With installs already allowed, a tap passes straight to the login screen.
		assertTrue(host.current() instanceof staffpasswordlogin);
	}

	@Test
	public void updateGateRefusesWhenTheCheckFails() {
		String updates = System.getProperty("worldview.updates");
		// Pointing the update address at a missing path makes the update check fail for this start
		// only.
		System.setProperty("worldview.updates", updates + "/missing");
		try {
			start();
		} finally {
			System.setProperty("worldview.updates", updates);
		}
		// Installs are allowed, so the refusal comes from the failed check and not from the
		// permission step.
		host.allowInstalls();
		host.tap("btnStaffPasswordLogin");
		String screen = host.screen();
		assertTrue(screen, screen.contains("\"System Update Failure..\": System unable to check for new app updates."));
		// The refused gate leaves the app on the home page.
		assertTrue(host.current() instanceof main);
	}

	@Test
	public void passwordLoginRefusesAWrongPasswordAndOpensTheDashboard() {
		login("1001", "wrong");
		assertTrue(host.screen().contains("\"Failed!!\": WRONG Password or NOT registered, consult System Admin"));
		host.dialog("OK");
		host.type("txtPassword", "pass1001");
		host.tap("btnStaffLogin");
		assertTrue(host.current() instanceof officemaindashboard);
		assertEquals("Welcome Jane Wanjiru Kamau, Select your Function Below:", host.text("lblWelcomeMsg"));
		// A successful login stores the staff-in-charge id in globals as a string.
		assertEquals("1", globals._intstaffinchargeid);
	}

	@Test
	public void loginChecksUserIdPasswordAndRegistration() {
		// The User ID is checked before the password, so empty fields report the missing User ID
		// first.
		login("", "");
		assertTrue(host.screen().contains("\"Error\": Please enter User ID"));
		host.dialog("OK");
		host.type("txtUserID", "1001");
		host.tap("btnStaffLogin");
		assertTrue(host.screen().contains("\"Error\": Please enter Password"));
		host.dialog("OK");
		host.type("txtUserID", "9999");
		host.type("txtPassword", "pass1001");
		host.tap("btnStaffLogin");
		// An unknown user id is named in the message, and the app stays on the login screen.
		assertTrue(host.screen().contains("\"Failed!!\": 9999 is INAVLID or NOT registered, consult System Admin"));
		assertTrue(host.current() instanceof staffpasswordlogin);
	}

	@Test
	public void aFailedBatchShowsTheErrorAndWritesNothing() throws Exception {
		login("1001", "pass1001");
		query("DROP TABLE tAPISMSTOSEND"); // the last command of the reject batch fails
		host.check("optStaffInChargeLoanApproval");
		host.tap("btnLoadSelectedFunctionB");
		host.cell("tblLoanRequests", "1", "Member Names");
		host.dialog("Yes");
		host.type("txtReasons", "Too many loans");
		host.tap("btnRejectLoan");
		host.dialog("Yes");
		// The failure shows as a toast and not as a dialog.
		assertTrue(host.toasts().contains("ERROR: Unable to effect member loan REJECTION, consult your app Admin"));
		// The batch runs as one transaction, so the earlier commands are undone as well: the
		// booking stays Approved and both guarantor tables keep their two rows.
		assertEquals("Approved", query("SELECT Status FROM myWorldLoanBooking WHERE LoanSerialNumber = 'MWL0001'"));
		assertEquals("2", query("SELECT COUNT(*) FROM GuarantorRequests WHERE LoanNumber = 'MWL0001'"));
		assertEquals("2", query("SELECT COUNT(*) FROM LoanGuarantors WHERE LoanNumber = 'MWL0001'"));
	}
}
