package com.welbedor.leverre

import com.welbedor.leverre.remote.NetworkModule
import com.welbedor.leverre.stubs.SupplierServer
import org.junit.rules.ExternalResource

/**
 * Points the app at the supplier server replacement: the one named by leverre.baseUrl, else a new
 * one on a free port of this machine.
 */
class SupplierServerRule : ExternalResource() {
    private var server: SupplierServer? = null

    override fun before() {
        NetworkModule.baseUrl = System.getProperty("leverre.baseUrl")
            ?: SupplierServer().start().also { server = it }.url
    }

    override fun after() {
        server?.stop()
    }
}
