/*
 * Lets the user pick the image a reminder is built from, through four ViewPager tabs: the device
 * image picker, saved scoops, bookmarked posts and a camera. Each source opens
 * CreateReminderActivity through its own entry point. An image from the picker is first stored as
 * a Scoop on an IO thread, and the new row id comes back on the main thread through callback,
 * which pairs it with savedImage. The Room database built in onCreate backs camFindScoopsDao and
 * is closed in onDestroy. Read permission for storage is requested at start, and the result
 * reloads the picker tab.
 */
package com.evmeria.camfind.ui.reminders

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.room.Room
import androidx.viewpager.widget.ViewPager
import com.asksira.bsimagepicker.BSImagePicker
import com.google.android.material.tabs.TabLayout
import com.evmeria.camfind.R
import com.evmeria.camfind.model.Scoop
import com.evmeria.camfind.model.database.AppDatabase
import com.evmeria.camfind.model.database.CamFindScoopsDao
import com.evmeria.camfind.ui.bookmarks.BookmarksFragment
import com.evmeria.camfind.ui.scoops.ImageFolderFragment
import com.evmeria.camfind.utils.ApiCallBack
import com.evmeria.camfind.utils.SharedPreferencesHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class PickReminderTypeActivity : AppCompatActivity(), BSImagePicker.OnSingleImageSelectedListener {

    lateinit var camFindScoopsDao: CamFindScoopsDao
    private lateinit var pageAdapter: RemindersPageAdapter
    private var savedImage: File? = null

    /**
     * Receives the row id of the inserted Scoop and opens the reminder screen with it and the
     * stored file's path; onFailure does nothing, so a failed insert opens no screen.
     */
    private val callback = object : ApiCallBack<Long>() {
        override fun onResponse(response: Long) {
            CreateReminderActivity.openCreateRemindActivityByImage(response,savedImage?.path,
                this@PickReminderTypeActivity)
        }
        override fun onFailure(t: Throwable) {}
    }

    /**
     * savedImage is assigned after the insert is started, but callback only runs once the result
     * is posted to the main thread, so by then it holds this file when this method ran on that
     * thread.
     */
    override fun onSingleImageSelected(uri: Uri, tag: String?) {
        val imageFile = File(uri.path)
        addToDataBase(imageFile)
        savedImage = imageFile
    }

    /**
     * The Scoop uses the file's absolute path as its name, the fixed folder id -3 and the user id
     * kept in SharedPreferencesHelper.
     */
    private fun addToDataBase(savedImage: File) {
        insertHiddenScoopToDatabase(Scoop(
            userId = SharedPreferencesHelper.userId,
            scoopName = savedImage.absolutePath,
            scoopFolderId = -3,
            imagePath = savedImage.path,
            imageName = savedImage.name
        ), callback )
    }

    private var database: AppDatabase? = null

    /**
     * Empty means no picker folder title is kept; page 0 then shows the all-albums title without a
     * back arrow, and every other page resets it to empty.
     */
    private var currentFolderTitle = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pick_reminder_type)
        // A new Room instance is built on every onCreate and closed in onDestroy.
        camFindScoopsDao = Room.databaseBuilder(applicationContext,
            AppDatabase::class.java, "scoops").build().also { database = it }.camFindScoopsDao()

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        findViewById<TextView>(R.id.cancel).setOnClickListener { finish() }

        val manager = supportFragmentManager
        pageAdapter = RemindersPageAdapter(manager)

        val bookmarksFragment = BookmarksFragment().apply {
            onItemClick = {
                CreateReminderActivity.openCreateRemindActivityByPost(
                    it.post?.id,it.post?.image_url,
                    this@PickReminderTypeActivity)
            }
        }
        val folderFragment = ImageFolderFragment.newInstance(-1).apply {
            // The index points into the filtered list handed back with it, so the scoop is read
            // from that list rather than from any full list.
            onItemClicked = { imageIndex, filteredScoopsList, folderName ->
                filteredScoopsList[imageIndex].let { scoop ->
                    CreateReminderActivity.openCreateRemindActivityByScoop(
                        scoop.id, scoop.imagePath, this@PickReminderTypeActivity
                    )
                }
            }
        }

        val bsImagePickerFragment = BSImagePicker.Builder("com.evmeria.camfind").build()
        // The order of these add calls fixes the tab positions 0 to 3 that onPageSelected and
        // onRequestPermissionsResult rely on; moving the picker off position 0 would break the
        // cast there.
        pageAdapter.add(bsImagePickerFragment, getString(R.string.text_library))
        pageAdapter.add(folderFragment, getString(R.string.scoops))
        pageAdapter.add(bookmarksFragment, getString(R.string.favorites))

        pageAdapter.add(CameraFragment.newInstance(), getString(R.string.text_camera))

        findViewById<ViewPager>(R.id.viewpager).adapter = pageAdapter

        findViewById<TabLayout>(R.id.tabs_type).setupWithViewPager(findViewById<ViewPager>(R.id.viewpager))

        findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Only page 0 can show a back arrow, and only when currentFolderTitle is non-empty;
            // pages 1 to 3 clear it and show a fixed title with no drawable.
            override fun onPageSelected(position: Int) {
                when(position){
                    0 -> {
                        findViewById<TextView>(R.id.toolbar_title).text = if(currentFolderTitle == "") getString(R.string.all_albums) else currentFolderTitle
                        findViewById<TextView>(R.id.toolbar_title).setCompoundDrawablesWithIntrinsicBounds(if(currentFolderTitle == "") null else getDrawable(R.drawable.ic_back_arrow), null, null, null)
                    }
                    1 -> {
                        currentFolderTitle = ""
                        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.all_scoops)
                        findViewById<TextView>(R.id.toolbar_title).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    }
                    2 -> {
                        currentFolderTitle = ""
                        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.all_favorites)
                        findViewById<TextView>(R.id.toolbar_title).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    }
                    3 -> {
                        currentFolderTitle = ""
                        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.text_camera)
                        findViewById<TextView>(R.id.toolbar_title).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    }
                }
            }
        })


        // Page 0 is already current on a new pager, so no onPageSelected call follows and the
        // title is set by hand on the next line.
        findViewById<ViewPager>(R.id.viewpager).setCurrentItem(0)
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.all_albums)
        setupPermissions()
    }


    /**
     * Request code that onRequestPermissionsResult matches to know the storage request has
     * finished.
     */
    private val READ_EXTERNAL_STORAGE = 103

    override fun onDestroy() {
        database?.close()
        super.onDestroy()
    }

    /**
     * The picker is reloaded whatever the grant result is, so a denial also triggers refreshLoad.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when(requestCode) {
            READ_EXTERNAL_STORAGE ->  (pageAdapter.getItem(0) as BSImagePicker).refreshLoad()
        }
    }

    /**
     * Returns true when read access is already granted; otherwise it starts the request and
     * returns false, and the answer arrives later in onRequestPermissionsResult.
     */
    private fun setupPermissions(): Boolean {
        return if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestReadExternalStorage()
            false
        } else true
    }

    fun requestReadExternalStorage()
        = ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
        READ_EXTERNAL_STORAGE)

    /**
     * The DAO insert runs on the IO scheduler and its returned id or error is delivered to back on
     * the main thread, so back may touch views.
     */
    fun insertHiddenScoopToDatabase(value: Scoop, back: ApiCallBack<Long>) {
        Observable.fromCallable { camFindScoopsDao.insert(value) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                back.onResponse(it)
            }, {
                back.onFailure(it)
            })
    }
}
