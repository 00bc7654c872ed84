/*
 * Exercises the profile chooser and the profile editor sheet against a backend server started for
 * each test. manage opens the list from the menu and waits for one cell per profile plus a
 * creation cell; editor waits for the editor sheet. After each change, the list texts are compared
 * with what standIn reads back from the server.
 */
package it.alvelix.loft.account

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import it.alvelix.loft.R
import it.alvelix.loft.account.Steps.click
import it.alvelix.loft.account.Steps.model
import it.alvelix.loft.account.Steps.sheet
import it.alvelix.loft.account.Steps.shown
import it.alvelix.loft.account.Steps.tapCell
import it.alvelix.loft.account.Steps.texts
import it.alvelix.loft.account.Steps.until
import it.alvelix.loft.account.Steps.view
import it.alvelix.loft.launch.Launch
import it.alvelix.loft.ui.main.MainActivity
import it.alvelix.loft.ui.main.fragment.ProfileFragment
import it.alvelix.loft.ui.main.fragment.ProfilesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendServer

/** The profile chooser, and creating, editing and deleting profiles. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = Launch.PHONE)
class ProfilesTest {
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        backend = Launch.backend()
    }

    @After
    fun stop() = backend.stop()

    /** The names and avatars of the user's profiles on the stand-in. */
    private fun standIn() = Steps.ask(backend.url(), "{ profiles { name avatar } }", Steps.token())["data"]
        .asJsonObject["profiles"].asJsonArray.associate { p ->
            p.asJsonObject["name"].asString to p.asJsonObject["avatar"].asString
        }

    /** Menu → Manage profiles, its list once drawn. */
    private fun manage(activity: MainActivity): Pair<ProfilesFragment, RecyclerView> {
        click(Steps.openMenu(activity), R.id.profile_manage)
        assertTrue(until { sheet<ProfilesFragment>(activity)?.view != null })
        val sheet = sheet<ProfilesFragment>(activity)!!
        val list = view<RecyclerView>(sheet, R.id.rv)
        // Two profiles mean 3 cells, the last one for creating a profile. A missing profile list
        // counts as 0, which leaves only that cell.
        assertTrue(until { list.childCount == (model(activity).me.value?.profiles?.size ?: 0) + 1 })
        return sheet to list
    }

    private fun editor(activity: MainActivity): ProfileFragment {
        assertTrue(until { sheet<ProfileFragment>(activity)?.view != null })
        return sheet(activity)!!
    }

    @Test
    fun aUserWithTwoProfilesGetsTheChooserAndTheChosenProfileLoads() {
        val activity = Steps.start()
        Steps.signIn(activity, "code-mario")
        assertTrue(until { sheet<ProfilesFragment>(activity)?.view != null })
        val list = view<RecyclerView>(sheet<ProfilesFragment>(activity)!!, R.id.rv)
        // code-mario's two profiles plus the creation cell, in that order, make the 3 cells.
        assertTrue(until { list.childCount == 3 })
        assertEquals(listOf("Mario", "Giulia", activity.getString(R.string.PROFILES_NEW)), texts(list))

        tapCell(list, "Mario", R.id.profile_container)
        assertTrue(until { model(activity).profile.value?.id == "prof-mario" })
        assertEquals("prof-mario", Steps.profileId())
        // Each watching is reduced through its nullable chain to the id it points to, or null
        // wherever a link is missing, and the ids are compared in order.
        val watched = model(activity).profile.value!!.watchings!!.map { it?.myWatch?.show?.myPresentablePlayable?.onShow?.id }
        assertEquals(listOf("ep-valle-1-2", "sh-ponte"), watched)
        assertTrue(until { sheet<ProfilesFragment>(activity) == null })
    }

    @Test
    fun profilesAreCreatedEditedAndDeletedOnTheStandInAndInTheList() {
        val activity = Steps.start()
        Steps.signIn(activity, "code-mario")
        assertTrue(until { sheet<ProfilesFragment>(activity)?.view != null })
        tapCell(view(sheet<ProfilesFragment>(activity)!!, R.id.rv), "Giulia", R.id.profile_container)
        // Choosing the second profile makes it the active one, which the edit below must not be
        // able to delete.
        assertTrue(until { model(activity).profile.value?.id == "prof-giulia" && sheet<ProfilesFragment>(activity) == null })

        // Create
        var (sheet, list) = manage(activity)
        tapCell(list, activity.getString(R.string.PROFILES_NEW), R.id.profile_container)
        var editor = editor(activity)
        view<EditText>(editor, R.id.profile_name_input).setText("Anna")
        // The third icon is expected to reach the server as the avatar value AVATAR3.
        click(editor, R.id.profile_icon_3)
        click(editor, R.id.save)
        assertTrue(until { "Anna" in texts(list) })
        assertEquals("AVATAR3", standIn()["Anna"])

        // Edit another profile's name and avatar; the active one cannot be deleted, another can
        click(sheet, R.id.action_edit)
        // A short wait lets the list switch into edit mode before a cell is tapped.
        Steps.settle(300)
        tapCell(list, "Giulia", R.id.profile_container)
        editor = editor(activity)
        // The active profile, renamed here, offers no delete button.
        assertFalse(shown(editor, R.id.delete))
        view<EditText>(editor, R.id.profile_name_input).setText("Giulia B")
        click(editor, R.id.profile_icon_5)
        click(editor, R.id.save)
        assertTrue(until { "Giulia B" in texts(list) })
        assertEquals("AVATAR5", standIn()["Giulia B"])
        // Renaming the active profile also updates the model's current profile, not only the list.
        assertTrue(until { model(activity).profile.value?.name == "Giulia B" })

        tapCell(list, "Anna", R.id.profile_container)
        editor = editor(activity)
        click(editor, R.id.delete)
        Steps.confirm()
        assertTrue(until { "Anna" !in texts(list) })
        assertEquals(activity.getString(R.string.PROFILE_DELETE_DELETED), Steps.toast())
        // The server keeps the first profile and the renamed one, and the created profile is gone.
        assertEquals(setOf("Mario", "Giulia B"), standIn().keys)
    }

    /** The sheet of an existing profile, open when the activity is re-created, still edits that profile. */
    @Test
    fun anEditOpenWhenTheActivityIsRecreatedStillEditsThatProfile() {
        val activity = Steps.start()
        Steps.signIn(activity, "code-luca")
        assertTrue(until { model(activity).profile.value != null })
        val (profiles, list) = manage(activity)
        click(profiles, R.id.action_edit)
        Steps.settle(300)
        tapCell(list, "Luca", R.id.profile_container)
        editor(activity)

        // Recreation gives a new activity. The editor sheet is looked up again on it and must
        // still hold the profile it was editing.
        val again = Launch.recreate() as MainActivity
        val editor = editor(again)
        assertEquals("Luca", view<EditText>(editor, R.id.profile_name_input).text.toString())
        view<EditText>(editor, R.id.profile_name_input).setText("Luca B")
        click(editor, R.id.save)
        // Settles without a condition, then checks that the editor closed and that the single
        // profile was renamed on the server.
        Launch.settle()
        assertNull(sheet<ProfileFragment>(again))
        assertEquals(setOf("Luca B"), standIn().keys)
    }

    @Test
    fun aBlankNameIsRefusedAndAFailedDeleteGivesTheSheetBack() {
        val activity = Steps.start()
        Steps.signIn(activity, "code-luca")
        assertTrue(until { model(activity).profile.value != null })
        val (sheet, list) = manage(activity)
        tapCell(list, activity.getString(R.string.PROFILES_NEW), R.id.profile_container)
        var editor = editor(activity)
        // A name made only of spaces counts as blank. After a fixed wait the form error is shown
        // and the server still holds only the original profile.
        view<EditText>(editor, R.id.profile_name_input).setText("   ")
        click(editor, R.id.save)
        Steps.settle(500)
        assertEquals(activity.getString(R.string.GENERIC_FORM_ERROR), Steps.toast())
        assertEquals(setOf("Luca"), standIn().keys)
        // The same editor is reused, since a refused save leaves the sheet open.
        view<EditText>(editor, R.id.profile_name_input).setText("Sara")
        click(editor, R.id.save)
        assertTrue(until { "Sara" in texts(list) })

        // Sara is deleted from another phone while this one shows her
        click(sheet, R.id.action_edit)
        Steps.settle(300)
        tapCell(list, "Sara", R.id.profile_container)
        editor = editor(activity)
        val id = model(activity).me.value!!.profiles!!.first { it?.name == "Sara" }!!.id
        // The profile is deleted behind the app's back by a direct request, so the app's own
        // delete below targets a profile the server no longer has.
        Steps.ask(backend.url(), "mutation { deleteProfile(id: \"$id\") }", Steps.token())
        click(editor, R.id.delete)
        Steps.confirm()
        assertTrue(until { Steps.toast() == activity.getString(R.string.GENERIC_ERROR) })
        // After the failure the loader is hidden and the sheet is cancelable again, so the user
        // gets the sheet back.
        assertFalse(shown(editor, R.id.loader))
        assertTrue(editor.isCancelable)
    }
}
