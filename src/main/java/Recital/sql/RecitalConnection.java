/*
 * Opens a login session to the database server over a plain TCP socket and keeps it for log
 * messages. The constructor reads the driver's property list, sends one tab-separated login line
 * and waits for a one-line answer, closing the socket unless that answer is OK. After that,
 * logMessage writes lines on the same socket, and close and isClosed act on the socket alone.
 * Every other Connection method throws.
 */
package Recital.sql;

import java.io.*;
import java.net.Socket;
import java.sql.*;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

/**
 *
 * This class holds a session on the database server. Each line sent holds fields separated by a tab.
 */
public class RecitalConnection implements Connection {

    /**
     * Set once by the constructor; out wraps this socket's output stream, so closing the socket
     * also ends out.
     */
    public Socket socket;
    public PrintStream out;

    /**
     * Connects to servername (host:port), logs in with username and password and opens directory
     */
    public RecitalConnection(String url, RecitalDriver driver, Properties info) throws SQLException {
        // The values are taken by position: index 0 is used as servername (host:port), 1 as
        // directory, 2 as username and 3 as password, so the driver must list its properties in
        // that order.
        DriverPropertyInfo[] drvinfo = driver.getPropertyInfo(url, info);
        String[] value = new String[drvinfo.length];
        // A required property with no value stops the login before any socket is opened; an
        // optional one is left null.
        for (int i = 0; i < drvinfo.length; i++) {
            value[i] = info.getProperty(drvinfo[i].name);
            if (drvinfo[i].required && value[i] == null)
                throw new SQLException("Missing property " + drvinfo[i].name);
        }
        String answer;
        try {
            // For example "localhost:5000" gives host "localhost" and port 5000; a value with no
            // colon or a non-numeric port throws a RuntimeException, which the catch below turns
            // into an SQLException.
            String[] server = value[0].split(":");
            socket = new Socket(server[0], Integer.parseInt(server[1]));
            // Autoflush is on, so each println reaches the server at once without an explicit
            // flush.
            out = new PrintStream(socket.getOutputStream(), true, "UTF-8");
            // The login line is username, password and directory, e.g. "user\tsecret\t/tmp"; a tab
            // inside any value would split it into an extra field.
            out.println(value[2] + "\t" + value[3] + "\t" + value[1]);
            // The server answers OK or the reason it refuses the login.
            answer = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8")).readLine();
        } catch (IOException | RuntimeException e) {
            throw new SQLException("Can't reach server " + value[0] + ": " + e);
        }
        // readLine gives null when the server closes without answering, which also counts as a
        // refusal; the socket is closed here because the caller never receives this object to
        // close it.
        if (!"OK".equals(answer)) {
            close();
            throw new SQLException("Login refused: " + answer);
        }
    }

    /**
     * Passes a message to the server's log
     */
    public void logMessage(String msgident, String msgtext) {
        // One line of identifier, tab and text; a newline in msgtext reaches the server as a
        // second line. PrintStream never throws on a failed write and only sets checkError, so a
        // failed send raises nothing here.
        out.println(msgident + "\t" + msgtext);
    }

    /**
     * Ends the session and closes the socket
     */
    public void close() throws SQLException {
        try {
            socket.close();
        } catch (IOException e) {
            throw new SQLException(e);
        }
    }

    public boolean isClosed() {
        // Reflects only a local close, including the one after a refused login; the server
        // dropping the link does not make this true.
        return socket.isClosed();
    }

    // Nothing in the project makes statements, transactions or metadata: each of these throws.
    private static SQLException unsupported() {
        // Returned rather than thrown so each caller can write throw unsupported(), which ends the
        // method without needing a return value.
        return new SQLFeatureNotSupportedException();
    }

