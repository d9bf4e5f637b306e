/*
 * Hostname verifier returned by SslHelper; each call fetches HttpsURLConnection's current default
 * verifier and returns its answer unchanged.
 */
package cn.com.daltator.libconsultanttool.config.net

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

/**
 * verify hostnames with the platform default verifier
 */
internal object TrustAllHostnames : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }
}
