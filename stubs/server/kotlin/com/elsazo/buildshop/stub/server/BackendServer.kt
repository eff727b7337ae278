// Stand-in for the app's backend server (the api.boss / api.shop / api.passport hosts): a small
// in-memory HTTP server on 127.0.0.1 that answers the app's ApiService endpoints and the
// reservation web page, starting from /backend-seed.json. SMS codes go to stdout and lastSms().
package com.elsazo.buildshop.stub.server

import com.sun.net.httpserver.HttpServer
import java.io.InputStreamReader
import java.net.InetSocketAddress
import java.nio.charset.StandardCharsets.UTF_8
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BackendServer private constructor(port: Int) {

    private val http: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val executor: ExecutorService = Executors.newFixedThreadPool(4)
    private val lock = Any()

    val baseUrl: String = "http://127.0.0.1:${http.address.port}"

    internal val state: State = State(loadSeed()) { baseUrl }

    init {
        val router = Router()
        registerAccounts(router, state)
        registerMisc(router, state)
        registerStores(router, state)
        registerOrders(router, state)
        http.createContext("/") { serve(it, router, lock) }
        http.executor = executor
        http.start()
    }

    fun stop() {
        http.stop(0)
        executor.shutdownNow()
    }

    /** The last SMS code sent to [mobile] (any purpose), or null. */
    fun lastSms(mobile: String): String? = synchronized(lock) { state.outbox[mobile] }

    /** The platform's review of a store application: approved (1, opens a store for the applicant) or refused (−1). */
    fun reviewStoreApply(applyId: Int, approve: Boolean, message: String? = null) = synchronized(lock) {
        reviewStoreApplication(state, applyId, approve, message)
    }

    /**
     * The company/platform review of a craftsman application: [state] 2 company passed, 3 company
     * refused, 4 platform passed, 5 platform refused ([reason] goes after "：").
     */
    fun reviewWorkerApply(applyId: Int, state: Int, reason: String? = null) = synchronized(lock) {
        reviewWorkerApplication(this.state, applyId, state, reason)
    }

    /**
     * The EZVIZ cloud's word that camera [deviceSerial] is online (after its AP Wi-Fi setup): the
     * EZVIZ stand-in runs in the app and does not reach this server, so a run or test says it here.
     */
    fun cameraOnline(deviceSerial: String) = synchronized(lock) {
        state.seed.cameraDevices.first { it.deviceSerial == deviceSerial }.online = true
    }

    companion object {
        fun start(port: Int = 0): BackendServer = BackendServer(port)

        private fun loadSeed(): Seed {
            val stream = BackendServer::class.java.getResourceAsStream("/backend-seed.json")
                ?: error("backend-seed.json is not on the classpath")
            return InputStreamReader(stream, UTF_8).use { gson.fromJson(it, Seed::class.java) }
        }
    }
}

fun main(args: Array<String>) {
    val server = BackendServer.start(args.getOrNull(0)?.toIntOrNull() ?: 8765)
    println(server.baseUrl)
}
