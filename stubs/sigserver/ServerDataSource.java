// Stand-in for the SIG server's database connection pool: plain DriverManager connections to the
// SIG database (H2) with the server's own login (H2's default user).
package sigserver;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.logging.Logger;

import javax.sql.DataSource;

public class ServerDataSource implements DataSource
{
    private final String url;

    public ServerDataSource(String url)
    {
        this.url = url;
    }

    public Connection getConnection() throws SQLException
    {
        return DriverManager.getConnection(url, "sa", "");
    }

    public Connection getConnection(String user, String password) throws SQLException
    {
        return DriverManager.getConnection(url, user, password);
    }

    public PrintWriter getLogWriter()
    {
        return null;
    }

    public void setLogWriter(PrintWriter out)
    {
    }

    /**
     * The timeout is dropped and getLoginTimeout stays 0, whereas a DataSource keeps it as the
     * longest wait for a connection.
     */
    public void setLoginTimeout(int seconds)
    {
    }

    public int getLoginTimeout()
    {
        return 0;
    }

    public Logger getParentLogger()
    {
        return Logger.getGlobal();
    }

    public <T> T unwrap(Class<T> type) throws SQLException
    {
        throw new SQLException("not a wrapper");
    }

    public boolean isWrapperFor(Class<?> type)
    {
        return false;
    }
}
