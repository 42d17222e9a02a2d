/*
 * Alert dialog fragment set up through public fields before show(); its buttons call the supplied
 * listeners.
 */
package dialog

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class ReminderDialog : DialogFragment() {

    @JvmField var fragmentManager: FragmentManager? = null

    var title = ""
    var message = ""
    var positiveText = ""
    var negativeText = ""
    /**
     * Both listeners must be set before the dialog is created, or lateinit access throws.
     */
    lateinit var onConfirm: DialogInterface.OnClickListener
    lateinit var onDismiss: DialogInterface.OnClickListener

    override fun onCreateDialog(savedInstanceState: Bundle?) = AlertDialog.Builder(activity)
        .setTitle(title).setMessage(message)
        .setPositiveButton(positiveText, onConfirm).setNegativeButton(negativeText, onDismiss)
        .create()

    /**
     * Requires fragmentManager to be set, and shows the dialog without a tag.
     */
    fun show() = show(fragmentManager!!, null)
}
