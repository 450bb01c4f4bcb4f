package com.talmetor.jky.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.talmetor.jky.BuildConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's back-end servers (the BuildConfig hosts, ApiConstants.BASE_HOST_WRONG and the
 * legacy OkHttpUtils host): one small HTTP server on the JDK's com.sun.net.httpserver. The app reaches it
 * through the jky.server.url setting (http.Api's ServerUrlInterceptor), which keeps the path and query and
 * names the original host in the X-Original-Host header. Answers are computed from the request and the
 * in-memory state (StubState), seeded from stubs/server/data/*.json.
 */
public class StubServer {

    /** Original hosts (X-Original-Host values) of the services, for routes that two services share. */
    public static final String HOST_TIANQU = hostOf(BuildConfig.HOST_TIANQU_SERVER);
    public static final String HOST_VIDD = hostOf(BuildConfig.HOST_VIDD_SERVER);
    public static final String HOST_TIKU = hostOf(BuildConfig.HOST_TIKU_SERVER);
    public static final String HOST_FIND_CAR = hostOf(BuildConfig.HOST_FIND_CAR_SERVER);
    public static final String HOST_LIAN = hostOf(BuildConfig.HOST_LIAN_SERVER);
    public static final String HOST_CE_PING = hostOf(BuildConfig.HOST_CE_PING_SERVER);

    /** Each area's handlers: one line per area. */
    private static AreaHandlers[] areas() {
        return new AreaHandlers[]{
                new CoreHandlers(),
                new MainHandlers(),
                new LoginHandlers(),
                new StudyHandlers(),
                new CommunityHandlers(),
                new TrackHandlers(),
                new MyHandlers(),
                new ExamHandlers(),
        };
    }

    /** Answers one request. */
    public interface Handler {
        StubReply handle(StubRequest req, StubState state) throws Exception;
    }

    private final HttpServer server;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, Handler> prefixRoutes = new LinkedHashMap<>();
    private StubState state;

    private StubServer(int port) throws IOException {
        for (AreaHandlers area : areas()) {
            area.register(this);
        }
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts the server on the port given (default 8099) and keeps running. */
    public static void main(String[] args) throws IOException {
        StubServer stubServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("StubServer: " + stubServer.url());
    }

    /** Starts a server in this process; port 0 takes a free port. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    /** The value for jky.server.url, e.g. http://127.0.0.1:8099 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Back to the seed state. */
    public synchronized void reset() {
        state = StubState.load(dataDir());
    }

    public synchronized StubState state() {
        return state;
    }

    /** Routes a path (any host). A path ending in "/*" routes every path under it. */
    public void route(String path, Handler handler) {
        route(null, path, handler);
    }

    /** Routes a path of one host only (host as in X-Original-Host, e.g. StubServer.HOST_TIANQU). */
    public void route(String host, String path, Handler handler) {
        boolean prefix = path.endsWith("/*");
        String key = key(host, normalize(prefix ? path.substring(0, path.length() - 1) : path));
        Map<String, Handler> map = prefix ? prefixRoutes : routes;
        if (map.containsKey(key)) {
            throw new IllegalStateException("StubServer: route registered twice: " + key);
        }
        map.put(key, handler);
    }

    /** host[:port] of a URL, the way X-Original-Host names it. */
    public static String hostOf(String url) {
        URI uri = URI.create(url);
        return uri.getPort() < 0 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
    }

    private Handler find(String host, String path) {
        Handler handler = host == null ? null : routes.get(key(host, path));
        if (handler == null) {
            handler = routes.get(key(null, path));
        }
        if (handler == null) {
            for (Map.Entry<String, Handler> e : prefixRoutes.entrySet()) {
                String routeHost = e.getKey().substring(0, e.getKey().indexOf(' '));
                String routePath = e.getKey().substring(e.getKey().indexOf(' ') + 1);
                if (("*".equals(routeHost) || routeHost.equals(host)) && path.startsWith(routePath)) {
                    return e.getValue();
                }
            }
        }
        return handler;
    }

    private void serve(HttpExchange exchange) throws IOException {
        StubReply reply;
        try {
            StubRequest req = new StubRequest(exchange.getRequestMethod(), normalize(exchange.getRequestURI().getPath()),
                    exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders(), readAll(exchange.getRequestBody()));
            Handler handler = find(req.host(), req.path());
            if (handler == null) {
                System.err.println("StubServer: no route for " + req.method() + " " + req.host() + req.path());
                reply = StubReply.fail(404, "no route: " + req.path()).status(404);
            } else {
                synchronized (this) {
                    reply = handler.handle(req, state);
                }
            }
        } catch (StubReply.Failure failure) {
            reply = failure.reply;
        } catch (Exception e) {
            e.printStackTrace();
            reply = StubReply.fail(500, String.valueOf(e)).status(500);
        }
        reply.send(exchange);
    }

    private static String key(String host, String path) {
        return (host == null ? "*" : host) + " " + path;
    }

    private static String normalize(String path) {
        String p = path == null || path.isEmpty() ? "/" : path.replaceAll("/{2,}", "/");
        return p.startsWith("/") ? p : "/" + p;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** stubs/server/data, or the directory named by -Djky.stub.data. */
    static File dataDir() {
        String dir = System.getProperty("jky.stub.data");
        if (dir != null) {
            return new File(dir);
        }
        for (File f = new File(System.getProperty("user.dir")).getAbsoluteFile(); f != null; f = f.getParentFile()) {
            File data = new File(f, "stubs/server/data");
            if (data.isDirectory()) {
                return data;
            }
        }
        throw new IllegalStateException("StubServer: stubs/server/data not found");
    }
}
