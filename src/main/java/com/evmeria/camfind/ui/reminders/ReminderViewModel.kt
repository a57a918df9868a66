/*
 * Holds the state for creating, editing, listing and deleting reminders. Screens fill
 * reminderType, the target id and dateTime, then call createRemind or updateReminder, which build
 * a {"reminder": {...}} JSON body and send it through camFindApi on an io thread. Results come
 * back on the main thread as booleans in isCreated, isUpdated and isDeleted. For getRemindersList
 * they arrive as the raw list in remindersList, plus a copy for remindersListAdapter in which
 * camera reminders carry image data from the local "scoops" Room database. Each request replaces
 * the single subscription field, and onCleared disposes the latest one and closes the database.
 */
package com.evmeria.camfind.ui.reminders

import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import com.google.gson.JsonObject
import com.evmeria.camfind.base.App
import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.injection.network.CamFindApi
import com.evmeria.camfind.model.CamFindReminder
import com.evmeria.camfind.model.database.AppDatabase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.TimeZone
import javax.inject.Inject
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.joda.time.DateTime

class ReminderViewModel : BaseViewModel() {
    @Inject
    lateinit var camFindApi: CamFindApi
    /**
     * Holds only the most recent request, since each call assigns it again; this is the one
     * onCleared disposes.
     */
    private var subscription: Disposable? = null

    /**
     * These inputs are read by createRemind and updateReminder. reminderType decides whether
     * reminderPostId or reminderScoopId goes into the body.
     */
    val reminderType = MutableLiveData<String>()
    val reminderPostId = MutableLiveData<Long>()
    val reminderScoopId = MutableLiveData<Long>()
    val dateTime = MutableLiveData<DateTime>()

    /**
     * isCreated and isDeleted start false in init, while isUpdated stays null until an update
     * response arrives.
     */
    val isCreated = MutableLiveData<Boolean>()
    val isDeleted = MutableLiveData<Boolean>()
    val isUpdated = MutableLiveData<Boolean>()

    val remindersList = MutableLiveData<List<CamFindReminder>>()

    val remindersListAdapter = ReminderListAdapter()

    /**
     * Opened when the view model is built and closed in onCleared. serialisationReminder queries
     * it from a background thread.
     */
    private val scoopsDatabase = Room.databaseBuilder(
            App.applicationContext(),
            AppDatabase::class.java, "scoops"
    ).build()
    private val camFindScoopsDao = scoopsDatabase.camFindScoopsDao()

    init {
        isCreated.value = false
        isDeleted.value = false
    }

    /**
     * Does nothing while dateTime is unset. remind_at is the local time as "yyyy-MM-dd HH:mm", and
     * timezone is the device's zone id, so the server gets both pieces.
     */
    fun createRemind(content: String) {
        if (dateTime.value != null) {
            val reminder = JsonObject()
            reminder.addProperty("content", content)
            reminder.addProperty("remind_at", dateTime.value!!.toString("yyyy-MM-dd HH:mm"))
            reminder.addProperty("reminder_type", reminderType.value)
            reminder.addProperty("timezone", TimeZone.getDefault().id)
            // A post reminder falls back to post_id 0 when no id is set; every other type sends
            // scoop_uid as text.
            if (reminderType.value == "post") {
                reminder.addProperty("post_id", reminderPostId.value ?: 0L)
            } else
                reminder.addProperty("scoop_uid", reminderScoopId.value.toString())
            val requestReminder = JsonObject()
            requestReminder.add("reminder", reminder)
            // isCreated only turns true on success; a refused or failed request leaves it false.
            subscription = camFindApi.createReminder(requestReminder)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { }
                    .doOnTerminate { }
                    .subscribe(
                            { isCreated.value = it.isSuccessful },
                            { }
                    )
        }
    }

    /**
     * Builds the same body as createRemind but without reminder_type. Unlike createRemind, a
     * failed request also sets isUpdated to false, so observers get an answer either way.
     */
    fun updateReminder(remindId: Long?, content: String) {
        if (dateTime.value != null) {
            val reminder = JsonObject()
            reminder.addProperty("content", content)
            reminder.addProperty("remind_at", dateTime.value!!.toString("yyyy-MM-dd HH:mm"))
            reminder.addProperty("timezone", TimeZone.getDefault().id)
            if (reminderType.value == "post") {
                reminder.addProperty("post_id", reminderPostId.value ?: 0L)
            } else
                reminder.addProperty("scoop_uid", reminderScoopId.value.toString())
            val requestReminder = JsonObject()
            requestReminder.add("reminder", reminder)
            subscription = camFindApi.updateReminder(remindId, requestReminder)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { }
                    .doOnTerminate { }
                    .subscribe(
                            { isUpdated.value = it.isSuccessful },
                            { isUpdated.value = false })
        }

    }

    /**
     * period is passed through as given, for example "oncoming" or "past" from
     * RemindersListFragment. Errors are ignored, so remindersList keeps its last value.
     */
    fun getRemindersList(period: String?) {
        subscription = camFindApi.getRemindersList(period)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .doOnTerminate { }
                .subscribe(
                        { list ->
                            remindersList.value = list
                            // remindersList gets the server list at once, while the adapter's copy
                            // arrives later, after database lookups off the main thread.
                            createList(list)
                        },
                        { })
    }

    fun deleteReminderById(id: Long?) {
        subscription = camFindApi.deleteReminderById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { }
                .doOnTerminate { }
                .subscribe(
                        { isDeleted.value = it.isSuccessful },
                        { })
    }

    /**
     * Builds a new list in the same order, one entry per reminder, so adapter positions match
     * positions in remindersList, which the fragment's section headers index into.
     */
    private fun createList(result: List<CamFindReminder>) {
        doAsync {
            val list = ArrayList<CamFindReminder>()
            for (reminder in result)
                list.add(serialisationReminder(reminder))
            uiThread {
                remindersListAdapter.updateList(list)
            }
        }

    }

    // Camera reminders get the image of their locally stored scoop, if there is one.
    fun serialisationReminder(reminder: CamFindReminder): CamFindReminder {
        // Starts as the input, so any case that finds no scoop returns the reminder unchanged.
        var reminderSerialisation = reminder
        // Types other than "post" and "camera" fall through and are returned as they came.
        when (reminder.reminder_type) {
            "post" -> return reminder
            "camera" -> {
                // The id must parse as an Int, so "abc" or a number beyond Int range skips the
                // lookup. The DAO call runs synchronously, so this method must run off the main
                // thread, as createList does.
                if (reminder.scoop_uid?.toIntOrNull() != null) {
                    val scoop = camFindScoopsDao.getById(reminder.scoop_uid.toLong())

                    if (scoop != null)
                        // Copies every field but swaps in the scoop's imagePath and imageName. The
                        // argument order must follow CamFindReminder's constructor.
                        reminderSerialisation = CamFindReminder(
                                reminder.content,
                                reminder.device_uid,
                                reminder.id,
                                reminder.post_id,
                                scoop.imagePath,
                                scoop.imageName,
                                reminder.remind_at,
                                reminder.reminder_type,
                                reminder.scoop_uid,
                                reminder.timezone)
                }
            }
        }
        return reminderSerialisation
    }

    /**
     * Disposing stops a pending callback from writing to LiveData after the screen is gone. The
     * database is closed here because each view model opens its own.
     */
    override fun onCleared() {
        super.onCleared()
        subscription?.dispose()
        scoopsDatabase.close()
    }
}
