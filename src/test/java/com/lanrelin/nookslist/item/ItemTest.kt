/*
 * Shared base for the Items tab tests. openTab builds MainActivity with Robolectric and keeps its
 * controller, activity and item list in lateinit fields that every other helper reads, so it must
 * run before them and again after anything that builds a new screen. Helpers reach the header at
 * adapter position 0 and item rows by scrolling and then waiting for a bound view holder. Other
 * helpers run an action and wait until isLoading clears, and they act as the system by building
 * screens started for a result and handing those results back.
 */
package com.lanrelin.nookslist.item

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.lanrelin.nookslist.AppTest
import com.lanrelin.nookslist.R
import com.lanrelin.nookslist.domain.model.item.Item
import com.lanrelin.nookslist.presentation.view.item.ItemAdapter
import com.lanrelin.nookslist.presentation.view.item.ItemDetailActivity
import com.lanrelin.nookslist.presentation.view.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The Items tab as a user meets it: MainActivity's first page, its list, header and rows. */
abstract class ItemTest : AppTest() {
    lateinit var controller: ActivityController<MainActivity>
    lateinit var main: MainActivity
    lateinit var list: RecyclerView
    /**
     * Casts on every read, so it always follows the list that openTab last stored.
     */
    val adapter get() = list.adapter as ItemAdapter

    /** Opens the app's main screen on the Items tab and waits for the first page. */
    fun openTab() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = controller.get()
        list = main.findViewById(R.id.rv_item)
        waitUntil { adapter.list.isNotEmpty() }
    }

    /** Signs the app in as a fresh user, as LoginActivity leaves it: the uid in storage. */
    fun logIn() = context.getSharedPreferences("app_storage", 0).edit()
        .putString("uid", "item" + System.nanoTime()).commit()

    /**
     * The header is adapter position 0. Its holder can be recycled away once the list is scrolled,
     * so scroll back and wait until it is bound again.
     */
    fun header(id: Int): View {
        list.scrollToPosition(0)
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        return list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(id)
    }

    /** Runs [action] and waits until the list it reloads has arrived. */
    fun reload(action: () -> Unit) {
        action()
        // If the action starts no load, isLoading is already false and the wait ends at once.
        waitUntil { !adapter.isLoading }
    }

    /** Taps the logo, which reloads the whole list from page 1. */
    fun logo() = reload { main.findViewById<View>(R.id.ic_logo).performClick() }

    fun names() = adapter.list.map { it.name }

    /**
     * first throws when no loaded row has this name, which includes rows on pages not yet fetched.
     */
    fun item(name: String): Item = adapter.list.first { it.name == name }

    /** The row of [name], scrolled into view. */
    fun row(name: String): View {
        // names().indexOf gives -1 for a name that is not loaded; the adapter maps the list index
        // to the position used for scrolling.
        val position = adapter.getAdapterPosition(names().indexOf(name))
        list.scrollToPosition(position)
        // The holder is null until the RecyclerView lays out the scrolled position, so wait for it
        // before returning.
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the row of [name] and starts the detail screen it asks for, with its variations loaded. */
    fun openDetail(name: String): Pair<ItemDetailActivity, Intent> {
        row(name).performClick()
        val (detail, intent) = started(main, ItemDetailActivity::class.java)
        // The detail grid fills after the screen starts, so callers get it with at least one
        // variation bound.
        waitUntil { detail.findViewById<RecyclerView>(R.id.rv_item).adapter!!.itemCount > 0 }
        return detail to intent
    }

    fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_message)?.text?.toString()

    /** Starts the screen [from] started for a result, as the system would. */
    fun <T : Activity> started(from: Activity, type: Class<T>): Pair<T, Intent> {
        // Takes the next intent started for a result. It throws an AssertionError naming the
        // component if the intent targets another screen, so a wrong navigation fails with a clear
        // message.
        val intent = shadowOf(from).nextStartedActivityForResult.intent
        if (intent.component?.className != type.name) throw AssertionError("started ${intent.component}")
        // Builds and sets up the target with that same intent, so it reads the extras the caller
        // packed.
        return Robolectric.buildActivity(type, intent).setup().get() to intent
    }

    /** Hands the result [screen] set back to [to], which started it with [intent]. */
    fun returnResult(to: Activity, intent: Intent, screen: Activity) {
        // Passes the screen's result code and result intent to receiveResult, which calls the
        // starter's onActivityResult as the system would.
        shadowOf(to).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }
}
