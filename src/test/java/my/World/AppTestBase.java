package my.World;

import java.io.File;
import java.net.Socket;
import java.net.URI;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import worldview.Host;

/** Loads the schema and sample rows into MariaDB before each test and starts the command server once (a child JVM); each test then starts the app with Host. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	static final String DB = System.getProperty("worldview.db", "worldview");
	static final int PORT = URI.create(System.getProperty("worldview.rdclink")).getPort();
	static Process server;
	protected Host host;

	@Before
	public void loadDatabase() throws Exception {
		mysql("db/schema.sql");
		mysql("db/sample.sql");
		if (server == null) {
			server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
					"-Dworldview.port=" + PORT, "-Dworldview.db.url=jdbc:mariadb://127.0.0.1:3306/" + DB, "rdc.CommandServer").redirectErrorStream(true).redirectOutput(new File("target/server.log")).start();
			Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
			for (int i = 0; !serverUp(); i++) {
				if (i > 200 || !server.isAlive())
					throw new IllegalStateException("the command server did not start");
				Thread.sleep(50);
			}
		}
	}

	static boolean serverUp() {
		try (Socket s = new Socket("127.0.0.1", PORT)) {
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/** Runs an SQL file or statement on the test database as root. */
	static void mysql(String file) throws Exception {
		Process p = new ProcessBuilder("mariadb", "-uroot", DB).redirectInput(new File(file)).redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes());
		if (p.waitFor() != 0)
			throw new IllegalStateException("mariadb failed on " + file + ": " + out);
	}

	/** The first column of the first row of a query, as text (null when there is no row). */
	static String query(String sql) throws Exception {
		Process p = new ProcessBuilder("mariadb", "-uroot", "-N", "-B", "-e", sql, DB).redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes()).trim();
		if (p.waitFor() != 0)
			throw new IllegalStateException(out);
		return out.isEmpty() ? null : out.split("\t|\n")[0];
	}

	protected Host start() {
		return host = Host.start();
	}

	/** Starts the app and logs in with the password; installs are allowed, so the update check lets the user through. */
	protected void login(String user, String password) {
		start();
		host.allowInstalls();
		host.tap("btnStaffPasswordLogin");
		host.type("txtUserID", user);
		host.type("txtPassword", password);
		host.tap("btnStaffLogin");
	}

	/** Starts the app and asks for a one-time password (installs allowed). */
	protected void sendOtp(String userId) {
		start();
		host.allowInstalls();
		host.tap("btnStaffOTPLogin");
		host.type("txtUserID", userId);
		host.tap("btnSendOTP");
	}

	/** The one-time password in the SMS queued for staff user 1001's phone. */
	static String smsOtp() throws Exception {
		String sms = query("SELECT Message FROM tAPISMSTOSEND WHERE PhoneNumber = '0711001001'");
		return sms.substring(sms.lastIndexOf(' ') + 1);
	}
}