    public Statement createStatement() throws SQLException { throw unsupported(); }
    public Statement createStatement(int type, int concurrency) throws SQLException { throw unsupported(); }
    public Statement createStatement(int type, int concurrency, int holdability) throws SQLException { throw unsupported(); }
    public PreparedStatement prepareStatement(String sql) throws SQLException { throw unsupported(); }
    public PreparedStatement prepareStatement(String sql, int keys) throws SQLException { throw unsupported(); }
    public PreparedStatement prepareStatement(String sql, int[] columns) throws SQLException { throw unsupported(); }
    public PreparedStatement prepareStatement(String sql, String[] columns) throws SQLException { throw unsupported(); }
    public PreparedStatement prepareStatement(String sql, int type, int concurrency) throws SQLException { throw unsupported(); }
    public PreparedStatement prepareStatement(String sql, int type, int concurrency, int holdability) throws SQLException { throw unsupported(); }
    public CallableStatement prepareCall(String sql) throws SQLException { throw unsupported(); }
    public CallableStatement prepareCall(String sql, int type, int concurrency) throws SQLException { throw unsupported(); }
    public CallableStatement prepareCall(String sql, int type, int concurrency, int holdability) throws SQLException { throw unsupported(); }
    public String nativeSQL(String sql) throws SQLException { throw unsupported(); }
    public void setAutoCommit(boolean autoCommit) throws SQLException { throw unsupported(); }
    public boolean getAutoCommit() throws SQLException { throw unsupported(); }
    public void commit() throws SQLException { throw unsupported(); }
    public void rollback() throws SQLException { throw unsupported(); }
    public void rollback(Savepoint savepoint) throws SQLException { throw unsupported(); }
    public Savepoint setSavepoint() throws SQLException { throw unsupported(); }
    public Savepoint setSavepoint(String name) throws SQLException { throw unsupported(); }
    public void releaseSavepoint(Savepoint savepoint) throws SQLException { throw unsupported(); }
    public DatabaseMetaData getMetaData() throws SQLException { throw unsupported(); }
    public void setReadOnly(boolean readOnly) throws SQLException { throw unsupported(); }
    public boolean isReadOnly() throws SQLException { throw unsupported(); }
    public void setCatalog(String catalog) throws SQLException { throw unsupported(); }
    public String getCatalog() throws SQLException { throw unsupported(); }
    public void setSchema(String schema) throws SQLException { throw unsupported(); }
    public String getSchema() throws SQLException { throw unsupported(); }
    public void setTransactionIsolation(int level) throws SQLException { throw unsupported(); }
    public int getTransactionIsolation() throws SQLException { throw unsupported(); }
    public SQLWarning getWarnings() throws SQLException { throw unsupported(); }
    public void clearWarnings() throws SQLException { throw unsupported(); }
    public Map<String, Class<?>> getTypeMap() throws SQLException { throw unsupported(); }
    public void setTypeMap(Map<String, Class<?>> map) throws SQLException { throw unsupported(); }
    public void setHoldability(int holdability) throws SQLException { throw unsupported(); }
    public int getHoldability() throws SQLException { throw unsupported(); }
    public Clob createClob() throws SQLException { throw unsupported(); }
    public Blob createBlob() throws SQLException { throw unsupported(); }
    public NClob createNClob() throws SQLException { throw unsupported(); }
    public SQLXML createSQLXML() throws SQLException { throw unsupported(); }
    public Array createArrayOf(String typeName, Object[] elements) throws SQLException { throw unsupported(); }
    public Struct createStruct(String typeName, Object[] attributes) throws SQLException { throw unsupported(); }
    public boolean isValid(int timeout) throws SQLException { throw unsupported(); }
    /**
     * The Connection interface lets setClientInfo throw only SQLClientInfoException, so it cannot
     * use unsupported().
     */
    public void setClientInfo(String name, String value) throws SQLClientInfoException { throw new SQLClientInfoException(); }
    public void setClientInfo(Properties properties) throws SQLClientInfoException { throw new SQLClientInfoException(); }
    public String getClientInfo(String name) throws SQLException { throw unsupported(); }
    public Properties getClientInfo() throws SQLException { throw unsupported(); }
    public void abort(Executor executor) throws SQLException { throw unsupported(); }
    public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException { throw unsupported(); }
    public int getNetworkTimeout() throws SQLException { throw unsupported(); }
    public <T> T unwrap(Class<T> iface) throws SQLException { throw unsupported(); }
    public boolean isWrapperFor(Class<?> iface) throws SQLException { throw unsupported(); }
}
