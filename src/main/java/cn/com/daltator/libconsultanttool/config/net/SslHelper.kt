/*
 * Builds TLS pieces backed by the platform's default trust store; createSslSocketFactory uses its
 * own new trust manager, and the hostname verifier is TrustAllHostnames.
 */
package cn.com.daltator.libconsultanttool.config.net

import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object SslHelper {

    private fun createTrustManagers(): Array<TrustManager> {
        return arrayOf(createTrustManager())
    }

    fun createTrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory load the platform's default trusted certificates;
        // first() throws if no X509 trust manager is returned.
        factory.init(null as KeyStore?)
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    fun getHostnameVerifier(): HostnameVerifier {
        return TrustAllHostnames
    }

    /**
     * str names the SSLContext protocol, for example "TLS"; any failure, such as an unknown
     * protocol, becomes a RuntimeException.
     */
    fun createSslSocketFactory(str: String): SSLSocketFactory {
        try {
            val sslContext = SSLContext.getInstance(str)
            sslContext.init(null, createTrustManagers(), SecureRandom())
            return sslContext.socketFactory
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
