/*
 * Runs Room DAO writes for scoops on the IO scheduler and reports when they finish through two
 * LiveData flags. The insert and update methods each set their flag to false before the write,
 * then set it to true when the callable returns or throws, so observers see one false-to-true
 * change per call. updateScoopPath reads the scoop by its stored path, renames the file on the
 * main thread, and only then hands the changed record to the private update method.
 */
package com.evmeria.camfind.ui.scoops

import androidx.lifecycle.MutableLiveData

import com.evmeria.camfind.base.BaseViewModel
import com.evmeria.camfind.model.Scoop
import com.evmeria.camfind.model.database.CamFindScoopsDao

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

class ScoopsActivityViewModel(private val camFindScoopsDao: CamFindScoopsDao) : BaseViewModel() {

    /**
     * Holds only the chain started most recently, because each method assigns its new subscription
     * here.
     */
    private var subscription: Disposable? = null
    val scoopInserting = MutableLiveData<Boolean>()
    val scoopUpdating = MutableLiveData<Boolean>()

    fun insertScoopToDatabase(value: Scoop) {
        scoopInserting.value = false
        subscription = Observable.fromCallable { camFindScoopsDao.insert(value) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { scoopInserting.value = true },
                { scoopInserting.value = true })
    }

    fun updateScoopPath(value: String, fileName: String) {
        subscription = Observable.fromCallable { camFindScoopsDao.getByPath(value) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val file = File(value)
                    // The target stays in the same directory and fileName is used as given, e.g.
                    // value "/a/b/x.jpg" with fileName "y.jpg" gives "/a/b/y.jpg".
                    val to = File(file.parentFile.path + File.separator + fileName)
                    // The stored name and path are changed only when the file was renamed.
                    if (!file.renameTo(to)) return@subscribe
                    // it is the Scoop returned by getByPath; its name and path are changed in
                    // memory before being written back.
                    it.imageName = fileName
                    it.imagePath = to.path

                    // The update is a second asynchronous chain, so scoopUpdating changes only
                    // after this rename has already happened on disk.
                    updateScoopToDatabase(it)
                },
                {

                })
    }

    private fun updateScoopToDatabase(value: Scoop) {
        scoopUpdating.value = false
        subscription = Observable.fromCallable { camFindScoopsDao.update(value) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { scoopUpdating.value = true },
                { scoopUpdating.value = true })
    }


}
