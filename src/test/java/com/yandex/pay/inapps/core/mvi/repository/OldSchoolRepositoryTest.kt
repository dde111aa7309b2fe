/*
 * Exercises the per-session cache of the required-fields repository taken from a fresh component.
 * getData returns an awaitable handle per SessionId. Concurrent callers share that handle, and it
 * is reused until invalidateCache, clear or clearAll drops it. A failed load stays cached too.
 * Each test swaps the payment server's renderDetailsAnswer, to count real loads and to change the
 * answer, so every check can tell a cached result from a new load.
 */
package com.yandex.pay.inapps.core.mvi.repository

import com.yandex.pay.inapps.base.core.models.contacts.Field
import com.yandex.pay.inapps.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.inapps.core.network.models.session.SessionId
import com.yandex.pay.inapps.newComponent
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Through the program's subclass: the order's required fields, loaded per session. */
@RunWith(RobolectricTestRunner::class)
class OldSchoolRepositoryTest {

    /**
     * A new component for each test instance gives a fresh repository and payment server, so
     * cached entries never carry over between tests.
     */
    private val component = newComponent()
    private val repository = component.requiredFieldsRepository()
    /**
     * Incremented once per server answer, so it counts actual loads rather than getData calls.
     */
    private val loads = AtomicInteger()
    private val first = SessionId("first")
    private val second = SessionId("second")

    private fun answer(field: Field) {
        // The 20 ms sleep keeps a load in flight long enough for the concurrent callers below to
        // overlap with it.
        component.paymentServer().renderDetailsAnswer = { loads.incrementAndGet(); Thread.sleep(20); RequiredFields(listOf(field)) }
    }

    /**
     * Blocks until the load ends. The result is a Result, so a failure shows up as isFailure
     * instead of being thrown here.
     */
    private fun load(key: SessionId, invalidateCache: Boolean = false) =
        runBlocking { repository.getData(key, invalidateCache).await() }

    @Test
    fun `concurrent callers share one load per key`() {
        answer(Field.EMAIL)

        // Eight callers on the IO pool ask for the same key at the same time. Each keeps the
        // returned handle without awaiting it.
        val deferreds = runBlocking { List(8) { async(Dispatchers.IO) { repository.getData(first) } }.awaitAll() }

        // All eight handles must be the same instance and the server must have answered once, so
        // no caller starts a parallel load.
        assertTrue(deferreds.all { it === deferreds[0] })
        assertEquals(listOf(Field.EMAIL), load(first).getOrThrow().billingFields)
        assertEquals(1, loads.get())
    }

    @Test
    fun `cache rules`() {
        answer(Field.EMAIL)
        load(first)
        answer(Field.PHONE)
        // The answer has changed to PHONE, but a plain load must still return the cached EMAIL.
        assertEquals(listOf(Field.EMAIL), load(first).getOrThrow().billingFields)
        // invalidateCache = true forces a new load, which sees PHONE.
        assertEquals(listOf(Field.PHONE), load(first, invalidateCache = true).getOrThrow().billingFields)

        // Each key gets its own entry, awaited here so both loads have finished before the entries
        // are compared.
        val cached = listOf(first, second).map { runBlocking { repository.getData(it).also { it.await() } } }
        // clear returns the entry it removed.
        assertSame(cached[1], repository.clear(second))
        // After a clear, the next getData for that key creates a new entry.
        assertNotSame(cached[1], runBlocking { repository.getData(second) })
        repository.clearAll()
        assertNotSame(cached[0], runBlocking { repository.getData(first) })

        // A failed load stays cached until it is cleared.
        component.paymentServer().renderDetailsAnswer = { throw IOException("offline") }
        // Cleared first, so the next load runs the throwing answer instead of returning a cached
        // success.
        repository.clearAll()
        assertTrue(load(first).isFailure)
        answer(Field.EMAIL)
        // The server answers again, but the failed result is still served from the cache.
        assertTrue(load(first).isFailure)
        repository.clear(first)
        // Clearing the key lets a new load reach the now-working answer.
        assertEquals(listOf(Field.EMAIL), load(first).getOrThrow().billingFields)
    }
}
