/*
 * SSLSocketFactory wrapper that hands each socket request to delegate and then limits every SSL
 * socket it gets back to the single protocol in protocols. Every createSocket overload funnels
 * through enableProtocols, while the cipher-suite queries pass straight through. delegate is a
 * public field that must be set before any method is used.
 */
package app.telemetry;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

class TlsSocketFactory extends SSLSocketFactory {

    /**
     * Built once when the class is initialized and shared by every instance.
     */
    public static final String[] protocols = {(String) NativeBridge.call(0x1000001, 0, 0L, "", new byte[]{})};

    public SSLSocketFactory delegate;

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return enableProtocols(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        return enableProtocols(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableProtocols(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableProtocols(delegate.createSocket(address, port, localAddress, localPort));
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // The layered overload wraps an existing socket. It is restricted too, so connections made
        // through a proxy get the same protocol limit.
        return enableProtocols(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    // Restricts SSL sockets to the configured protocol list.
    public final Socket enableProtocols(Socket socket) {
        // Plain sockets from the delegate come back unchanged, since only SSLSocket has enabled
        // protocols.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(protocols);
        }
        return socket;
    }
}
