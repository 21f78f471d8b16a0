// Stand-in for the news sites: a loopback proxy that answers the sources' own URLs with the small pages in stubs/sites.
package stubs;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

/**
 * Serves stubs/sites/index.txt ("URL<TAB>file" per line) as the news sites. The JVM reaches it through
 * the standard proxy properties: plain http arrives as "GET http://host/path", https as "CONNECT host:443",
 * after which the stand-in speaks TLS with a certificate naming every host of the index. One request per
 * connection; URLs without a page get 404.
 */
public final class NewsSites {
    private static final String PASSWORD = "changeit";
    private static final String[] PROXY_PROPERTIES = {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"};

    private final Map<String, byte[]> pages;
    private final SSLContext tls;
    private final ServerSocket server;

    private NewsSites(Map<String, byte[]> pages, SSLContext tls) throws IOException {
        this.pages = pages;
        this.tls = tls;
        this.server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    }

    /** Starts serving on a free loopback port and points the JVM's proxy and TLS trust at it. */
    public static NewsSites start() {
        try {
            Path dir = Path.of(System.getProperty("stubs.sites", "stubs/sites"));
            Map<String, byte[]> pages = new HashMap<>();
            TreeSet<String> hosts = new TreeSet<>();
            for (String line : Files.readAllLines(dir.resolve("index.txt"))) {
                if (line.isBlank()) continue;
                String[] urlAndFile = line.split("\t");
                URI url = URI.create(urlAndFile[0].trim());
                hosts.add(url.getHost().toLowerCase());
                pages.put(key(url.getHost(), url), Files.readAllBytes(dir.resolve(urlAndFile[1].trim())));
            }
            Path keyStore = createKeyStore(hosts);
            SSLContext tls = tlsContext(keyStore);
            NewsSites sites = new NewsSites(pages, tls);
            String port = String.valueOf(sites.port());
            for (String property : PROXY_PROPERTIES) {
                System.setProperty(property, property.endsWith("Host") ? "127.0.0.1" : port);
            }
            System.setProperty("http.nonProxyHosts", "");
            System.setProperty("javax.net.ssl.trustStore", keyStore.toString());
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            // The default context may already be built from the old trust store, so replace it too.
            SSLContext.setDefault(tls);
            HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
            daemon(sites::acceptLoop, "news-sites");
            return sites;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new IllegalStateException("news-sites stand-in failed to start", e);
        }
    }

    public int port() {
        return server.getLocalPort();
    }

    /** Stops serving and takes the proxy properties away again. */
    public void stop() {
        for (String property : PROXY_PROPERTIES) System.clearProperty(property);
        try {
            server.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    // The JDK has no API to make a certificate, so its keytool makes a self-signed one naming every host.
    private static Path createKeyStore(TreeSet<String> hosts) throws IOException, InterruptedException {
        Path file = Files.createTempDirectory("news-sites").resolve("sites.p12");
        file.getParent().toFile().deleteOnExit();
        file.toFile().deleteOnExit();
        StringBuilder san = new StringBuilder("SAN=");
        for (String host : hosts) san.append(san.length() > 4 ? "," : "").append("dns:").append(host);
        Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "sites", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=news-sites stand-in", "-ext", san.toString(), "-storetype", "PKCS12",
                "-keystore", file.toString(), "-storepass", PASSWORD, "-keypass", PASSWORD)
                .redirectErrorStream(true).start();
        String output = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (keytool.waitFor() != 0) throw new IOException("keytool failed: " + output);
        return file;
    }

    // One key store serves as the server's key and as the client's trust.
    private static SSLContext tlsContext(Path file) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file.toFile())) {
            store.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, PASSWORD.toCharArray());
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(store);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        return context;
    }

    // Pages are looked up by host and decoded path (and query), so percent-encoding case does not matter.
    private static String key(String host, URI url) {
        String path = url.getPath() == null || url.getPath().isEmpty() ? "/" : url.getPath();
        return host.toLowerCase() + path + (url.getQuery() == null ? "" : "?" + url.getQuery());
    }

    private static void daemon(Runnable task, String name) {
        Thread thread = new Thread(task, name);
        thread.setDaemon(true);
        thread.start();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                daemon(() -> serve(socket), "news-sites-connection");
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket plain = socket) {
            plain.setSoTimeout(10_000);
            String[] request = readHead(plain.getInputStream()).split(" ");
            if (request[0].equals("CONNECT")) {
                String[] hostPort = request[1].split(":");
                OutputStream out = plain.getOutputStream();
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                try (SSLSocket secure = (SSLSocket) tls.getSocketFactory()
                        .createSocket(plain, hostPort[0], Integer.parseInt(hostPort[1]), true)) {
                    secure.setUseClientMode(false);
                    String target = readHead(secure.getInputStream()).split(" ")[1];
                    answer(secure.getOutputStream(), key(hostPort[0], URI.create(target)));
                }
            } else {
                URI url = URI.create(request[1]);
                answer(plain.getOutputStream(), key(url.getHost(), url));
            }
        } catch (IOException | RuntimeException e) {
            // A client that hangs up or sends nonsense only loses its own connection.
        }
    }

    private void answer(OutputStream out, String key) throws IOException {
        byte[] page = pages.get(key);
        byte[] body = page != null ? page : ("No stand-in page for " + key + "\n").getBytes(StandardCharsets.UTF_8);
        String head = (page != null ? "HTTP/1.1 200 OK" : "HTTP/1.1 404 Not Found")
                + "\r\nContent-Type: text/html; charset=utf-8\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    // Reads the request line and headers byte by byte, so nothing after them (a TLS handshake) is consumed.
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b;
        int last4 = 0;
        while ((b = in.read()) != -1) {
            head.write(b);
            last4 = last4 << 8 | b;
            if (last4 == 0x0D0A0D0A) return head.toString(StandardCharsets.ISO_8859_1);
        }
        throw new IOException("connection closed before the request was complete");
    }
}
