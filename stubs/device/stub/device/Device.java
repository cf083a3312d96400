/*
 * Stand-in for the phone: starts the backend stand-in on a loopback port, points the app at it
 * (isales.server), starts the app from its manifest under Robolectric and reads one command a line
 * from the file named on the command line, or standard input:
 *   screen | tap <id-name> | tap-text <text> | type <id-name>|<hint> <text> | key <id-name>|<hint>
 *   item <list-id-name> <row> | tap-in <list-id-name> <row> <id-name> | swipe-row <list-id-name> <row>
 *   swipe <pager-id-name> left|right | refresh <id-name> | pick <row>...
 *   pick-date yyyy-MM-dd|HH:mm|yyyy-MM-dd HH:mm
 *   gps <lat> <lng> | photo | scan <code> | back | wait <ms> | shot <file.png> | restart
 */
package stub.device;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;

import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PhoneCamera.class)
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
                return "tapped " + p[1] + "; now " + now(phone);
            case "tap-text":
                String text = line.substring("tap-text".length()).trim();
                phone.tapText(text);
                return "tapped \"" + text + "\"; now " + now(phone);
            case "type":
                phone.type(p[1], p.length > 2 ? p[2] : "");
                return "typed into " + p[1];
            case "key":
                phone.key(p[1]);
                return "pressed the action key of " + p[1] + "; now " + now(phone);
            case "tap-in":
                phone.tapIn(p[1], Integer.parseInt(p[2].split("\\s+")[0]), p[2].split("\\s+")[1]);
                return "tapped " + p[2].split("\\s+")[1] + " in row " + p[2].split("\\s+")[0] + " of " + p[1] + "; now " + now(phone);
            case "swipe-row":
                phone.swipeRow(p[1], Integer.parseInt(p[2]));
                return "swiped row " + p[2] + " of " + p[1] + " open";
            case "refresh":
                phone.refresh(p[1]);
                return "pulled " + p[1] + " down to refresh";
            case "pick":
                String[] rows = line.substring("pick".length()).trim().split("\\s+");
                int[] r = new int[rows.length];
                for (int i = 0; i < rows.length; i++) {
                    r[i] = Integer.parseInt(rows[i]);
                }
                phone.pick(r);
                return "turned the wheels to row " + String.join(", ", rows);
            case "pick-date":
                String date = line.substring("pick-date".length()).trim();
                phone.pickDate(date);
                return "turned the date wheels to " + date;
            case "gps":
                phone.gps(Double.parseDouble(p[1]), Double.parseDouble(p[2]));
                return "the phone is at " + p[1] + ", " + p[2];
            case "scan":
                return phone.scan(p[1]) + "; now " + now(phone);
            case "photo":
                return phone.photo() + "; now " + now(phone);
            case "item":
                phone.item(p[1], Integer.parseInt(p[2]));
                return "picked row " + p[2] + " of " + p[1] + "; now " + now(phone);
            case "swipe":
                phone.swipe(p[1], "left".equals(p[2]));
                return "swiped " + p[1] + " " + p[2];
            case "back":
                phone.back();
                return "back; now " + now(phone);
            case "wait":
                phone.waitFor(Long.parseLong(p[1]));
                return "waited " + p[1] + " ms; now " + now(phone);
            case "shot":
                phone.shot(p[1]);
                return "saved " + p[1];
            case "restart":
                phone.restart();
                return "closed the app and opened it again; now " + now(phone);
            default:
                return "unknown command " + p[0];
        }
    }

    /** The foreground activity's name, or that there is none (the app closed). */
    private static String now(Phone phone) {
        return phone.top() == null ? "no activity" : phone.top().getClass().getSimpleName();
    }
}
