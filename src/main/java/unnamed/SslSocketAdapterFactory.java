/*
 * A contract for checking an SSL socket and wrapping it in an adapter.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public interface SslSocketAdapterFactory {
    boolean matches(SSLSocket sSLSocket);

    SocketAdapter create(SSLSocket sSLSocket) throws NoSuchMethodException;
}
