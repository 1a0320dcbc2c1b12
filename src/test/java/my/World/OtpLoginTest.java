/*
 * Covers the OTP login: sendOtp queues an SMS row, smsOtp reads the code back from it, and the
 * verify screen accepts only that code before it opens the staff main dashboard and sets the
 * member's globals.
 */
package my.World;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Staff OTP login: the one-time password sent as an SMS row, its check, and the staff main dashboard. */
public class OtpLoginTest extends AppTestBase {
	@Test
	public void theOtpFromTheSmsOpensTheDashboardAndAWrongOneIsRefused() throws Exception {
		sendOtp("1001");
		assertTrue(host.current() instanceof verifyotp);
		String otp = smsOtp();
		assertTrue(otp, otp.matches("\\d{6}"));
		// Verifying with an empty OTP field only asks for the code.
		host.tap("btnVerify");
		assertTrue(host.screen().contains("Please enter the OTP sent to your phone"));
		host.dialog("OK");
		// Whichever of the two six-digit values differs from the real code is typed, so the code
		// is always wrong.
		host.type("txtOTP", otp.equals("123456") ? "654321" : "123456");
		host.tap("btnVerify");
		assertTrue(host.screen().contains("WRONG OTP, check the SMS sent to your phone"));
		host.dialog("OK");
		assertTrue(host.current() instanceof verifyotp);
		host.type("txtOTP", otp);
		host.tap("btnVerify");
		assertTrue(host.current() instanceof staffmaindashboard);
		assertEquals("Welcome Jane Wanjiru Kamau", host.text("lblWelcome"));
		// A successful verification stores the member number in globals.
		assertEquals("M0001", globals._strsacconumber);
	}

	@Test
	public void anEmptyOrUnknownUserGetsNoOtp() throws Exception {
		sendOtp("");
		assertTrue(host.screen().contains("Please enter User ID"));
		host.dialog("OK");
		host.type("txtUserID", "9999");
		host.tap("btnSendOTP");
		assertTrue(host.screen().contains("9999 is INAVLID or NOT registered, consult System Admin"));
		// No SMS row is queued for an empty or unknown user.
		assertEquals("0", query("SELECT COUNT(*) FROM tAPISMSTOSEND"));
	}

	@Test
	public void theDashboardOpensAMemberScreenAndLogOffEndsTheSession() throws Exception {
		sendOtp("1001");
		host.type("txtOTP", smsOtp());
		host.tap("btnVerify");
		host.tap("btnMemberStatement");
		assertTrue(host.current() instanceof memberstatement);
		host.menu("Exit Statement");
		host.dialog("Yes");
		assertTrue(host.current() instanceof staffmaindashboard);
		host.tap("btnLogOff");
		assertTrue(host.current() instanceof main);
		// Log off clears the user id and the member number.
		assertEquals("", main._struserid);
		assertEquals("", globals._strsacconumber);
	}
}
