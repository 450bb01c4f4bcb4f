package com.talmetor.jky.stubserver;

/**
 * Part of the API stand-in server: one area's handlers (e.g. CoreHandlers, LoginHandlers),
 * listed with one line in StubServer.areas().
 */
public interface AreaHandlers {

    /** Routes this area's paths: server.route(path, handler) / server.route(host, path, handler). */
    void register(StubServer server);
}
