/*
 * Stands in for the phone's screen and the user's finger: runs the app under Robolectric (through
 * Host, which plays Android's part) and reads lines from standard input:
 *   tap NAME | type NAME TEXT... | pick NAME INDEX | check NAME | cell TABLE ROW "Column Title"
 *   longcell TABLE ROW "Column Title" | dialog BUTTON | menu TITLE... | back | allow installs | screen
 * After each line it lets the app run until idle and prints the screen. It ends at the end of input
 * or when the app has ended. Started by stubs/start.sh.
 */
package worldview;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

public final class Console {
	public static void main(String[] args) {
		Result r = JUnitCore.runClasses(Session.class);
		for (Failure f : r.getFailures())
			System.err.println(f.getTrace());
		System.out.flush();
		System.exit(r.wasSuccessful() ? 0 : 1);
	}

	/** The app's run under Robolectric (JUnit runs it in-process, so standard input is the user's). */
	@RunWith(RobolectricTestRunner.class)
	public static class Session {
		@Test
		public void run() throws Exception {
			Host h = Host.start();
			System.out.print(h.screen());
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
			String line;
			while (!h.ended() && (line = in.readLine()) != null) {
				line = line.trim();
				if (line.isEmpty())
					continue;
				System.out.println("> " + line);
				try {
					perform(h, line);
				} catch (Host.Refused | IllegalArgumentException e) {
					System.out.println("! " + e.getMessage());
				} catch (RuntimeException e) {
					e.printStackTrace(System.out);
					System.out.println("! the app failed: " + e);
				}
				System.out.print(h.screen());
			}
		}
	}

	static void perform(Host h, String line) {
		String[] w = line.split("\\s+", 2);
		String rest = w.length > 1 ? w[1] : "";
		List<String> a = words(rest);
		switch (w[0].toLowerCase()) {
		case "tap":
			h.tap(one(a));
			break;
		case "type": {
			String[] nt = rest.split("\\s+", 2);
			h.type(nt[0], nt.length > 1 ? unquote(nt[1]) : "");
			break;
		}
		case "pick":
			if (a.size() != 2 || !a.get(1).matches("\\d+"))
				throw new IllegalArgumentException("usage: pick NAME INDEX");
			h.pick(a.get(0), Integer.parseInt(a.get(1)));
			break;
		case "check":
			h.check(one(a));
			break;
		case "cell":
		case "longcell":
			if (a.size() < 3)
				throw new IllegalArgumentException("usage: " + w[0] + " TABLE ROW \"Column Title\"");
			String column = String.join(" ", a.subList(2, a.size()));
			if (w[0].equalsIgnoreCase("cell"))
				h.cell(a.get(0), a.get(1), column);
			else
				h.longcell(a.get(0), a.get(1), column);
			break;
		case "dialog":
			h.dialog(unquote(rest));
			break;
		case "menu":
			h.menu(unquote(rest));
			break;
		case "back":
			h.back();
			break;
		case "allow":
			if (!rest.equalsIgnoreCase("installs"))
				throw new IllegalArgumentException("usage: allow installs");
			h.allowInstalls();
			break;
		case "screen":
			break;
		default:
			throw new IllegalArgumentException("unknown line; use tap, type, pick, check, cell, longcell, dialog, menu, back, allow installs, screen");
		}
	}

	private static String one(List<String> a) {
		if (a.size() != 1)
			throw new IllegalArgumentException("give one view name");
		return a.get(0);
	}

	private static String unquote(String s) {
		s = s.trim();
		return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
	}

	/** Words split at spaces; "quoted words" stay one. */
	private static List<String> words(String s) {
		ArrayList<String> l = new ArrayList<>();
		StringBuilder cur = null;
		boolean quoted = false;
		for (char c : s.toCharArray()) {
			if (c == '"')
				quoted = !quoted;
			else if (Character.isWhitespace(c) && !quoted) {
				if (cur != null)
					l.add(cur.toString());
				cur = null;
				continue;
			}
			if (cur == null)
				cur = new StringBuilder();
			if (c != '"')
				cur.append(c);
		}
		if (cur != null)
			l.add(cur.toString());
		return l;
	}
}
