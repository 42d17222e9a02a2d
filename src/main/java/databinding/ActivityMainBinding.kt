/*
 * Binding whose inflate builds a bare FrameLayout from the inflater's context, using no layout
 * resource.
 */
package databinding

import android.view.LayoutInflater
import android.widget.FrameLayout

class ActivityMainBinding(val root: FrameLayout) {

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityMainBinding(FrameLayout(inflater.context))
    }
}
