/*
 * Fragment lifecycle callbacks with no overrides, so every callback is the base class's no-op.
 */
package push

import androidx.fragment.app.FragmentManager

class ListenerHolder : FragmentManager.FragmentLifecycleCallbacks()
