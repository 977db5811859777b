/*
 * Builds an Apache HttpClient whose http scheme uses plain sockets on port 80 and whose https
 * scheme, on port 443, goes through PinnedSocketFactory. That factory connects a plain socket,
 * wraps it with an SSL factory whose only trust anchor is the certificate read from the assets,
 * runs the handshake and then checks the host name before returning the socket. The key store and
 * SSL context are built again for every wrapped connection.
 */
package com.bribebex.turnright.util;

import com.bribebex.turnright.Appcontext;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * The client of the old form API (AsyncTask). Its https scheme trusts only the certificate bundled
 * as the asset p2nr.cer, like ApiNetwork and OkHttpUtils, and checks the host name against it.
 * TLS is done by the platform's javax.net.ssl, not by httpclient's own SSLSocketFactory.
 */
public class SSlClient {

	public static HttpClient getNewHttpClient() {
		HttpParams params = new BasicHttpParams();
		SchemeRegistry registry = new SchemeRegistry();
		registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		registry.register(new Scheme("https", new PinnedSocketFactory(), 443));
		// ThreadSafeClientConnManager lets this one client be shared across threads.
		return new DefaultHttpClient(new ThreadSafeClientConnManager(params, registry), params);
	}

	private static SSLSocketFactory pinnedFactory() throws Exception {
		KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
		// Loading with null creates an empty store, so the asset certificate becomes its single
		// entry.
		keyStore.load(null, null);
		InputStream in = Appcontext.getInstance().getAssets().open("p2nr.cer");
		try {
			keyStore.setCertificateEntry("ca", CertificateFactory.getInstance("X.509").generateCertificate(in));
		} finally {
			in.close();
		}
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(keyStore);
		SSLContext context = SSLContext.getInstance("TLS");
		// No key managers are given, so no client certificate is sent; the null random source
		// means the default one is used.
		context.init(null, tmf.getTrustManagers(), null);
		return context.getSocketFactory();
	}

	private static class PinnedSocketFactory implements LayeredSocketFactory {

		@Override
		public Socket createSocket() {
			return new Socket();
		}

		@Override
		public Socket connectSocket(Socket sock, String host, int port, InetAddress localAddress, int localPort,
				HttpParams params) throws IOException {
			Socket plain = sock != null ? sock : new Socket();
			// Binds only when a local address or port is asked for; a negative port becomes 0, so
			// the system picks one.
			if (localAddress != null || localPort > 0) {
				plain.bind(new InetSocketAddress(localAddress, Math.max(localPort, 0)));
			}
			// Both timeouts come from the client params; 0 means wait without limit.
			plain.connect(new InetSocketAddress(host, port), HttpConnectionParams.getConnectionTimeout(params));
			plain.setSoTimeout(HttpConnectionParams.getSoTimeout(params));
			return createSocket(plain, host, port, true);
		}

		@Override
		public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
			SSLSocket ssl;
			try {
				// Checked errors from building the factory are wrapped in IOException, the only
				// checked type this method may throw.
				ssl = (SSLSocket) pinnedFactory().createSocket(socket, host, port, autoClose);
			} catch (IOException e) {
				throw e;
			} catch (Exception e) {
				throw new IOException(e);
			}
			// The handshake runs here so a session exists before the host name check.
			ssl.startHandshake();
			// Closing on a mismatch keeps the unverified socket from ever being returned.
			if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host, ssl.getSession())) {
				ssl.close();
				throw new SSLPeerUnverifiedException("Certificate does not match " + host);
			}
			return ssl;
		}

		@Override
		public boolean isSecure(Socket sock) {
			// Tells httpclient whether the socket is encrypted; only SSL sockets count.
			return sock instanceof SSLSocket;
		}
	}
}
