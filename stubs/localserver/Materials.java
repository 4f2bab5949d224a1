/*
 * Stand-in for the material host (the download CDN of the function config), run on this machine beside
 * {@link LocalServer}: a plain HTTP/1.1 responder on its own loopback port. It serves, for GET and HEAD, the files
 * under localserver/data/material (URL path /material/...) and those a route of the server has put in
 * {@link #files}, honouring a "Range: bytes=a-[b]" request with 206 and Content-Range. It writes its header names
 * as the app's download engine (Aria) looks them up, case for case ("Content-Length"), which the JDK's HttpServer
 * behind LocalServer does not ("Content-length"). The server's answers name files on the host as
 * http://cdn.example/material/...; {@link #local} points such addresses at this responder, so the download engine
 * and the image loader, which use their own connections, reach it while the setting is on.
 */
package localserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Materials {
    /** The host the server's data names its files under. */
    public static final String HOST = "http://cdn.example";
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    /** Files made at run time (such as results of the app's server), by URL path, e.g. "/material/result/1.jpg". */
    public final Map<String, byte[]> files = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The responder's base URL, e.g. http://127.0.0.1:PORT. */
    public final String base;
    private final ServerSocket socket;

    private Materials(ServerSocket socket) {
        this.socket = socket;
        this.base = "http://127.0.0.1:" + socket.getLocalPort();
    }

    /** Starts on a free port of the loopback address. */
    public static Materials start() throws IOException {
        Materials materials = new Materials(new ServerSocket(0, 50, InetAddress.getLoopbackAddress()));
        Thread acceptor = new Thread(materials::accept, "material-host");
        acceptor.setDaemon(true);
        acceptor.start();
        return materials;
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    /** The text with every address on the material host pointed at this responder. */
    public String local(String text) {
        return text == null ? null : text.replace(HOST + "/", base + "/");
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Thread worker = new Thread(() -> answer(client), "material-request");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    private void answer(Socket client) {
        try (Socket c = client; InputStream in = new BufferedInputStream(c.getInputStream());
             OutputStream out = c.getOutputStream()) {
            String[] request = line(in).split(" ");
            String range = null;
            for (String header = line(in); !header.isEmpty(); header = line(in)) {
                int colon = header.indexOf(':');
                if (colon > 0 && header.substring(0, colon).trim().equalsIgnoreCase("Range")) {
                    range = header.substring(colon + 1).trim();
                }
            }
            if (request.length < 2) {
                return;
            }
            String path = request[1].contains("?") ? request[1].substring(0, request[1].indexOf('?')) : request[1];
            byte[] file = file(path);
            boolean head = request[0].equalsIgnoreCase("HEAD");
            if (file == null || !(head || request[0].equalsIgnoreCase("GET"))) {
                write(out, "404 Not Found", "", new byte[0], 0, 0, false);
                return;
            }
            Matcher m = range == null ? null : RANGE.matcher(range);
            if (m == null || !m.matches()) {
                write(out, "200 OK", "", file, 0, file.length, head);
                return;
            }
            long first = Long.parseLong(m.group(1));
            long last = m.group(2).isEmpty() ? file.length - 1 : Math.min(Long.parseLong(m.group(2)), file.length - 1);
            if (first > last) {
                write(out, "416 Range Not Satisfiable", "Content-Range: bytes */" + file.length + "\r\n",
                        new byte[0], 0, 0, false);
                return;
            }
            write(out, "206 Partial Content", "Content-Range: bytes " + first + "-" + last + "/" + file.length + "\r\n",
                    file, (int) first, (int) (last - first + 1), head);
        } catch (IOException e) {
            // the client went away
        }
    }

    /** The file of a URL path: one put in {@link #files}, else one under data/material; null when neither. */
    private byte[] file(String path) throws IOException {
        byte[] made = files.get(path);
        if (made != null || !path.startsWith("/material/") || path.contains("..")) {
            return made;
        }
        try (InputStream in = Materials.class.getResourceAsStream("/localserver/data" + path)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toByteArray();
        }
    }

    private static void write(OutputStream out, String status, String headers, byte[] body, int offset, int length,
                              boolean head) throws IOException {
        String type = status.startsWith("2") ? "application/octet-stream" : "text/plain";
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + length + "\r\n"
                + headers + "Accept-Ranges: bytes\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        if (!head) {
            out.write(body, offset, length);
        }
        out.flush();
    }

    /** One header line (ASCII), without its line end; "" at the end of the stream. */
    private static String line(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            if (b != '\r') {
                line.append((char) b);
            }
        }
        return line.toString();
    }
}
