// Part of the stand-in server (StandInServer.kt): the https example hosts the app names (the CRM and HRIS hosts). The JVM's
// https proxy setting points at a small tunnel here that accepts CONNECT, ends TLS with a certificate made for
// those hosts (trusted through the JVM's trust store setting) and hands the plain request to the stand-in server.
package com.norlavex.spro.server

import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Files
import java.security.KeyStore
import java.security.Security
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import kotlin.concurrent.thread

private const val PASSWORD = "stand-in"
private val HOSTS = listOf("crm.example", "hris.example")

/** One tunnel for the JVM, made on first use. */
private val tunnels = mutableMapOf<Int, Int>()

/** Routes the https example hosts to this server too: the JVM's https proxy and trust store point at the tunnel. */
internal fun StandInServer.serveSecureHosts() {
    val plainPort = baseUrl.substringAfterLast(':').trim('/').toInt()
    val port = synchronized(tunnels) { tunnels.getOrPut(plainPort) { Tunnel(plainPort).port } }
    System.setProperty("https.proxyHost", "127.0.0.1")
    System.setProperty("https.proxyPort", port.toString())
    System.setProperty("javax.net.ssl.trustStore", Tunnel.keyStore.absolutePath)
    System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD)
    System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
}

private class Tunnel(private val plainPort: Int) {
    private val socket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    val port: Int get() = socket.localPort

    init {
        thread(isDaemon = true, name = "stand-in https tunnel") {
            while (true) {
                val client = runCatching { socket.accept() }.getOrNull() ?: break
                thread(isDaemon = true) { runCatching { serve(client) }; runCatching { client.close() } }
            }
        }
    }

    /** CONNECT host:443 → 200, then TLS as that host, then the decrypted bytes both ways to the plain server. */
    private fun serve(client: Socket) {
        val head = readHead(client.getInputStream())
        val host = head.substringAfter("CONNECT ").substringBefore(':')
        if (!head.startsWith("CONNECT ")) return
        client.getOutputStream().apply { write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray()); flush() }
        val secure = context.socketFactory.createSocket(client, host, client.port, true) as SSLSocket
        secure.useClientMode = false
        secure.startHandshake()
        Socket(InetAddress.getLoopbackAddress(), plainPort).use { plain ->
            val back = thread(isDaemon = true) { pipe(plain.getInputStream(), secure.getOutputStream()) }
            pipe(secure.getInputStream(), plain.getOutputStream())
            back.join(30_000)
        }
        secure.close()
    }

    /** The proxy request's head, read byte by byte so that nothing after it is taken. */
    private fun readHead(input: InputStream): String {
        val out = StringBuilder()
        while (!out.endsWith("\r\n\r\n")) {
            val b = input.read()
            if (b < 0) break
            out.append(b.toChar())
        }
        return out.toString()
    }

    private fun pipe(from: InputStream, to: OutputStream) {
        runCatching {
            val buffer = ByteArray(8192)
            while (true) {
                val n = from.read(buffer)
                if (n < 0) break
                to.write(buffer, 0, n)
                to.flush()
            }
        }
        runCatching { to.close() }
    }

    companion object {
        /** A self-signed certificate for the https example hosts, made with the JDK's keytool. */
        val keyStore: File by lazy {
            val file = File(Files.createTempDirectory("stand-in-tls").toFile(), "hosts.p12").apply { deleteOnExit() }
            val keytool = File(System.getProperty("java.home"), "bin/keytool").path
            val made = ProcessBuilder(
                keytool, "-genkeypair", "-alias", "stand-in", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=${HOSTS.first()}",
                "-ext", "SAN=" + HOSTS.joinToString(",") { "dns:$it" }, "-validity", "3650", "-storetype", "PKCS12",
                "-keystore", file.path, "-storepass", PASSWORD, "-keypass", PASSWORD
            ).redirectErrorStream(true).start()
            made.inputStream.readBytes()
            check(made.waitFor() == 0) { "keytool could not make the stand-in certificate" }
            file
        }

        /** TLS on the provider the JVM's clients use (Conscrypt under Robolectric, else the JDK's own). */
        val context: SSLContext by lazy {
            val store = KeyStore.getInstance("PKCS12").apply { keyStore.inputStream().use { load(it, PASSWORD.toCharArray()) } }
            val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store, PASSWORD.toCharArray()) }
            val provider = Security.getProvider("Conscrypt")
            (if (provider != null) SSLContext.getInstance("TLS", provider) else SSLContext.getInstance("TLS")).apply { init(keys.keyManagers, null, null) }
        }
    }
}
