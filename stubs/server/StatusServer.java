// Stand-in for the status server, JDK only: java stubs/server/StatusServer.java PORT ID...
package server;

import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.Base64;
import java.util.Scanner;

public class StatusServer {
    public static void main(String[] args) throws Exception {
        try (ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress())) {
            while (true) {
                try (Socket socket = server.accept()) {
                    String[] fields = new Scanner(socket.getInputStream()).nextLine().split(";");
                    String id = new String(Base64.getDecoder().decode(fields[fields.length - 1])).toUpperCase();
                    String answer = !id.matches("\\d{15}|[A-Z0-9]{11,12}") ? "Invalid IMEI Or Serial Number" : Arrays.asList(args).indexOf(id) > 0 ? "Lock: ON" : "Lock: OFF";
                    new PrintWriter(socket.getOutputStream(), true).println(answer + "<br>");
                }
            }
        }
    }
}
