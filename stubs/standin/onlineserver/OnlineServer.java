package standin.onlineserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashSet;
import java.util.Set;

/**
 * STAND-IN for the app's online server, which is not part of this project. It serves only what
 * the app calls:
 * - the event lock's sessions, pings and finish (/api/sessions...): always refused with 403, so
 *   the licence check stays in force and no event is ever locked;
 * - the profile (GET /api/profile): the unpaid plan, crowd limit 10 and online events off;
 * - an event code (GET /api/event_codes/{code}): the first ask hands the code out, so it is
 *   available then and taken for every later ask, until the stand-in stops;
 * - the sign-up page (GET /signup): a page saying that signing up is not possible here.
 * Each request and its answer are printed. Start: java -cp target/classes
 * standin.onlineserver.OnlineServer PORT
 */
public class OnlineServer {
    static final int FREE_CROWD_LIMIT = 10;

    private final Set<String> handedOut = new HashSet<>();

    public static HttpServer start(int port) throws IOException {
        final OnlineServer state = new OnlineServer();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                state.answer(exchange);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("Online server stand-in on http://127.0.0.1:" + server.getAddress().getPort());
    }

    private void answer(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        int status = 200;
        String type = "application/json";
        String body;
        if (path.startsWith("/api/sessions")) {
            status = 403;
            body = "{\"error\":\"This account may not host events\"}";
        } else if (method.equals("GET") && path.equals("/api/profile")) {
            body = "{\"crowdLimit\":" + FREE_CROWD_LIMIT + ",\"dortaRaOnlineEnabled\":false}";
        } else if (method.equals("GET") && path.startsWith("/api/event_codes/")) {
            String code = URLDecoder.decode(path.substring("/api/event_codes/".length()), "UTF-8");
            boolean available;
            synchronized (handedOut) {
                available = handedOut.add(code);
            }
            body = "{\"isAvailable\":" + available + ",\"eventCode\":\""
                    + code.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
        } else if (method.equals("GET") && path.equals("/signup")) {
            type = "text/html; charset=utf-8";
            body = "<html><body><h1>Sign up</h1><p>Signing up is not possible on this stand-in.</p></body></html>";
        } else {
            status = 404;
            body = "{\"error\":\"Not found\"}";
        }
        System.out.println(method + " " + exchange.getRequestURI() + " -> " + status + " " + body);
        byte[] bytes = body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
