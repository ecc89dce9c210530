/*
 * Checks writing, reading and reporting villager talk through the VillagerViewModel that Koin
 * supplies, with no screen involved. Each call reports into an Answer, and the test waits on the
 * field that Answer fills. Reporting takes no callback, so the test reads the server's private
 * talk records by reflection instead.
 */
package com.lanrelin.nookslist.villager

import com.lanrelin.nookslist.domain.model.response.SingleResponse
import com.lanrelin.nookslist.domain.model.villager.Talk
import com.lanrelin.nookslist.presentation.resource.AppStorage
import com.lanrelin.nookslist.presentation.view.villager.VillagerViewModel
import com.lanrelin.nookslist.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext

/** Villager talk through the view model as Koin gives it (no screen calls it yet). */
class VillagerCommentTest : VillagerAppTest() {
    /**
     * Keeps a success value or a failure code; code stays 0 until a failure, which is what the 404
     * wait relies on.
     */
    private class Answer<T> : SingleResponse<T>() {
        var value: T? = null
        var code = 0
        override fun onSuccess(t: T) { value = t }
        override fun onFailure(throwable: Throwable, code: Int) { this.code = code }
    }

    private fun reporters(id: Int): Set<*> {
        // Reads a private field by name; renaming talks, id or reporters in the server class makes
        // this throw NoSuchFieldException.
        val field = { o: Any, name: String -> o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o) }
        return field((field(server, "talks") as List<*>).first { field(it!!, "id") == id }!!, "reporters") as Set<*>
    }

    @Test
    fun writesReadsAndReportsVillagerTalk() {
        val viewModel = GlobalContext.get().get<VillagerViewModel>()
        // nanoTime keeps the message unique, so matching the first talk of page 1 shows the new
        // talk is listed first.
        val message = "hello ${System.nanoTime()}"
        val written = Answer<Boolean>()
        viewModel.writeVillagerComment("Apollo", message, written)
        waitUntil { written.value != null }
        assertEquals(true, written.value)

        val page = Answer<List<Talk>>()
        viewModel.getVillagerComment("Apollo", 1, page)
        waitUntil { page.value != null }
        val talk = page.value!!.first()
        assertEquals(message, talk.message)

        viewModel.reportVillagerComment(talk.id)
        waitUntil { reporters(talk.id).contains(AppStorage(context).uid) }

        val unknown = Answer<List<Talk>>()
        viewModel.getVillagerComment("Nobody", 1, unknown)
        waitUntil { unknown.code != 0 }
        assertEquals(404, unknown.code)
    }
}
