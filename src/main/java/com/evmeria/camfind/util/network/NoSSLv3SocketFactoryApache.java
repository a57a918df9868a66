/*
 * Supplies Apache HttpClient with SSL sockets from its own TLS context. Both createSocket
 * overrides, whether layering over an existing socket or making a new unconnected one, pass the
 * result through withoutSSLv3 before returning it. The context is set up once in the constructor
 * and shared by every socket made afterwards.
 */
package com.evmeria.camfind.util.network;

import org.apache.http.conn.ssl.SSLSocketFactory;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Apache HttpClient socket factory (for AsyncHttpClient on devices below API 23) whose sockets
 * speak TLS only: SSLv3 is taken off every socket's enabled protocols. Certificates are checked
 * against the system's trusted authorities.
 */
public class NoSSLv3SocketFactoryApache extends SSLSocketFactory {

    private final SSLContext sslContext = SSLContext.getInstance("TLS");

    public NoSSLv3SocketFactoryApache(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException,
            KeyStoreException, UnrecoverableKeyException {
        super(truststore);
        // Field initialisers run after super(truststore) returns, so sslContext already exists
        // here; the null arguments give JSSE's default key managers, trust managers and random
        // source.
        sslContext.init(null, null, null);
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return withoutSSLv3(sslContext.getSocketFactory().createSocket(socket, host, port, autoClose));
    }

    @Override
    public Socket createSocket() throws IOException {
        return withoutSSLv3(sslContext.getSocketFactory().createSocket());
    }

    /**
     * Keeps every other enabled protocol in its order, e.g. SSLv3, TLSv1, TLSv1.2 becomes TLSv1,
     * TLSv1.2; a socket that is not an SSLSocket comes back untouched.
     */
    private static Socket withoutSSLv3(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            List<String> protocols = new ArrayList<String>();
            for (String protocol : sslSocket.getEnabledProtocols()) {
                if (!protocol.equals("SSLv3")) {
                    protocols.add(protocol);
                }
            }
            sslSocket.setEnabledProtocols(protocols.toArray(new String[protocols.size()]));
        }
        return socket;
    }
}
