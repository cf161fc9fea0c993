package conversion;

import com.example.jinyici.util.GetJson;
import com.github.houbb.opencc4j.util.ZhConverterUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the outside Simplified/Traditional conversion service that GetJson calls.
 * GET /fanti?text=… answers {"data": "<Traditional>"}, GET /jianti?text=… {"data": "<Simplified>"};
 * opencc4j does the conversion. It binds 127.0.0.1, on the port in its argument or else GetJson's.
 */
public class ConversionServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : URI.create(GetJson.baseUrl).getPort();
        System.out.println("conversion service on port " + start(port).getAddress().getPort());
    }

    /** Starts the service on the port, or on a free one for 0. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/fanti", exchange -> answer(exchange, ZhConverterUtil.toTraditional(text(exchange))));
        server.createContext("/jianti", exchange -> answer(exchange, ZhConverterUtil.toSimple(text(exchange))));
        server.start();
        return server;
    }

    private static String text(HttpExchange exchange) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("text=")) {
                    return URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    private static void answer(HttpExchange exchange, String converted) throws IOException {
        StringBuilder json = new StringBuilder("{\"data\": \"");
        for (char c : converted.toCharArray()) {
            if (c == '"' || c == '\\') {
                json.append('\\').append(c);
            } else if (c < 0x20) {
                json.append(String.format("\\u%04x", (int) c));
            } else {
                json.append(c);
            }
        }
        byte[] body = json.append("\"}").toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
