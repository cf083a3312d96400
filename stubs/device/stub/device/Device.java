/*
 * Stand-in for the phone: starts the backend stand-in on a loopback port, points the app at it
 * (isales.server), starts the app from its manifest under Robolectric and reads one command a line
 * from the file named on the command line, or standard input:
 *   screen | tap <id-name> | tap-text <text> | type <id-name> <text> | item <list-id-name> <row>
 *   swipe <pager-id-name> left|right | back | wait <ms> | shot <file.png>
 */
package stub.device;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;

import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Device {

    public static void main(String[] args) throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("isales.server", server.url());
        System.setProperty("device.commands", args.length > 0 ? args[0] : "-");
        Result r = new JUnitCore().run(Device.class);
        r.getFailures().forEach(f -> System.out.println("device stopped: " + f.getTrace()));
        server.stop();
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String src = System.getProperty("device.commands", "-");
        Phone phone = new Phone().start();
        System.out.println("started " + phone.top().getClass().getName());
        try (BufferedReader in = new BufferedReader(src.equals("-") ? new InputStreamReader(System.in) : new FileReader(src))) {
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                System.out.println("> " + line);
                try {
                    System.out.println(run(phone, line));
                } catch (RuntimeException e) {
                    System.out.println("failed: " + e);
                }
            }
        }
    }

    private static String run(Phone phone, String line) throws Exception {
        String[] p = line.split("\\s+", 3);
        switch (p[0]) {
            case "screen":
                return phone.screen();
            case "tap":
                phone.tap(p[1]);
                return "tapped " + p[1] + "; now " + phone.top().getClass().getSimpleName();
            case "tap-text":
                String text = line.substring("tap-text".length()).trim();
                phone.tapText(text);
                return "tapped \"" + text + "\"; now " + phone.top().getClass().getSimpleName();
            case "type":
                phone.type(p[1], p.length > 2 ? p[2] : "");
                return "typed into " + p[1];
            case "item":
                phone.item(p[1], Integer.parseInt(p[2]));
                return "picked row " + p[2] + " of " + p[1] + "; now " + phone.top().getClass().getSimpleName();
            case "swipe":
                phone.swipe(p[1], "left".equals(p[2]));
                return "swiped " + p[1] + " " + p[2];
            case "back":
                phone.back();
                return "back; now " + (phone.top() == null ? "no activity" : phone.top().getClass().getSimpleName());
            case "wait":
                phone.waitFor(Long.parseLong(p[1]));
                return "waited " + p[1] + " ms; now " + (phone.top() == null ? "no activity" : phone.top().getClass().getSimpleName());
            case "shot":
                phone.shot(p[1]);
                return "saved " + p[1];
            default:
                return "unknown command " + p[0];
        }
    }
}
