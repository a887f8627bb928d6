/*
 * Hosts the local album screen. On creation it slides in from the bottom, colours the status and
 * navigation bars, and places one LocalAlbumFragment, built from the launching intent's extras, in
 * the content area. It also serves as a listener registry, so other components can claim key
 * presses and activity results before default handling. Listeners are tried in registration order,
 * and the first one that returns true ends dispatch.
 */
package com.volcengine.ck.album

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.gyf.immersionbar.ImmersionBar
import com.ss.android.ugc.tools.view.activity.AVActivityOnKeyDownListener
import com.ss.android.ugc.tools.view.activity.AVActivityResultListener
import com.ss.android.ugc.tools.view.activity.AVListenableActivityRegistry
import com.volcano.publish.album.R
import com.volcengine.effectone.ui.BaseActivity

class LocalAlbumActivity: BaseActivity(), AVListenableActivityRegistry {

    companion object {
        const val FRAGMENT_TAG = "AlbumActivity"
    }

    /**
     * Created lazily, so the intent extras are read only when the fragment is first requested.
     * Every later call to getLocalAlbumFragment returns this same instance.
     */
    private val localAlbumFragment: Lazy<LocalAlbumFragment> = lazy {
        LocalAlbumFragment().apply {
            arguments = intent.extras
        }
    }

    /**
     * Plain lists kept in registration order. Duplicates are not filtered, so a listener
     * registered twice is asked twice.
     */
    private val activityResultListeners = ArrayList<AVActivityResultListener>()
    private val activityOnKeyDownListeners = ArrayList<AVActivityOnKeyDownListener>()

    override fun finish() {
        super.finish()
        // Pairs with the entry animation in onCreate. The screen slid in from the bottom and
        // slides back out, with no enter animation for the screen beneath.
        overridePendingTransition(0, R.anim.bottom_out)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The first listener that handles the result stops further dispatch
        activityResultListeners.forEach {
            if (it.onActivityResult(requestCode, resultCode, data)) {
                return@onActivityResult
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.bottom_in, 0)
        ImmersionBar.with(this, false).apply {
            statusBarColor(R.color.BGPrimary)
            fitsSystemWindows(true)
            navigationBarColor(R.color.BGPrimary)
        }.init()
        // After recreation, the fragment manager restores the tagged fragment itself. Without this
        // check, a second album fragment would be placed in the content area.
        if (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, getLocalAlbumFragment(), FRAGMENT_TAG)
                .commitNowAllowingStateLoss()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        activityOnKeyDownListeners.forEach {
            if (it.onKeyDown(keyCode, event)) {
                // Returning true marks the event as consumed, so the activity's default key
                // handling is skipped for it.
                return@onKeyDown true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun registerActivityOnKeyDownListener(listener: AVActivityOnKeyDownListener) {
        activityOnKeyDownListeners.add(listener)
    }

    override fun registerActivityOnKeyDownListenerHead(listener: AVActivityOnKeyDownListener) {
    }

    override fun registerActivityResultListener(listener: AVActivityResultListener) {
        activityResultListeners.add(listener)
    }

    override fun unRegisterActivityOnKeyDownListener(listener: AVActivityOnKeyDownListener) {
        activityOnKeyDownListeners.remove(listener)
    }

    override fun unRegisterActivityResultListener(listener: AVActivityResultListener) {
        activityResultListeners.remove(listener)
    }

    fun getLocalAlbumFragment(): LocalAlbumFragment {
        return localAlbumFragment.value
    }
}
