/*
 * Full-screen pager that shows either saved scoops or gallery search results, both passed in the
 * launching intent, and offers actions on whichever page is visible. onCreate reads the extras,
 * builds one detail fragment per item, opens the Room database and wires the buttons. Every action
 * finds its item by indexing scoopsList or listImages with view_pager.currentItem, so the list,
 * the fragment list and the pager pages must stay in the same order. The type extra decides which
 * list, fragment set and popup menu are used. The database is opened in onCreate and closed in
 * onDestroy, and DAO calls run off the main thread through doAsync or RxJava.
 */
package com.evmeria.camfind.ui.photoviewers

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.room.Room
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.snackbar.Snackbar
import com.evmeria.camfind.R
import com.evmeria.camfind.base.App
import com.evmeria.camfind.model.Scoop
import com.evmeria.camfind.model.Value
import com.evmeria.camfind.model.database.AppDatabase
import com.evmeria.camfind.model.database.CamFindScoopsDao
import com.evmeria.camfind.ui.login.BenefitsActivity
import com.evmeria.camfind.ui.main.recognition.RecognitionImageActivity
import com.evmeria.camfind.ui.reminders.CreateReminderActivity
import com.evmeria.camfind.ui.scoops.MoveToFolderDialogFragment
import com.evmeria.camfind.ui.scoops.ScoopsActivity
import com.evmeria.camfind.ui.scoops.ScoopsDetailFragment
import com.evmeria.camfind.ui.webview.WebViewActivity
import com.evmeria.camfind.utils.ApiCallBack
import com.evmeria.camfind.utils.PhotoViewPager
import com.evmeria.camfind.utils.SharedPreferencesHelper
import com.evmeria.camfind.utils.getScoopsFolderPath
import com.evmeria.camfind.utils.saveToGallery
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URLDecoder
import kotlinx.android.synthetic.main.activity_photo_viewer_with_functions.*
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PhotoViewerWithFunctionsActivity : AppCompatActivity() {

    /**
     * Set from the "type" extra in getArguments; decides which of the two lists, fragment sets and
     * menus the handlers use.
     */
    lateinit var type: ListType
    /**
     * Filled only for GALLERY; item i here is shown by listFragments[i] on pager page i.
     */
    var listImages = ArrayList<Value>()
    /**
     * Filled only for SCOOPS; an entry is replaced in place after a successful move to another
     * folder.
     */
    var scoopsList = ArrayList<Scoop>()
    /**
     * First page to show, read from the "position" extra; moveImageToFolderAsync uses its own
     * local of the same name.
     */
    var position = 0
    private lateinit var viewPagerAdapter: PhotoViewPagerAdapter
    private val listFragments = ArrayList<PhotoDetailFragment>()
    private val listScoopsFragments = ArrayList<ScoopsDetailFragment>()
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult checks the write
     * permission again instead of comparing this code.
     */
    private val REQUEST_EXTERNAL_STORAGE = 1
    private val PERMISSIONS_STORAGE = arrayOf<String>(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Assigned in initDatabase during onCreate, before any click handler can run.
     */
    lateinit var camFindScoopsDao: CamFindScoopsDao
    /**
     * Held only so onDestroy can close the database that initDatabase built.
     */
    private var database: AppDatabase? = null
    /**
     * Receives the new row id from insertHiddenScoopToDatabase on the main thread. The thumbnail
     * comes from whichever page is current when the insert finishes, not when the reminder button
     * was tapped.
     */
    private val callback = object : ApiCallBack<Long>() {
        override fun onResponse(response: Long) {
            CreateReminderActivity.openCreateRemindActivityByImage(response,
                listImages[findViewById<PhotoViewPager>(R.id.view_pager).currentItem].thumbnailUrl, this@PhotoViewerWithFunctionsActivity)
        }

        override fun onFailure(t: Throwable) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_viewer_with_functions)

        // Order matters: getArguments sets type and the matching list, initFragments reads both,
        // and the adapter below needs the finished fragment list.
        getArguments()
        initFragments()
        initDatabase()

        // Both list types are covered, so the adapter always gets the fragment set that matches
        // the loaded list.
        viewPagerAdapter = when (type) {
            ListType.SCOOPS -> PhotoViewPagerAdapter(supportFragmentManager, listScoopsFragments)
            ListType.GALLERY -> PhotoViewPagerAdapter(supportFragmentManager, listFragments)
        }

        view_pager.adapter = viewPagerAdapter
        // Set after the adapter is attached so the page exists; a position of 3 opens on the
        // fourth item.
        view_pager.currentItem = position
        button_close.setOnClickListener {
            onBackPressed()
        }

        expand.setOnClickListener {
            when(type){
                ListType.SCOOPS -> showScoopsMenu(it)
                ListType.GALLERY -> showGalleryMenu(it)
            }

        }
        recognize_button.setOnClickListener {
            recognize()
        }

        reminder.setOnClickListener {
            // A userId of 0L counts as not signed in, and such users are sent to BenefitsActivity
            // instead of the reminder flow.
            if (SharedPreferencesHelper.userId!=0L){
                if (type == ListType.SCOOPS){
                    // A scoop already has a database row, so its id goes straight to the reminder
                    // screen.
                    val scoop = scoopsList[view_pager.currentItem]
                    CreateReminderActivity.openCreateRemindActivityByScoop(scoop.id,scoop.imagePath,it.context)
                } else {
                    val userId = SharedPreferencesHelper.userId
                    // The name falls back to imageId, which is asserted non-null, so an item
                    // missing both throws. The image prefers the thumbnail over the full content
                    // URL.
                    val name = listImages[view_pager.currentItem].name?:listImages[view_pager.currentItem].imageId!!
                    val image = listImages[view_pager.currentItem].thumbnailUrl?:listImages[view_pager.currentItem].contentUrl
                    val scoopName = listImages[view_pager.currentItem].name?:listImages[view_pager.currentItem].imageId!!

                    // A gallery item has no row yet, so one is inserted with scoopFolderId -3, and
                    // callback.onResponse opens the reminder screen with the generated id.
                    insertHiddenScoopToDatabase(Scoop(userId =  userId, scoopName = name, scoopFolderId = -3, imagePath = image,
                        imageName = scoopName), callback)
                }
            } else {
                val intent = Intent(this, BenefitsActivity::class.java)
                intent.putExtra("page_benefits", 6)
                startActivity(intent)
            }
        }
    }



    /**
     * The database file is named "scoops". Room rejects queries on the main thread by default,
     * which is why every DAO call here runs through doAsync or the RxJava io scheduler.
     */
    private fun initDatabase(){
        camFindScoopsDao = Room.databaseBuilder(application.applicationContext,
            AppDatabase::class.java,"scoops").build().also { database = it }.camFindScoopsDao()
    }

    override fun onDestroy() {
        database?.close()
        super.onDestroy()
    }


    private fun getArguments() {
        // Preconditions: the intent must carry "type", "position" and the list under the key
        // matching the type. A missing type fails the cast, and a missing list fails the !! below.
        type = intent.extras?.get("type") as ListType
        position = intent.extras!!.getInt("position")

        when (type) {
            ListType.SCOOPS -> scoopsList =
                intent.extras!!.getParcelableArrayList<Scoop>("scoops")!!
            ListType.GALLERY -> listImages =
                intent.extras!!.getParcelableArrayList<Value>("gallery")!!
        }

    }

    private fun initFragments() {
        when (type) {
            ListType.SCOOPS -> createScoopsFragments()
            ListType.GALLERY -> createPhotoDetailFragments()
        }
    }

    private fun createPhotoDetailFragments() {
        // Fragments are built up front for every item, and each gets its Value under "photo".
        // listFragments also serves requestSaveToGallery, which reads the fragment on the visible
        // page.
        for (i in 0 until listImages.size) {
            val bundle = Bundle()
            val fragment = PhotoDetailFragment()
            bundle.putParcelable("photo", listImages[i])
            fragment.arguments = bundle
            listFragments.add(fragment)
        }
    }

    private fun createScoopsFragments() {
        for (i in 0 until scoopsList.size) {
            // A scoop fragment only needs the image path of its scoop.
            val fragment = ScoopsDetailFragment.newInstance(scoopsList[i].imagePath)
            listScoopsFragments.add(fragment)
        }

    }

    private fun recognize() {
        // The button is disabled for 700 ms so a double tap cannot start two recognition screens.
        recognize_button.isEnabled = false
        when (type) {
            ListType.SCOOPS -> {
                // Scoops are local files, so the File overload is used. Gallery items are remote,
                // so the URL overload gets the thumbnail or, failing that, the content URL.
                val fileName = File(scoopsList[view_pager.currentItem].imagePath)
                goToRecognitionImageActivity(fileName, view_pager)
            }
            ListType.GALLERY -> {
                goToRecognitionImageActivity(listImages[view_pager.currentItem].thumbnailUrl?:listImages[view_pager.currentItem].contentUrl, view_pager)
            }
        }
        recognize_button.postDelayed({
            recognize_button.isEnabled = true
        },700)
    }

    private fun openScoopsActivity(function: String) {
        // "Create" downloads the full-size image with Glide's disk and memory caches skipped,
        // saves it as a JPEG, and opens ScoopsActivity with that file. "Rename" passes the
        // existing scoop file. Any other string does nothing.
        if(function == "Create") {
            Glide
                .with(this)
                .asBitmap()
                .load(listImages[view_pager.currentItem].contentUrl)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        try {
                            // The file goes in the app-specific external "photos" directory and is
                            // named by the current time in milliseconds plus ".jpg".
                            val file = File(App.applicationContext().getExternalFilesDir("photos"), System.currentTimeMillis().toString() + ".jpg");
                            val out = BufferedOutputStream(FileOutputStream(file));
                            resource.compress(Bitmap.CompressFormat.JPEG, 100, out)
                            // The stream is closed before the file is handed over, so the JPEG is
                            // fully flushed to disk.
                            out.close()
                            goToScoopsActivity(file, view_pager, function)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else if (function == "Rename"){
            val fileName = File(scoopsList[view_pager.currentItem].imagePath)
            goToScoopsActivity(fileName, view_pager, function)
        }

    }

    /**
     * Builds a shared-element transition from the pager under its current transitionName, then
     * starts ScoopsActivity with request code 102, passing the file as "picture" and the action as
     * "fun".
     */
    private fun goToScoopsActivity(image: File, view: View, function: String) {
        val options =
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                this,
                view,
                view.transitionName
            )
                .toBundle()
        startActivityForResult(
            Intent(this, ScoopsActivity::class.java).putExtra("picture", image).putExtra("fun", function),
            102, options
        )
    }

    private fun goToRecognitionImageActivity(imageUrl: String?, view: View) {
        // The pager's transition name becomes the image URL, so the animation options below carry
        // that name.
        view.transitionName = imageUrl
        val options =
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                this,
                view,
                view.transitionName
            )
                .toBundle()

        val intent = Intent(this, RecognitionImageActivity::class.java)
        // Percent escapes are decoded as UTF-8 and every space is then removed. For example,
        // "a%20b.jpg" becomes "a b.jpg" and then "ab.jpg", and a '+' also decodes to a space that
        // gets stripped.
        val encodedUrl = URLDecoder.decode(imageUrl, "UTF-8").replace(" ", "")
        startActivityForResult(
            intent.putExtra("image_url", encodedUrl),
            101,
            options
        )
    }

    /**
     * Local-file variant: the transition name is the absolute path, and the File itself travels as
     * the "picture" extra with request code 101.
     */
    private fun goToRecognitionImageActivity(imageFile: File, view: View) {
        view.transitionName = imageFile.absolutePath
        val options =
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                this,
                view,
                view.transitionName
            )
                .toBundle()

        startActivityForResult(
            Intent(this, RecognitionImageActivity::class.java).putExtra(
                "picture",
                imageFile
            ), 101, options
        )
    }

    private fun showScoopsMenu(v: View) {
        val menu = PopupMenu(this, v)
        // Every click returns true, so the menu treats the event as handled even for an id that
        // matches no branch.
        menu.setOnMenuItemClickListener { item ->
            when (item?.itemId) {
                R.id.move_to_folder -> {
                    showMoveToFolderDialog()
                }
                R.id.rename ->{
                    openScoopsActivity("Rename")
                }
                R.id.delete -> {
                    showDeleteImageDialog()
                }
                R.id.save_to_gallery ->{requestSaveToGallery()}
            }
            true
        }
        val menuInflater = menu.menuInflater
        menuInflater.inflate(R.menu.photo_scoop_menu, menu.menu)
        menu.show()
    }

    private fun showDeleteImageDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.delete_scoops))
        builder.setMessage(getString(R.string.want_to_delete))
        // After confirmation, the current scoop's row is deleted on a background thread. The image
        // file is then deleted on the UI thread and the whole viewer finishes instead of dropping
        // just that page.
        builder.setPositiveButton(getString(R.string.text_delete)) { dialog, which ->
            doAsync {
                // The page is read when the user confirms, not when the dialog opened.
                val scoop = scoopsList[view_pager.currentItem]
                camFindScoopsDao.delete(scoop)
                uiThread {
                    File(scoop.imagePath).delete()
                    finish()
                }
            }

        }
        builder.setNegativeButton(getString(android.R.string.cancel)) { dialog, which ->
            dialog.dismiss()
        }
        builder.create().show()
    }

    private fun showMoveToFolderDialog() {
        // The dialog gets the current image path. Choosing an existing folder moves the image at
        // once, while naming a new one first creates the directory and its folder row.
        val moveToFolderDialog =
            MoveToFolderDialogFragment.newInstance(scoopsList[view_pager.currentItem].imagePath)
        moveToFolderDialog.onChooseResult = {
            moveImageToFolderAsync(it)
        }
        moveToFolderDialog.onCreateResult = {
            doAsync {
                // A folder is itself a Scoop row whose imagePath is the directory path. It is read
                // back by path after the insert to get the generated id, which the move stores as
                // scoopFolderId.
                val dir = getScoopsFolderPath()
                val folder = File(dir, it)
                folder.mkdirs()
                folder.createNewFile()
                var newFolder = Scoop(0L, SharedPreferencesHelper.userId, it, imagePath = folder.path)
                camFindScoopsDao.insert(newFolder)
                newFolder = camFindScoopsDao.getByPath(newFolder.imagePath)
                uiThread {
                    moveImageToFolderAsync(newFolder)
                }
            }
        }
        moveToFolderDialog.show(supportFragmentManager, "move_to_dialog")
    }
    /**
     * Runs on a background thread and returns the doAsync future. The move uses File.renameTo,
     * which returns false rather than throwing when it cannot move the file, for example across
     * filesystems.
     */
    fun moveImageToFolderAsync(folder: Scoop) = doAsync{
        try {
            val position = view_pager.currentItem
            val scoop = scoopsList[position]
            val file = File(scoop.imagePath)
            // For example, a scoop at /d/old/cat.jpg with imageName cat.jpg and a folder at /d/new
            // ends up at /d/new/cat.jpg.
            val newPlace = File(folder.imagePath, scoop.imageName)


            // The row and the list entry change only if the file actually moved, so the database
            // never points at a path that does not exist.
            if(file.renameTo(newPlace)) {
                scoop.imagePath = folder.imagePath + File.separator + scoop.imageName
                scoop.scoopFolderId = folder.id
                // The scoop takes the folder's name along with its id.
                scoop.scoopName = folder.scoopName
                camFindScoopsDao.update(scoop)
                scoopsList[position] = scoop
            }
            uiThread {
            }
        } catch (e:Exception){

        }
    }

    private fun showGalleryMenu(v: View) {
        val menu = PopupMenu(this, v)
        menu.setOnMenuItemClickListener { item ->
            when (item?.itemId) {
                R.id.move_scoops -> {
                    openScoopsActivity("Create")
                }
                R.id.to_web_link ->{
                    val intent = Intent(this, WebViewActivity::class.java)
                    // Opens the page the image was found on, which is passed to WebViewActivity as
                    // its URL.
                    intent.putExtra("web_view_url_intent", listImages[view_pager.currentItem].hostPageUrl)
                    startActivity(intent)
                }
                R.id.save_to_gallery ->{
                    requestSaveToGallery()
                }
            }
            true
        }
        val menuInflater = menu.menuInflater
        menuInflater.inflate(R.menu.photo_view_menu, menu.menu)
        menu.show()
    }
    private fun requestSaveToGallery(){

        // Only the write permission is checked, but both read and write are requested when it is
        // missing.
        val permission = ActivityCompat.checkSelfPermission(this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)

        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                this,
                PERMISSIONS_STORAGE,
                REQUEST_EXTERNAL_STORAGE
            )
        } else {
            when (type) {
                ListType.SCOOPS -> {
                    // Saves from the photo view bound in the fragment on the visible page, then
                    // reports the returned boolean in a Snackbar anchored to the toolbar.
                    val photoViewAttacher = listScoopsFragments[view_pager.currentItem].binding.photo

                    if(photoViewAttacher.saveToGallery())
                        Snackbar.make(toolbar, getString(R.string.text_image_saved), Snackbar.LENGTH_SHORT)
                            .show()
                    else
                        Snackbar.make(toolbar, getString(R.string.text_save_failed), Snackbar.LENGTH_SHORT)
                            .show()
                }
                ListType.GALLERY-> {
                    val photoView = listFragments[view_pager.currentItem].binding.photo
                    if(photoView.saveToGallery())
                        Snackbar.make(toolbar, getString(R.string.text_image_saved), Snackbar.LENGTH_SHORT)
                            .show()
                    else
                        Snackbar.make(toolbar, getString(R.string.text_save_failed), Snackbar.LENGTH_SHORT)
                            .show()
                }
            }

        }
    }
    /**
     * The outcome is decided by checking the write permission again rather than by requestCode or
     * grantResults. If it is granted, the current page is saved the same way requestSaveToGallery
     * does it; otherwise a denial message is shown.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        val permission = ActivityCompat.checkSelfPermission(this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)

        if (permission == PackageManager.PERMISSION_GRANTED) {
            when (type) {
                ListType.SCOOPS -> {
                    val photoViewAttacher = listScoopsFragments[view_pager.currentItem].binding.photo

                    if(photoViewAttacher.saveToGallery())
                        Snackbar.make(toolbar, getString(R.string.text_image_saved), Snackbar.LENGTH_SHORT)
                            .show()
                    else
                        Snackbar.make(toolbar, getString(R.string.text_save_failed), Snackbar.LENGTH_SHORT)
                            .show()
                }
                ListType.GALLERY-> {
                    val photoView = listFragments[view_pager.currentItem].binding.photo
                    if(photoView.saveToGallery())
                        Snackbar.make(toolbar, getString(R.string.text_image_saved), Snackbar.LENGTH_SHORT)
                            .show()
                    else
                        Snackbar.make(toolbar, getString(R.string.text_save_failed), Snackbar.LENGTH_SHORT)
                            .show()
                }
            }
        } else {
            Snackbar.make(toolbar, getString(R.string.text_permission_denied), Snackbar.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * The insert runs on the io scheduler, and the new row id or the error is delivered to the
     * callback on the main thread. The subscription is not kept, so it is not cancelled when the
     * activity is destroyed.
     */
    fun insertHiddenScoopToDatabase(value: Scoop, back: ApiCallBack<Long>){
        Observable.fromCallable { camFindScoopsDao.insert(value) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                back.onResponse(it)
            },{
                back.onFailure(it)
            })
    }
}
