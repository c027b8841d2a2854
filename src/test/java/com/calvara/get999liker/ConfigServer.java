/*
 * Starts python3's http.server on a loopback port that was free a moment before. The constructor
 * returns only once the server accepts connections. url() names config.json in the served folder,
 * and stop() destroys the process.
 */
package com.calvara.get999liker;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Serves a folder on a free loopback port with python3's http.server, the config server's
 * stand-in; its config.json is at url().
 */
class ConfigServer {

    private final Process process;
    private final int port;

    ConfigServer(File folder) throws Exception {
        // Port 0 asks the OS for a free port. The socket is closed right away so python can bind
        // that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        process = new ProcessBuilder("python3", "-m", "http.server", "--bind", "127.0.0.1",
                String.valueOf(port), "--directory", folder.getAbsolutePath())
                .redirectErrorStream(true).redirectOutput(new File("target/config-server.log")).start();
        // Tries to connect up to 100 times, 100 ms apart, which is about ten seconds before it
        // fails.
        for (int i = 0; i < 100; i++) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                return;
            } catch (IOException notYet) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("config server did not start");
    }

    String url() {
        return "http://127.0.0.1:" + port + "/config.json";
    }

    void stop() {
        process.destroy();
    }
}
