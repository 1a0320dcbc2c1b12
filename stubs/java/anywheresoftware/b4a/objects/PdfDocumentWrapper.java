// Stand-in for the B4A printing library (PdfDocumentWrapper.Printer); the printer is a device, so HTML goes to a file, written from the app's call sites.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class PdfDocumentWrapper {
	public static class Printer {
		private BA ba;

		public void Initialize(BA ba, String eventName) {
			this.ba = ba;
		}

		/** Writes html to <files dir>/<jobName>-<n>.html (first free n) and logs the path. */
		public void PrintHtml(String jobName, String html) throws IOException {
			File dir = ba.context.getFilesDir();
			File f;
			for (int n = 1;; n++)
				if (!(f = new File(dir, jobName + "-" + n + ".html")).exists())
					break;
			Files.write(f.toPath(), html.getBytes(StandardCharsets.UTF_8));
			BA.LogInfo("Printed " + jobName + " to " + f.getAbsolutePath());
		}
	}
}
