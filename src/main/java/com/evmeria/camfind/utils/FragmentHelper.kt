package com.evmeria.camfind.utils

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

fun FragmentManager.inTransaction(func: FragmentTransaction.() -> Unit, backStack: String = "") {
    val transaction = beginTransaction()
    transaction.func()
    // An empty name, the default, commits without adding to the back stack.
    if (backStack.isNotEmpty()) {
        transaction.addToBackStack(backStack)
    }
    transaction.commit()
}
