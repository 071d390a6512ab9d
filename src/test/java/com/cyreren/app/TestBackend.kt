package com.cyreren.app

import stubs.backend.BackendStub

/** One backend stand-in for the whole test run: the app's client reads backend.url once. */
object TestBackend {
    val stub: BackendStub = BackendStub.start(0).also {
        System.setProperty("backend.url", "http://127.0.0.1:${it.port()}/")
        System.setProperty("weather.url", "http://127.0.0.1:${it.port()}/")
    }

    /** The code or token in the last "mail" the stand-in logged. */
    fun mailed(part: String): String = Regex("$part=(\\w+)").find(stub.mail.last())!!.groupValues[1]
}
