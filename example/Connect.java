// Logs in to the database server, passes a message to its log and closes; the README runs it.
import java.sql.*;
import java.util.Properties;
import Recital.sql.RecitalDriver;

/**
 * This class holds the example.
 */
public class Connect {

    public static void main(String[] args) throws Exception {
        Properties info = new Properties();
        info.setProperty("servername", args[0]);
        info.setProperty("directory", args[1]);
        info.setProperty("username", args[2]);
        info.setProperty("password", args[3]);
        Connection connection = DriverManager.getConnection("jdbc:Recital:", info);
        ((RecitalDriver) DriverManager.getDriver("jdbc:Recital:")).logMessage("Connect", args[4]);
        connection.close();
        System.out.println("Logged \"" + args[4] + "\" on " + args[0] + " and closed the connection");
    }
}
