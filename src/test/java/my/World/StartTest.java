/*
 * Starts the app's home page and checks its connection to the command server, the start-up globals
 * it loads and the two ways out, the Exit button and the back key. The test that changes
 * worldview.rdclink puts it back in a finally block, so later starts use the real server.
 */
package my.World;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Test;

/** The app's start: the home page, its connection to the command server, Exit and the back key. */
public class StartTest extends AppTestBase {
	@Test
	public void homePageConnectsAndLoadsTheStartUpGlobals() {
		start();
		// A successful connection shows a toast and enables both login buttons.
		assertTrue(host.toasts().contains("System connected to server successfully!!"));
		assertTrue(host.view("btnStaffPasswordLogin").isEnabled());
		assertTrue(host.view("btnStaffOTPLogin").isEnabled());
		assertTrue(host.screen().contains("Version : 1.0"));
		// The system date is kept as dd-MM-yyyy.
		assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), main._strsystemdate);
		assertEquals("BOSA000042", globals._strdefabosadb);
		assertEquals("BOSA000041", globals._strprevbosadb);
		assertEquals("2-01-000-2101", globals._strexcisedutygl);
		assertEquals("WorldView Sacco Society Ltd ", globals._companyparams.CompanyName);
	}

	@Test
	public void withoutTheServerTheConnectionFailsAndOkExits() {
		String link = System.getProperty("worldview.rdclink");
		// Port 9 on the local host has no command server listening, so the connection fails.
		System.setProperty("worldview.rdclink", "http://127.0.0.1:9/rdc");
		try {
			start();
		} finally {
			System.setProperty("worldview.rdclink", link);
		}
		assertFalse(host.view("btnStaffPasswordLogin").isEnabled());
		assertFalse(host.view("btnStaffOTPLogin").isEnabled());
		String screen = host.screen();
		assertTrue(screen, screen.contains("Connection Failed!!"));
		assertTrue(screen.contains("System was unable to connect to server, consult your administrator"));
		// Answering the failure dialog ends the app.
		host.dialog("Ok");
		assertTrue(host.ended());
	}

	@Test
	public void exitAsksAndYesClosesTheApp() {
		start();
		host.tap("btnExit");
		assertTrue(host.screen().contains("Do you want to close app?"));
		// No keeps the app running, and Exit can be tapped again.
		host.dialog("No");
		assertFalse(host.ended());
		host.tap("btnExit");
		host.dialog("Yes");
		assertTrue(host.ended());
	}

	@Test
	public void backKeyAsksBeforeQuitting() {
		start();
		host.back();
		assertTrue(host.screen().contains("Do you really want to quit the program ?"));
		host.dialog("No");
		assertFalse(host.ended());
		host.back();
		host.dialog("Yes");
		assertTrue(host.ended());
	}
}
