/*
 * Runs the driver against a server process started from stubs/Server.java and reads that process's
 * output to see what arrived. The process is started once for all tests, and info holds a working
 * login that each test reuses or copies.
 */
package Recital.sql;

import static org.junit.Assert.*;

import java.io.*;
import java.sql.*;
import java.util.Properties;
import org.junit.*;

/**
 *
 * This class holds the tests of the driver and its connection, against the stand-in server.
 */
public class RecitalDriverTest {

    static Process server;
    static BufferedReader log;
    static Properties info = new Properties();

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the server prints that port as its first line,
        // which readLine below waits for.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/Server.java",
            "0", "user", "secret").start();
        log = new BufferedReader(new InputStreamReader(server.getInputStream()));
        info.setProperty("servername", "localhost:" + log.readLine());
        info.setProperty("directory", System.getProperty("java.io.tmpdir"));
        info.setProperty("username", "user");
        info.setProperty("password", "secret");
        Class.forName("Recital.sql.RecitalDriver");
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Test
    public void registersAndAcceptsItsUrls() throws Exception {
        Driver driver = DriverManager.getDriver("jdbc:Recital:");
        // Both spellings of the prefix must reach the same driver, while the shorter "jdbc:Reci"
        // must be rejected.
        assertSame(driver, DriverManager.getDriver("jdbc:recital:"));
        assertFalse(driver.acceptsURL("jdbc:other:x") || driver.acceptsURL("jdbc:Reci"));
        String names = "";
        for (DriverPropertyInfo property : driver.getPropertyInfo("jdbc:Recital:", null))
            names += property.name + property.required + " ";
        // The order matters because RecitalConnection takes the values by position in this list.
        assertEquals("servernametrue directorytrue usernametrue passwordtrue ", names);
    }

    @Test(timeout = 30000)
    public void connectsLogsAndCloses() throws Exception {
        Connection connection = DriverManager.getConnection("jdbc:Recital:", info);
        ((RecitalDriver) DriverManager.getDriver("jdbc:Recital:")).logMessage("ID", "text");
        // The server prints each logged line with its first tab turned into ": ", so this proves
        // the message crossed the socket.
        assertEquals("ID: text", log.readLine());
        connection.close();
        assertTrue(connection.isClosed());
    }

    @Test(timeout = 30000)
    public void refusesBadLoginsMissingPropertiesAndOtherUrls() throws Exception {
        // Each entry names a property and its wrong value, or null to leave it out; every
        // resulting error message must contain that property's name.
        String[][] wrongs = { { "password", "wrong" }, { "directory", "/missing" }, { "username", null } };
        for (String[] wrong : wrongs) {
            // Cloned so the shared info stays valid for the other tests.
            Properties properties = (Properties) info.clone();
            properties.remove(wrong[0]);
            if (wrong[1] != null)
                properties.setProperty(wrong[0], wrong[1]);
            try {
                DriverManager.getConnection("jdbc:Recital:", properties);
                fail();
            } catch (SQLException e) {
                assertTrue(e.getMessage(), e.getMessage().contains(wrong[0]));
            }
        }
        // connect gives null for a URL it does not accept, as JDBC requires, rather than throwing.
        assertNull(new RecitalDriver().connect("jdbc:other:x", info));
    }
}
