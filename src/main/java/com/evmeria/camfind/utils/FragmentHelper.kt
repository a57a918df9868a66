/*
 * Helpers for fragment transactions. The caller's block configures the transaction, which is then
 * committed, with an optional back stack entry.
 */
package com.evmeria.camfind.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

fun FragmentManager.inTransaction(func: FragmentTransaction.() -> Unit, backStack: String = "") {
    val transaction = beginTransaction()
    transaction.func()
    // With the empty default, the transaction is not added to the back stack, so back does not
    // undo it.
    if (backStack.isNotEmpty()) {
        transaction.addToBackStack(backStack)
    }
    transaction.commit()
}

/**
 * Shows fragment in the activity's frame, in place of what was there.
 */
fun AppCompatActivity.replaceFragmentInActivity(fragment: Fragment, frameId: Int) {
    supportFragmentManager.inTransaction({ replace(frameId, fragment) })
}

/**
 * JvmName stops this plain form from clashing with the extension, which compiles to the same
 * parameter list.
 */
@JvmName("replaceFragmentInActivityOf")
fun replaceFragmentInActivity(activity: AppCompatActivity, fragment: Fragment, frameId: Int) =
    activity.replaceFragmentInActivity(fragment, frameId)
