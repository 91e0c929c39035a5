// Stand-in for the SZ account server: a loopback HTTP server for the register and login requests of SdkDataManager.
package com.sysaria.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AccountServer {
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, String> uids = new ConcurrentHashMap<>();
    private final HttpServer server;

    /** Starts on the loopback address; port 0 picks a free one. */
    public AccountServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/register", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange, true);
            }
        });
        server.createContext("/login", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange, false);
            }
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange, boolean register) throws IOException {
        String answer;
        try (InputStream in = exchange.getRequestBody()) {
            JSONObject request = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            answer = (register ? register(request) : login(request)).toString();
        } catch (JSONException | RuntimeException e) {
            answer = "{\"code\":1,\"msg\":\"请求格式错误\"}";
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A taken account is refused; a new one gets the next uid. */
    private JSONObject register(JSONObject request) throws JSONException {
        String account = request.getString("account");
        if (passwords.putIfAbsent(account, request.getString("password")) != null) {
            return new JSONObject().put("code", 1).put("msg", "账号已存在");
        }
        uids.put(account, String.valueOf(100000 + uids.size()));
        return new JSONObject().put("code", 0).put("LOGIN_ACCOUNT", account);
    }

    /** The right password gets the uid and a new token. */
    private JSONObject login(JSONObject request) throws JSONException {
        String account = request.getString("account");
        if (!request.getString("password").equals(passwords.get(account))) {
            return new JSONObject().put("code", 1).put("msg", "账号或密码错误");
        }
        return new JSONObject().put("code", 0).put("uid", uids.get(account)).put("token", UUID.randomUUID().toString());
    }

    public static void main(String[] args) throws IOException {
        AccountServer server = new AccountServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("account server on port " + server.getPort());
    }
}
