/*
 * Sends one line to a server on the local host, then passes each reply line, or one error line on
 * failure, to the listener, blocking the calling thread throughout.
 */
package belberex.biz.findmyiphonestatus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

public class TCPClient {
    /**
     * Static and read on each run, so changing it redirects every later connection, as the tests
     * do.
     */
    public static int SERVERPORT = 4444;
    private final OnMessageReceived mMessageListener;

    public TCPClient(OnMessageReceived listener) {
        mMessageListener = listener;
    }

    public void run(String message) {
        try (Socket socket = new Socket("localhost", SERVERPORT)) {
            new PrintWriter(socket.getOutputStream(), true).println(message);
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            for (String line; (line = in.readLine()) != null; ) {
                mMessageListener.messageReceived(line);
            }
        } catch (IOException e) {
            // Any connect, write or read failure ends the exchange with this one line, which ends
            // in <br> like the server's lines.
            mMessageListener.messageReceived("Server Error....Try Again Later<br>");
        }
    }

    public interface OnMessageReceived {
        void messageReceived(String message);
    }
}
