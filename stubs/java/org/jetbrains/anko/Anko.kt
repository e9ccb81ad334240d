/* Stand-in for Anko commons (org.jetbrains.anko), which no registry serves: only the helpers this
 * app calls, on Android's own intents and AppCompat's AlertDialog. */
package org.jetbrains.anko

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog

/** Opens the url in a browser; false when nothing can open it. */
fun Context.browse(url: String): Boolean {
    return try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}

inline fun <reified T : android.app.Activity> Context.startActivity() {
    startActivity(Intent(this, T::class.java))
}

/** Builds an alert dialog with the given texts and what the block sets. */
class AlertBuilder(val ctx: Context) {
    private val builder = AlertDialog.Builder(ctx)

    fun title(title: CharSequence) { builder.setTitle(title) }

    fun message(message: CharSequence) { builder.setMessage(message) }

    fun positiveButton(buttonText: Int, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    fun onCancelled(handler: (dialog: DialogInterface) -> Unit) {
        builder.setOnCancelListener(handler)
    }

    fun show(): AlertDialog = builder.show()
}

fun Context.alert(message: CharSequence, title: CharSequence? = null, init: (AlertBuilder.() -> Unit)? = null): AlertBuilder {
    return AlertBuilder(this).apply {
        title?.let { title(it) }
        message(message)
        init?.invoke(this)
    }
}

fun Context.alert(message: Int, title: Int? = null, init: (AlertBuilder.() -> Unit)? = null): AlertBuilder {
    return alert(resources.getText(message), title?.let { resources.getText(it) }, init)
}
