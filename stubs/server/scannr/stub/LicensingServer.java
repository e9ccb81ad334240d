/* Stand-in for the app's licensing server, which can't be had, and a receiver for the scans the app
 * sends: written from ScannrApi and the request and response classes in license/api. Users live in
 * memory. Being a licence server, it never grants a licence nor accepts a purchase.
 * Run: java stubs/server/scannr/stub/LicensingServer.java PORT [SCAN_USER SCAN_PASSWORD] */
package scannr.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LicensingServer {
    private final HttpServer server;
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> resetTokens = new ConcurrentHashMap<>();
    /** The bodies of the scans received, oldest first. */
    public final List<String> scans = new CopyOnWriteArrayList<>();
    private final String scanAuthorization;

    /** Listens on 127.0.0.1; port 0 picks a free one. Scans need basic auth when a user is given. */
    public LicensingServer(int port, String scanUser, String scanPassword) throws IOException {
        scanAuthorization = scanUser == null ? null : "Basic " + Base64.getEncoder()
                .encodeToString((scanUser + ":" + scanPassword).getBytes(StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/v1/", this::api);
        server.createContext("/scans", this::scan);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static String field(String json, String name) {
        Matcher matcher = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String error(String message) {
        return "{\"error\":" + quote(message) + "}";
    }

    private String session(String email) {
        String token = UUID.randomUUID().toString();
        tokens.put(email, token);
        return "{\"email\":" + quote(email) + ",\"token\":" + quote(token) + "}";
    }

    private synchronized void api(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        String email = field(body, "email");
        String password = field(body, "password");
        switch (route) {
            case "POST /api/v1/users":
                if (email == null || password == null || email.isEmpty() || password.isEmpty()) {
                    answer(exchange, 422, error("Email and password are required"));
                } else if (passwords.containsKey(email)) {
                    answer(exchange, 422, error("Email has already been taken"));
                } else {
                    passwords.put(email, password);
                    answer(exchange, 201, session(email));
                }
                break;
            case "POST /api/v1/sessions":
                if (email != null && password != null && password.equals(passwords.get(email))) {
                    answer(exchange, 200, session(email));
                } else {
                    answer(exchange, 401, error("Invalid email or password"));
                }
                break;
            case "POST /api/v1/passwords":
                if (email == null || !passwords.containsKey(email)) {
                    answer(exchange, 404, error("Email not found"));
                } else {
                    String resetToken = UUID.randomUUID().toString();
                    resetTokens.put(resetToken, email);
                    System.out.println("Password reset link for " + email + ": " + getUrl() + "/password-reset/" + resetToken);
                    answer(exchange, 200, "{\"email\":" + quote(email) + ",\"notice\":"
                            + quote("We sent password reset instructions to " + email) + "}");
                }
                break;
            case "PUT /api/v1/passwords":
                String owner = resetTokens.get(String.valueOf(field(body, "reset_password_token")));
                if (owner == null) {
                    answer(exchange, 422, error("Reset password token is invalid"));
                } else if (password == null || password.isEmpty() || !password.equals(field(body, "password_confirmation"))) {
                    answer(exchange, 422, error("Password confirmation doesn't match Password"));
                } else {
                    resetTokens.values().remove(owner);
                    passwords.put(owner, password);
                    answer(exchange, 200, session(owner));
                }
                break;
            case "GET /api/v1/licenses":
                String account = exchange.getRequestHeaders().getFirst("X-Email");
                String token = exchange.getRequestHeaders().getFirst("X-Token");
                if (account == null || token == null || !token.equals(tokens.get(account))) {
                    answer(exchange, 401, error("You need to sign in before continuing"));
                } else {
                    answer(exchange, 200, "{\"valid\":false}");
                }
                break;
            case "POST /api/v1/purchases":
                answer(exchange, 422, error("The purchase could not be verified"));
                break;
            default:
                answer(exchange, 404, error("Not found"));
        }
    }

    private void scan(HttpExchange exchange) throws IOException {
        if (scanAuthorization != null && !scanAuthorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            answer(exchange, 401, "");
        } else if (exchange.getRequestMethod().equals("POST")) {
            scans.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            System.out.println("Scan received: " + scans.get(scans.size() - 1));
            answer(exchange, 200, "");
        } else {
            answer(exchange, 200, "[" + String.join(",", scans) + "]");
        }
    }

    public static void main(String[] args) throws IOException {
        LicensingServer server = new LicensingServer(Integer.parseInt(args[0]), args.length > 2 ? args[1] : null,
                args.length > 2 ? args[2] : null);
        System.out.println("Licensing server on " + server.getUrl() + ", scans received at " + server.getUrl() + "/scans");
    }
}
