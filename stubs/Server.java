// A stand-in for the database server that RecitalConnection logs in to: it checks the login and
// prints each logged message. Run: java stubs/Server.java PORT USERNAME PASSWORD
import java.io.*;
import java.net.*;

/**
 * This class holds the stand-in server, which serves each client on a thread of its own.
 */
public class Server {

    public static void main(String[] args) throws IOException {
        ServerSocket listener = new ServerSocket(Integer.parseInt(args[0]));
        System.out.println(listener.getLocalPort());
        while (true) {
            Socket client = listener.accept();
            new Thread(() -> serve(client, args[1], args[2])).start();
        }
    }

    static void serve(Socket client, String username, String password) {
        try (Socket socket = client) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
            // The login line is username, password and directory.
            String[] login = (in.readLine() + "\t\t").split("\t", -1);
            String answer = !login[0].equals(username) || !login[1].equals(password) ? "Wrong username or password"
                : new File(login[2]).isDirectory() ? "OK" : "No directory " + login[2];
            new PrintStream(socket.getOutputStream(), true, "UTF-8").println(answer);
            String line;
            while (answer.equals("OK") && (line = in.readLine()) != null)
                System.out.println(line.replaceFirst("\t", ": "));
        } catch (IOException e) {
            System.err.println(e);
        }
    }
}
