package Recital.sql;

import java.sql.Connection;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Properties;

/**
 *
 * This is the main class for the JDBC driver system. The system property jdbc.drivers
 * must find its way to this class in order for the runtime environment to find and load
 * the driver.
 */
public class RecitalDriver implements java.sql.Driver {

    // Database parameters
    private RecitalConnection connection=null;

    static {
        try {
            // Registering on class load lets Class.forName make the driver available; a failure
            // makes class initialization fail.
            java.sql.DriverManager.registerDriver(new RecitalDriver());
        } catch (SQLException E) {
            throw new RuntimeException("Can't register driver!");
        }
    }

    /**
     * Default Constructor
     * @throws SQLException if a database access error occurs
     */
    public RecitalDriver() throws SQLException {
        super();
    }

    /**
     * java.sql.Driver implementation
     */
    public Connection connect(String url, Properties info) throws SQLException {
        // Characters 5..11 of the URL must name this driver
        if (!url.regionMatches(true, 5, "Recital", 0, 7))
            return null;

        // Each call replaces the stored connection, so logMessage reaches the most recent one.
        return connection = new RecitalConnection(url, this, info);
    }

    /**
     * java.sql.Driver implementation
     */
    public boolean acceptsURL(String url) throws SQLException {
        // The match ignores case at offset 5, so "jdbc:RECITAL:..." and "jdbc:recital:..." both
        // pass; a URL shorter than 12 characters gives false rather than an exception.
        if (!url.regionMatches(true, 5, "Recital", 0, 7))
            return false;
        return true;
    }

    /**
     * java.sql.Driver implementation
     */
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException {
        // Neither url nor info is read; all four properties are required and carry no default
        // value.
        DriverPropertyInfo[] drvinfo = new DriverPropertyInfo[4];
        drvinfo[0] = new DriverPropertyInfo("servername", null);
        drvinfo[0].required = true;
        drvinfo[0].description = "The name of the remote server";
        drvinfo[1] = new DriverPropertyInfo("directory", null);
        drvinfo[1].required = true;
        drvinfo[1].description = "The remote directory name on the server";
        drvinfo[2] = new DriverPropertyInfo("username", null);
        drvinfo[2].required = true;
        drvinfo[2].description = "The login name on the server";
        drvinfo[3] = new DriverPropertyInfo("password", null);
        drvinfo[3].required = true;
        drvinfo[3].description = "The login password on the server";

        return drvinfo;
    }

    /**
     * java.sql.Driver implementation
     */
    public int getMajorVersion() {
        return 2;
    }

    /**
     * java.sql.Driver implementation
     */
    public int getMinorVersion() {
        return 0;
    }

    /**
     * Passes a message to the connection's log
     */
    public void logMessage(String msgident, String msgtext) {
        // Requires a prior successful connect; before that the connection field is null.
        connection.logMessage(msgident, msgtext);
    }

    /**
     * java.sql.Driver implementation
     */
    public boolean jdbcCompliant() {
        return true;
    }

    /**
     * java.sql.Driver implementation
     */
    public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException {
        throw new java.sql.SQLFeatureNotSupportedException();
    }
}
